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

    /** A device id derived from the Android id, so it is the same on every start. */
    public static String getDeviceId() {
        return UUID.nameUUIDFromBytes(String.valueOf(getAndroidId()).getBytes()).toString();
    }

    /** Made at the first call after install and kept. */
    public static String getInstallId() {
        SharedPreferences preferences = ZenvovelCore.getContext().getSharedPreferences("zenvovel_asdk", Context.MODE_PRIVATE);
        String installId = preferences.getString("install_id", null);
        if (installId == null) {
            installId = UUID.randomUUID().toString();
            preferences.edit().putString("install_id", installId).commit();
        }
        return installId;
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
