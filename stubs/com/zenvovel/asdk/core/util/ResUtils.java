/*
 * Stand-in for the Zenvovel SDK's resource lookup: ids by name in the app's own package (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.core.util;

import android.content.Context;

import com.zenvovel.asdk.ZenvovelCore;

public class ResUtils {
    public static int getIdentifier(String name, String type) {
        Context context = ZenvovelCore.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
