/*
 * Stand-in for the Zenvovel SDK's signed-in user entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.plugins.union.entity;

public class UserInfo {
    private final String appId;
    private final String uId;
    private final String userName;
    private final String cpToken;

    public UserInfo(String appId, String uId, String userName, String cpToken) {
        this.appId = appId;
        this.uId = uId;
        this.userName = userName;
        this.cpToken = cpToken;
    }

    public String getAppId() {
        return appId;
    }

    public String getuId() {
        return uId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCpToken() {
        return cpToken;
    }
}
