// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: a
// rewarded video ad. A load is answered on the main looper; show, once loaded, reports opened, rewarded
// and closed in that order (the video is watched to its end).
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class RewardAd {
    /** The error code of a show with no ad loaded. */
    private static final int ERROR_NOT_LOADED = 2;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
    }

    public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
        HwAds.answer(() -> {
            loaded = true;
            listener.onRewardedLoaded();
        }, code -> {
            loaded = false;
            listener.onRewardAdFailedToLoad(code);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        if (!loaded) {
            HwAds.post(() -> listener.onRewardAdFailedToShow(ERROR_NOT_LOADED), 0);
            return;
        }
        loaded = false;
        HwAds.post(() -> {
            listener.onRewardAdOpened();
            listener.onRewarded(new Reward());
            listener.onRewardAdClosed();
        }, 0);
    }
}
