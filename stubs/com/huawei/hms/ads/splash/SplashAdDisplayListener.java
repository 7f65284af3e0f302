// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: what
// a splash ad reports while it is shown.
package com.huawei.hms.ads.splash;

public abstract class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
