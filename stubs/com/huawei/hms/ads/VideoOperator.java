// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// video of a native ad. The stand-in's ads carry images only, so there is no video to report on.
package com.huawei.hms.ads;

public class VideoOperator {
    public boolean hasVideo() {
        return false;
    }

    /** With no video there is nothing for the listener to hear. */
    public void setVideoLifecycleListener(VideoLifecycleListener videoLifecycleListener) {
    }

    public abstract static class VideoLifecycleListener {
        public void onVideoStart() {
        }

        public void onVideoPlay() {
        }

        public void onVideoEnd() {
        }
    }
}
