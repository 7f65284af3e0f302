// Stand-in for Huawei Mobile Services' in-app purchases (com.huawei.hms.iap), which no registry serves:
// hands out the billing client.
package com.huawei.hms.iap;

import android.content.Context;

public class Iap {
    private Iap() {
    }

    /** Every client talks to the same billing service, see {@link IapClient}. */
    public static IapClient getIapClient(Context context) {
        return new IapClient();
    }
}
