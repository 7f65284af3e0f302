// Stand-in for Huawei's app store update SDK (com.huawei.updatesdk), which no registry serves:
// the extras of an update check's answer.
package com.huawei.updatesdk.service.otaupdate;

public class UpdateKey {
    /**
     * Only INFO here; the real class also names STATUS, FAIL_CODE and MUST_UPDATE.
     */
    public static final String INFO = "updatesdk_update_info";
}
