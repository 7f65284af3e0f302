package com.ixtavio.mobad.base;

import android.app.Activity;

import com.ixtavio.mobad.ad.interstitial.InterstitialAdListener;

import java.util.concurrent.Callable;

/**
 * An interstitial of one channel: the caller loads it, then shows it once it has loaded.
 */
public abstract class BaseInterstitialAd extends BaseAd {
    /** The caller's layout template for this ad. */
    protected final int templateId;
    private final InterstitialAdListener listener;

    public BaseInterstitialAd(int templateId, InterstitialAdListener listener) {
        this.templateId = templateId;
        this.listener = listener;
    }

    /** Shows a loaded ad in the activity; false when it has not loaded or was shown or destroyed. */
    public boolean show(Activity activity) {
        // After notifyShow the state is shown, so a second show returns false without reaching
        // doShow.
        return getState() == STATE_LOADED && doShow(activity);
    }

    protected abstract boolean doShow(Activity activity);

    protected void notifyLoadSuccess(Callable<Boolean> prepare) {
        if (!takeLoadResult()) {
            return;
        }
        String error = prepare(prepare);
        if (error != null) {
            // The state is still loading here, so this failure is not dropped and the caller gets
            // code -1.
            notifyLoadFailed(-1, error);
            return;
        }
        setState(STATE_LOADED);
        if (listener != null) {
            listener.onAdLoaded();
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

    protected void notifyShow() {
        // Only the first show moves the state; later shows still reach the listener.
        if (getState() == STATE_LOADED) {
            setState(STATE_SHOWN);
        }
        if (listener != null) {
            listener.onAdShow();
        }
    }

    protected void notifyClick() {
        if (listener != null) {
            listener.onAdClick();
        }
    }

    protected void notifyClose() {
        if (listener != null) {
            listener.onAdClose();
        }
    }
}
