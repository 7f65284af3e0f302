// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// reward a rewarded ad grants once watched.
package com.huawei.hms.ads.reward;

public class Reward {
}
