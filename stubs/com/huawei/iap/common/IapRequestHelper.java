// Stand-in for the in-app purchase helpers (com.huawei.iap.common) the app was built with, which no
// registry serves: runs one billing call on the client and reports it to the callback on the main looper.
package com.huawei.iap.common;

import android.app.Activity;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.support.api.client.Status;

import java.util.List;

public class IapRequestHelper {
    private static final String TAG = "IapRequestHelper";

    public static void isEnvReady(IapClient client, IapApiCallback<IsEnvReadyResult> callback) {
        report(client.isEnvReady(), callback);
    }

    public static void obtainProductInfo(IapClient client, List<String> productIds, int priceType,
                                         IapApiCallback<ProductInfoResult> callback) {
        report(client.obtainProductInfo(productIds, priceType), callback);
    }

    /** One page of owned purchases; continuationToken null asks for the first. */
    public static void obtainOwnedPurchases(IapClient client, int priceType, String continuationToken,
                                            IapApiCallback<OwnedPurchasesResult> callback) {
        report(client.obtainOwnedPurchases(priceType, continuationToken), callback);
    }

    public static void createPurchaseIntent(IapClient client, String productId, int priceType,
                                            IapApiCallback<PurchaseIntentResult> callback) {
        report(client.createPurchaseIntent(productId, priceType), callback);
    }

    /** Opens the screen the status carries; its result comes back to the activity's onActivityResult. */
    public static void startResolutionForResult(Activity activity, Status status, int reqCode) {
        if (!status.hasResolution()) {
            Log.e(TAG, "status has no resolution");
            return;
        }
        activity.startActivityForResult(status.getResolution(), reqCode);
    }

    public static void consumeOwnedPurchase(IapClient client, final String purchaseToken) {
        report(client.consumeOwnedPurchase(purchaseToken), new IapApiCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.i(TAG, "consumed " + purchaseToken);
            }

            @Override
            public void onFail(Exception e) {
                Log.e(TAG, "consume failed: " + e.getMessage());
            }
        });
    }

    private static <T> void report(Task<T> task, final IapApiCallback<T> callback) {
        task.addOnSuccessListener(new OnSuccessListener<T>() {
            @Override
            public void onSuccess(T result) {
                callback.onSuccess(result);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onFail(e);
            }
        });
    }
}
