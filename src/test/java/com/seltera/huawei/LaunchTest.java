/*
 * Robolectric tests that start the app as the launcher would and check what follows the splash
 * screen: whether the game screen opens, whether a splash ad is shown, and whether the ad SDK is
 * initialised. setUp clears the static HwAds flag and swaps GameApplication.TAEvent for a
 * recorder, so each test sees only its own ad events in adEvents. Helpers launch SplashActivity
 * from the package's real launch intent, move the paused main looper clock forward, and drain the
 * queue of started activities. Each test sets privacy acceptance and the ads flag before
 * launching, because those two values choose the path the splash takes.
 */
package com.seltera.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.splash.SplashView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Launch and the splash ad, as Android starts the app. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * JSON strings handed to sendAdEvent during one test, in order; an empty list proves no ad
     * event was reported.
     */
    private final List<String> adEvents = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The flag is static and outlives a test, so it is cleared here; ad-path tests set it true
        // themselves, and startProcess tests read it after onCreate.
        HwAds.initialised = false;
        // The anonymous subclass overrides sendAdEvent to record each json, so assertions can
        // compare exact event strings.
        GameApplication.TAEvent = new TAEventActivity() {
            @Override
            public void sendAdEvent(String json) {
                adEvents.add(json);
            }
        };
    }

    private ActivityController<SplashActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest makes SplashActivity the launch target, so every test starts
        // where Android would.
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        // setup runs create, start and resume; window focus is then reported, as on a real launch.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().windowFocusChanged(true);
    }

    /** The activities the splash started, by class name. */
    private static List<String> started(SplashActivity splash) {
        List<String> names = new ArrayList<>();
        // getNextStartedActivity removes each intent it returns, so the loop empties the queue and
        // a later call returns only activities started since.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) {
            names.add(i.getComponent().getClassName());
        }
        return names;
    }

    private static void pass(long millis) {
        // idleFor advances the paused main looper clock by millis and runs tasks due by then;
        // pass(0) runs only work already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs GameApplication.onCreate as in a process of that name. */
    private void startProcess(String processName) {
        ActivityManager manager = app.getSystemService(ActivityManager.class);
        // One running process with this pid and the given name, so a lookup of the current process
        // by pid during onCreate finds processName.
        shadowOf(manager).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(processName, Process.myPid(), null)));
        app.onCreate();
    }

    private void acceptPrivacy() {
        // The same SpUtil key that StartupTest reads after a first run.
        SpUtil.getInstance().putBoolean("privacyPass", true);
    }

    @Test
    public void firstLaunchGoesStraightToTheGameScreen() {
        // No privacy pass has been stored, so launching alone finishes the splash and starts the
        // game.
        SplashActivity splash = launch().get();
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(FruitMania_NewSdk.class.getName(), next.getComponent().getClassName());

        // Building the game from the started intent checks that it really starts and stores itself
        // in the static athis.
        FruitMania_NewSdk game = Robolectric.buildActivity(FruitMania_NewSdk.class, next).setup().get();
        assertEquals(game, FruitMania_NewSdk.athis);
        assertNull(splash.findViewById(R.id.splash_ad_view));
        // Twenty seconds with no further start or ad event rules out a delayed second start of the
        // game.
        pass(20000);
        assertEquals(Collections.emptyList(), started(splash));
        assertEquals(Collections.emptyList(), adEvents);
    }

    @Test
    public void otherProcessesSetNothingUp() {
        acceptPrivacy();
        // A ":push" suffix names a secondary process: even with privacy accepted, ads stay
        // uninitialised there.
        startProcess(app.getPackageName() + ":push");
        assertFalse(HwAds.initialised);
    }

    @Test
    public void adsAreInitialisedAtStartOnlyOncePrivacyWasAccepted() {
        // Order matters: without privacy the flag stays false, and the same onCreate sets it once
        // privacy is accepted.
        startProcess(app.getPackageName());
        assertFalse(HwAds.initialised);

        acceptPrivacy();
        startProcess(app.getPackageName());
        assertTrue(HwAds.initialised);
    }

    @Test
    public void splashShowsItsAdAndOpensTheGameOnceAfterDismissal() {
        acceptPrivacy();
        // Set by hand as the main process would after a privacy pass;
        // failedSplashAdOpensTheGameOnce leaves it false and gets no ad.
        HwAds.initialised = true;
        SplashActivity splash = launch().get();
        // Runs the work posted during launch, which puts the ad into the SplashView.
        pass(0);
        SplashView view = splash.findViewById(R.id.splash_ad_view);
        assertEquals(1, view.getChildCount());
        assertEquals(Collections.singletonList(
                "{\"eventName\":\"ad_show_successed\",\"ad_type\":\"SplashAd\",\"ad_situation\":\"open\"}"), adEvents);
        assertEquals(Collections.emptyList(), started(splash));

        // The ad is dismissed after DISPLAY_MILLIS and the game starts exactly once; ten more
        // seconds start nothing further.
        pass(SplashView.DISPLAY_MILLIS);
        assertEquals(Collections.singletonList(FruitMania_NewSdk.class.getName()), started(splash));
        assertTrue(splash.hasWindowFocus());
        pass(10000);
        assertEquals(Collections.emptyList(), started(splash));
    }

    @Test
    public void failedSplashAdOpensTheGameOnce() {
        acceptPrivacy();
        // With HwAds not initialised the ad fails, so the game starts at once, exactly once, with
        // no ad event.
        SplashActivity splash = launch().get();
        pass(0);
        assertEquals(Collections.singletonList(FruitMania_NewSdk.class.getName()), started(splash));
        pass(10000);
        assertEquals(Collections.emptyList(), started(splash));
        assertEquals(Collections.emptyList(), adEvents);
    }

    @Test
    public void splashLeftBeforeItsAdEndedOpensTheGameOnRestart() {
        acceptPrivacy();
        HwAds.initialised = true;
        ActivityController<SplashActivity> controller = launch();
        pass(0);
        // Stopped while the ad is showing: the ten seconds that follow start nothing, because the
        // ad ending does not open the game while the splash is stopped.
        controller.pause().stop();
        pass(10000);
        assertEquals(Collections.emptyList(), started(controller.get()));

        // Restarting the splash starts the game straight away.
        controller.restart();
        assertEquals(Collections.singletonList(FruitMania_NewSdk.class.getName()), started(controller.get()));
    }
}
