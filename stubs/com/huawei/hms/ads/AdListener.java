// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: what
// a banner, interstitial or native ad reports; every callback does nothing unless overridden.
package com.huawei.hms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdLeave() {
    }

    public void onAdClosed() {
    }
}
