package com.ixtavio.mobad.base;

import com.ixtavio.cmn.an.log.LogTool;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Life of one ad slot: idle, loading, loaded or failed, shown, destroyed. Each load gets a fresh ad
 * token that ties the channel's reports of that load together.
 */
abstract class BaseAd {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_DESTROYED = 5;

    private static final String TAG = "BaseAd";
    /**
     * volatile so a state written on one thread is seen by reads on another.
     */
    private volatile int state = STATE_IDLE;

    /** Starts a load; false once destroyed or when the channel could not start it. */
    public boolean load() {
        if (state == STATE_DESTROYED) {
            return false;
        }
        // A load after success or failure starts the cycle again; only destroy stops it.
        state = STATE_LOADING;
        // Every call draws a new random token, so two loads never share one.
        return doLoad(UUID.randomUUID().toString());
    }

    protected abstract boolean doLoad(String adToken);

    public abstract int getChannel();

    public int getState() {
        return state;
    }

    void setState(int state) {
        this.state = state;
    }

    public void destroy() {
        state = STATE_DESTROYED;
    }

    /** A load result counts only while loading; a late one (after a failure or destroy) is dropped. */
    boolean takeLoadResult() {
        if (state != STATE_LOADING) {
            LogTool.debug(TAG, "load result dropped in state " + state);
            return false;
        }
        return true;
    }

    /** Runs the channel's preparation of a loaded ad; null when it succeeded, else why it failed. */
    static String prepare(Callable<Boolean> prepare) {
        try {
            // A null result counts as failure, as does any exception the preparation throws.
            return Boolean.TRUE.equals(prepare.call()) ? null : "ad not prepared";
        } catch (Exception e) {
            return "ad not prepared: " + e;
        }
    }
}
