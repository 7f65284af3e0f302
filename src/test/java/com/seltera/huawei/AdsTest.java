/*
 * Drives the game activity's static entry points for banners, interstitials, native overlays and
 * reward video. The ads SDK underneath is steered through static switches such as
 * HwAds.initialised and NativeAdLoader.nextAd. FruitMania_NewSdk keeps its ad state in static
 * fields, so setUp resets the ones the tests read and rebuilds the activity before each test.
 * Reported ad events go to a replacement TAEvent that records their ad_type in shown. Most tests
 * start with login, which initialises the SDK before any ad call.
 */
package com.seltera.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Banner, interstitial, native ad and reward video, called as the C++ game calls them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Expected values for shown: no ad reported, or exactly one interstitial.
     */
    private static final List<String> NONE = Collections.emptyList();
    private static final List<String> INTERSTITIAL = Collections.singletonList("Inter_Video");
    /** The ad_type of each ad the app reports shown. */
    private final List<String> shown = new ArrayList<>();
    /**
     * How often a countingRewardAd had loadAd called, whether by the test or by the game.
     */
    private int rewardLoads;
    private FruitMania_NewSdk game;

    @Before
    public void setUp() {
        // These statics survive between tests in the same JVM, so each one the tests read is reset
        // before the activity is built.
        FruitMania_NewSdk.mActivitySplashShow = 0;
        FruitMania_NewSdk.mSplashShow = 0;
        FruitMania_NewSdk.sBannerAdStatus = 0;
        FruitMania_NewSdk.adNativeView = null;
        FruitMania_NewSdk.mRewardAd = null;
        FruitMania_NewSdk.sVideoADStatus = 0;
        FruitMania_NewSdk.sVideoADLoading = 0;
        FruitMania_NewSdk.sVideoADPlayStatus = 0;
        FruitMania_NewSdk.hasVideoReward = false;
        // Parses each event as JSON and records its ad_type; a malformed event, or one without
        // ad_type, fails the test through AssertionError.
        FruitMania_NewSdk.TAEvent = new TAEventActivity() {
            @Override
            public void sendAdEvent(String json) {
                try {
                    shown.add(new JSONObject(json).getString("ad_type"));
                } catch (JSONException e) {
                    throw new AssertionError(e);
                }
            }
        };
        // Uninitialised until login, and no native ad queued, so native loads fail unless a test
        // sets nextAd.
        HwAds.initialised = false;
        NativeAdLoader.nextAd = null;
        game = Robolectric.buildActivity(FruitMania_NewSdk.class).setup().get();
    }

    /** The game's GoogleLogin on its first run, which also initialises the ads SDK. */
    private void login() {
        FruitMania_NewSdk.GoogleLogin();
        // Idling runs the work login posts, and clearing the started activities keeps whatever
        // login opened out of later started() checks.
        idle();
        shadowOf(game).clearNextStartedActivities();
    }

    private static void idle() {
        // Runs everything already posted to the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activities the game screen started since the last call, by class name. */
    private List<String> started() {
        List<String> names = new ArrayList<>();
        // Drains the queue of started intents, so each call returns only those started since the
        // previous one.
        for (Intent i; (i = shadowOf(game).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    /** The game's GoogleShowNative outside splash mode, served the given ad; the overlay it adds. */
    private static RelativeLayout showNative(NativeAd ad) {
        NativeAdLoader.nextAd = ad;
        FruitMania_NewSdk.GoogleShowNative(0, 0, 0, 0);
        idle();
        // The overlay is read from the static field, so it is the one added by this call.
        return FruitMania_NewSdk.adNativeView;
    }

    private RewardAd countingRewardAd() {
        // Wraps a real RewardAd so each load is counted before it proceeds as usual.
        return new RewardAd(game, "reward") {
            @Override
            public void loadAd(AdParam adParam, RewardAdLoadListener listener) {
                rewardLoads++;
                super.loadAd(adParam, listener);
            }
        };
    }

    @Test
    public void startBannerIsAddedAtTheBottomOnceAndShownOrHidden() {
        login();
        FruitMania_NewSdk.GoogleShowStartBanner(0);
        idle();
        BannerView banner = FruitMania_NewSdk.mBannerAdView;
        // The banner sits directly in the content frame, 140 pixels high, at the bottom centre.
        assertEquals(content(), banner.getParent());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
        assertEquals(140, params.height);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, params.gravity);
        // After 65 seconds the content still holds two children, so the banner has not been added
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        assertEquals(2, content().getChildCount());

        // Removing and showing only toggle visibility; the banner stays attached.
        FruitMania_NewSdk.GoogleRemoveBanner();
        assertEquals(View.GONE, banner.getVisibility());
        FruitMania_NewSdk.GoogleShowBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void laterStartBannerCallsAlsoAskForANativeAdInSplashMode() {
        login();
        FruitMania_NewSdk.GoogleShowStartBanner(0);
        idle();
        // The first start-banner call adds no native overlay; the second switches to splash mode
        // and adds one as a third content child.
        assertNull(FruitMania_NewSdk.adNativeView);

        FruitMania_NewSdk.GoogleShowStartBanner(0);
        idle();
        assertEquals(1, FruitMania_NewSdk.mSplashShow);
        assertEquals(content(), FruitMania_NewSdk.adNativeView.getParent());
        assertEquals(3, content().getChildCount());
    }

    @Test
    public void interstitialIsLoadedAndShown() {
        login();
        FruitMania_NewSdk.GoogleShowInterstitial(1, 0);
        idle();
        assertEquals(INTERSTITIAL, shown);
        // PlayGiftAD reports a second interstitial.
        FruitMania_NewSdk.PlayGiftAD();
        idle();
        assertEquals(Arrays.asList("Inter_Video", "Inter_Video"), shown);
    }

    @Test
    public void secondInterstitialEntryLoadsOnlyWithReplace2() {
        login();
        // With second argument 1 nothing is reported; with 2 the interstitial is loaded and shown.
        FruitMania_NewSdk.GoogleShowInterstitial2(1, 1, 0);
        idle();
        assertEquals(NONE, shown);
        FruitMania_NewSdk.GoogleShowInterstitial2(1, 2, 0);
        idle();
        assertEquals(INTERSTITIAL, shown);
    }

    @Test
    public void nativeAdOverlayShowsTheAdAndItsCloseButtonRemovesIt() {
        login();
        NativeAd ad = new NativeAd("Fruit sale", "Ad network", "Play");
        RelativeLayout overlay = showNative(ad);
        assertEquals(content(), overlay.getParent());
        // The overlay's first child is the NativeView, whose title, media, source and CTA views
        // are filled from the ad; the media view gets one child.
        NativeView view = (NativeView) overlay.getChildAt(0);
        assertEquals("Fruit sale", ((TextView) view.getTitleView()).getText().toString());
        assertEquals(1, view.getMediaView().getChildCount());
        assertEquals("Ad network", ((TextView) view.getAdSourceView()).getText().toString());
        assertEquals("Play", ((TextView) view.getCallToActionView()).getText().toString());
        assertEquals(View.VISIBLE, view.getCallToActionView().getVisibility());
        assertEquals(Collections.singletonList("NativeAd"), shown);

        // The close button destroys the ad, hides and empties its overlay and clears the static
        // overlay reference.
        view.findViewById(R.id.close_iv).performClick();
        assertTrue(ad.isDestroyed());
        assertEquals(View.GONE, overlay.getVisibility());
        assertEquals(0, overlay.getChildCount());
        assertNull(FruitMania_NewSdk.adNativeView);
    }

    @Test
    public void closingAnEarlierNativeAdRemovesItsOwnOverlay() {
        login();
        NativeAd first = new NativeAd("Fruit sale", "Ad network", "Play");
        RelativeLayout firstOverlay = showNative(first);
        RelativeLayout secondOverlay = showNative(new NativeAd("Gold pack", "Ad network", "Buy"));

        // Closing the first overlay hides only that one: the second stays visible and stays in
        // adNativeView.
        firstOverlay.getChildAt(0).findViewById(R.id.close_iv).performClick();
        assertTrue(first.isDestroyed());
        assertEquals(View.GONE, firstOverlay.getVisibility());
        assertEquals(View.VISIBLE, secondOverlay.getVisibility());
        assertEquals(secondOverlay, FruitMania_NewSdk.adNativeView);
    }

    @Test
    public void nativeAdWithoutSourceOrCallToActionHidesThem() {
        login();
        NativeView view = (NativeView) showNative(new NativeAd("Fruit sale", null, null)).getChildAt(0);
        // Missing text makes these views INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.getAdSourceView().getVisibility());
        assertEquals(View.INVISIBLE, view.getCallToActionView().getVisibility());
    }

    @Test
    public void failedNativeAdOpensTheSplashInSplashModeElseShowsALoadedInterstitial() {
        login();
        // A loaded interstitial is put in place, then the SDK flag is cleared with no native ad
        // queued, so the native requests below fail.
        InterstitialAd interstitial = new InterstitialAd(game);
        interstitial.loadAd(new AdParam.Builder().build());
        idle();
        FruitMania_NewSdk.mInterstitialAd = interstitial;
        HwAds.initialised = false;

        // In splash mode the failure opens SplashActivity and reports nothing.
        FruitMania_NewSdk.GoogleShowNative(1, 0, 0, 0);
        idle();
        assertEquals(Collections.singletonList(SplashActivity.class.getName()), started());
        assertEquals(NONE, shown);

        // Outside splash mode the failure shows the loaded interstitial instead, opens no activity
        // and leaves no overlay.
        FruitMania_NewSdk.GoogleShowNative(0, 0, 0, 0);
        idle();
        assertEquals(NONE, started());
        assertEquals(INTERSTITIAL, shown);
        assertNull(FruitMania_NewSdk.adNativeView);
    }

    @Test
    public void rewardVideoLoadsOneAtATimeThenPlaysRewardsAndLoadsTheNext() {
        // The counting ad is installed before login, and the SDK flag is cleared before the looper
        // runs, so status stays 0 with no video loaded.
        FruitMania_NewSdk.mRewardAd = countingRewardAd();
        FruitMania_NewSdk.GoogleLogin();
        HwAds.initialised = false;
        idle();
        assertEquals(0, FruitMania_NewSdk.GetVideoADStatus());

        HwAds.initialised = true;
        // With the SDK ready, two load requests give two loadAd calls in total and status 1.
        FruitMania_NewSdk.GoogleLoadAds();
        FruitMania_NewSdk.GoogleLoadAds();
        idle();
        assertEquals(2, rewardLoads);
        assertEquals(1, FruitMania_NewSdk.GetVideoADStatus());

        // Playing is posted: the play status stays 0 until the looper runs, then becomes 1, a
        // Rewarded_video event is reported and a third load readies the next video.
        FruitMania_NewSdk.PlayVideoAD("shop");
        assertEquals(0, FruitMania_NewSdk.GetVideoADPlayStatus());
        idle();
        assertEquals(1, FruitMania_NewSdk.GetVideoADPlayStatus());
        assertEquals(Collections.singletonList("Rewarded_video"), shown);
        assertEquals(3, rewardLoads);
        assertEquals(1, FruitMania_NewSdk.GetVideoADStatus());
    }

    @Test
    public void playingWithNoVideoLoadedOnlyStartsALoad() {
        login();
        FruitMania_NewSdk.mRewardAd = countingRewardAd();
        // With nothing loaded, playing starts one load and reports nothing; the play status stays
        // 0 while the video status becomes 1.
        FruitMania_NewSdk.PlayVideoAD("shop");
        idle();
        assertEquals(1, rewardLoads);
        assertEquals(NONE, shown);
        assertEquals(0, FruitMania_NewSdk.GetVideoADPlayStatus());
        assertEquals(1, FruitMania_NewSdk.GetVideoADStatus());
    }
}
