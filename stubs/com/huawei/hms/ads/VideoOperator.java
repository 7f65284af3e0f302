// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// video of a native ad. The stand-in's ads carry images only, so there is no video to report on.
package com.huawei.hms.ads;

public class VideoOperator {
    private VideoLifecycleListener listener;

    public boolean hasVideo() {
        return false;
    }

    public void setVideoLifecycleListener(VideoLifecycleListener videoLifecycleListener) {
        listener = videoLifecycleListener;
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
