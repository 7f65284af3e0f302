// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// called when the player must leave the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
