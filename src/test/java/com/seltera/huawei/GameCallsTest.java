/*
 * Checks the game's static calls for analytics, device facts, sharing, rating and offers against
 * the real Umeng SDK. sent brackets a batch of calls with two uniquely named marker events and
 * makes Umeng flush to ua.db. It returns only the names recorded between the markers, so earlier
 * tests' events in the same database are ignored. launch starts Umeng once per JVM and resets the
 * game's statics before each test. Analytics tests mostly call login first, because TA events are
 * dropped until GoogleLogin.
 */
package com.seltera.huawei;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Analytics, device facts, share, rate and offers: the calls the C++ game makes on the game screen,
 * with the real Umeng SDK, whose recorded events are read back from ua.db by name.
 */
@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    /** Umeng keeps writing to the database of the first Application it saw, across tests. */
    private static File uaDb;
    /**
     * Counts sent calls, so each gets its own marker pair: start1/end1, then start2/end2 and so
     * on.
     */
    private static int marks;
    private FruitMania_NewSdk game;

    @Before
    public void launch() {
        // A null uaDb means this is the first test in the JVM.
        if (uaDb == null) {
            // Umeng's state is static: once per JVM a first game screen logs in, which starts Umeng,
            // so every test finds it started, as all but the first would anyway.
            Robolectric.buildActivity(FruitMania_NewSdk.class).setup();
            FruitMania_NewSdk.GoogleLogin();
            uaDb = app().getDatabasePath("ua.db");
            // An empty batch checks that Umeng writes both markers to this database before any
            // test relies on it.
            sent(() -> { });
        }
        // Cleared on both classes so TA events are dropped again until a test logs in.
        FruitMania_NewSdk.TAEvent = null;
        GameApplication.TAEvent = null;
        FruitMania_NewSdk.mRewardAd = null;
        FruitMania_NewSdk.sVideoADStatus = 0;
        FruitMania_NewSdk.sVideoADLoading = 0;
        // Resets the fields that reward video and offers change, so counts such as GoogleGetReward
        // start from 0.
        FruitMania_NewSdk.mADID = "0";
        FruitMania_NewSdk.sReward = 0;
        game = Robolectric.buildActivity(FruitMania_NewSdk.class).setup().get();
        // Clears the intents the application recorded during launch.
        shadowOf(app()).clearNextStartedActivities();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static void login() {
        FruitMania_NewSdk.GoogleLogin();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what is due on the main looper and on the SDK's own loopers (Umeng records on those). */
    private static void settle() {
        // Other loopers are idled before the main one, so work they post back to the main thread
        // runs in the final idle.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper != Looper.getMainLooper()) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Makes the calls, has Umeng write its events, and returns the names they recorded, in order. */
    private static List<String> sent(Runnable calls) {
        // On the third batch marks becomes 3 and the markers are start3 and end3.
        String start = "start" + ++marks;
        String end = "end" + marks;
        MobclickAgent.onEvent(app(), start);
        calls.run();
        // Settling before the end marker lets events queued on other loopers land before it.
        settle();
        MobclickAgent.onEvent(app(), end);
        List<String> names = recordedEvents(app(), uaDb);
        int from = names.indexOf(start);
        int to = names.indexOf(end);
        // Fails if either marker is missing or end was not recorded after start.
        assertTrue("Umeng did not write " + start + ".." + end + ": " + names, from >= 0 && to > from);
        List<String> events = new ArrayList<>(names.subList(from + 1, to));
        // Names beginning with $$_ are dropped: [start3, GameStart, $$_x, end3] yields
        // [GameStart].
        events.removeIf(name -> name.startsWith("$$_"));
        return events;
    }

    /** Has Umeng write what it recorded, as when the process ends; the names in its database, in order. */
    static List<String> recordedEvents(Context context, File uaDb) {
        settle();
        // onKillProcess makes Umeng write what it has recorded; settling on both sides runs work
        // queued before and after it.
        MobclickAgent.onKillProcess(context);
        settle();
        List<String> names = new ArrayList<>();
        // Reads the event names in id order from a read-only handle, closed once the cursor is
        // done.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(uaDb.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT __e FROM __et ORDER BY id", null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        }
        db.close();
        return names;
    }

    private Intent started() {
        // Returns the next intent the game screen started, or null when none is left.
        return shadowOf(game).getNextStartedActivity();
    }

    @Test
    public void analyticsEventsReachUmeng() {
        login();
        // The expected names follow the calls in order; PlayVideoAD followed by an idle accounts
        // for both VideoAdsTotal and ad_show_successed.
        assertEquals(asList("GameStart", "LevelCount", "BuyCount", "OrderCreate", "VideoAdsTotal",
                        "ad_show_successed", "ad_click", "level_result"),
                sent(() -> {
                    FruitMania_NewSdk.umengOnEventValue("GameStart", "level", "3", 1);
                    FruitMania_NewSdk.UmengLevelCount(3, 0, 1);
                    FruitMania_NewSdk.UmengBuyCount(0, 1);
                    FruitMania_NewSdk.UmengPressCount(1, 1);
                    FruitMania_NewSdk.PlayVideoAD("Shop");
                    shadowOf(Looper.getMainLooper()).idle();
                    FruitMania_NewSdk.sendAdEvent("ad_click", "Interstitial", "Open");
                    FruitMania_NewSdk.LevelResultCount(4, "win");
                }));
    }

    @Test
    public void levelAndPressCountsPickTheirEvent() {
        login();
        // Mode 1: LevelCount, a level cross also the user event; mode 2: ChallengeLevelCount; else none.
        assertEquals(asList("user_data", "LevelCount", "LevelCount", "ChallengeLevelCount"), sent(() -> {
            // (5,1,1) gives user_data then LevelCount, (5,2,1) only LevelCount, (5,1,2)
            // ChallengeLevelCount and (5,1,3) nothing.
            FruitMania_NewSdk.UmengLevelCount(5, 1, 1);
            FruitMania_NewSdk.UmengLevelCount(5, 2, 1);
            FruitMania_NewSdk.UmengLevelCount(5, 1, 2);
            FruitMania_NewSdk.UmengLevelCount(5, 1, 3);
        }));
        // The event is picked by id alone; ids outside 1..12 send nothing.
        assertEquals(asList("OrderFresh", "FreeCoinVideo", "ChallengeLevelNum", "ChallengePayCoin"), sent(() -> {
            // Ids 2, 5, 11 and 12 give the four names in order; 13 and 0 add nothing.
            FruitMania_NewSdk.UmengPressCount(2, 2);
            FruitMania_NewSdk.UmengPressCount(5, 9);
            FruitMania_NewSdk.UmengPressCount(11, 3);
            FruitMania_NewSdk.UmengPressCount(12, 40);
            FruitMania_NewSdk.UmengPressCount(13, 1);
            FruitMania_NewSdk.UmengPressCount(0, 1);
        }));
    }

    @Test
    public void taEventsAreDroppedUntilGoogleLogin() {
        // Before login only the Umeng LevelCount is recorded and the two ad events and level
        // result are dropped; after login the same three calls are all recorded.
        assertEquals(asList("LevelCount", "ad_load_start", "ad_show_successed", "level_result"), sent(() -> {
            FruitMania_NewSdk.sendAdEvent("ad_load_start", "Splash", "Open");
            FruitMania_NewSdk.LevelResultCount(2, "fail");
            GameApplication.sendAdEvent("ad_show_successed", "SplashAd", "open");
            FruitMania_NewSdk.UmengLevelCount(2, 1, 1);
            login();
            FruitMania_NewSdk.sendAdEvent("ad_load_start", "Splash", "Open");
            GameApplication.sendAdEvent("ad_show_successed", "SplashAd", "open");
            FruitMania_NewSdk.LevelResultCount(2, "fail");
        }));
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void deviceFacts() {
        // The fr-rCA qualifier sets the locale, which the language and country getters return as
        // "fr" and "CA".
        assertEquals("fr", FruitMania_NewSdk.GetCurrentPlatformLanguage());
        assertEquals("CA", FruitMania_NewSdk.GetCurrentPlatformCountry());
        String id = FruitMania_NewSdk.GetPlatformUniqueID();
        // The id is hw_global followed by 32 lowercase hex digits and 13 decimal digits, and a
        // second call returns the same id.
        assertTrue(id, id.matches("hw_global[0-9a-f]{32}[0-9]{13}"));
        assertEquals(id, FruitMania_NewSdk.GetPlatformUniqueID());
        assertEquals("1.0.7", FruitMania_NewSdk.GetPlatformVersion());
        assertEquals(Build.VERSION.RELEASE, FruitMania_NewSdk.getOsVersion());
        assertEquals(false, FruitMania_NewSdk.isIPhoneNotchScreen());
        // SetPayIdCall stores its argument in play_id.
        FruitMania_NewSdk.SetPayIdCall(7);
        assertEquals(7, FruitMania_NewSdk.play_id);
    }

    @Test
    public void nativeIdIsHeldAtTwelveAndAMissingOsVersionIsEmpty() {
        FruitMania_NewSdk.SetNativeId(5);
        assertEquals(5, FruitMania_NewSdk.mNativePress);
        // Values above 12 are held at 12; with no release string getOsVersion returns an empty
        // string rather than null.
        FruitMania_NewSdk.SetNativeId(13);
        assertEquals(12, FruitMania_NewSdk.mNativePress);
        ShadowBuild.setVersionRelease(null);
        assertEquals("", FruitMania_NewSdk.getOsVersion());
    }

    @Test
    public void shareRateAndPage() {
        FruitMania_NewSdk.GoogleShare();
        Intent share = started();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The subject is the app name plus a fixed suffix, and the text embeds the market link
        // that GoogleLike opens.
        assertEquals(game.getString(R.string.app_name) + " - Play Free!", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Tap market://details?id=com.seltera.huawei to start.", share.getStringExtra(Intent.EXTRA_TEXT));
        FruitMania_NewSdk.GoogleLike();
        Intent like = started();
        assertEquals(Intent.ACTION_VIEW, like.getAction());
        assertEquals("market://details?id=com.seltera.huawei", like.getDataString());
        // No package is set on the rating intent, so any app that handles the market link may open
        // it.
        assertNull(like.getPackage());
        FruitMania_NewSdk.GoogleToFaceBook();
        Intent page = started();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https", page.getData().getScheme());
        assertEquals("/example-game-page", page.getData().getPath());
    }

    @Test
    public void withNoAppToOpenThemShareRateAndPageStartNothing() {
        // With activity checking on, Robolectric refuses intents that no activity resolves; the
        // three calls absorb that failure, so the test reaches its assertion that nothing started.
        shadowOf(app()).checkActivities(true);
        FruitMania_NewSdk.GoogleShare();
        FruitMania_NewSdk.GoogleLike();
        FruitMania_NewSdk.GoogleToFaceBook();
        assertNull(started());
    }

    @Test
    public void offersOpenTheOfferPage() {
        // Each offer call increments the reward count and starts WebViewActivity; building that
        // activity loads offer_url into a WebView, its first content child.
        FruitMania_NewSdk.ShowOfferAD();
        assertEquals(1, FruitMania_NewSdk.GoogleGetReward());
        Intent offer = started();
        assertEquals(WebViewActivity.class.getName(), offer.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, offer).setup().get();
        ViewGroup content = page.findViewById(android.R.id.content);
        WebView web = (WebView) content.getChildAt(0);
        assertEquals(page.getString(R.string.offer_url), shadowOf(web).getLastLoadedUrl());
        FruitMania_NewSdk.GoogleShowOffer();
        assertEquals(2, FruitMania_NewSdk.GoogleGetReward());
        assertEquals(WebViewActivity.class.getName(), started().getComponent().getClassName());
        // GoogleResetReward brings the count back to 0.
        FruitMania_NewSdk.GoogleResetReward();
        assertEquals(0, FruitMania_NewSdk.GoogleGetReward());
    }
}
