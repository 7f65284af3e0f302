// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// parameters of an ad request (none are set by the app).
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
