/*
 * Tests of FruitMania_NewSdk's start-up as the game drives it: service init, privacy pass, ads and
 * IAP set-up, sign-in, the update check, the floating window and the exit paths. setUp clears the
 * activity's static fields, two private ones through reflection, and the static switches of the
 * SDK classes, then installs a SecurityManager whose checkExit counts each System.exit and throws,
 * and builds the activity only after that. Most tests call GoogleLogin and idle to run the posted
 * start-up chain, then inspect the sign-in request, toasts and dialogs. Exits that happen later on
 * other threads are awaited by polling the counter; tearDown removes the manager.
 */
package com.seltera.huawei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.umeng.commonsdk.UMConfigure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.atomic.AtomicInteger;

/** Start-up, sign-in, update check, exit and the floating window, as the C++ game calls them. */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    /**
     * Atomic because exits can come from threads other than the test thread, while awaitExit polls
     * the count.
     */
    private final AtomicInteger exits = new AtomicInteger();
    private ActivityController<FruitMania_NewSdk> controller;
    private FruitMania_NewSdk game;

    @Before
    public void setUp() throws Exception {
        FruitMania_NewSdk.mSNSLoginStatus = 0;
        FruitMania_NewSdk.mSNSOpenID = "0";
        // GoogleExitGame only sets this back to true when it is false, so it starts true and an
        // exit call ends the game.
        FruitMania_NewSdk.mSplashAdFinished = true;
        FruitMania_NewSdk.TAEvent = null;
        FruitMania_NewSdk.productIdList.clear();
        FruitMania_NewSdk.mInterstitialAd = null;
        FruitMania_NewSdk.mRewardAd = null;
        FruitMania_NewSdk.mBannerAdView = null;
        FruitMania_NewSdk.sVideoADStatus = 0;
        FruitMania_NewSdk.sVideoADLoading = 0;
        setPrivateStatic("mSDKhasInit", false);
        setPrivateStatic("mIAPIsInit", false);
        HwAds.initialised = false;
        UMConfigure.isInit = false;
        // Code 0 lets the next JOS init succeed; tests pass other codes to make it fail.
        JosAppsClient.failNextInit(0);
        AppUpdateClient.setOfferedUpdate(null);
        // No account is signed in, so sign-in needs an activity result.
        AccountAuthManager.signOut();
        // System.exit is caught and counted instead of ending the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                exits.incrementAndGet();
                throw new SecurityException("exit " + status);
            }
        });
        // Built after the manager is installed, so exits during start-up are counted too.
        controller = Robolectric.buildActivity(FruitMania_NewSdk.class).setup();
        game = controller.get();
    }

    @After
    public void tearDown() {
        System.setSecurityManager(null);
    }

    private static void setPrivateStatic(String name, Object value) throws Exception {
        // mSDKhasInit and mIAPIsInit are private, so they are read and written through reflection.
        Field field = FruitMania_NewSdk.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    private static Object getPrivateStatic(String name) throws Exception {
        Field field = FruitMania_NewSdk.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    /** Runs posted work; an exit thrown out of it is already counted. */
    private void idle() {
        // An exit inside a posted task throws out of idle and leaves the remaining tasks queued;
        // the recursive call runs them, and checkExit has already counted the exit.
        try {
            shadowOf(Looper.getMainLooper()).idle();
        } catch (SecurityException e) {
            idle();
        }
    }

    private void awaitExit(long millis) throws InterruptedException {
        // Polls every 20 ms until an exit is counted or millis pass; it returns early, so a
        // passing test does not wait the full time.
        long end = System.currentTimeMillis() + millis;
        while (exits.get() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
    }

    private IntentForResult startLogin() {
        FruitMania_NewSdk.GoogleLogin();
        idle();
        // The sign-in intent if one was started for a result, else null.
        return shadowOf(game).getNextStartedActivityForResult();
    }

    private boolean floatWindowShown() {
        return Games.getBuoyClient(game).isFloatWindowShown();
    }

    @Test
    public void firstRunStartsServicesSignInAndStoresPrivacyPass() throws Exception {
        // No privacyPass is stored, so the full first-run chain runs: ads init, privacy pass
        // stored, sign-in with code 1002 and the floating window.
        IntentForResult signIn = startLogin();

        assertTrue(HwAds.initialised);
        assertTrue(SpUtil.getInstance().getBoolean("privacyPass", false));
        assertEquals(1002, signIn.requestCode);
        assertTrue(floatWindowShown());
        assertNull("no update, no dialog", ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(UMConfigure.isInit);
        assertNotNull(FruitMania_NewSdk.TAEvent);
        assertEquals(true, getPrivateStatic("mIAPIsInit"));
        // GoogleLogin's IAP set-up registers 25 product ids.
        assertEquals(25, FruitMania_NewSdk.productIdList.size());
        assertNotNull(FruitMania_NewSdk.mInterstitialAd);
        // The reward video reaches status 1 only once ads are initialised;
        // laterRunSkipsAdsInitAndKeepsTheOneTaEvent sees 0.
        assertEquals(1, FruitMania_NewSdk.sVideoADStatus);
        assertNotNull(FruitMania_NewSdk.mBannerAdView);
    }

    @Test
    public void laterRunSkipsAdsInitAndKeepsTheOneTaEvent() {
        // A stored pass means ads are not initialised by this start-up.
        SpUtil.getInstance().putBoolean("privacyPass", true);
        startLogin();
        TAEventActivity first = FruitMania_NewSdk.TAEvent;

        assertFalse(HwAds.initialised);
        assertEquals("reward video fails without ads init", 0, FruitMania_NewSdk.sVideoADStatus);
        // Running the user agreement again keeps the TAEvent made at start rather than replacing
        // it.
        FruitMania_NewSdk.alertUserAgreement();
        idle();
        assertSame(first, FruitMania_NewSdk.TAEvent);
    }

    @Test
    public void initRejectedProtocolEndsTheGame() {
        // With 7401 the game exits once and finishes before sign-in starts.
        JosAppsClient.failNextInit(7401);
        IntentForResult signIn = startLogin();

        assertEquals(1, exits.get());
        assertTrue(game.isFinishing());
        assertNull(signIn);
    }

    @Test
    public void initBusyRetriesUntilItSucceeds() {
        // Only the next init fails, so the retry succeeds: sign-in starts, the window shows and
        // nothing exits.
        JosAppsClient.failNextInit(907135003);
        IntentForResult signIn = startLogin();

        assertEquals(1002, signIn.requestCode);
        assertTrue(floatWindowShown());
        assertEquals(0, exits.get());
    }

    @Test
    public void initNetworkErrorShowsMessageThenExits() throws Exception {
        assertInitFailureMessageThenExit(7002, "网络连接错误");
    }

    @Test
    public void initOtherErrorShowsMessageThenExits() throws Exception {
        assertInitFailureMessageThenExit(7003, "登陆碰到其他错误，请检查网络");
    }

    /**
     * Shared by the error-code tests: no sign-in, no window, the given toast, and no exit yet when
     * idle returns; the exit must come within 3 s.
     */
    private void assertInitFailureMessageThenExit(int code, String message) throws Exception {
        JosAppsClient.failNextInit(code);
        IntentForResult signIn = startLogin();

        assertNull(signIn);
        assertFalse(floatWindowShown());
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(0, exits.get());
        awaitExit(3000);
        assertEquals(1, exits.get());
    }

    @Test
    public void signInWithAccountStoresOpenIdAndFetchesPlayer() {
        IntentForResult signIn = startLogin();
        assertFalse(FruitMania_NewSdk.IsSNSLogin());
        assertEquals(0, FruitMania_NewSdk.GetSNSLoginStatus());

        // The sign-in intent is passed back as the result data because it carries the account
        // under EXTRA_ACCOUNT.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        idle();

        AuthAccount account = (AuthAccount) signIn.intent.getSerializableExtra(AccountAuthManager.EXTRA_ACCOUNT);
        assertEquals(account.getOpenId(), FruitMania_NewSdk.GetSNSOpenID());
        assertTrue(FruitMania_NewSdk.IsSNSLogin());
        assertEquals(1, FruitMania_NewSdk.GetSNSLoginStatus());
        assertEquals("huawei", FruitMania_NewSdk.GetSNSOpenType());
        assertEquals("player fetched without an error message", 0, ShadowToast.shownToastCount());

        // With an open id stored, SNSLogin does not sign in again.
        FruitMania_NewSdk.SNSLogin();
        assertNull(shadowOf(game).getNextStartedActivityForResult());
        assertEquals(1, FruitMania_NewSdk.GetSNSLoginStatus());
    }

    @Test
    public void failedSignInShowsDialogToRetryOrExit() {
        IntentForResult signIn = startLogin();
        // A cancelled sign-in sets status 2 and shows a dialog; its negative button retries with
        // code 1002, and its positive button kills the process.
        shadowOf(game).receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        idle();

        assertEquals(2, FruitMania_NewSdk.GetSNSLoginStatus());
        assertFalse(FruitMania_NewSdk.IsSNSLogin());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("游戏登录失败", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        IntentForResult retry = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(1002, retry.requestCode);

        shadowOf(game).receiveResult(retry.intent, Activity.RESULT_CANCELED, null);
        idle();
        AlertDialog again = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void playerQueryWithoutSignInShowsMessageThenExits() throws Exception {
        // Called without a signed-in account: a toast is shown, then the game exits within 3 s.
        game.getGamePlayer();
        idle();

        assertEquals("登陆有误或者在限制时间内", ShadowToast.getTextOfLatestToast());
        awaitExit(3000);
        assertEquals(1, exits.get());
    }

    @Test
    public void availableUpdateShowsUpdateDialog() {
        // With an update offered, start-up shows the update dialog.
        AppUpdateClient.setOfferedUpdate(new ApkUpgradeInfo("1.0.8"));
        startLogin();

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void floatWindowShowsOnResumeOnceServicesAreUpAndHidesOnPause() {
        // The window shows only after the services are up, hides on pause and shows again on
        // resume.
        assertFalse("not before the services are up", floatWindowShown());
        startLogin();
        assertTrue(floatWindowShown());

        controller.pause();
        assertFalse(floatWindowShown());
        controller.resume();
        assertTrue(floatWindowShown());
    }

    @Test
    public void exitGameFirstOnlyResetsSplashFlagThenExits() {
        // With the flag false, the first call only sets it to true; the second call calls
        // System.exit, which the manager counts and throws.
        FruitMania_NewSdk.mSplashAdFinished = false;
        FruitMania_NewSdk.GoogleExitGame();
        assertTrue(FruitMania_NewSdk.mSplashAdFinished);
        assertEquals(0, exits.get());

        try {
            FruitMania_NewSdk.GoogleExitGame();
            fail("no exit");
        } catch (SecurityException expected) {
            // System.exit, caught
        }
        assertEquals(1, exits.get());
        assertTrue(game.isFinishing());
    }

    @Test
    public void delayExitGameExitsAfterTwoSecondsAndPostMsgShowsToast() throws Exception {
        // PostMsg posts its toast to the main looper, so idle is needed before it appears.
        FruitMania_NewSdk.PostMsg("bye");
        idle();
        assertEquals("bye", ShadowToast.getTextOfLatestToast());

        // The exit runs later on another thread: none at 1.5 s, then one within the next 2 s,
        // which fits a two-second delay.
        game.DelayExitGame();
        Thread.sleep(1500);
        assertEquals(0, exits.get());
        awaitExit(2000);
        assertEquals(1, exits.get());
    }
}
