/*
 * Stand-in for the Zenvovel SDK's init notifier (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(int code, String msg);
}
