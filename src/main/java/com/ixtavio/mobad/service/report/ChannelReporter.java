/*
 * Turns each ad channel event into one debug log line. Every public method adds its own extra
 * values and passes them with the event name to write, which builds the line.
 */
package com.ixtavio.mobad.service.report;

import com.ixtavio.cmn.an.log.LogTool;

/**
 * Reports what each channel's ads did (load, show, click, close), every value written to the log
 * under the tag "ChannelReporter".
 */
public final class ChannelReporter {
    private static final String TAG = "ChannelReporter";
    /**
     * Created eagerly when the class loads; getInstance always returns this one object.
     */
    private static final ChannelReporter INSTANCE = new ChannelReporter();

    private ChannelReporter() {
    }

    public static ChannelReporter getInstance() {
        return INSTANCE;
    }

    /**
     * costMs is passed through as given and printed after ",cost=".
     */
    public void reportLoadSuccess(String posId, String channel, String adToken, long costMs) {
        write("loadSuccess", posId, channel, adToken, ",cost=" + costMs);
    }

    public void reportLoadFail(String posId, String channel, String adToken, int code, long costMs) {
        write("loadFail", posId, channel, adToken, ",code=" + code + ",cost=" + costMs);
    }

    /**
     * first is printed as given; the caller decides what counts as a first show.
     */
    public void reportShow(String posId, String channel, String adToken, boolean first) {
        write("show", posId, channel, adToken, ",first=" + first);
    }

    public void reportClick(String posId, String channel, String adToken, int clickType, int clickSubType, boolean first) {
        write("click", posId, channel, adToken, ",clickType=" + clickType + ",clickSubType=" + clickSubType + ",first=" + first);
    }

    public void reportClose(String posId, String channel, String adToken) {
        write("close", posId, channel, adToken, "");
    }

    /**
     * Builds one line, for example write("close", "p1", "ch", "t", "") logs "close
     * posId=p1,channel=ch,adToken=t". values must start with its own comma.
     */
    private void write(String event, String posId, String channel, String adToken, String values) {
        LogTool.debug(TAG, event + " posId=" + posId + ",channel=" + channel + ",adToken=" + adToken + values);
    }
}
