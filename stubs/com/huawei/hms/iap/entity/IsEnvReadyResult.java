// Stand-in for Huawei Mobile Services' in-app purchases (com.huawei.hms.iap), which no registry serves:
// the answer that billing can be used.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
