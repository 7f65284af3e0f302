/*
 * Loads and shows a full-screen video ad through the SDK's TTVfNative and passes its lifecycle on
 * to BaseInterstitialAd and ChannelReporter. doLoad checks SDK init, builds a slot and requests
 * one video. The load callback reports elapsed time and, for a non-null object, calls
 * bindFullVideoListener. That method hands notifyLoadSuccess a Callable which attaches the
 * interaction listener and stores the object in fullVideoObject. doShow plays that stored object,
 * so it relies on a successful load having run that Callable first. Show, close, completion and
 * bar-click events go to the reporter and the base notify methods, and destroy drops the stored
 * object.
 */
package com.ixtavio.mobad.pangolin;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.ad.interstitial.InterstitialAdListener;
import com.ixtavio.mobad.base.BaseInterstitialAd;
import com.ixtavio.mobad.service.report.ChannelReporter;

import java.util.concurrent.Callable;

public class FullScreenVideoAd extends BaseInterstitialAd {
    private static final String TAG = FullScreenVideoAd.class.getSimpleName();

    private Context context;
    private String posId;
    private String codeId;
    private final boolean landscape;
    private TTVfNative vfNative;
    /**
     * Reset to false each time a loaded object is bound and set true after the first bar click, so
     * the reporter's last argument is true only for the first click on that object.
     */
    private boolean barClicked = false;
    private TTFullVideoObject fullVideoObject;
    private InterstitialAdListener adListener;
    private Handler mainHandler;

    public FullScreenVideoAd(Activity activity, String posId, String codeId, boolean landscape, int templateId, TTVfNative vfNative, InterstitialAdListener listener) {
        super(templateId, listener);
        // Only the application context is kept, not the activity; it is used solely to reach the
        // main looper.
        this.context = activity.getApplicationContext();
        this.posId = posId;
        this.codeId = codeId;
        this.landscape = landscape;
        this.vfNative = vfNative;
        this.adListener = listener;
        // Used to post notifyClick from bar-click callbacks.
        this.mainHandler = new Handler(this.context.getMainLooper());
    }


