// Stand-in for the Pangolin ad SDK (com.bykv.vk.openvk), which no registry serves: a full-screen
// video. Shown in an activity it calls onShow, adds a download bar (a button tagged "download_bar",
// whose click calls onVideoBarClick) when asked for, and after PLAY_MS completes and closes.
package com.bykv.vk.openvk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

public class TTFullVideoObject {
    public static final long PLAY_MS = 5000;

    private final int interactionType;
    private FullVideoVsInteractionListener listener;
    private boolean showDownLoadBar;

    public interface FullVideoVsInteractionListener {
        void onShow();

        void onVideoBarClick();

        void onVideoComplete();

        void onSkippedVideo();

        void onClose();
    }

    public TTFullVideoObject(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setFullScreenVideoAdInteractionListener(FullVideoVsInteractionListener listener) {
        this.listener = listener;
    }

    public void setShowDownLoadBar(boolean show) {
        this.showDownLoadBar = show;
    }

    public void showFullVideoVs(final Activity activity) {
        final FullVideoVsInteractionListener l = listener;
        final Button bar = showDownLoadBar ? new Button(activity) : null;
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            l.onShow();
            if (bar != null) {
                bar.setText("Download");
                bar.setTag("download_bar");
                bar.setOnClickListener(v -> l.onVideoBarClick());
                activity.addContentView(bar, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        });
        main.postDelayed(() -> {
            l.onVideoComplete();
            if (bar != null && bar.getParent() != null) {
                ((ViewGroup) bar.getParent()).removeView(bar);
            }
            l.onClose();
        }, PLAY_MS);
    }
}
