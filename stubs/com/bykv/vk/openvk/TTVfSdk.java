// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: the SDK's
// start-up. Ads load only once its caller has inited it.
package com.bykv.vk.openvk;

import android.content.Context;

public final class TTVfSdk {
    private static volatile boolean initialised;

    private TTVfSdk() {
    }

    public static void init(Context context) {
        initialised = context != null;
    }

    public static boolean isInitSuccess() {
        return initialised;
    }

    /** Test-only switch: back to the state before init. */
    public static void reset() {
        initialised = false;
    }
}
