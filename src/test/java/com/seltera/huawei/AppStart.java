/*
 * Walks the app's start from the launcher intent through each activity a screen starts, printing
 * the Application class, each screen's name and its view tree. Each screen is built to resumed
 * with window focus, then given ten seconds of main-looper time so delayed transitions run before
 * the next started intent is read. The loop ends when a screen starts nothing.
 */
package com.seltera.huawei;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start (mvn -q -B test -Dtest=AppStart): Android has created GameApplication from the
 * manifest; this launches the launcher activity, lets time pass, follows each screen it opens and
 * prints which screen is up and what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getSimpleName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            System.out.println("Screen up: " + screen.getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println(describe(activity.findViewById(android.R.id.content), "  "));
            // Only one started intent per screen is followed, the next one in the screen's queue.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static String describe(View view, String indent) {
        // One line per view, two spaces deeper per nesting level, with a TextView's text in quotes
        // after its class name.
        StringBuilder out = new StringBuilder(indent + view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append('\n').append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return out.toString();
    }
}
