/*
 * Walks the library through a caller's steps under Robolectric. It builds an activity, fills a
 * fake channel source with two native ads and one full-screen video, and loads a native list whose
 * callbacks bind and click each ad. It then loads and shows the video and encodes and decodes a
 * Request. Every result is printed by say. The main looper is advanced by hand between steps,
 * since nothing runs on it otherwise.
 */
package com.ixtavio.mobad;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.TTFullVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfObject;
import com.bykv.vk.openvk.TTVfSdk;
import com.heytap.nearx.protobuff.wire.f;
import com.heytap.nearx.protobuff.wire.g;
import com.ixtavio.mobad.ad.interstitial.InterstitialAdListener;
import com.ixtavio.mobad.ad.nativead.*;
import com.ixtavio.mobad.config.LocalInfo;
import com.ixtavio.mobad.config.Request;
import com.ixtavio.mobad.pangolin.FullScreenVideoAd;
import com.ixtavio.mobad.pangolin.NativeListAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okio.Buffer;
import okio.ByteString;

/** The library's example, a caller's part: {@code mvn -q -B test -Dtest=LibraryExample} prints what came back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LibraryExample implements NativeAdListener, NativeAdInteractionListener, MediaListener,
        InterstitialAdListener {
    /**
     * Set in run before any load, and read by onAdLoaded to build views; it must be set first.
     */
    private Activity activity;

    private static void say(String line) {
        System.out.println("example: " + line);
    }

    /**
     * Advances the main looper by ms and runs the tasks due within that span.
     */
    private static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    @Test
    public void run() throws Exception {
        // setup() takes the activity through its start so views can be added to it later.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TTVfSdk.init(activity);
        TTVfNative vfNative = new TTVfNative();
        vfNative.addVfObject(new TTVfObject("Sample ad", "Match three", "Play", "https://ads.example/icon.png",
                Arrays.asList("https://ads.example/cover.png"), 5, 12.5, 4));
        vfNative.addVfObject(new TTVfObject("Second ad", "Build a town", "Open", null,
                Arrays.asList("https://ads.example/a.png"), 3, 0, 3));
        vfNative.addFullVideo(new TTFullVideoObject(4));

        new NativeListAd(activity, "native-pos", "native-code", vfNative, 720, 1280, "", this).load();
        // Advances the looper 13000 ms before the video part starts, so whatever the native load
        // posted has run.
        idle(13000);
        FullScreenVideoAd video = new FullScreenVideoAd(activity, "video-pos", "video-code", false, 1, vfNative, this);
        video.load();
        // A zero advance runs only the tasks already due, letting the video's load report arrive
        // before show is called.
        idle(0);
        say("video shown: " + video.show(activity));
        // Advances by the video's play length so it can run to its end before destroy.
        idle(TTFullVideoObject.PLAY_MS);
        video.destroy();

        Buffer buffer = new Buffer();
        // platform 1 and sdkVerCode 100 are set; MessagesTest shows decoding fails without them,
        // while the nulls are optional fields left out.
        Request.ADAPTER.a(new g(buffer), new Request("example-app", "com.example.game", 1, 100, null, null, null,
                null, null, null, new LocalInfo("CN", "zh", "cn", ByteString.EMPTY), null, ByteString.EMPTY));
        say("request encoded: " + buffer.snapshot().hex());
        // Decodes from the same buffer the encoder wrote to; the hex above was only a snapshot, so
        // the bytes are still there to read.
        say("request decoded: " + Request.ADAPTER.b(new f(buffer)));
    }

    @Override
    public void onAdLoaded(List<INativeAdData> ads) {
        say("native list loaded, " + ads.size() + " ads");
        for (INativeAdData ad : ads) {
            say(ad.getTitle() + " | " + ad.getDesc() + " | " + ad.getClickButtonText() + " | creative "
                    + ad.getCreativeType() + " | " + ad.getVideoDuration() + " ms | " + ad.getImageFiles().get(0).getUrl());
            FrameLayout container = new FrameLayout(activity);
            FrameLayout media = new FrameLayout(activity);
            Button button = new Button(activity);
            container.addView(media);
            container.addView(button);
            activity.addContentView(container, new FrameLayout.LayoutParams(-1, -2));
            ad.setInteractionListener(this);
            // bindToView comes before bindMediaView, the order INativeAdData requires. The button
            // is the only click view.
            ad.bindToView(activity, container, Arrays.<View>asList(button));
            ad.bindMediaView(activity, media, this);
            // Clicks the registered click view to drive the bound ad's click path.
            button.performClick();
        }
    }

    /**
     * One method serves both NativeAdListener and InterstitialAdListener, since their signatures
     * match. onVideoComplete likewise serves MediaListener and InterstitialAdListener.
     */
    @Override public void onAdFailed(int code, String msg) { say("failed " + code + " " + msg); }
    @Override public void onShow() { say("native ad shown"); }
    @Override public void onClick() { say("native ad clicked"); }
    @Override public void onVideoStart() { say("native video started"); }
    @Override public void onVideoComplete() { say("video complete"); }
    @Override public void onError(int code, String msg) { say("media error " + code + " " + msg); }
    @Override public void onAdLoaded() { say("video loaded"); }
    @Override public void onAdShow() { say("video onAdShow"); }
    @Override public void onAdClick() { say("video onAdClick"); }
    @Override public void onAdClose() { say("video onAdClose"); }
}
