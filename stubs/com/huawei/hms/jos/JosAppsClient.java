// Stand-in for Huawei Mobile Services' game services (com.huawei.hms.jos), which no registry serves:
// the init of the game services. It succeeds, unless a test made the next init fail with a status code.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;

public class JosAppsClient {
    private static int nextInitFailure;

    /** Test-only: the next init fails with this status code (0: it succeeds). */
    public static synchronized void failNextInit(int statusCode) {
        nextInitFailure = statusCode;
    }

    /**
     * The anti-addiction callback in params is never called here, unlike the real service.
     */
    public Task<Void> init(AppParams params) {
        int code;
        synchronized (JosAppsClient.class) {
            code = nextInitFailure;
            nextInitFailure = 0;
        }
        if (code != 0) {
            return Task.forException(new ApiException(new Status(code, "init failed")));
        }
        return Task.forResult(null);
    }
}
