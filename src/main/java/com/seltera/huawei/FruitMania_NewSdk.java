/*
 * Connects a Cocos2d-x game activity to Huawei Mobile Services for game sign-in, the update check,
 * in-app purchases and banner, interstitial, native and rewarded ads, and to Umeng and TA
 * analytics. onCreate stores the activity in static fields, and the static entry points reach the
 * UI through those fields with runOnUiThread. GoogleLogin must run before the purchase and ad
 * entry points, because it creates the ad objects, the IAP client and the product map, and it
 * starts the JOS init whose success starts sign-in. Sign-in and purchase screens report back
 * through onActivityResult, chosen by request code. Results go into static fields read by getters,
 * and a finished purchase also reaches native code on the GL thread.
 */
package com.seltera.huawei;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;
import com.huawei.hms.ads.VideoConfiguration;
import com.huawei.hms.ads.VideoOperator;
import com.huawei.hms.ads.banner.BannerView;
import com.huawei.hms.ads.nativead.NativeAd;
import com.huawei.hms.ads.nativead.NativeAdConfiguration;
import com.huawei.hms.ads.nativead.NativeAdLoader;
import com.huawei.hms.ads.nativead.NativeView;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.service.HuaweiIdAuthService;
import com.huawei.hms.utils.ResourceLoaderUtil;
import com.huawei.iap.common.CipherUtil;
import com.huawei.iap.common.DeliveryUtils;
import com.huawei.iap.common.ExceptionHandle;
import com.huawei.iap.common.IapApiCallback;
import com.huawei.iap.common.IapRequestHelper;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;

public class FruitMania_NewSdk extends Cocos2dxActivity{
    /**
     * athis, mInstance and mContext all refer to the same activity, and they are set only in
     * onCreate once the task-root check passes. Every static method here uses them, so until that
     * happens they are null.
     */
    public static FruitMania_NewSdk athis;


    private static final String  TAG="FruitSdk:";
    private static Cocos2dxActivity mInstance;
    private static Context mContext;
    /**
     * Stays 0 until the first GoogleShowStartBanner call sets it to 1. From then on, each further
     * call to GoogleShowStartBanner also loads a native ad in splash mode.
     */
    public static int mActivitySplashShow = 0;
    /**
     * Written only by SetNativeId, which caps it at 12.
     */
    public static int mNativePress = 0;
   /**
    * 0 until a sign-in result arrives, 1 after a successful sign-in, and 2 after a failed one. It
    * is read through GetSNSLoginStatus.
    */
   public static int mSNSLoginStatus = 0;
   /**
    * The value "0" means no account has signed in yet. IsSNSLogin and SNSLogin both test against
    * it, and loginCallBack replaces it with the account's open ID.
    */
   public static String mSNSOpenID = "0";
   public static String mSNSOpenType = "huawei";

    public static final String GOOGLE_MARKET_PREFIX = "market://details?id=";
    public static final String mInterstitialAdID = "YOUR_INTERSTITIAL_AD_ID";
    public static final String mBannerAdID = "YOUR_BANNER_AD_ID";
    private static final String mNativeAdID = "YOUR_NATIVE_AD_ID";
    private static final String mRewardAdID = "YOUR_REWARD_AD_ID";


    /**
     * These labels are passed as the ad_type field of sendAdEvent.
     */
    private static final String TA_SPLASH = "Splash";
    private static final String TA_INTER = "Interstitial";
    private static final String TA_INTERVD = "Inter_Video";
    private static final String TA_ICON = "IconAd";
    private static final String TA_VIDEO = "Rewarded_video";
    private static final String TA_NATIVE = "NativeAd";
    private static final String TA_NATIVE2 = "NativeAd_2";
    private static final String TA_NATIVE3 = "NativeAd_3";

public static String mAndroidChannel = "hw_global";

    /**
     * The one-based product index recorded by BillPayButtonCall.
     */
    public static int mBuyIndex = -1;
    /**
     * Filled by queryProducts. Its order defines which product BillPayButtonCall buys: index 1
     * maps to element 0.
     */
    public static ArrayList<String> productIdList = new ArrayList<>();
    public static InterstitialAd mInterstitialAd = null;
    public static RewardAd mRewardAd = null;
    /**
     * Purchase outcome read through GetBillPayBack. BillPayButtonCall sets it to -1 while a
     * purchase is pending. Cancel, failure, a null owned-purchases result or a failed delivery set
     * it to 0. DoBillingCallBack sets it to 1 after a delivery.
     */
    public static int m_iPayback = -1;
    public static int mIAPStatus = 0;
    /**
     * Set to 1 by ShowOfferAD and to 2 by GoogleShowOffer, cleared to 0 by GoogleResetReward, and
     * read through GoogleGetReward.
     */
    public static int sReward = 0;
    public static int play_id = 0;
    /**
     * Set by onRewarded during playback and consumed when the rewarded ad closes, where it becomes
     * sVideoADPlayStatus = 1.
     */
    public static boolean hasVideoReward = false;

    /**
     * Stores the splash argument of GoogleShowNative. When a native ad fails to load, a value of 1
     * opens SplashActivity instead of trying an interstitial.
     */
    public static int mSplashShow = 0;
    /**
     * 1 while a loaded rewarded ad is waiting to be shown, 0 otherwise. Together with
     * sVideoADLoading it lets loadRewardAd start a request only when nothing is loaded and nothing
     * is in flight.
     */
    public static int sVideoADStatus = 0;
    /**
     * 1 from the start of a rewarded-ad request until its load or fail callback, so only one load
     * is in flight at a time.
     */
    public static int sVideoADLoading = 0;
    /**
     * PlayVideoAD resets it to 0. It becomes 1 only when a rewarded ad closes after the reward was
     * granted.
     */
    public static int sVideoADPlayStatus = 0;
    /**
     * While this is false, GoogleExitGame turns it back to true and returns instead of exiting, so
     * one exit request is absorbed.
     */
    public static boolean mSplashAdFinished = true;
    public static HuaweiIdAuthService mAuthManager = null;
    public static HuaweiIdAuthParams mAuthParam = null;
    /**
     * Becomes true only when JOS init succeeds. signIn and showFloatWindowNewWay return early
     * while it is false.
     */
    private static boolean mSDKhasInit = false;
    /**
     * The value "0" means no ID has been built yet. GetPlatformUniqueID builds the ID once and
     * keeps it for the rest of the process.
     */
    public static String mADID = "0";
    /**
     * Becomes 1 once the first loaded banner has been added to the content view. This guards
     * against adding the banner a second time.
     */
    public static int sBannerAdStatus = 0;
    public static FrameLayout layoutBanner = null;
    public static BannerView mBannerAdView = null;
    public static String mIapStr;
    public static IapClient mIapClient = null;
    private static boolean mIAPIsInit = false;
    /**
     * Created by queryProducts and filled asynchronously with product info keyed by product ID. It
     * is null before initIAP runs.
     */
    public static Map<String, ProductInfo> mSkuDetailsMap = null;
    /**
     * Points to the overlay holding the most recently loaded native ad. The close handler sets it
     * to null when it hides that same overlay.
     */
    public static RelativeLayout adNativeView = null;
    public static TAEventActivity TAEvent = null;

    public static String SituationOpen = "Open";
    public static String Event_ad_show = "ad_show";
    public static String Event_ad_show_successed = "ad_show_successed";
    public static String Event_ad_load_start = "ad_load_start";
    public static String Event_ad_load_successed = "ad_load_successed";
    public static String Event_ad_load_failed = "ad_load_failed";
    public static String Event_ad_click = "ad_click";
    public static String Event_ad_video_play_time = "ad_video_play_time";
    public static String Event_ad_closed = "ad_closed";

