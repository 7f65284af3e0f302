/*
 * Initializes the app in its main process only: it sets up SpUtil, pre-initializes Umeng and
 * registers with Huawei Mobile Services, and starts Huawei ads only once the stored "privacyPass"
 * flag is true. attachBaseContext installs MultiDex before onCreate runs. sendAdEvent formats ad
 * events as JSON and passes them to the static TAEvent, if one has been assigned.
 */
package com.seltera.huawei;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.huawei.hms.ads.HwAds;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.umeng.commonsdk.UMConfigure;

public class GameApplication extends MultiDexApplication {
    public static TAEventActivity TAEvent;

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = getCurrentProcessName();
        // Any other process of the app returns here without initializing. If no process name
        // matched, the name is "" and this branch is also taken.
        if (!getPackageName().equals(processName)) {
            return;
        }
        SpUtil.getInstance().init(this);

        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", "HuaWei");
        HuaweiMobileServicesUtil.setApplication(this);
        //当前用户已经同意隐私政策
        if (SpUtil.getInstance().getBoolean("privacyPass",false)) {
            //初始化广告
            HwAds.init(this);
        }
    }

    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();

        String processName = "";
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        // Scans every running process of the app for the current pid, and the last match wins.
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
            }
        }
        return processName;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static void sendAdEvent(String eventName, String adType, String adSituate) {
        // For example, ("ad_show_successed", "SplashAd", "open") gives
        // {"eventName":"ad_show_successed","ad_type":"SplashAd","ad_situation":"open"}.
        String msg = "{\"eventName\":\"" + eventName + "\",\"ad_type\":\"" + adType + "\",\"ad_situation\":\"" + adSituate + "\"}";
        // Events sent before TAEvent is assigned are dropped.
        if (TAEvent != null) {
            TAEvent.sendAdEvent(msg);
        }
    }

}
