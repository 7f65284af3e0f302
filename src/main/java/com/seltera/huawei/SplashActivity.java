/*
 * Shows a Huawei splash ad and then starts FruitMania_NewSdk, or goes straight there when
 * "privacyPass" is not stored as true. loadAd starts the ad load and arms a 10-second timeout.
 * Every exit path calls jump: load failure, dismissal, the timeout while focused, multi-window and
 * returning after a stop. hasPaused makes jump start the game only once, and onStop sets it so
 * nothing launches while the splash is in the background.
 */
package com.seltera.huawei;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.splash.SplashAdDisplayListener;
import com.huawei.hms.ads.splash.SplashView;

public class SplashActivity extends Activity {
    private static final String AD_ID = "YOUR_SPLASH_AD_ID";
    private static final int MSG_AD_TIMEOUT = 1001;
    private static final int AD_TIMEOUT = 10000;
    private static final int DEVICE_TYPE = 4;
    private static final String TAG = "SplashActivity_songtao";
    public static String Event_ad_show_successed = "ad_show_successed";
    /**
     * Set once jump has run or the activity has stopped; later jump calls do nothing while it is
     * true.
     */
    private boolean hasPaused = false;
    private int defaultSlogan = R.drawable.default_slogan;

    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A timeout that arrives without window focus is ignored, so the flow then depends on
            // the ad callbacks or onRestart.
            if (SplashActivity.this.hasWindowFocus()) {
                jump();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG,"-----Splash.onCreate--isPassPrivacy" + SpUtil.getInstance().getBoolean("privacyPass", false));
        // Once privacy was accepted the splash shows its ad; otherwise it goes straight to the game.
        if (SpUtil.getInstance().getBoolean("privacyPass", false)) {
            setContentView(R.layout.activity_splash);
            loadAd();
        } else {
            jump();
        }
    }

    private void loadAd() {
        AdParam adParam = new AdParam.Builder().build();
        SplashView.SplashAdLoadListener splashAdLoadListener = new SplashView.SplashAdLoadListener() {
            @Override
            public void onAdLoaded() {
                Log.d(TAG, "-----Splash.loadAd--onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.d(TAG, "-----Splash.loadAd--onAdFailedToLoad,errorCode=" + errorCode);
                jump();
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "-----Splash.loadAd--onAdDismissed");
                jump();
            }
        };

        SplashView splashAdView = findViewById(R.id.splash_ad_view);
        splashAdView.setSloganResId(R.drawable.default_slogan);
        splashAdView.setAudioFocusType(1);
        splashAdView.load(AD_ID, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, splashAdLoadListener);
        // Removing first leaves a single pending timeout. It fires 10000 ms after the load starts,
        // and onAdLoaded does not cancel it.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT);
        splashAdView.setAdDisplayListener(new SplashAdDisplayListener() {
            @Override
            public void onAdShowed() {
                Log.d(TAG, "-----Splash.adDisplayListener--onAdShowed");
                // Counted only when GameApplication.TAEvent has been set.
                GameApplication.sendAdEvent(Event_ad_show_successed, "SplashAd", "open");
            }

            @Override
            public void onAdClick() {
                Log.d(TAG, "-----Splash.adDisplayListener--onAdClick");
            }
        });
    }

    public void jump() {
        Log.d(TAG, "-----Splash.loadAd--hasPaused" + hasPaused);
        // Start the game and finish only the first time; failure, dismissal and timeout can all
        // call jump.
        if (!hasPaused) {
            hasPaused = true;
            Intent intent = new Intent(SplashActivity.this, FruitMania_NewSdk.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In multi-window mode the ad is skipped and the game starts.
        if (isMultiWin()) {
            jump();
        }
    }

    @Override
    protected void onStop() {
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT);
        // Blocks jump while stopped, so a callback that arrives in the background does not launch
        // the game.
        hasPaused = true;
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the flag first so jump is not ignored; returning to the splash goes straight to
        // the game.
        hasPaused = false;
        jump();
    }


    private boolean isMultiWin() {
        // isInMultiWindowMode exists only from API 24, so earlier versions always report false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return isInMultiWindowMode();
        } else {
            return false;
        }
    }
}
