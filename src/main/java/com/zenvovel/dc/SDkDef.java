/*
 * Holds the SDK product code and key, plus the runtime permissions that PermissionActivity
 * requests.
 */
package com.zenvovel.dc;

import android.Manifest;

/**
 * SDK相关参数
 */

public class SDkDef {
    public static final String PCODE = "YOUR_PCODE";
    public static final String PKEY = "";

    //需要申请的权限
    public static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE};
}
