// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// the app store's update check. The store has no update for the app unless a test offers one; the
// update dialog is a plain dialog.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;
import com.huawei.updatesdk.service.otaupdate.UpdateKey;

public class AppUpdateClient {
    private static ApkUpgradeInfo offered;

    /** Test-only: the store offers this update (null: none). */
    public static synchronized void setOfferedUpdate(ApkUpgradeInfo info) {
        offered = info;
    }

    public void checkAppUpdate(Context context, final CheckUpdateCallBack callback) {
        final ApkUpgradeInfo info;
        synchronized (AppUpdateClient.class) {
            info = offered;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent result = new Intent();
                if (info != null) {
                    result.putExtra(UpdateKey.INFO, info);
                }
                callback.onUpdateInfo(result);
            }
        });
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean forceUpdate) {
        // OK only closes this dialog, unlike the store's update dialog, which starts the update.
        new AlertDialog.Builder(context)
                .setTitle("Update")
                .setMessage("Version " + info.getVersionName() + " is available.")
                .setCancelable(!forceUpdate)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
