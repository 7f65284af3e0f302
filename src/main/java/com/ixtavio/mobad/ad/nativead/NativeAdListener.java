package com.ixtavio.mobad.ad.nativead;

import java.util.List;

/**
 * What the caller of a native ad loader hears back; the list may be null when the channel gave none.
 */
public interface NativeAdListener {
    /**
     * Called only after the channel's preparation step passed; a failed preparation comes as
     * onAdFailed.
     */
    void onAdLoaded(List<INativeAdData> ads);

    void onAdFailed(int code, String msg);
}
