/*
 * Stand-in for the Zenvovel SDK's core (the SDK is its maker's and not served). init keeps the
 * context and app id for the rest of the stand-in; every hook logs its name under "ZenvovelCore".
 */
package com.zenvovel.asdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

public class ZenvovelCore {
    public static final String TAG = "ZenvovelCore";
    private static Context context;
    private static int appId;

    public static void init(Context context, int appId, String appKey) {
        ZenvovelCore.context = context;
        ZenvovelCore.appId = appId;
        log("init " + appId);
    }

    public static Context getContext() {
        return context;
    }

    public static int getAppId() {
        return appId;
    }

    public static void attachBaseContext(Context base) {
        log("attachBaseContext");
    }

    public static void onApplicationCreate(Application application) {
        log("onApplicationCreate");
    }

    public static void onTerminate(Application application) {
        log("onTerminate");
    }

    public static void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public static void onCreate(Activity activity) {
        log("onCreate");
    }

    public static void onStart(Activity activity) {
        log("onStart");
    }

    public static void onRestart(Activity activity) {
        log("onRestart");
    }

    public static void onPause(Activity activity) {
        log("onPause");
    }

    public static void onResume(Activity activity) {
        log("onResume");
    }

    public static void onStop(Activity activity) {
        log("onStop");
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy");
    }

    public static void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode);
    }

    private static void log(String msg) {
        Log.i(TAG, msg);
    }
}
