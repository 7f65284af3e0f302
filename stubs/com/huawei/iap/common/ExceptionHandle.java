// Stand-in for the in-app purchase helpers (com.huawei.iap.common) the app was built with, which no
// registry serves: turns a failed billing call into its result code.
package com.huawei.iap.common;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.entity.OrderStatusCode;

public class ExceptionHandle {
    private static final String TAG = "ExceptionHandle";

    /** The status code of an ApiException; ORDER_STATE_FAILED for any other exception. */
    public static int handle(Activity activity, Exception e) {
        if (e instanceof ApiException) {
            int code = ((ApiException) e).getStatusCode();
            Log.e(TAG, "billing call failed, code " + code);
            return code;
        }
        Log.e(TAG, "billing call failed: " + e);
        return OrderStatusCode.ORDER_STATE_FAILED;
    }
}
