// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: one native ad
// with the texts, pictures and video its caller made it with. registerViewForInteraction makes the
// click views call onClicked, the creative views onCreativeClick, and calls onShow once the container
// is shown. An ad with a video has an ad view that, once attached, starts its video and completes it
// after its duration.
package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TTVfObject implements TTNtObject {
    private final String title;
    private final String description;
    private final String buttonText;
    private final TTImage icon;
    private final List<TTImage> imageList;
    private final int imageMode;
    private final double videoDuration;
    private final int interactionType;
    private VideoVfListener videoListener;
    private Context context;
    private View adView;

    public interface VideoVfListener {
        void onVideoLoad(TTVfObject ad);

        void onVideoError(int errorCode, int extraCode);

        void onVideoStartPlay(TTVfObject ad);

        void onVideoPaused(TTVfObject ad);

        void onVideoContinuePlay(TTVfObject ad);

        void onProgressUpdate(long current, long duration);

        void onVideoComplete(TTVfObject ad);
    }

    /** videoDuration in seconds, 0 for an ad without video; iconUrl and imageUrls may be null. */
    public TTVfObject(String title, String description, String buttonText, String iconUrl,
                      List<String> imageUrls, int imageMode, double videoDuration, int interactionType) {
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.icon = iconUrl == null ? null : new TTImage(iconUrl);
        this.imageMode = imageMode;
        this.videoDuration = videoDuration;
        this.interactionType = interactionType;
        if (imageUrls == null) {
            this.imageList = null;
        } else {
            this.imageList = new ArrayList<>();
            for (String url : imageUrls) {
                this.imageList.add(new TTImage(url));
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getButtonText() {
        return buttonText;
    }

    public TTImage getIcon() {
        return icon;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public int getImageMode() {
        return imageMode;
    }

    public double getVideoDuration() {
        return videoDuration;
    }

    @Override
    public int getInteractionType() {
        return interactionType;
    }

    public void setVideoListener(VideoVfListener listener) {
        this.videoListener = listener;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        context = container.getContext();
        for (View view : clickViews) {
            view.setOnClickListener(v -> listener.onClicked(v, this));
        }
        for (View view : creativeViews) {
            view.setOnClickListener(v -> listener.onCreativeClick(v, this));
        }
        if (container.isShown()) {
            listener.onShow(this);
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                listener.onShow(TTVfObject.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** The video's view; null for an ad without video or before registerViewForInteraction. */
    public View getAdView() {
        // In this stub a blank View stands in for the player, where the real SDK shows the ad's
        // video. No frames play, and progress, pause and resume are never reported. Completion is
        // just a timer for the video's duration: detaching the view cancels it, and reattaching
        // starts it again from zero.
        if (adView == null && videoDuration > 0 && context != null) {
            adView = new View(context);
            final Runnable complete = () -> {
                if (videoListener != null) {
                    videoListener.onVideoComplete(this);
                }
            };
            adView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (videoListener != null) {
                        videoListener.onVideoLoad(TTVfObject.this);
                        videoListener.onVideoStartPlay(TTVfObject.this);
                    }
                    v.postDelayed(complete, (long) (videoDuration * 1000));
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    v.removeCallbacks(complete);
                }
            });
        }
        return adView;
    }
}
