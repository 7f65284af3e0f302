// Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity), which no registry
// serves: a plain content view where the engine would draw, and a GL thread of its own for runOnGLThread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Cocos2dxActivity extends Activity {
    private boolean enableVirtualButton = true;
    private ExecutorService glThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(new View(this), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(frame);
        if (!enableVirtualButton) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /** Whether the navigation buttons stay visible; read when the activity is created. */
    public void setEnableVirtualButton(boolean value) {
        enableVirtualButton = value;
    }

    /** Runs the runnable on the engine's GL thread, one at a time in order. */
    public synchronized void runOnGLThread(Runnable runnable) {
        if (glThread == null) {
            // This is a daemon thread with no GL context; the engine runs these on its render
            // thread.
            glThread = Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "GLThread");
                thread.setDaemon(true);
                return thread;
            });
        }
        glThread.execute(runnable);
    }
}
