// Stand-in for Huawei Mobile Services' account sign-in (com.huawei.hms.support.account), which no registry serves:
// makes the intent that opens the sign-in screen. No account service runs here, so the intent already
// carries the stand-in account of this device's user for this app; the sign-in screen hands it back as
// its result when the user signs in, and returns without it when the user cancels.
package com.huawei.hms.support.account.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.UUID;

public class AccountAuthService {
    public static final String ACTION_SIGN_IN = "com.huawei.hms.support.account.SIGN_IN";

    private final Context context;

    public AccountAuthService(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        // The open id is stable per app, the union id per user; the authorisation code is new each time.
        String app = context.getPackageName();
        AuthAccount account = new AuthAccount(
                UUID.nameUUIDFromBytes(("open:" + app).getBytes()).toString().replace("-", ""),
                UUID.nameUUIDFromBytes("union".getBytes()).toString().replace("-", ""),
                "Player", "", UUID.randomUUID().toString());
        return new Intent(ACTION_SIGN_IN).putExtra(AccountAuthManager.EXTRA_ACCOUNT, account);
    }

    /** Forgets the signed-in account, so the game services need a new sign-in. */
    public void signOut() {
        // Returns nothing here, while the real signOut returns a Task<Void> that callers can wait
        // on.
        AccountAuthManager.signOut();
    }
}
