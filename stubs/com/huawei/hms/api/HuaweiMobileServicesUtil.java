// Stand-in for Huawei Mobile Services' HuaweiMobileServicesUtil (com.huawei.hms.api), which no registry
// serves: holds the application the services work in.
package com.huawei.hms.api;

import android.app.Application;

public class HuaweiMobileServicesUtil {
    private static Application application;

    public static void setApplication(Application app) {
        application = app;
    }
}
