// Stand-in for Huawei Mobile Services' resource loader (com.huawei.hms.utils), which no registry serves:
// it keeps the context the services load their resources from.
package com.huawei.hms.utils;

import android.content.Context;

public class ResourceLoaderUtil {
    private static Context context;

    public static void setmContext(Context c) {
        // Only stored here; the real class loads its resources from this context.
        context = c;
    }
}
