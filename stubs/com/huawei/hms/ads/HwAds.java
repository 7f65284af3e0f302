// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// service itself. Loads are answered on the main looper: they succeed once init ran, else fail with an
// error code.
package com.huawei.hms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.function.IntConsumer;

public class HwAds {
    /** The error code of a load made before init. */
    public static final int ERROR_NOT_INITIALISED = 1;
    /** Set by init; a test may clear it so that loads fail. */
    public static boolean initialised;

    public static void init(Context context) {
        initialised = true;
    }

    /** Answers a load on the main looper: loaded if the service is initialised by then, else failed. */
    public static void answer(Runnable loaded, IntConsumer failed) {
        post(() -> {
            if (initialised) {
                loaded.run();
            } else {
                failed.accept(ERROR_NOT_INITIALISED);
            }
        }, 0);
    }

    /** Runs the runnable on the main looper after the delay. */
    public static void post(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /** The plain placeholder an ad view shows in place of the ad's creative. */
    public static TextView placeholder(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }
}
