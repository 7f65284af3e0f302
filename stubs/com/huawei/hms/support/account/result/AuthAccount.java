// Stand-in for Huawei Mobile Services' account sign-in (com.huawei.hms.support.account), which no registry serves:
// a signed-in account. It travels inside the sign-in intent and its result, so it is Serializable.
package com.huawei.hms.support.account.result;

import java.io.Serializable;

public class AuthAccount implements Serializable {
    private final String openId;
    private final String unionId;
    private final String displayName;
    private final String avatarUri;
    private final String authorizationCode;

    public AuthAccount(String openId, String unionId, String displayName, String avatarUri,
                       String authorizationCode) {
        this.openId = openId;
        this.unionId = unionId;
        this.displayName = displayName;
        this.avatarUri = avatarUri;
        this.authorizationCode = authorizationCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUriString() {
        return avatarUri;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
