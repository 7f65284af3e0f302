// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: the
// view of a splash ad. While loading it shows the slogan; a load is answered on the main looper, and a
// loaded ad is shown as a plain placeholder for DISPLAY_MILLIS, then dismissed.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;

public class SplashView extends FrameLayout {
    /** How long a splash ad stays on screen before it is dismissed. */
    public static final long DISPLAY_MILLIS = 5000;
    private int sloganResId;
    private SplashAdDisplayListener displayListener = new SplashAdDisplayListener() {
    };

    public SplashView(Context context) {
        super(context);
    }

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSloganResId(int resId) {
        sloganResId = resId;
    }

    /** The placeholder plays no sound, so it asks for no audio focus. */
    public void setAudioFocusType(int type) {
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void load(String adId, int orientation, AdParam adParam, SplashAdLoadListener listener) {
        removeAllViews();
        if (sloganResId != 0) {
            ImageView slogan = new ImageView(getContext());
            slogan.setImageResource(sloganResId);
            addView(slogan, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        HwAds.answer(() -> {
            listener.onAdLoaded();
            removeAllViews();
            addView(HwAds.placeholder(getContext(), "Splash ad " + adId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            displayListener.onAdShowed();
            HwAds.post(listener::onAdDismissed, DISPLAY_MILLIS);
        }, listener::onAdFailedToLoad);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
