/*
 * Stand-in for the Zenvovel SDK's pay notifier (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union.notifier;

public interface PayNotifier {
    void onSuccess(String cpOrderId, String sdkOrderId, String extra);

    void onFailed(String cpOrderId, int code, String msg);

    void onCancel(String cpOrderId);
}
