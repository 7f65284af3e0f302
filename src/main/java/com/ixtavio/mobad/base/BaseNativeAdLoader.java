/*
 * Carries a native loader's load result to its listener. notifyLoadSuccess and notifyLoadFailed
 * each act only while a load is in progress, then set the final state and call the listener if one
 * was given.
 */
package com.ixtavio.mobad.base;

import com.ixtavio.mobad.ad.nativead.INativeAdData;
import com.ixtavio.mobad.ad.nativead.NativeAdListener;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * A native ad loader of one channel: each load hands the caller a list of ads.
 */
public abstract class BaseNativeAdLoader extends BaseAd {
    /**
     * May be null; each callback checks it first.
     */
    private final NativeAdListener listener;

    public BaseNativeAdLoader(NativeAdListener listener) {
        this.listener = listener;
    }

    protected void notifyLoadSuccess(Callable<Boolean> prepare, List<INativeAdData> ads) {
        if (!takeLoadResult()) {
            return;
        }
        // A failed preparation becomes a failure with code -1 and the reason from prepare.
        // takeLoadResult passes a second time because the state is still loading.
        String error = prepare(prepare);
        if (error != null) {
            notifyLoadFailed(-1, error);
            return;
        }
        setState(STATE_LOADED);
        if (listener != null) {
            // The list goes out as given, so it may be null.
            listener.onAdLoaded(ads);
        }
    }

    protected void notifyLoadFailed(int code, String msg) {
        if (!takeLoadResult()) {
            return;
        }
        setState(STATE_FAILED);
        if (listener != null) {
            listener.onAdFailed(code, msg);
        }
    }
}
