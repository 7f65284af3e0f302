// Stand-in for Huawei Mobile Services' ads SDK (com.huawei.hms.ads), which no registry serves: a
// banner view. A load is answered on the main looper and shows a plain placeholder; with a refresh
// interval set, the banner loads again after each answer.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.HwAds;

public class BannerView extends FrameLayout {
    private String adId;
    private AdListener listener = new AdListener() {
    };
    private long refreshSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = () -> loadAd(new AdParam.Builder().build());

    public BannerView(Context context) {
        super(context);
    }

    public void setAdId(String id) {
        adId = id;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void setBannerRefresh(long seconds) {
        refreshSeconds = seconds;
    }

    /** The placeholder fills whatever width the banner is given. */
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void loadAd(AdParam adParam) {
        handler.removeCallbacks(refresh);
        HwAds.answer(() -> {
            removeAllViews();
            addView(HwAds.placeholder(getContext(), "Banner ad " + adId),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            listener.onAdLoaded();
            scheduleRefresh();
        }, code -> {
            listener.onAdFailed(code);
            scheduleRefresh();
        });
    }

    private void scheduleRefresh() {
        if (refreshSeconds > 0) {
            handler.postDelayed(refresh, refreshSeconds * 1000);
        }
    }
}
