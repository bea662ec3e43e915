package com.zenvovel.dc;

import android.app.Activity;
import android.app.AlertDialog;

import com.unity3d.player.UnityPlayer;

import java.util.regex.Pattern;

/**
 * 与Unity通信的工具方法
 */
public class SdkUtility {
    /**
     * Fields of a parameter string from Unity, and of a message sent back, are joined by '|'.
     */
    public static final String SEPARATOR = "|";
    public static final String GAME_OBJECT = "SdkManager";
    public static final String MSG_METHOD = "OnSdkMsg";
    public static final String CALL_METHOD = "OnSdkCall";

    public static String[] getParams(String params) {
        return getParams(params, SEPARATOR);
    }

    /**
     * The separator is literal text. Empty fields are kept; null or empty input gives no fields.
     */
    public static String[] getParams(String params, String separator) {
        if (params == null || params.isEmpty()) {
            return new String[0];
        }
        return params.split(Pattern.quote(separator), -1);
    }

    /**
     * 发送消息给Unity: "name|param1|param2..."
     */
    public static void nativeSendMsg(String name, String... params) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, MSG_METHOD, join(name, params));
    }

    /**
     * 调用Unity的方法: "name|param1|param2..."
     */
    public static void nativeSendCall(String name, String... params) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, CALL_METHOD, join(name, params));
    }

    public static void showMsgBox(Activity activity, String msg) {
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }

    private static String join(String name, String[] params) {
        StringBuilder builder = new StringBuilder(name);
        for (String param : params) {
            builder.append(SEPARATOR).append(param);
        }
        return builder.toString();
    }
}
