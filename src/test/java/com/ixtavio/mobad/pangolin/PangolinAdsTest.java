/*
 * Exercises the full-screen video and native list ads of the channel adapter against a scripted
 * TTVfNative loader inside a Robolectric activity. Each test queues ad objects on the loader and
 * calls the adapter. It then advances the main looper with idle, so posted callbacks and timed
 * playback run. Every listener appends to the one heard list, so one assertion checks callback
 * order across the video, list, interaction and media listeners. reports() reads the channel's log
 * lines to check what was reported for the same steps.
 */
package com.ixtavio.mobad.pangolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.ixtavio.mobad.ad.interstitial.InterstitialAdListener;
import com.ixtavio.mobad.ad.nativead.INativeAdData;
import com.ixtavio.mobad.ad.nativead.MediaListener;
import com.ixtavio.mobad.ad.nativead.NativeAdInteractionListener;
import com.ixtavio.mobad.ad.nativead.NativeAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The library's own tests run on a plain Application, not the game's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PangolinAdsTest {
    /**
     * Shared by all four listeners below; each entry is a callback name, with the list size or
     * error code appended where the callback carries one.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Filled by the list listener with every ad of each successful load, so tests can pick an ad
     * by index.
     */
    private final List<INativeAdData> ads = new ArrayList<>();
    private Activity activity;
    /**
     * A fresh loader per test; its queue of video and native objects decides what each load
     * returns, and an empty queue gives no fill, as loadFailuresReachListenerAndReports shows.
     */
    private TTVfNative loader;

    private final InterstitialAdListener videoListener = new InterstitialAdListener() {
        public void onAdLoaded() { heard.add("loaded"); }
        public void onAdFailed(int code, String msg) { heard.add("failed " + code); }
        public void onAdShow() { heard.add("show"); }
        public void onAdClick() { heard.add("click"); }
        public void onAdClose() { heard.add("close"); }
        public void onVideoComplete() { heard.add("complete"); }
    };
    private final NativeAdListener listListener = new NativeAdListener() {
        public void onAdLoaded(List<INativeAdData> list) { ads.addAll(list); heard.add("loaded " + list.size()); }
        public void onAdFailed(int code, String msg) { heard.add("failed " + code); }
    };
    private final NativeAdInteractionListener adListener = new NativeAdInteractionListener() {
        public void onShow() { heard.add("show"); }
        public void onClick() { heard.add("click"); }
    };
    private final MediaListener mediaListener = new MediaListener() {
        public void onVideoStart() { heard.add("video start"); }
        public void onVideoComplete() { heard.add("video complete"); }
        public void onError(int code, String msg) { heard.add("media error " + code); }
    };

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so it can host the
        // full-screen video and the content views the tests set.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Initialised before every test; loadFailuresReachListenerAndReports resets it to see the
        // uninitialised failure.
        TTVfSdk.init(activity.getApplicationContext());
        loader = new TTVfNative();
    }

    /**
     * Moves the main looper's clock forward by ms and runs what falls due; idle(0) runs only what
     * is already posted, which is how load results reach the listeners.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    /** The channel reports, ad tokens left out. */
    private static List<String> reports() {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ChannelReporter")) {
            // The adToken field is cut up to the next comma and cost only when numeric, so each
            // report compares as a whole string: "show posId=pv,adToken=abc,channel=pangolin"
            // becomes "show posId=pv,channel=pangolin".
            out.add(item.msg.replaceAll(",adToken=[^,]+", "").replaceAll(",cost=\\d+", ""));
        }
        return out;
    }

    private FullScreenVideoAd loadVideo() {
        FullScreenVideoAd ad = new FullScreenVideoAd(activity, "pv", "c1", false, 1, loader, videoListener);
        // load() returns true when the request is accepted even if it later fails, as the failure
        // test shows, so the outcome is read from heard after idle(0).
        assertTrue(ad.load());
        idle(0);
        return ad;
    }

    private View downloadBar() {
        // The full-screen video's clickable bar, found by its tag anywhere in the activity's
        // window rather than through the ad object.
        return activity.getWindow().getDecorView().findViewWithTag("download_bar");
    }

    private void loadList() {
        assertTrue(new NativeListAd(activity, "pn", "c2", loader, 720, 1280, null, listListener).load());
        idle(0);
    }

    @Test
    public void fullScreenVideoLoadsShowsAndReports() {
        loader.addFullVideo(new TTFullVideoObject(4));
        FullScreenVideoAd ad = loadVideo();
        assertTrue(ad.show(activity));
        idle(0);
        // Two clicks reach the listener twice, but only the first report carries first=true.
        downloadBar().performClick();
        downloadBar().performClick();
        // Advancing by the object's play time runs playback to its end, which fires complete and
        // then close.
        idle(TTFullVideoObject.PLAY_MS);
        assertEquals(Arrays.asList("loaded", "show", "click", "click", "complete", "close"), heard);
        assertEquals(Arrays.asList("loadSuccess posId=pv,channel=pangolin",
                "show posId=pv,channel=pangolin,first=true",
                "click posId=pv,channel=pangolin,clickType=2,clickSubType=0,first=true",
                "click posId=pv,channel=pangolin,clickType=2,clickSubType=0,first=false",
                "close posId=pv,channel=pangolin"), reports());
        // After destroy the ad reports state 5 and refuses a new load.
        ad.destroy();
        assertEquals(5, ad.getState());
        assertFalse(ad.load());
    }

    @Test
    public void nativeListLoadsBindsAndReportsShowAndClickOnce() {
        loader.addVfObject(new TTVfObject("Fruit", "Match three", "Play", "https://a.example/i.png",
                Arrays.asList("https://a.example/1.png", "https://a.example/2.png"), 5, 15.5, 3));
        // The null entry is dropped, so three queued entries give the listener two ads.
        loader.addVfObject(null);
        loader.addVfObject(new TTVfObject("Other", "d", "Get", null, null, 3, 0, 4));
        loadList();
        assertEquals(Collections.singletonList("loaded 2"), heard);
        INativeAdData ad = ads.get(0);
        // Traces the mapping: creative mode 5 becomes type 13, 15.5 seconds becomes 15500
        // milliseconds, and image index 1 is the second URL given.
        assertEquals("Fruit|Match three|Play|https://a.example/i.png|https://a.example/2.png|13|15500",
                ad.getTitle() + "|" + ad.getDesc() + "|" + ad.getClickButtonText() + "|"
                        + ad.getIconFiles().get(0).getUrl() + "|" + ad.getImageFiles().get(1).getUrl() + "|"
                        + ad.getCreativeType() + "|" + ad.getVideoDuration());
        // The logo is a fixed URL, not one passed to the ad object.
        assertEquals("https://images.example/union/adlogo/tt.png", ad.getLogoFile().getUrl());
        // An ad built with a null icon URL gives a null icon list, not an empty one.
        assertEquals(null, ads.get(1).getIconFiles());

        FrameLayout container = new FrameLayout(activity);
        FrameLayout media = new FrameLayout(activity);
        Button cta = new Button(activity);
        container.addView(media);
        container.addView(cta);
        activity.setContentView(container);
        ad.setInteractionListener(adListener);
        // Binding media before bindToView fails with media error 10210 and adds no view; after
        // bindToView the same call adds one child.
        ad.bindMediaView(activity, media, mediaListener);
        idle(0);
        // bindToView is what fires show, through the interaction listener set just above.
        ad.bindToView(activity, container, Collections.singletonList(cta));
        ad.bindMediaView(activity, media, mediaListener);
        assertEquals(1, media.getChildCount());
        // The CTA click and the media click each produce a report, first=true then first=false,
        // but the interaction listener hears only one click.
        cta.performClick();
        media.performClick();
        // 15500 ms matches the video's duration, so the media listener gets video complete.
        idle(15500);
        // Unbinding removes the child the bind added.
        ad.unbindMediaView();
        assertEquals(0, media.getChildCount());
        assertEquals(Arrays.asList("loaded 2", "media error 10210", "show", "video start", "click",
                "video complete"), heard);
        assertEquals(Arrays.asList("loadSuccess posId=pn,channel=pangolin",
                "show posId=pn,channel=pangolin,first=true",
                "click posId=pn,channel=pangolin,clickType=1,clickSubType=2,first=true",
                "click posId=pn,channel=pangolin,clickType=1,clickSubType=2,first=false"), reports());
    }

    @Test
    public void loadFailuresReachListenerAndReports() {
        // Three failure sources in turn: an uninitialised SDK, an initialised SDK with an empty
        // queue, and a null video in the queue; heard holds the code the listener gets, the report
        // holds the raw code.
        TTVfSdk.reset();
        loadVideo();
        loadList();
        // Initialised with the activity itself here rather than its application context.
        TTVfSdk.init(activity);
        loadVideo();
        loadList();
        loader.addFullVideo(null);
        loadVideo();
        int noFill = ErrorCodeMapper.NO_FILL;
        assertEquals(Arrays.asList("failed -1", "failed -1", "failed " + noFill, "failed " + noFill, "failed -1"),
                heard);
        assertEquals(Arrays.asList("loadFail posId=pv,channel=pangolin,code=-20001",
                "loadFail posId=pn,channel=pangolin,code=-20001",
                "loadFail posId=pv,channel=pangolin,code=20001",
                "loadFail posId=pn,channel=pangolin,code=20001",
                "loadFail posId=pv,channel=pangolin,code=-20000"), reports());
        // The mapper turns 40000 into the generic CHANNEL_ERROR.
        assertEquals(ErrorCodeMapper.CHANNEL_ERROR, ErrorCodeMapper.map(40000));
    }

    @Test
    public void destroyedVideoStillShowsAndClosesButBlocksCompletionAndClicks() {
        loader.addFullVideo(new TTFullVideoObject(2));
        FullScreenVideoAd ad = loadVideo();
        ad.show(activity);
        idle(0);
        // Destroyed while showing: the bar click and completion are dropped, close still reaches
        // the listener, and a second show is refused.
        ad.destroy();
        downloadBar().performClick();
        idle(TTFullVideoObject.PLAY_MS);
        assertEquals(Arrays.asList("loaded", "show", "close"), heard);
        assertFalse(ad.show(activity));
    }

    @Test
    public void creativeTypeAndDurationMapping() {
        int[] modes = {3, 2, 4, 5, 1};
        StringBuilder got = new StringBuilder();
        for (int mode : modes) {
            // Each mode is wrapped with a 2.9999-second video duration.
            NativeAdData ad = new NativeAdData(new TTVfObject("t", "d", "b", null, null, mode, 2.9999, 2), "p", null, "t");
            got.append(ad.getCreativeType()).append(',').append(ad.getVideoDuration()).append(' ');
        }
        // Modes 3, 2, 4, 5, 1 map to types 6, 7, 8, 13, 0, and 2.9999 seconds gives 2999 ms, so
        // the duration is truncated rather than rounded.
        assertEquals("6,2999 7,2999 8,2999 13,2999 0,2999 ", got.toString());
    }
}
