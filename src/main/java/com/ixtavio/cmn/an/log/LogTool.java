package com.ixtavio.cmn.an.log;

import android.util.Log;

/**
 * The library's log: every line goes to android.util.Log.
 */
public final class LogTool {
    private LogTool() {
    }

    /**
     * Logs at debug level; tag and message go to Log.d unchanged.
     */
    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}
