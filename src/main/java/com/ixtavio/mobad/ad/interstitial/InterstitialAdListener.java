package com.ixtavio.mobad.ad.interstitial;

/**
 * What the caller of an interstitial (or full-screen video) hears back.
 */
public interface InterstitialAdListener {
    void onAdLoaded();

    /**
     * code is -1 when a loaded ad then failed its preparation step.
     */
    void onAdFailed(int code, String msg);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    void onVideoComplete();
}
