/*
 * Stand-in for the Zenvovel SDK's login notifier (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.notifier;

import com.zenvovel.asdk.core.plugins.union.entity.UserInfo;

public interface LoginNotifier {
    void onSuccess(UserInfo userInfo);

    void onCancel();

    void onFailed(int code, String msg);
}
