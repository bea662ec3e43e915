/*
 * Stand-in for the Zenvovel SDK's account switch notifier (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.notifier;

import com.zenvovel.asdk.core.plugins.union.entity.UserInfo;

public interface SwitchAccountNotifier {
    void onSuccess(UserInfo userInfo);

    void onFailed(int code, String msg);

    void onCancel();
}
