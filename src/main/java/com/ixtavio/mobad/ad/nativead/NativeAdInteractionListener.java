package com.ixtavio.mobad.ad.nativead;

/**
 * Show and click of one native ad.
 */
public interface NativeAdInteractionListener {
    /**
     * Set through INativeAdData.setInteractionListener, so it hears only that one ad.
     */
    void onShow();

    void onClick();
}
