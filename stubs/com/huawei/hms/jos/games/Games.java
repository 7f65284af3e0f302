// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// hands out the player client and each activity's floating-window (buoy) client.
package com.huawei.hms.jos.games;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class Games {
    private static final Map<Activity, BuoyClient> buoys = new WeakHashMap<>();

    public static PlayersClient getPlayersClient(Activity activity) {
        return new PlayersClient();
    }

    public static synchronized BuoyClient getBuoyClient(Activity activity) {
        BuoyClient client = buoys.get(activity);
        if (client == null) {
            client = new BuoyClient();
            buoys.put(activity, client);
        }
        return client;
    }
}
