/*
 * Wraps one SDK TTVfObject as an INativeAdData. Text and image getters read from that object, and
 * the icon and image lists are cached once built. bindToView must run first: it records the
 * container and click views and registers them with the SDK. bindMediaView then adds the media
 * view to those click views, registers again against the stored container, and sets a video
 * listener that forwards start, complete and error to the MediaListener. It also moves the SDK ad
 * view into the media view. One shared interactionListener reports shows and clicks to
 * ChannelReporter, and the exposed and clicked flags let the app listener hear at most one show
 * and one click per instance.
 */
package com.ixtavio.mobad.pangolin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTImage;
import com.bykv.vk.openvk.TTNtObject;
import com.bykv.vk.openvk.TTVfObject;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.nativead.INativeAdData;
import com.ixtavio.mobad.ad.nativead.Material;
import com.ixtavio.mobad.ad.nativead.MaterialData;
import com.ixtavio.mobad.ad.nativead.MediaListener;
import com.ixtavio.mobad.ad.nativead.NativeAdInteractionListener;
import com.ixtavio.mobad.service.report.ChannelReporter;

import java.util.ArrayList;
import java.util.List;

public class NativeAdData implements INativeAdData {
    private TTVfObject vfObject;
    private List<Material> iconList;
    private List<Material> imageList;
    private FrameLayout mediaContainer;
    private FrameLayout bindContainer;
    private View adView;
    private NativeAdInteractionListener adListener;
    private MediaListener videoListener;
    private Material logoMaterial;
    private boolean exposed = false;
    private boolean clicked = false;
    private String posId;
    private String adToken;
    /**
     * Grows across binds: bindToView appends its whole list and bindMediaView adds the media view
     * if absent, and the merged list is what bindMediaView registers.
     */
    private List<View> clickViews = new ArrayList<>();
    /**
     * This single instance is passed to every registerViewForInteraction call, so the flags below
     * hold across all registrations.
     */
    private TTNtObject.AdInteractionListener interactionListener = new TTNtObject.AdInteractionListener() {
        @Override
        public void onClicked(View view, TTNtObject ttNtObject) {
            LogTool.debug("TTNativeAdData", "TTNativeAdData onAdClicked");
        }

        @Override
        public void onShow(TTNtObject ttNtObject) {
            LogTool.debug("TTNativeAdData", "TTNativeAdData onAdShow");
            // Only the first show is reported and forwarded, so the reporter's last argument is
            // always true here.
            if (!exposed) {
                ChannelReporter.getInstance().reportShow(posId, "pangolin", adToken, !exposed);
                exposed = true;
                if (adListener != null) {
                    adListener.onShow();
                }
            }
        }

        @Override
        public void onCreativeClick(final View view, final TTNtObject ttNtObject) {
            LogTool.debug("TTNativeAdData", "TTNativeAdData onAdCreativeClick");
            // Every creative click is reported; the last argument turns false only once a click
            // has been forwarded to a listener.
            ChannelReporter.getInstance().reportClick(posId, "pangolin", adToken
                    , InteractionTypeMapper.toClickType(ttNtObject.getInteractionType())
                    , InteractionTypeMapper.toClickSubType(ttNtObject.getInteractionType())
                    , !clicked);
            // clicked is set only when a listener exists, so clicks before setInteractionListener
            // are reported but never forwarded or counted.
            if (adListener != null && !clicked) {
                clicked = true;
                if (view != null) {
                    // The callback is posted to the clicked view's main looper, and the listener
                    // is checked again when it runs because it may have been replaced by then.
                    Handler handler = new Handler(view.getContext().getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (adListener != null) {
                                adListener.onClick();
                            }
                        }
                    });
                } else {
                    // With no view, the listener is called on the current thread.
                    adListener.onClick();
                }
            }
        }
    };


    /**
     * logoMaterial is supplied by the loader and may be the same object for every ad in a batch.
     */
    public NativeAdData(TTVfObject vfObject, String posId, Material logoMaterial, String adToken) {
        this.vfObject = vfObject;
        this.logoMaterial = logoMaterial;
        this.posId = posId;
        this.adToken = adToken;
    }

    @Override
    public String getTitle() {
        return this.vfObject.getTitle();
    }

    @Override
    public void bindMediaView(final Context context, FrameLayout mediaView, MediaListener listener) {
        // A null listener keeps any earlier one, so repeated binds may omit it.
        if (listener != null) {
            this.videoListener = listener;
        }
        // Fails with 10210 if bindToView has not yet stored a container; notifyAdFailed reaches
        // only a MediaListener that is already set.
        if (mediaView == null || this.bindContainer == null) {
            notifyAdFailed(10210, "MediaView constainer is null");
            return;
        }
        if (this.vfObject instanceof TTVfObject && this.vfObject != null) {
            if (clickViews != null) {
                if (!clickViews.contains(mediaView))
                    clickViews.add(mediaView);
                // Registers again with the merged list, so the media view becomes clickable
                // alongside the views given to bindToView.
                this.vfObject.registerViewForInteraction(this.bindContainer, this.clickViews, this.clickViews, this.interactionListener);
            }
            this.mediaContainer = mediaView;
            this.vfObject.setVideoListener(new TTVfObject.VideoVfListener() {
                @Override
                public void onVideoLoad(TTVfObject ttVfObject) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoLoad");
                }

                @Override
                public void onVideoError(int errorCode, int extraCode) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoError");
                    if (videoListener != null) {
                        // The message carries the mapped error code and the raw extra code.
                        videoListener.onError(ErrorCodeMapper.map(errorCode), "tt errorCode:" + ErrorCodeMapper.map(errorCode) + ",error msg:" + extraCode);
                    }
                }

                @Override
                public void onVideoStartPlay(TTVfObject ttVfObject) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdStartPlay");
                    if (videoListener != null) {
                        videoListener.onVideoStart();
                    }
                }

                @Override
                public void onVideoContinuePlay(TTVfObject ttVfObject) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdContinuePlay");
                }

                @Override
                public void onProgressUpdate(long l, long l1) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onProgressUpdate");
                }

                @Override
                public void onVideoComplete(TTVfObject ttVfObject) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdComplete");
                    if (videoListener != null) {
                        videoListener.onVideoComplete();
                    }
                }

                @Override
                public void onVideoPaused(TTVfObject ttVfObject) {
                    LogTool.debug("TTNativeAdData", "TTNativeAdData onVideoAdPaused");
                }

            });
            this.adView = this.vfObject.getAdView();
            if (this.adView != null) {
                // If the ad view is already in this media view, nothing further is done; otherwise
                // it is detached first, since an Android view may have only one parent and addView
                // would throw.
                if (this.adView.getParent() != null) {
                    if (mediaView == this.adView.getParent()) {
                        return;
                    }
                    ((ViewGroup)this.adView.getParent()).removeView(this.adView);
                }
                // Other children are cleared so the ad view is the media view's only content.
                mediaView.removeAllViews();
                mediaView.addView(this.adView);
            }
        }
    }

    @Override
    public void bindToView(Context context, FrameLayout mediaView, List<View> clickViews) {
        // A null container or list ignores the call, leaving bindMediaView to fail later for want
        // of a container.
        if (mediaView == null || clickViews == null) return;
        LogTool.debug("TTNativeAdData", "bind to view");
        this.clickViews.addAll(clickViews);
        this.bindContainer = mediaView;
        // Only the list passed here is registered, not the accumulated clickViews.
        this.vfObject.registerViewForInteraction(mediaView, clickViews, clickViews, this.interactionListener);
    }

    @Override
    public void setInteractionListener(NativeAdInteractionListener listener) {
        this.adListener = listener;
    }

    @Override
    public String getDesc() {
        return this.vfObject.getDescription();
    }

    @Override
    public List<Material> getIconFiles() {
        // The list is built on the first call and reused after; with no SDK icon it stays null and
        // the check repeats on each call.
        if (this.iconList != null) {
            return this.iconList;
        }
        if (this.vfObject.getIcon() != null) {
            this.iconList = new ArrayList<>();
            this.iconList.add(new MaterialData(this.vfObject.getIcon().getImageUrl(), ""));
        }
        return this.iconList;
    }

    @Override
    public List<Material> getImageFiles() {
        if (this.imageList != null) {
            return this.imageList;
        }
        // A null SDK list leaves the cache null, so later calls convert again.
        this.imageList = convertImages(this.vfObject.getImageList());
        return this.imageList;
    }

    private List<Material> convertImages(List<TTImage> ttImages) {
        if (ttImages == null) return null;
        List<Material> images = new ArrayList<>();
        for (TTImage image : ttImages) {
            // Each image keeps only its URL; the second MaterialData argument is an empty string.
            images.add(new MaterialData(image.getImageUrl(), ""));
        }
        return images;
    }

    @Override
    public int getCreativeType() {
        // maps the SDK image mode to the creative type
        switch (this.vfObject.getImageMode()) {
            case 3:
                return 6;
            case 2:
                return 7;
            case 4:
                return 8;
            case 5:
                return 13;
            // Image modes other than the four listed give 0.
            default:
                return 0;
        }
    }

    @Override
    public int getVideoDuration() {
        // The SDK duration is multiplied by 1000 and cast to int, so a duration of 15 becomes
        // 15000.
        return (int) (this.vfObject.getVideoDuration() * 1000);
    }

    @Override
    public Material getLogoFile() {
        return logoMaterial;
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getExtraInfo() {
        return "";
    }

    @Override
    public String getClickButtonText() {
        return this.vfObject.getButtonText();
    }

    @Override
    public void unbindMediaView() {
        // Only the ad view is removed; registrations and the stored container stay as they were.
        if (this.mediaContainer != null && this.adView != null) {
            this.mediaContainer.removeView(this.adView);
        }
    }

    private void notifyAdFailed(final int code, final String msg) {
        LogTool.debug("TTNativeAdData", "notifyOnAdFailed code=" + code + ",msg=" + (null != msg ? msg : "null"));
        if (null == this.videoListener) {
            return;
        }
        // The error is posted to the main looper, but only if a MediaListener was set before the
        // failure.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoListener.onError(code, (msg != null) ? msg : "");
            }
        });
    }

}
