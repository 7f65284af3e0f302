// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: how
// an ad's video plays.
package com.huawei.hms.ads;

public class VideoConfiguration {
    public static class Builder {
        public Builder setStartMuted(boolean muted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}
