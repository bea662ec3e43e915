/*
 * Stand-in for the Zenvovel SDK's device and channel info (the SDK is its maker's and not served).
 * Channel and sub app id are read from the manifest's meta-data; the ids come from the device or
 * are made once and kept.
 */
package com.zenvovel.asdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class ZenvovelExtend {

    /** Derived from the Android id where the device has one, else made once and kept. */
    public static String getDeviceId() {
        String androidId = getAndroidId();
        return androidId != null ? UUID.nameUUIDFromBytes(androidId.getBytes()).toString() : kept("device_id");
    }

    /** Made at the first call after install and kept. */
    public static String getInstallId() {
        return kept("install_id");
    }

    private static String kept(String key) {
        SharedPreferences preferences = ZenvovelCore.getContext().getSharedPreferences("zenvovel_asdk", Context.MODE_PRIVATE);
        String id = preferences.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString(key, id).commit();
        }
        return id;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(ZenvovelCore.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Empty where the system refuses, as it does without READ_PHONE_STATE. */
    public static String getImei1() {
        try {
            TelephonyManager tm = (TelephonyManager) ZenvovelCore.getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    public static int getChannel() {
        return getMetaData("zenvovel_channel_id");
    }

    public static int getSubAppId() {
        return getMetaData("zenvovel_sub_app_id");
    }

    private static int getMetaData(String name) {
        Context context = ZenvovelCore.getContext();
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getInt(name);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
