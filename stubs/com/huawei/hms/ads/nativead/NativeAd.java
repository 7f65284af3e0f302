// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: a
// native ad: its texts (null where it has none), its media and its video.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private final String title;
    private final String adSource;
    private final String callToAction;
    private final MediaContent mediaContent = new MediaContent();
    private final VideoOperator videoOperator = new VideoOperator();
    private boolean destroyed;

    public NativeAd(String title, String adSource, String callToAction) {
        this.title = title;
        this.adSource = adSource;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public VideoOperator getVideoOperator() {
        return videoOperator;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
