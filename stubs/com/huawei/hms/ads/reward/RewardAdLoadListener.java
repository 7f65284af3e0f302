// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: what
// a reward ad's load reports.
package com.huawei.hms.ads.reward;

public abstract class RewardAdLoadListener {
    public void onRewardedLoaded() {
    }

    public void onRewardAdFailedToLoad(int errorCode) {
    }
}
