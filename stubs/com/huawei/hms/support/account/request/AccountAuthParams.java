// Stand-in for Huawei Mobile Services' account sign-in (com.huawei.hms.support.account), which no registry serves:
// what a sign-in asks for. The app only asks for the game sign-in, so the params carry nothing more.
package com.huawei.hms.support.account.request;

public class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM_GAME = new AccountAuthParams();
}
