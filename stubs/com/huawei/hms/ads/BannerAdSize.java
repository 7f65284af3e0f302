// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// size of a banner; the smart size fills the width it is given.
package com.huawei.hms.ads;

public class BannerAdSize {
    public static final BannerAdSize BANNER_SIZE_SMART = new BannerAdSize();
}
