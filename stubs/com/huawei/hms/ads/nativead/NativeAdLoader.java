// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// loader of native ads. A load is answered on the main looper: the ad goes to the loaded listener, a
// failure's error code to the ad listener.
package com.huawei.hms.ads.nativead;

import android.content.Context;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class NativeAdLoader {
    /** Test switch: the ad the next successful load serves; a plain ad with every text when null. */
    public static NativeAd nextAd;

    private final NativeAd.NativeAdLoadedListener loadedListener;
    private final AdListener listener;

    private NativeAdLoader(NativeAd.NativeAdLoadedListener loadedListener, AdListener listener) {
        this.loadedListener = loadedListener;
        this.listener = listener;
    }

    public void loadAd(AdParam adParam) {
        HwAds.answer(() -> {
            NativeAd ad = nextAd != null ? nextAd : new NativeAd("Native ad", "Ad network", "Open");
            nextAd = null;
            listener.onAdLoaded();
            loadedListener.onNativeAdLoaded(ad);
        }, listener::onAdFailed);
    }

    public static class Builder {
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener listener = new AdListener() {
        };

        public Builder(Context context, String adId) {
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener nativeAdLoadedListener) {
            loadedListener = nativeAdLoadedListener;
            return this;
        }

        public Builder setAdListener(AdListener adListener) {
            listener = adListener;
            return this;
        }

        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(loadedListener, listener);
        }
    }
}
