// Stand-in for the in-app purchase helpers (com.huawei.iap.common) the app was built with, which no
// registry serves: grants a purchased product once and remembers each delivered purchase token, with the
// count of each product granted, in the app's SharedPreferences.
package com.huawei.iap.common;

import android.content.Context;
import android.content.SharedPreferences;

public class DeliveryUtils {
    private static final String PREFS = "iap_delivery";
    private static final String TOKEN = "token:";
    private static final String COUNT = "count:";

    public static boolean isDelivered(Context context, String purchaseToken) {
        return prefs(context).contains(TOKEN + purchaseToken);
    }

    /** Grants one more of productId and records purchaseToken as delivered; false if it can't be stored. */
    public static boolean deliverProduct(Context context, String productId, String purchaseToken) {
        SharedPreferences prefs = prefs(context);
        return prefs.edit()
                .putString(TOKEN + purchaseToken, productId)
                .putInt(COUNT + productId, prefs.getInt(COUNT + productId, 0) + 1)
                .commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
