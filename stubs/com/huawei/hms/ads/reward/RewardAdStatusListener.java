// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: what
// a reward ad reports while it is shown.
package com.huawei.hms.ads.reward;

public abstract class RewardAdStatusListener {
    public void onRewardAdOpened() {
    }

    public void onRewardAdFailedToShow(int errorCode) {
    }

    public void onRewarded(Reward reward) {
    }

    public void onRewardAdClosed() {
    }
}
