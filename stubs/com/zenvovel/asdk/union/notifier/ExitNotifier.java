/*
 * Stand-in for the Zenvovel SDK's exit notifier (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.notifier;

public interface ExitNotifier {
    void onFailed(int code, String msg);

    void onSuccess();
}
