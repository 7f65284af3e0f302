// Stand-in for Huawei Mobile Services' ID sign-in params (com.huawei.hms.support.hwid), which no registry
// serves: the app only declares a field of this type.
package com.huawei.hms.support.hwid.request;

/**
 * Empty here; the real class holds the sign-in options.
 */
public class HuaweiIdAuthParams {
}
