package com.ixtavio.mobad.ad.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

/**
 * One loaded native ad: its texts and materials, and the views it is bound to.
 */
public interface INativeAdData {
    String getTitle();

    String getDesc();

    String getClickButtonText();

    List<Material> getIconFiles();

    List<Material> getImageFiles();

    Material getLogoFile();

    int getCreativeType();

    /** In milliseconds. */
    int getVideoDuration();

    boolean isValid();

    String getExtraInfo();

    void setInteractionListener(NativeAdInteractionListener listener);

    /** Makes the container and click views live; must come before bindMediaView. */
    void bindToView(Context context, FrameLayout container, List<View> clickViews);

    /**
     * Needs bindToView first; the listener hears this ad's video start, completion and errors.
     */
    void bindMediaView(Context context, FrameLayout mediaView, MediaListener listener);

    /**
     * Counterpart of bindMediaView for the same ad.
     */
    void unbindMediaView();
}
