/*
 * Builds and shows a non-cancelable alert asking the user to grant permissions in the app details
 * page, and returns the shown dialog.
 */
package com.zenvovel.dc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class PermissionDialogHelper {
    public static AlertDialog show(Context context, DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        String msg = "应用正常运行需要获取相应权限,请到\"应用详情 - 权限\" 中授权";
        // The negative argument goes on the positive button labelled 取消 and the positive argument
        // on the negative button labelled 去手动授权, so callers pass the go-to-settings action as
        // positive.
        return new AlertDialog.Builder(context, AlertDialog.THEME_HOLO_LIGHT)
                .setTitle("提示")
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("取消", negative)
                .setNegativeButton("去手动授权", positive)
                .show();
    }
}
