// Stand-in for Huawei Mobile Services' account sign-in (com.huawei.hms.support.account), which no registry serves:
// builds sign-in params from a base set.
package com.huawei.hms.support.account.request;

public class AccountAuthParamsHelper {
    public AccountAuthParamsHelper(AccountAuthParams base) {
    }

    /**
     * The base params are ignored here, unlike the real helper, which builds on them.
     */
    public AccountAuthParams createParams() {
        return new AccountAuthParams();
    }
}
