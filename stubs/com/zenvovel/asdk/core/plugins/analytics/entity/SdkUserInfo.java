/*
 * Stand-in for the Zenvovel SDK's analytics user entity (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.plugins.analytics.entity;

public class SdkUserInfo {
    private String uid;
    private String userName;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        return "uid=" + uid + " userName=" + userName;
    }
}
