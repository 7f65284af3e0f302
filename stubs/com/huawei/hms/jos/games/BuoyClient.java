// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// the floating window over an activity, here only its shown or hidden state.
package com.huawei.hms.jos.games;

public class BuoyClient {
    private boolean shown;

    public void showFloatWindow() {
        shown = true;
    }

    public void hideFloatWindow() {
        shown = false;
    }

    public boolean isFloatWindowShown() {
        return shown;
    }
}