    public AdListener adbannerListener =  new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "adbannerListener, onAdLoaded");
            // The banner refreshes every 30 seconds, and each refresh calls onAdLoaded again. The
            // status check keeps the view from being added a second time, which Android rejects
            // because the view already has a parent.
            if (sBannerAdStatus == 0) {
                Log.d(TAG, "onBannerLoaded.");
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER | Gravity.BOTTOM;
                // A fixed height of 140 pixels replaces the WRAP_CONTENT given above. Gravity pins
                // the banner to the bottom centre.
                params.height = 140;
                mInstance.addContentView(mBannerAdView, params);
                sBannerAdStatus = 1;
            }
        }

        @Override
        public void onAdFailed(int errorCode) {
            Log.d(TAG, "adbannerListener, onAdFailedToLoad" + errorCode);
        }

        @Override
        public void onAdOpened() {

        }
        @Override
        public void onAdClosed() {

        }

        @Override
        public void onAdLeave() {

        }

        @Override
        public void onAdClicked() {

        }
    };
    // 原生广告视频播放的回调函数。
    private VideoOperator.VideoLifecycleListener videoLifecycleListener = new VideoOperator.VideoLifecycleListener() {
        /**
         * Callback before video playback starts.
         */
        @Override
        public void onVideoStart() {
        }

        /**
         * Callback when video is playing.
         */
        @Override
        public void onVideoPlay() {
        }

        /**
         * Callback when video playback ends.
         */
        @Override
        public void onVideoEnd() {
        }
    };

    /**
     * Loading and showing are chained: onAdLoaded shows the interstitial at once, so each
     * loadInterstitialAd call ends with an ad on screen as soon as one arrives. A failed load is
     * only logged.
     */
    private AdListener adListener =  new AdListener() {
        @Override
        public void onAdLoaded() {
            Log.d(TAG, "----adListener-----onAdLoaded---");
            showInterstitialAd();
        }

        @Override
        public void onAdFailed(int errorCode) {
            Log.d(TAG, "----adListener-----onAdFailed---");
        }
        @Override
        public void onAdOpened() {
        }
        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdLeave() {
        }
        @Override
        public void onAdClicked() {
        }
        @Override
        public void onAdImpression(){
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.setEnableVirtualButton(false);
        super.onCreate(savedInstanceState);
        // A non-root instance, such as a second launch on top of an existing task, returns here
        // without storing itself. The static fields then keep whatever they held before.
        if(!isTaskRoot()){
            return;
        }
        mInstance=this;
        mContext = this;
        athis = this;
    }

   /**
    * Static wrapper for hasNotchInScreen. It needs athis to be set and the window to be attached.
    */
   public static  boolean isIPhoneNotchScreen(){
       // 在初始化游戏完成后，调用该方法判断设备是否是异形屏
       boolean isIPhoneNotchScreen = athis.hasNotchInScreen();
       Log.d(TAG, "---isIPhoneNotchScreen------"+isIPhoneNotchScreen);
       return isIPhoneNotchScreen;
   }
    /**
     * True for null or a zero-length string. A string of spaces counts as non-empty.
     */
    public static boolean isStringEmpty(String str) {
        return str == null || str.isEmpty();
    }
    /**
     * 判断手机是否是刘海屏
     */
    public boolean hasNotchInScreen() {
        // On API 28 and later, only the window's display cutout decides: non-null means a notch.
        // The manufacturer checks below run only on older versions. getRootWindowInsets returns
        // null until the decor view is attached, so this must be called after the window is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {

            System.out.println("=============Build.VERSION.SDK_INT >= Build.VERSION_CODES.P==============");
            DisplayCutout displayCutout = mInstance.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
            if (displayCutout != null) {
                return true;
            } else {
                System.out.println("=============displayCutout == null==============");
                return false;
            }
        }

        // 通过其他方式判断是否有刘海屏
        // ro.miui.notch  这是小米手机其中一个属性。 1为打开状态
        String manufacturer = Build.MANUFACTURER;
        if (isStringEmpty(manufacturer)) {
            return false;
        }
        // Manufacturer names are compared case-insensitively. Any manufacturer not listed, or an
        // empty value, gives false.
        if (manufacturer.equalsIgnoreCase("HUAWEI")) {
            return hasNotchHw();

        } else if (manufacturer.equalsIgnoreCase("xiaomi")) {
            return hasNotchXiaoMi();

        } else if (manufacturer.equalsIgnoreCase("oppo")) {
            return hasNotchOPPO();

        } else if (manufacturer.equalsIgnoreCase("vivo")) {
            return hasNotchVIVO();

        } else {
            return false;
        }
    }
    /**
     * Looks up a vendor-only framework class by reflection and calls its static feature query with
     * the flag shown. On devices without that class, the exception is printed and the method
     * returns false.
     */
    public boolean hasNotchVIVO() {
        try {
            Class ftFeature = Class.forName("android.util.FtFeature");
            Method FtFeature = ftFeature.getMethod("isFeatureSupport", int.class);
            return (boolean) (FtFeature.invoke(ftFeature, 0x00000020));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    private boolean hasNotchOPPO() {
        // Asks the package manager for a vendor feature name. Other devices do not declare it and
        // return false.
        return getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }
    private boolean hasNotchXiaoMi() {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("getInt", String.class, int.class);
            // SystemProperties is hidden API, so it is reached by reflection. A missing property
            // gives the default 0, which counts as no notch. Only the value 1 counts as a notch.
            int result = (int) method.invoke(systemProperties, "ro.miui.notch", 0);
            return result == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    /**
     * Calls the vendor's static notch query by reflection. Any failure is swallowed and leaves the
     * result false.
     */
    private boolean hasNotchHw() {
        boolean ret = false;
        try {
            ClassLoader cl = getClassLoader();
            Class HwNotchSizeUtil = cl
                    .loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Starts the HMS game SDK. Success chains sign-in, the update check and the floating window.
     * Failure either exits, retries or shows a toast and exits after a delay, depending on the
     * status code.
     */
    public void Hwinit() {
        Log.d(TAG, "---Hwinit------");
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;

        JosAppsClient appsClient = JosApps.getJosAppsClient(this);
        ResourceLoaderUtil.setmContext(this);
        // The anti-addiction callback's onExit ends both the activity and the process.
        appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                Log.d(TAG, "hwLogin---onExit");
                mInstance.finish();
                System.exit(0);
            }
        }))
        .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void result) {
                // The flag must be set before signIn and showFloatWindowNewWay are called, because
                // both return early without it.
                mSDKhasInit = true;
                Log.d(TAG, "---Hwinit-----onSuccess-");
                signIn();
                checkUpdate();
                showFloatWindowNewWay();
            }
        }).addOnFailureListener(new OnFailureListener() {  //异常
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    //获取错误码
                    ApiException apiException = (ApiException) e;
                    int statusCode = apiException.getStatusCode();
                    //处理错误
                    if(statusCode == 7401){
                        Log.i(TAG, "has reject the protocol");
                        mInstance.finish();
                        System.exit(0);
                    }else  if(statusCode == 907135003){

                        Log.i(TAG, "statusCode=" + statusCode);
                        mInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                athis.Hwinit();
                            }
                        });
                    }else if(statusCode == 7002){
                        Log.i(TAG, "Network error");
                        mInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PostMsg("网络连接错误");
                                athis.DelayExitGame();
                            }
                        });
                    }else{
                        mInstance.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                PostMsg("登陆碰到其他错误，请检查网络");
                                athis.DelayExitGame();
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * 华为的游戏登陆
     */
    public   void signIn() {
        // The sign-in screen's result comes back through onActivityResult under request code 1002,
        // which calls loginCallBack. Before JOS init succeeds, this method does nothing.
        Log.i(TAG, "---signIn----="+mSDKhasInit);
        if(!mSDKhasInit){
            return;
        }
        Log.i(TAG, "---signIn----");
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 华为id 登录
                AccountAuthParams mParams = new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
                AccountAuthService mAccountAuthService = AccountAuthManager.getService(mInstance, mParams);
                startActivityForResult(mAccountAuthService.getSignInIntent(), 1002);
            }
        });
    }

    /**
     * On success, stores the open ID so that IsSNSLogin becomes true, starts the asynchronous
     * player query, and sets status 1. On failure, sets status 2, reads the exception's status
     * code as an ApiException, and shows a dialog the user cannot dismiss.
     */
    public   void loginCallBack(boolean signInSuccess, Task<AuthAccount> task) {
        if (signInSuccess) {
            AuthAccount authAccount = task.getResult();
            //华为登陆成功后，获取到openid，openid是一个用户账号的唯一标识
            mSNSOpenID = authAccount.getOpenId();
            //华为登陆成功后，获取到displayname，得到用户昵称。
            String displayName = authAccount.getDisplayName();
            //华为登陆成功后，获取到头像的URI，得到用户头像。
            authAccount.getAvatarUriString();

            Log.d(TAG, "login Success displayName" + displayName);
            // 获取玩家信息
            getGamePlayer();
            mSNSLoginStatus = 1;
        } else {
            // 登录失败
            mSNSLoginStatus = 2;
            ApiException apiException = (ApiException) task.getException();
            Log.i(TAG, "--hwLogin---signIn failed: " + apiException.getStatusCode());
            huaweiLoginCallBack("游戏登录失败","必须完成登录，才能继续游戏。");
        }
    }

    /**
     * Runs on the UI thread. The positive button kills the process. The negative button calls
     * SNSLogin, which signs in again because the open ID is still "0" after a failure.
     */
    public static void huaweiLoginCallBack( final String title, final  String msg){
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(mInstance)
                        .setIcon(R.mipmap.icon)
                        .setTitle(title)
                        .setMessage(msg)
                        .setCancelable(false)
                        .setPositiveButton("退出游戏", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                android.os.Process.killProcess(android.os.Process.myPid());
                            }
                        })
                        .setNegativeButton("重新登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                SNSLogin();
                            }
                        })
                        .show();
            }
        });
    }
    /**
     * On success, the player fields are read and discarded. An ApiException failure shows a toast
     * and then exits after 2 seconds through DelayExitGame. Any other exception type is ignored.
     */
    public  void getGamePlayer() {
        Task<Player> task = Games.getPlayersClient(this).getGamePlayer();
        Log.d(TAG, "--hwLogin---getGamePlayer");
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                player.getAccessToken();
                player.getDisplayName();
                player.getUnionId();
                player.getOpenId();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String errStr = "rtnCode:" + apiException.getStatusCode();
                    Log.d(TAG, "--hwLogin---getGamePlayer="+ errStr);
                    mInstance.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PostMsg("登陆有误或者在限制时间内");
                            athis.DelayExitGame();
                        }
                    });
                }
            }
        });
    }

    /**
     * Called on every onResume and after JOS init. It does nothing until init has succeeded.
     */
    private void showFloatWindowNewWay(){
        if(!mSDKhasInit){
            return;
        }
        Games.getBuoyClient(this).showFloatWindow();
    }
    private void hideFloatWindowNewWay(){
        Games.getBuoyClient(this).hideFloatWindow();
    }

    /**
     * The result arrives through UpdateCallBack, which holds this activity so that it can show the
     * update dialog.
     */
    public  void checkUpdate() {
        AppUpdateClient client = JosApps.getAppUpdateClient(this);
        client.checkAppUpdate(this, new UpdateCallBack(this));
    }

    private static class UpdateCallBack implements CheckUpdateCallBack {
        private FruitMania_NewSdk apiActivity;

        private UpdateCallBack(FruitMania_NewSdk apiActivity) {
            this.apiActivity = apiActivity;
        }

        /**
         * 反馈应用市场检测更新结果，可通过onUpdateInfo获取的应用市场检测结果信息更新UI。
         *
         * @param intent 检测结果
         */
        @Override
        public void onUpdateInfo(Intent intent) {
            // The dialog appears only when the intent carries an ApkUpgradeInfo. A null intent or
            // any other payload is ignored.
            if (intent != null) {
                // 通过key为updatesdk_update_info获取intent中的更新信息实例
                Serializable info = intent.getSerializableExtra(UpdateKey.INFO);
                if (info instanceof ApkUpgradeInfo) {
                    // 使用showUpdateDialog显示更新提示框
                    AppUpdateClient appUpdateClient  = JosApps.getAppUpdateClient(apiActivity);
                    appUpdateClient .showUpdateDialog(apiActivity, (ApkUpgradeInfo) info, false);
                }
            }
        }

        /**
         * 反馈应用市场收集的应用信息。
         *
         * @param intent 应用市场收集的应用信息
         */
        @Override
        public void onMarketInstallInfo(Intent intent) {
            Log.w("AppUpdateManager", "info not instanceof ApkUpgradeInfo");
        }

        /**
         * 返回更新错误码及失败原因。
         * 接收失败错误码及失败原因。
         *
         * @param rtnCode 失败的错误码，不同错误码代表不同的错误
         */
        @Override
        public void onUpdateStoreError(int rtnCode) {
            return;
        }

        /**
         * 返回状态码。
         * 接收状态码。
         *
         * @param rtnCode 状态码
         */
        @Override
        public void onMarketStoreError(int rtnCode) {

            return;
        }
    }
	/**
	 * Only the upper bound is enforced. For example, 15 becomes 12, while 0 or negative values are
	 * stored unchanged.
	 */
	public static void SetNativeId(int  iId){
        mNativePress = iId;
        if(mNativePress > 12 ){
            mNativePress = 12;
        }
    }

    /**
     * Entry point for starting all SDKs. It posts alertUserAgreement to the UI thread, which posts
     * its own work in turn.
     */
    public static void GoogleLogin() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                alertUserAgreement();

            }
        });
    }

    public static void alertUserAgreement(){
        // Persistent flag. The HMS ads SDK init is posted only while it is false, and it is set to
        // true at the end of this method, so later launches skip that init.
        Boolean privacyPass = SpUtil.getInstance().getBoolean("privacyPass", false);
        if(!privacyPass){
            mInstance.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    HwAds.init(athis);
                }
            });
        }

        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                athis.Hwinit();
            }
        });
        // Runs on the calling thread rather than being posted. When reached through GoogleLogin,
        // that is already the UI thread.
        UMConfigure.init(athis, UMConfigure.DEVICE_TYPE_PHONE,null);//开启全手机类型支持;
        // The TA event helper is created once and shared with GameApplication. sendAdEvent,
        // LevelResultCount and UmengLevelCount do nothing while it is null.
        if (null == TAEvent) {
            TAEvent = new TAEventActivity();
            TAEvent.init(athis);
            GameApplication.TAEvent = TAEvent;
        }
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // IAP readiness, the IAP client with its product and owned-purchase queries, the
                // interstitial object, the first rewarded load and the banner view are all created
                // here. The purchase, interstitial and banner entry points depend on this having
                // run.
                athis.queryIsReady();
                athis.initIAP();
                athis.initInterstitialAd();
                athis.loadRewardAd();
                //先构造一个BannerView，再设置adId,监听函数和广告尺寸
                mBannerAdView = new BannerView(athis);
                if (mBannerAdView != null) {
                    Log.d(TAG, "adbannerListener, mBannerAdView！=null");
                    mBannerAdView.setAdId(mBannerAdID);
                    mBannerAdView.setAdListener(athis.adbannerListener);
                    // The refresh interval is 30 seconds. Each refresh calls
                    // adbannerListener.onAdLoaded again.
                    mBannerAdView.setBannerRefresh(30);
                    mBannerAdView.setBannerAdSize(BannerAdSize.BANNER_SIZE_SMART);
                }
            }
        });

        // Written after the work above is queued, so within this call the init decision has
        // already been made.
        if(!privacyPass) {
            SpUtil.getInstance().putBoolean("privacyPass", true);
        }
    }

    // 设置4秒后登录游戏事件处理
    public void InitSignin()
    {
        // Waits 4000 ms on a Timer thread, then calls signIn, which reposts to the UI thread and
        // only proceeds once JOS init has succeeded.
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                signIn();
            }
        };
        Timer timer = new Timer();
        timer.schedule(task, 4000);
    }
    public static  String GetCurrentPlatformLanguage() {
        String sLangeage=Locale.getDefault().getLanguage();
        return sLangeage;
    }
    public static void sendAdEvent(String eventName,String ad_type,String ad_situation){
        // Builds the JSON by plain concatenation with no escaping, so the arguments must not
        // contain quotes or backslashes. For example, ("ad_show","Splash","Open") gives
        // {"eventName":"ad_show","ad_type":"Splash","ad_situation":"Open"}.
        String jsAdEvent = "{\"eventName\":\""+eventName+"\",\"ad_type\":\""+ad_type+"\",\"ad_situation\":\""+ad_situation+"\"}";
        if(TAEvent!=null){
            TAEvent.sendAdEvent(jsAdEvent);
        }
    }
    /**
     * Does nothing until alertUserAgreement has created the TA event helper.
     */
    public static void LevelResultCount( int iLevel, String strResult) {
        if(TAEvent!= null){
            TAEvent.sendLevelEvent( iLevel, strResult);
        }
    }
    public static  String GetCurrentPlatformCountry() {
        String sCountry=Locale.getDefault().getCountry();
        return sCountry;
    }
    /**
     * Built once per process as the channel, then the 32 hex digits of a random UUID without
     * dashes, then the current millisecond count plus a random 0 to 999. For example: "hw_global"
     * + 32 hex digits + a 13-digit number.
     */
    public static String GetPlatformUniqueID() {
        if(mADID.equals("0")){
            long Timeus = System.currentTimeMillis()+new Random().nextInt(1000);
            UUID uuid = UUID.randomUUID();
            String inputStr  = uuid.toString();
            inputStr = inputStr .replaceAll("-", "");//去掉-
            mADID = mAndroidChannel+inputStr+Timeus;
        }
        return mADID;
    }
    /**
     * Returns the version name, or "" if the package lookup throws.
     */
    public static String GetPlatformVersion() {
        String versionName = "";
        int versioncode = 0;
        try {
            // ---get the package info---
            String pk_name = mInstance.getPackageName();
            PackageManager pm = mInstance.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(pk_name, 0);
            versionName = packageInfo.versionName;
            versioncode = pm.getPackageInfo(pk_name, 0).versionCode;
        } catch (Exception e) {
        }

        return versionName;
    }
    /**
     * Starts sign-in only while no open ID is stored. Otherwise it just reports status 1 again.
     */
    public static void SNSLogin() {
        if(!IsSNSLogin()){
            athis.signIn();
        }else{
            mSNSLoginStatus = 1;
        }
    }
    public static int GetSNSLoginStatus() {
        return mSNSLoginStatus;
    }
    public static String GetSNSOpenID() {
        return mSNSOpenID;
    }
    public static String GetSNSOpenType() {
        return mSNSOpenType;
    }
    /**
     * Signed in means the open ID differs from the "0" it starts with.
     */
    public static boolean IsSNSLogin() {
        if(mSNSOpenID.equals("0")){
            return false;
        }
        return true;
    }
    /**
     * Builds a new loader on each call. A loaded ad is shown on a full-screen dimmed overlay. A
     * failed load falls back to SplashActivity when mSplashShow is 1, and otherwise to showing an
     * interstitial, which happens only if one is already loaded.
     */
    public void loadNativeAd( ) {
        Log.d(TAG, "loadNativeAd");
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(this, mNativeAdID);
        builder.setNativeAdLoadedListener(new NativeAd.NativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d(TAG, "onNativeAdLoaded");
                //此回调中可以获取nativeAd原生广告资源
                Log.d(TAG, "nativeView1111");
                mInstance.runOnUiThread(new Runnable() {
                    @Override
                        public void run() {
                        // Inflated with no parent. The view's parent becomes the overlay created
                        // below, and the close button later finds that overlay through getParent.
                        NativeView nativeView = (NativeView)LayoutInflater.from(mInstance).inflate(R.layout.activity_native, null);
                        Log.d(TAG, "nativeView");
                        initNativeAdView(nativeAd, nativeView);
                        //在回调中获取到广告对象，调用此方法完成广告展示
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                        // Each loaded ad gets a new overlay added to the content view. 0x7F000000
                        // is ARGB black at about half opacity.
                        adNativeView =  new RelativeLayout(mInstance);
                        adNativeView.setGravity(Gravity.CENTER);
                        adNativeView.setBackgroundColor(0x7F000000);
                        mInstance.addContentView(adNativeView , layoutParams);
                        // Passing null still makes the overlay clickable, because
                        // View.setOnClickListener sets clickable first. Taps on the dimmed area
                        // are therefore consumed instead of reaching the game underneath.
                        adNativeView .setOnClickListener(null);
                        adNativeView.removeAllViews();
                        adNativeView.addView(nativeView);
                        adNativeView.setVisibility(View.VISIBLE);
                        sendAdEvent(Event_ad_show_successed,TA_NATIVE,SituationOpen);
                    }
                });
            }

        }).setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // 广告加载成功时回调
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败时回调
                Log.d(TAG, "NAtive ---------onAdFailed===" + errorCode);
                // A splash-mode request opens SplashActivity. Any other request only tries the
                // interstitial, which shows nothing unless one has already loaded.
                if( mSplashShow == 1){
                    Intent mainIntent = new Intent(mInstance, SplashActivity.class);
                    mInstance.startActivity(mainIntent);

                }else{
                    showInterstitialAd();
                }
            }
        });
        //设置宣传视频和媒体内容的控制方式
        VideoConfiguration videoConfiguration = new VideoConfiguration.Builder()
                //设置在有声环境下是否默认静音。true为默认静音
                .setStartMuted(true)
                .build();
        NativeAdConfiguration adConfiguration = new NativeAdConfiguration.Builder()
                //设置广告选择图标的位置
                .setChoicesPosition(2)
                //传入视频相关设置
                .setVideoConfiguration(videoConfiguration)
                //设置返回的广告中包含多张大图（仅在大图模式有效）
                .setRequestMultiImages(true)
                .build();
        // Passes the native options to the loader, builds it and starts one request. The results
        // go to the two listeners set above.
        builder.setNativeAdOptions(adConfiguration).build().loadAd(new AdParam.Builder().build());
    }
    /**
     * Binds the asset views from R.layout.activity_native. The casts require the title and source
     * views to be TextViews and the call-to-action view to be a Button. Optional assets that are
     * missing hide their view without removing its space.
     */
    private void initNativeAdView(final NativeAd nativeAd, NativeView nativeView) {
        //注册视图（此例中没有注册不可点击的图片和图标视图）

        //标题
        nativeView.setTitleView(nativeView.findViewById(R.id.ad_title));
        nativeView.setMediaView(nativeView.findViewById(R.id.ad_media));
        //来源
        nativeView.setAdSourceView(nativeView.findViewById(R.id.ad_source));
        //点击区域设置
        nativeView.setCallToActionView(nativeView.findViewById(R.id.ad_call_to_action));
        //填充数据
        ((TextView)nativeView.getTitleView()).setText(nativeAd.getTitle());
        nativeView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        if (null != nativeAd.getAdSource()) {
            ((TextView)nativeView.getAdSourceView()).setText(nativeAd.getAdSource());
        }
        nativeView.getAdSourceView().setVisibility(null != nativeAd.getAdSource()?
                View.VISIBLE : View.INVISIBLE);
        if (null != nativeAd.getCallToAction()) {
            ((Button)nativeView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        nativeView.getCallToActionView().setVisibility(null != nativeAd.getCallToAction() ?
                View.VISIBLE : View.INVISIBLE);

        Button close_iv = nativeView.findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "setOnClickListener---guanbi");
                // Closing destroys the ad and hides the overlay that holds this ad's view, which a
                // later load may have replaced in adNativeView. The overlay stays in the content
                // view as an empty, GONE layout.
                nativeAd.destroy();
                RelativeLayout overlay = (RelativeLayout) nativeView.getParent();
                if (overlay != null) {
                    overlay.removeAllViews();
                    overlay.setVisibility(View.GONE);
                    if (overlay == adNativeView) adNativeView = null;
                }
            }
        });
        //如果广告资产中有视频，则需要给出视频控制接口
        VideoOperator videoOperator = nativeAd.getVideoOperator();
        // The playback listener is registered only when the ad's assets include a video.
        if (videoOperator.hasVideo()) {
            videoOperator.setVideoLifecycleListener(videoLifecycleListener);
        }
        //在nativeView中保存注册的nativeAd对象
        nativeView.setNativeAd(nativeAd);
    }
    /**
     * Creates the interstitial object with the load-then-show listener. loadInterstitialAd does
     * nothing until this has run.
     */
    private void initInterstitialAd() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdId(mInterstitialAdID);
        mInterstitialAd.setAdListener(adListener);
    }
    private void loadInterstitialAd() {
        if (mInterstitialAd != null) {
            AdParam adParam = new AdParam.Builder().build();
            Log.d(TAG, "----loadInterstitialAd---");

            mInterstitialAd.loadAd(adParam);
        }
    }
    /**
     * Shows only an ad that has finished loading, and records the show under the TA_INTERVD label.
     * With nothing loaded, the call does nothing.
     */
    public static  void showInterstitialAd() {
        if (mInterstitialAd != null) {
            if(mInterstitialAd.isLoaded() == true){
                mInterstitialAd.show();
                sendAdEvent(Event_ad_show_successed,TA_INTERVD,SituationOpen);
            }
        }
    }
    /**
     * Creates the RewardAd once and then reuses it. A new listener is made on each call but is
     * passed to the SDK only when a load actually starts.
     */
    public static  void loadRewardAd(){
        if(mRewardAd == null){
            mRewardAd = new RewardAd(mInstance,mRewardAdID );
        }
        final RewardAdLoadListener listener = new RewardAdLoadListener() {

            @Override
            public void onRewardedLoaded() {
                sVideoADStatus = 1;
                sVideoADLoading = 0;
                Log.d(TAG, "----RewardAdLoadListener-----onRewardedLoaded---");
            }
            @Override
            public void onRewardAdFailedToLoad(int errorCode) {
                sVideoADStatus = 0;
                sVideoADLoading = 0;
                Log.d(TAG, "----RewardAdLoadListener-----onRewardAdFailedToLoad---"+errorCode);
            }
        };
        // Starts a request only when no rewarded ad is loaded and none is in flight. For example,
        // a call made while sVideoADLoading is 1 does nothing.
        if(sVideoADStatus == 0 &&sVideoADLoading == 0 ){
            sVideoADLoading = 1;
            mRewardAd.loadAd(new AdParam.Builder().build(), listener);
        }
    }
    /**
     * Requires mRewardAd to exist, which means loadRewardAd has run. If no ad is loaded yet, it
     * requests one instead of showing.
     */
    public static  void rewardAdShow(){
        Log.d(TAG, "rewardAdShow");
        if(mRewardAd.isLoaded() == true){
            mRewardAd.show(mInstance, new RewardAdStatusListener() {
                @Override
                public void onRewardAdClosed() {
                    // The reward is recorded on close rather than in onRewarded, so
                    // sVideoADPlayStatus becomes 1 only after the ad screen is gone.
                    if(hasVideoReward){
                        sVideoADPlayStatus = 1;
                        hasVideoReward = false;
                    }
                    // Clearing the status lets loadRewardAd start the next load right away.
                    sVideoADStatus = 0;
                    loadRewardAd();
                }

                @Override
                public void onRewardAdFailedToShow(int errorCode) {
                    // 激励广告展示失败时调用
                }

                @Override
                public void onRewarded(Reward reward) {
                    // 在动画结束后回调发放奖励
                    hasVideoReward = true;
                    sendAdEvent(Event_ad_show_successed,TA_VIDEO,SituationOpen);
                }

                @Override
                public void onRewardAdOpened() {
                    // 成功展示激励广告时调用
                }

            });
        }else{
            // Clearing the status lets the load below start unless a request is already in flight.
            sVideoADStatus = 0;
            loadRewardAd();
        }
    }

    /**
     * Only records success in mIAPIsInit. A failure is logged and nothing else happens.
     */
    private void queryIsReady(){
        IapRequestHelper.isEnvReady(Iap.getIapClient(this), new IapApiCallback<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
                mIAPIsInit = true;
                Log.e(TAG, "mIAPIsInit , ");
            }

            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "isEnvReady fail, " + e.getMessage());
            }
        });
    }
    /**
     * Sets up the shared client before the two queries, because both read mIapClient.
     */
    private  void initIAP() {
        mIapClient = Iap.getIapClient(this);
        // set product id
        queryProducts();
        queryPurchases(null);
    }
    /**
     * Appends the 25 product IDs and replaces the price map with an empty one. The map fills when
     * the product-info reply arrives, and until then GetIAPLocalInfo returns "".
     */
    private  void queryProducts() {
        productIdList.add("iap_package_1");
        productIdList.add("iap_package_2");
        productIdList.add("iap_package_3");
        productIdList.add("iap_package_4");
        productIdList.add("iap_package_5");
        productIdList.add("iap_package_6");
        productIdList.add("iap_life_2h");
        productIdList.add("iap_gold_01");
        productIdList.add("iap_gold_02");
        productIdList.add("iap_gold_03");
        productIdList.add("iap_gold_04");
        productIdList.add("iap_gold_05");
        productIdList.add("iap_gold_06");
        productIdList.add("iap_removeads");
        productIdList.add("iap_welcome_pack");
        productIdList.add("iap_welcome_pack_1");
        productIdList.add("iap_specialoffer_stuck");
        productIdList.add("iap_heropass_activate");
        productIdList.add("iap_specialoffer_4");
        productIdList.add("iap_safe");
        productIdList.add("iap_specialoffer_5");
        productIdList.add("iap_specialoffer_6");
        productIdList.add("iap_specialoffer_7");
        productIdList.add("iap_dailyoffer_1");
        productIdList.add("iap_dailyoffer_2");
        mSkuDetailsMap = new HashMap<String, ProductInfo>();
        // Every listed ID is queried as a consumable product.
        IapRequestHelper.obtainProductInfo(mIapClient, productIdList, IapClient.PriceType.IN_APP_CONSUMABLE,
                new IapApiCallback<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult result) {
                Log.i(TAG, "obtainProductInfo, success");
                if (result == null) {
                    return;
                }

                if (result.getProductInfoList() != null) {
                    List<ProductInfo> productList = result.getProductInfoList();
                    for (int i = 0; i < productList.size(); i++) {
                        ProductInfo product = productList.get(i);
                        String productId = product.getProductId();
                        mSkuDetailsMap.put(productId, product);
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "obtainProductInfo: " + e.getMessage());
            }
        });
    }

    /**
     * Pages through owned consumables. A non-empty continuation token in the reply triggers a call
     * for the next page, so two pages mean two calls, the second one with the token from the
     * first. Each purchase found is passed to deliverProduct.
     */
    private static void queryPurchases(String continuationToken) {
        IapRequestHelper.obtainOwnedPurchases(mIapClient, IapClient.PriceType.IN_APP_CONSUMABLE, continuationToken, new IapApiCallback<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result == null) {
                    m_iPayback = 0;
                    Log.e(TAG, "obtainOwnedPurchases result is null");
                } else {
                    Log.i(TAG, "obtainOwnedPurchases, success");
                    if (result.getInAppPurchaseDataList() != null) {
                        List<String> iapDataList = result.getInAppPurchaseDataList();
                        List<String> iapSignList = result.getInAppSignature();
                        for (int i = 0; i < iapDataList.size(); i++) {
                            // Purchase data and signatures are paired by position, so the
                            // signature list must be at least as long as the data list and in the
                            // same order.
                            deliverProduct(iapDataList.get(i), iapSignList.get(i));
                        }
                    }
                    if (!TextUtils.isEmpty(result.getContinuationToken())) {
                        queryPurchases(result.getContinuationToken());
                    }
                }
            }

            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "obtainOwnedPurchases, type=" + IapClient.PriceType.IN_APP_CONSUMABLE + ", " + e.getMessage());
                m_iPayback = 0;
            }
        });
    }
    /**
     * Purchases that fail the signature check, that are not in the PURCHASED state, or that cannot
     * be parsed are dropped without delivery or consumption.
     */
    public static void deliverProduct(String inAppPurchaseDataStr, String signature) {
        boolean isOk = CipherUtil.doCheck(inAppPurchaseDataStr, signature, CipherUtil.getPublicKey());
        if (!isOk) {
            Log.e(TAG, "delivery: verify_signature_fail");
            return;
        }
        Log.i(TAG, "deliverProduct");
        try {
            InAppPurchaseData mInAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseDataStr);
            if (mInAppPurchaseDataBean.getPurchaseState() != InAppPurchaseData.PurchaseState.PURCHASED) {
                Log.i(TAG, "deliverProduct----inAppPurchaseDataBean.getPurchaseState() != InAppPurchaseData.PurchaseState.PURCHASED");
                return;
            }

            String purchaseToken = mInAppPurchaseDataBean.getPurchaseToken();
            String productId = mInAppPurchaseDataBean.getProductId();
            // A token already recorded as delivered is only consumed, with no second
            // DoBillingCallBack, so the game is not credited twice for one purchase.
            if (DeliveryUtils.isDelivered(mInstance, purchaseToken)) {
                Log.i(TAG, "deliverProduct----isDelivered");
                IapRequestHelper.consumeOwnedPurchase(mIapClient, purchaseToken);
                return;
            }
            // Deliver, notify the game, then consume: a purchase is consumed only after its
            // delivery has been recorded and reported.
            if (DeliveryUtils.deliverProduct(mInstance, productId, purchaseToken)) {
                Log.i(TAG, "delivery success");
                DoBillingCallBack(productId, purchaseToken);
                IapRequestHelper.consumeOwnedPurchase(mIapClient, purchaseToken);
            } else {
                Log.e(TAG, productId + " delivery fail");
                m_iPayback = 0;
            }
        } catch (JSONException e) {
            Log.e(TAG, "delivery:" + e.getMessage());
        }
    }

    /**
     * Starts a consumable purchase for iapStr. iapPrice is not read. The payment screen returns
     * through onActivityResult under REQ_CODE_BUY.
     */
    public static void DoBilling(String iapStr, float iapPrice) {

        mIAPStatus = 0;
        mIapStr = iapStr;
        Log.e(TAG, "DoBilling, iapStr: " + iapStr);
        IapRequestHelper.createPurchaseIntent(mIapClient, mIapStr, IapClient.PriceType.IN_APP_CONSUMABLE, new IapApiCallback<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                if (result == null) {
                    Log.e(TAG, "result is null");
                    return;
                }
                Status status = result.getStatus();
                if (status == null) {
                    Log.e(TAG, "status is null");
                    return;
                }
                // Launches the payment UI from the returned status.
                IapRequestHelper.startResolutionForResult(mInstance, status, REQ_CODE_BUY);
            }

            @Override
            public void onFail(Exception e) {
                int returnCode = ExceptionHandle.handle(mInstance, e);
                Log.e(TAG, "createPurchaseIntent1111, Exception:" + e.getMessage() );
                if (returnCode != 0) {
                    Log.e(TAG, "createPurchaseIntent, returnCode: " + returnCode);
                    // An already-owned product is replayed through queryPurchases, which delivers
                    // any purchase not yet delivered and consumes it.
                    if (returnCode == OrderStatusCode.ORDER_PRODUCT_OWNED) {
                        queryPurchases(null);
                    }
                }
                m_iPayback = 0;
            }
        });
    }
    public static int GetBillingStatus() {
        return mIAPStatus;
    }
    /**
     * Called by deliverProduct, with the purchase token passed as the second argument. The native
     * callback is queued on the GL thread, and m_iPayback is set to 1 immediately, possibly before
     * that callback has run.
     */
    public static  void DoBillingCallBack (final String iapStr,final String tPurBalanceText){
        Log.d(TAG, "-- DoBillingCallBack----");
        mInstance.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                IAPSuccessCallBackAndroid(iapStr, tPurBalanceText);
            }
        });
        m_iPayback = 1;
    }
    /**
     * Returns the store's localized price string, or "" for an unknown ID or before product info
     * has arrived. The map must already exist, which means initIAP has run.
     */
    public static  String GetIAPLocalInfo(String iap_id) {
        ProductInfo skuDetails = mSkuDetailsMap.get(iap_id);
        String   price = "";
        if (skuDetails != null) {
           price =  skuDetails.getPrice();
        }
        return price;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        // Results under HEALTH_CODE are parsed as purchase results, the same way as REQ_CODE_BUY.
        if ((requestCode == REQ_CODE_BUY) || (requestCode == HEALTH_CODE)) {
            if (data == null) {
                Log.e(TAG, "data is null");
                return;
            }

            IapClient mClient = Iap.getIapClient(this);
            PurchaseResultInfo purchaseResultInfo = mClient.parsePurchaseResultInfoFromIntent(data);
            // Cancel and failure report 0. An owned product replays owned purchases. Success
            // delivers the returned purchase. Other codes leave m_iPayback unchanged.
            switch (purchaseResultInfo.getReturnCode()) {
                case OrderStatusCode.ORDER_STATE_CANCEL:
                    Log.i(TAG, "ORDER_STATE_CANCEL");
                    m_iPayback = 0;
                    break;
                case OrderStatusCode.ORDER_STATE_FAILED:
                    Log.i(TAG, "ORDER_STATE_FAILED");
                    m_iPayback = 0;
                    break;
                case OrderStatusCode.ORDER_PRODUCT_OWNED:
                    Log.i(TAG, "ORDER_PRODUCT_OWNED");
                    queryPurchases(null);
                    break;
                case OrderStatusCode.ORDER_STATE_SUCCESS:
                    Log.i(TAG, "ORDER_STATE_SUCCESS");
                    deliverProduct(purchaseResultInfo.getInAppPurchaseData(), purchaseResultInfo.getInAppDataSignature());
                    break;
                default:
                    break;
            }
        }else if(requestCode == 1002 ){
            // Sign-in result for the intent started by signIn.
            Task<AuthAccount> authAccountTask = AccountAuthManager.parseAuthResultFromIntent(data);
            if (authAccountTask.isSuccessful()) {
                // The sign-in is successful, and the user's ID information and authorization code are obtained.
                AuthAccount authAccount = authAccountTask.getResult();
                authAccount.getAuthorizationCode();
                Log.i("hwLogin", "serverAuthCode received");
                loginCallBack(true, authAccountTask);
            } else {
                // The sign-in fails. Find the failure cause from the status code.
                Log.e("hwLogin", "sign in failed:" + ((ApiException) authAccountTask.getException()).getStatusCode());
                loginCallBack(false, authAccountTask);
            }
        }
    }
    /**
     * Opens a fixed web page with ACTION_VIEW. Any failure, such as no browser being available, is
     * logged and ignored.
     */
    public static  void GoogleToFaceBook(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse("https://www.facebook.com/example-game-page");
            intent.setData(content_url);
            mInstance.startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "callFaceBookexception"+ e.getMessage());
        }
    }
    public static void InitIapData(){
    }
    public void InitBillData(){
    }
    /**
     * Same as GoogleShowInterstitial: the interstitial loads and then shows itself when it
     * arrives.
     */
    public static void PlayGiftAD(){
        GoogleShowInterstitial(0,0);
    }
    /**
     * Ignores its arguments and returns "0".
     */
    public static   String requestGet(String urlPath, String params,
                                     String headers) {
        return "0";
    }
  /**
   * Reports one Umeng event carrying a single id-to-value entry and the numeric value num. The
   * arguments are also printed to standard output.
   */
  public static void  umengOnEventValue(String eventId,String id,String value ,int num){
      Map<String, String> map = new HashMap();
      map.put(id,value);
      System.out.println("===========================");
      System.out.println( eventId);
      System.out.println( id);
      System.out.println( value);
      System.out.println( num);
      System.out.println("===========================");
      MobclickAgent.onEventValue(mInstance, eventId, map, num);
  }

    public  static int GoogleGetReward() {

        return sReward;
    }
    public  static void GoogleResetReward() {
        sReward = 0;
    }
    /**
     * Can be called from any thread, because the toast is posted to the UI thread.
     */
    public  static void PostMsg(final String strMsg) {

        mInstance.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(mContext, strMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Shows a short toast centred on the screen.
     */
    public void showToast(Context context,String str) {
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    /**
     * The banner load is posted to the UI thread. The first call only marks mActivitySplashShow.
     * Every later call also requests a splash-mode native ad.
     */
    public  static void GoogleShowStartBanner(int iState) {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mBannerAdView != null) {
                    AdParam adParam = new AdParam.Builder().build();
                    Log.d(TAG, "GoogleShowStartBanner, mBannerAdView.loadAd");
                    mBannerAdView.loadAd(adParam);
                }
            }
        });
        if (mActivitySplashShow == 1) {
            GoogleShowNative(1,0,0,0);
        } else {
            mActivitySplashShow = 1;
        }
    }
    public static void GoogleShowBanner() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "GoogleShowBanner(View.VISIBLE).");
                if(mBannerAdView != null) {
                    mBannerAdView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Sets the banner to GONE, although the log message says INVISIBLE. The view stays attached,
     * and GoogleShowBanner makes it visible again.
     */
    public static void GoogleRemoveBanner() {
        mInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "GoogleRemoveBanner(View.INVISIBLE).");
                if(mBannerAdView != null) {
                    mBannerAdView.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * Fills the two templates and opens the system share sheet. For example, appName "Fruit" gives
     * the subject "Fruit - Play Free!", and the message contains the store URL for this package.
     * If no app can handle the share, the call silently does nothing.
     */
    public static  void share(Context context, String appName) {
        // Google Play URL
        String googlePlayUrl = GOOGLE_MARKET_PREFIX + context.getPackageName();

        String subject = "%s - Play Free!";
        String message = "Tap %u to start.";

        subject = subject.replace("%s", appName);

        message = message.replace("%u", googlePlayUrl);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, message);

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // no details activity
        }
    }
    public static  void GoogleShare() {
        FruitMania_NewSdk.share(mContext, mInstance.getString(R.string.app_name));
    }
    /**
     * A non-null marketTarget restricts the intent to that store app's package. With null, any app
     * that handles the URL may open it. If no handler exists, the call is ignored.
     */
    public  static void viewInMarket(Context context,String packageName,String marketTarget) {
        // Google Play URL
        String googlePlayUrl = GOOGLE_MARKET_PREFIX + packageName;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(googlePlayUrl));

        if (marketTarget != null) {
            intent.setPackage(marketTarget);
        }

        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }
    /**
     * iIndex picks the key from 0 to 15, and any other value leaves the map empty. Game mode 1
     * reports "LevelCount" and, for iIndex 1, also sends the TA user-data event. Mode 2 reports
     * "ChallengeLevelCount". Any other mode sends nothing.
     */
    public static void UmengLevelCount(int iLevel,int iIndex,int iGameMode) {
        HashMap<String,String> map = new HashMap<String,String>();
        if(iIndex == 0){
            map.put("levelPauseQuit",""+iLevel);
        }else if(iIndex == 1){
            map.put("levelCross",""+iLevel);
        }else if(iIndex == 2){
            map.put("levelFail",""+iLevel);
        }else if(iIndex == 3){
            map.put("Tool1Used",""+iLevel);
        }else if(iIndex == 4){
            map.put("Tool2Used",""+iLevel);
        }else if(iIndex == 5){
            map.put("Tool3Used",""+iLevel);
        }else if(iIndex == 6){
            map.put("ReliveOver1",""+iLevel);
        }else if(iIndex == 7){
            map.put("ReliveOver2",""+iLevel);
        }else if(iIndex == 8){
            map.put("ReliveOver3",""+iLevel);
        }else if(iIndex == 9){
            map.put("ReliveOver4",""+iLevel);
        }else if(iIndex == 10){
            map.put("BeginGiftPress",""+iLevel);
        }else if(iIndex == 11){
            map.put("BeginTool1Press",""+iLevel);
        }else if(iIndex == 12){
            map.put("BeginTool2Press",""+iLevel);
        }else if(iIndex == 13){
            map.put("BeginTool3Press",""+iLevel);
        }else if(iIndex == 14){
            map.put("BeginFreeTool",""+iLevel);
        }
        else if(iIndex == 15){
            map.put("ReliveVideo",""+iLevel);
        }

        if(iGameMode == 1){
            if(iIndex == 1 && TAEvent!= null ){
                TAEvent.sendUserDataEvent( iLevel,0);
            }
            MobclickAgent.onEventValue(mContext, "LevelCount", map, 0);
        }else if(iGameMode == 2){
            MobclickAgent.onEventValue(mContext, "ChallengeLevelCount", map, 0);
        }
    }
    /**
     * IDs 0 to 9 name fixed keys. IDs 11 to 25 map to "ShopBuy_1" through "ShopBuy_15"; for
     * example, 13 gives "ShopBuy_3". ID 10 and IDs outside these ranges still send "BuyCount",
     * with an empty map.
     */
    public static void UmengBuyCount(int buyid, int iValue) {

        HashMap<String,String> map = new HashMap<String,String>();
        if(buyid == 0 ){
            map.put("SuperValuePack",""+iValue);
        }else if(buyid == 1 ){
            map.put("SuperValuePack_Challenge",""+iValue);
        }
        else if(buyid == 2 ){
            map.put("SpecialOff_0.99",""+iValue);
        }else if(buyid == 3 ){
            map.put("SpecialOff_Challenge_0.99",""+iValue);
        }
        else if(buyid == 4 ){
            map.put("SpecialOff_1.99",""+iValue);
        }
        else if(buyid == 5 ){
            map.put("SpecialOff_Challenge_1.99",""+iValue);
        }
        else if(buyid == 6 ){
            map.put("SpecialOff_2.99",""+iValue);
        }
        else if(buyid == 7 ){
            map.put("SafeCoinBuy",""+iValue);
        }
        else if(buyid == 8 ){
            map.put("LifeBuyLayer",""+iValue);
        }
        else if(buyid == 9 ){
            map.put("RemoveADSLayer",""+iValue);
        }
        else if(buyid >10 && buyid < 26 ){
            map.put("ShopBuy_"+(buyid - 10),""+iValue);
        }
        MobclickAgent.onEventValue(mContext, "BuyCount", map, 0);
    }
    /**
     * The map key and the event name are chosen separately. Every ID below 4, including 0 and
     * negatives, gets a cost key, but only IDs 1 to 12 send an event. IDs 6 to 9 send their event
     * with an empty map, and IDs above 12 send nothing.
     */
    public static void UmengPressCount(int id, int iValue) {
        HashMap<String,String> map = new HashMap<String,String>();
        if(id == 12 ){
            map.put("GiftLevelNum",""+iValue);
        }
        else if( id == 11){
            if(iValue == 1 ){
                map.put("CrossLevelNum","1");
            }else  if(iValue == 2 ){
                map.put("FailLevelNum","1");
            }else  if(iValue == 3 ){
                map.put("PauseQuitNum","1");
            }
        }
        else if( id == 10){
            map.put("MaxLevelNum",""+iValue);
        }
        else if(id == 5){
            if(iValue == 1 ){
                map.put("ShopFreeCoin","1");
            }else  if(iValue == 2 ){
                map.put("LevelChooseScene","1");
            }else  if(iValue == 3 ){
                map.put("LevelCompleteLayer","1");
            }
        }
        else if(id == 4){
            map.put("MissionComplete",""+iValue);
        }
        else if( id < 4 ){
            if(iValue == 1 ){
                map.put("CoinCost","1");
            }else  if(iValue == 2 ){
                map.put("VideoCost","1");
            }
        }
        if(id == 1){
            MobclickAgent.onEventValue(mContext, "OrderCreate", map, 0);
        }else if( id == 2){
            MobclickAgent.onEventValue(mContext, "OrderFresh", map, 0);
        }else if( id == 3){
            MobclickAgent.onEventValue(mContext, "MissionFresh", map, 0);
        }else if( id == 4){
            MobclickAgent.onEventValue(mContext, "DailyMissionTotal", map, 0);
        }else if( id == 5){
            MobclickAgent.onEventValue(mContext, "FreeCoinVideo", map, 0);
        }else if( id == 6){
            MobclickAgent.onEventValue(mContext, "LuckyWheelVideo", map, 0);
        }else if( id == 7){
            MobclickAgent.onEventValue(mContext, "DoubleCoinVideo", map, 0);
        }else if( id == 8){
            MobclickAgent.onEventValue(mContext, "DoubleIngredientsVideo", map, 0);
        }else if( id == 9){
            MobclickAgent.onEventValue(mContext, "BillOrderComplete", map, 0);
        }else if( id == 10){
            MobclickAgent.onEventValue(mContext, "ChallengeLevelTime", map, 0);
        }else if( id == 11){
            MobclickAgent.onEventValue(mContext, "ChallengeLevelNum", map, 0);
        }else if( id == 12){
            MobclickAgent.onEventValue(mContext, "ChallengePayCoin", map, 0);
        }
    }
    /**
     * Opens this app's own store page, letting any suitable handler open it.
     */
    public static  void GoogleLike(){
        FruitMania_NewSdk.viewInMarket(mContext, mInstance.getPackageName(), null);
    }
    /**
     * While mSplashAdFinished is false, a call only flips it to true. The next call finishes the
     * activity and exits the process.
     */
    public static void GoogleExitGame() {
        if( mSplashAdFinished == false) {
            mSplashAdFinished = true;
            return;
        }
        if( mSplashAdFinished == true) {
            mInstance.finish();
            System.exit(0);
        }
    }
    /**
     * Calls GoogleExitGame after 2000 ms on a Timer thread, which gives a toast posted just before
     * time to be seen.
     */
    public  void DelayExitGame() {
         TimerTask task = new TimerTask() {
             @Override
             public void run() {
                 GoogleExitGame();
             }
         };
         Timer timer = new Timer();
         timer.schedule(task, 2000);
    }
    /**
     * Sets sReward to 1 before opening WebViewActivity. GoogleGetReward reports this value until
     * GoogleResetReward clears it.
     */
    public  static  void ShowOfferAD(){
        sReward = 1;
        Intent mainIntent = new Intent(mInstance, WebViewActivity.class);
        mInstance.startActivity(mainIntent);
    }
    public static  void GoogleShowIcon(int left, int top, int right, int bottom) {
    }
    public  static  void GoogleHideIcon() {
    }
    public static  void GoogleClickIcon() {
    }
    public static int GoogleHasIcon() {
            return 0;
    }
    public static void GoogleLoadAds() {
        loadRewardAd();
    }
    public   static void loadBanner() {
    }
    public  static  void GoogleShowOffer(){
        sReward = 2;
        Intent mainIntent = new Intent(mInstance, WebViewActivity.class);
        mInstance.startActivity(mainIntent);
    }
    public  static void SetPayIdCall(int id){
        Log.d(TAG, "-----SetPayIdCall-----"+id);
        play_id = id;
    }

    /**
     * Both arguments are ignored. Each call requests an interstitial, which shows itself once
     * loaded.
     */
    public static  void GoogleShowInterstitial( int iIndex,  int iReplace ) {
        athis.loadInterstitialAd();
    }
    /**
     * Only iReplace == 2 requests an interstitial. All other values do nothing.
     */
    public static  void GoogleShowInterstitial2( int iIndex,  int iReplace,int iType ) {
        if(iReplace == 2){
            athis.loadInterstitialAd();
        }
    }
    /**
     * The splash flag must be stored before loading, because the native load-failure handler reads
     * it. The other arguments are ignored.
     */
    public   static  void GoogleShowNative(int splash ,int iTag, int time, int channel) {
        mSplashShow = splash;
        athis.loadNativeAd();
    }
    public static void GoogleRemoveAd() {
    }
    public static void GoogleHideNative() {
    }

    public static int GoogleHasNative() {
        return 0;
    }
    /**
     * Returns the Android release string, or "" if it is null.
     */
    public static String getOsVersion() {
        String strVerson = android.os.Build.VERSION.RELEASE;
        Log.i("Statistics", "getOsVersion()="+strVerson);
        if (strVerson == null)
            strVerson = "";
        return strVerson;
    }

    public static int GetGiftADStatus() {
        return 1;
    }
    public static int GetIsOffer() {
        return 0;
    }
    public static int GetBillPayBack() {
        return m_iPayback;
    }
    // 按购买序号（从1开始）发起支付并统计点击
    public static void BillPayButtonCall(int index) {
        // Marks the purchase as pending before it starts. index is one-based into productIdList:
        // index 1 buys "iap_package_1". An index of 0, or one above the list size, throws
        // IndexOutOfBoundsException before anything is reported.
        m_iPayback = -1;
        mBuyIndex = index;
        DoBilling(productIdList.get(index - 1), 1.0f);
        HashMap<String,String> map = new HashMap<String,String>();
        // The analytics key is picked by the same one-based index from its own list, which names the
        // first 19 products of productIdList in its order; an index above 19 sends an empty map.
        if(index == 1){
            map.put("iap_package_1","1");
        }else if(index == 2){
            map.put("iap_package_2","1");
        }else if(index == 3){
            map.put("iap_package_3","1");
        }else if(index == 4){
            map.put("iap_package_4","1");
        }else if(index == 5){
            map.put("iap_package_5","1");
        }else if(index == 6){
            map.put("iap_package_6","1");
        }else if(index == 7){
            map.put("iap_life_2h","1");
        }else if(index == 8){
            map.put("iap_gold_01","1");
        }else if(index == 9){
            map.put("iap_gold_02","1");
        }else if(index == 10){
            map.put("iap_gold_03","1");
        }else if(index == 11){
            map.put("iap_gold_04","1");
        }else if(index == 12){
            map.put("iap_gold_05","1");
        }else if(index == 13){
            map.put("iap_gold_06","1");
        }else if(index == 14){
            map.put("iap_removeads","1");
        }else if(index == 15){
            map.put("iap_welcome_pack","1");
        }else if(index == 16){
            map.put("iap_welcome_pack_1","1");
        }else if(index == 17){
            map.put("iap_specialoffer_stuck","1");
        }else if(index == 18){
            map.put("iap_heropass_activate","1");
        }else if(index == 19){
            map.put("iap_specialoffer_4","1");
        }
        MobclickAgent.onEventValue(mInstance, "PayKick", map, 0);
    }
    /**
     * Polled state of the rewarded ad: whether one is loaded, and whether the last one closed
     * after granting its reward.
     */
    public static int GetVideoADStatus() {return sVideoADStatus;}
    public static int GetVideoADPlayStatus() {return sVideoADPlayStatus;}

    /**
     * Implemented in the game's native library. It is called only from the GL-thread runnable in
     * DoBillingCallBack.
     */
    public  native static  void IAPSuccessCallBackAndroid(String iapStr, String tPurBalanceText);
    public int getAgeByPsptNo(String psptNo) {
        return 1;
    }
    public void getokhttpclient(String urlStr, String bodyContent) {
    }
    public  void onEditorString() {}


    /**
     * Reports the request under the given situation, then clears the rewarded-ad status, play
     * status and reward flag before showing. If no ad is loaded, rewardAdShow starts a new load
     * instead.
     */
    public static void PlayVideoAD(String ad_situation) {
        Log.i(TAG, "PlayVideoAD"+ad_situation);
        HashMap<String,String> map = new HashMap<String,String>();
        map.put(ad_situation,"1");
        MobclickAgent.onEventValue(mInstance, "VideoAdsTotal", map, 1);
        sVideoADStatus = 0;
        sVideoADPlayStatus = 0;
        hasVideoReward = false;
        rewardAdShow();
    }
    public void CheckViewContainer() {}
    public void CloseNumberClick(){

    }
    public void  HttprequestGet(){
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * Shows the floating window again, which happens only after JOS init has succeeded. Also
     * starts the Umeng session for this activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showFloatWindowNewWay();
        MobclickAgent.onResume(this);
    }
    /**
     * Hides the floating window and closes the Umeng session opened in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideFloatWindowNewWay();
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onStop() {super.onStop();}
    @Override
    protected void onDestroy() {super.onDestroy();}
    /**
     * Request codes for the purchase results handled in onActivityResult. Sign-in uses the literal
     * 1002.
     */
    private final static int HEALTH_CODE = 6666;
    private final static int REQ_CODE_BUY = 4002; //request code


}
