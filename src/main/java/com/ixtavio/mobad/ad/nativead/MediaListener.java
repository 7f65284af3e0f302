package com.ixtavio.mobad.ad.nativead;

/**
 * The video of a native ad bound to a media view.
 */
public interface MediaListener {
    void onVideoStart();

    void onVideoComplete();

    /**
     * The bound video failed; code and msg tell why.
     */
    void onError(int code, String msg);
}
