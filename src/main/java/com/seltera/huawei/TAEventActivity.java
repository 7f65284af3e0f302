package com.seltera.huawei;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Sends the game's ad, level and player events through the app's analytics (Umeng). init must run
 * before the first event.
 */
public class TAEventActivity {
    private static final String TAG = "TAEventActivity";
    private Context context;

    public void init(Context context) {
        // Keeps the application context, so holding it does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    /** Sends an ad event given as JSON: under its eventName, with the other keys as properties. */
    public void sendAdEvent(String json) {
        // Malformed JSON is logged and dropped, and no exception reaches the caller.
        try {
            JSONObject event = new JSONObject(json);
            Map<String, Object> properties = new HashMap<>();
            for (Iterator<String> keys = event.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // eventName names the event itself, so it stays out of the properties.
                if (!key.equals("eventName")) {
                    properties.put(key, event.get(key));
                }
            }
            // If eventName is missing, this throws JSONException: the event is only logged, never
            // sent.
            MobclickAgent.onEventObject(context, event.getString("eventName"), properties);
        } catch (JSONException e) {
            Log.e(TAG, "sendAdEvent: " + e.getMessage());
        }
    }

    public void sendLevelEvent(int level, String result) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("level", level);
        properties.put("result", result);
        MobclickAgent.onEventObject(context, "level_result", properties);
    }

    public void sendUserDataEvent(int level, int value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("level", level);
        properties.put("value", value);
        MobclickAgent.onEventObject(context, "user_data", properties);
    }
}
