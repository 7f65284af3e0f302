// Stand-in for Huawei Mobile Services' account sign-in (com.huawei.hms.support.account), which no registry serves:
// hands out the sign-in service and reads the sign-in screen's result. A result carrying the account
// signs it in (the game services then know a player); anything else is a failed sign-in.
package com.huawei.hms.support.account;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.huawei.hms.support.api.client.Status;

public class AccountAuthManager {
    public static final String EXTRA_ACCOUNT = "com.huawei.hms.support.account.ACCOUNT";
    /** Status code of a sign-in that ended without an account (cancelled or failed). */
    public static final int SIGN_IN_CANCELLED = 2012;

    private static AuthAccount signedIn;

    public static AccountAuthService getService(Activity activity, AccountAuthParams params) {
        return new AccountAuthService(activity);
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        Object account = data == null ? null : data.getSerializableExtra(EXTRA_ACCOUNT);
        if (!(account instanceof AuthAccount)) {
            return Task.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "sign-in cancelled")));
        }
        synchronized (AccountAuthManager.class) {
            signedIn = (AuthAccount) account;
        }
        return Task.forResult((AuthAccount) account);
    }

    /** The account signed in last, or null. */
    public static synchronized AuthAccount getAuthResult() {
        return signedIn;
    }

    public static synchronized void signOut() {
        signedIn = null;
    }
}