    private void bindFullVideoListener(final TTFullVideoObject object, final String adToken) {
        // Runs notifyLoadSuccess on the main looper, whichever thread delivered the load callback.
        new Handler(this.context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                notifyLoadSuccess(new Callable<Boolean>() {

                    @Override
                    public Boolean call() throws Exception {
                        // A fresh object starts with no recorded click.
                        barClicked = false;
                        object.setFullScreenVideoAdInteractionListener(new TTFullVideoObject.FullVideoVsInteractionListener() {

                            @Override
                            public void onSkippedVideo() {
                                LogTool.debug(TAG, "TTInterstitialVideoAd onSkippedVideo");
                            }

                            @Override
                            public void onShow() {
                                LogTool.debug(TAG, "TTInterstitialVideoAd onAdShow");
                                // The final true is passed on every show callback of this object.
                                ChannelReporter.getInstance().reportShow(posId, "pangolin", adToken, true);
                                notifyShow();
                            }

                            @Override
                            public void onVideoComplete() {
                                LogTool.debug(TAG, "TTInterstitialVideoAd onVideoComplete");
                                // Completion reaches the listener only when getState() is not 5;
                                // the bar-click handler uses the same check.
                                if (getState() != 5) {
                                    if (adListener != null) {
                                        adListener.onVideoComplete();
                                    }
                                }
                            }

                            @Override
                            public void onClose() {
                                LogTool.debug(TAG, "TTInterstitialVideoAd onAdClose");
                                ChannelReporter.getInstance().reportClose(posId, "pangolin", adToken);
                                notifyClose();
                            }

                            @Override
                            public void onVideoBarClick() {
                                LogTool.debug(TAG, "TTInterstitialVideoAd onAdVideoBarClick");
                                // Reading the field once means the null check and both
                                // getInteractionType calls use one object, even if destroy clears
                                // the field meanwhile.
                                TTFullVideoObject tmpObject = fullVideoObject;
                                if (getState() != 5) {
                                    if (tmpObject != null) {
                                        ChannelReporter.getInstance().reportClick(posId, "pangolin", adToken
                                                , InteractionTypeMapper.toClickType(tmpObject.getInteractionType())
                                                , InteractionTypeMapper.toClickSubType(tmpObject.getInteractionType())
                                                , !barClicked);
                                        // The flag is set after the report, so the report just
                                        // made still carried true for a first click.
                                        barClicked = true;
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                notifyClick();
                                            }
                                        });
                                    }
                                }
                            }

                        });
                        // The object is stored only after its listener is attached, so doShow
                        // never plays an object without one.
                        object.setShowDownLoadBar(true);
                        fullVideoObject = object;
                        return true;
                    }
                });

            }
        });

    }

    @Override
    protected boolean doShow(Activity activity) {
        if (activity == null) {
            LogTool.debug(TAG, "doShow but null activity");
            return false;
        }
        // Uses the object stored by the load Callable; the activity is passed to the SDK to host
        // the video.
        fullVideoObject.showFullVideoVs(activity);
        return true;
    }

    @Override
    protected boolean doLoad(String adToken) {
        // Without SDK init, the request fails at once: -20001 is reported with zero elapsed time,
        // -1 goes to the base, and true still marks the request as handled.
        if (!TTVfSdk.isInitSuccess()) {
            ChannelReporter.getInstance().reportLoadFail(posId, "pangolin", adToken, -20001, 0L);
            notifyLoadFailed(-1, "tt error not init");
            return true;
        }
        // Orientation is 1 when landscape and 2 otherwise; the accepted image size is fixed at
        // 1080 by 1920.
        VfSlot vfSlot = new VfSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setDownloadType(1)
                .setOrientation(landscape ? 1 : 2)
                .build();
        // elapsedRealtime is monotonic, so the durations below are unaffected by wall-clock
        // changes; a start of 10000 and a callback at 10850 reports 850 ms.
        final long startTime = SystemClock.elapsedRealtime();
        this.vfNative.loadFullVideoVs(vfSlot, new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                LogTool.debug(TAG, "TTInterstitialVideoAd onError msg=" + msg);
                ChannelReporter.getInstance().reportLoadFail(posId, "pangolin", adToken, code, SystemClock.elapsedRealtime() - startTime);
                // The SDK code is raw in the report but mapped through ErrorCodeMapper for the
                // base class.
                notifyLoadFailed(ErrorCodeMapper.map(code), "tt error:" + msg);
            }

            @Override
            public void onFullVideoVsLoad(TTFullVideoObject object) {
                LogTool.debug(TAG, "TTInterstitialVideoAd onFullScreenVideoAdLoad");
                ChannelReporter reporter = ChannelReporter.getInstance();
                // A success callback with no object is treated as a failure with code -20000.
                if (object == null) {
                    reporter.reportLoadFail(posId, "pangolin", adToken, -20000, SystemClock.elapsedRealtime() - startTime);
                    notifyLoadFailed(-1, "tt error with null response");
                    return;
                }
                reporter.reportLoadSuccess(posId, "pangolin", adToken, SystemClock.elapsedRealtime() - startTime);
                bindFullVideoListener(object, adToken);
            }

            @Override
            public void onFullVideoCached(TTFullVideoObject object) {
                // Both cache callbacks only log; load success is already signalled by
                // onFullVideoVsLoad.
                LogTool.debug(TAG, "TTInterstitialVideoAd onFullScreenVideoCached");
            }

            @Override
            public void onFullVideoCached() {
                LogTool.debug(TAG, "TTInterstitialVideoAd onFullScreenVideoCached");
            }
        });
        return true;
    }

    @Override
    public int getChannel() {
        return 0;
    }

    @Override
    public void destroy() {
        super.destroy();
        // The base cleanup runs first, then the stored object is released so later callbacks see
        // null.
        this.fullVideoObject = null;
    }
}
