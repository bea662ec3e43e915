/*
 * Stand-in for the Zenvovel SDK's analytics upload (the SDK is its maker's and not served). Each
 * upload logs, under "ZenvovelAnalytics", the event's name, its params and its role fields.
 */
package com.zenvovel.asdk;

import android.util.Log;

import com.zenvovel.asdk.core.plugins.analytics.entity.EventData;
import com.zenvovel.asdk.core.plugins.analytics.entity.SdkUserInfo;

public class ZenvovelAnalytics {
    public static final String TAG = "ZenvovelAnalytics";

    public static void setCustomerUserId(String userId) {
        Log.i(TAG, "setCustomerUserId " + userId);
    }

    public static void onSdkRegistration(SdkUserInfo info) {
        Log.i(TAG, "onSdkRegistration " + info);
    }

    public static void onSdkLogin(SdkUserInfo info) {
        Log.i(TAG, "onSdkLogin " + info);
    }

    public static void onGameRegistration(EventData data) {
        Log.i(TAG, "onGameRegistration " + data);
    }

    public static void onEnterGame(EventData data) {
        Log.i(TAG, "onEnterGame " + data);
    }

    public static void onLevelUp(EventData data) {
        Log.i(TAG, "onLevelUp " + data);
    }

    public static void onPayRequest(EventData data) {
        Log.i(TAG, "onPayRequest " + data);
    }

    public static void onPaySuccess(EventData data) {
        Log.i(TAG, "onPaySuccess " + data);
    }

    public static void onTutorialCompleted(EventData data) {
        Log.i(TAG, "onTutorialCompleted " + data);
    }

    public static void onEvent(EventData data) {
        Log.i(TAG, "onEvent " + data);
    }
}
