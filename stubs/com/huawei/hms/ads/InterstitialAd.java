// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: a
// full-screen ad. A load is answered on the main looper; show, once loaded, reports opened, impression
// and closed in that order.
package com.huawei.hms.ads;

import android.content.Context;

public class InterstitialAd {
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the SDK needs this ad unit id to load.
     */
    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(() -> {
            loaded = true;
            listener.onAdLoaded();
        }, code -> {
            loaded = false;
            listener.onAdFailed(code);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        HwAds.post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        }, 0);
    }
}
