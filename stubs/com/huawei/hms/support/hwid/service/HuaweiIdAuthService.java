// Stand-in for Huawei Mobile Services' ID sign-in service (com.huawei.hms.support.hwid), which no registry
// serves: the app only declares a field of this type.
package com.huawei.hms.support.hwid.service;

/**
 * No methods here; the real interface offers getSignInIntent and signOut.
 */
public interface HuaweiIdAuthService {
}
