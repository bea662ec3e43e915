/*
 * Stand-in for the Zenvovel SDK's sign-in, payment and exit service (the SDK is its maker's and
 * not served). Login signs in a stand-in user; pay is a billing stand-in and always answers
 * unpaid; there is no exit dialog and no user center. Calls are logged under "ZenvovelUnion".
 */
package com.zenvovel.asdk;

import android.app.Activity;
import android.util.Log;

import com.zenvovel.asdk.core.plugins.analytics.entity.RoleInfo;
import com.zenvovel.asdk.core.plugins.union.entity.OrderInfo;
import com.zenvovel.asdk.core.plugins.union.entity.UserInfo;
import com.zenvovel.asdk.union.NotifierHelper;
import com.zenvovel.asdk.union.notifier.ExitNotifier;
import com.zenvovel.asdk.union.notifier.InitNotifier;
import com.zenvovel.asdk.union.notifier.LoginNotifier;
import com.zenvovel.asdk.union.notifier.LogoutNotifier;
import com.zenvovel.asdk.union.notifier.PayNotifier;
import com.zenvovel.asdk.union.notifier.SwitchAccountNotifier;

import java.util.UUID;

public class ZenvovelUnion {
    public static final String TAG = "ZenvovelUnion";
    public static final int PAY_UNPAID = -1;

    public static void setInitNotifier(InitNotifier notifier) {
        NotifierHelper.getInstance().setInitNotifier(notifier);
    }

    public static void setLoginNotifier(LoginNotifier notifier) {
        NotifierHelper.getInstance().setLoginNotifier(notifier);
    }

    public static void setLogoutNotifier(LogoutNotifier notifier) {
        NotifierHelper.getInstance().setLogoutNotifier(notifier);
    }

    public static void setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
        NotifierHelper.getInstance().setSwitchAccountNotifier(notifier);
    }

    public static void setPayNotifier(PayNotifier notifier) {
        NotifierHelper.getInstance().setPayNotifier(notifier);
    }

    public static void setExitNotifier(ExitNotifier notifier) {
        NotifierHelper.getInstance().setExitNotifier(notifier);
    }

    /** Signs in a stand-in user made from the app id and the device id, with a fresh token. */
    public static void login(Activity activity) {
        String deviceId = ZenvovelExtend.getDeviceId();
        UserInfo user = new UserInfo(String.valueOf(ZenvovelCore.getAppId()), ZenvovelCore.getAppId() + "_" + deviceId,
                "guest_" + deviceId, UUID.randomUUID().toString());
        Log.i(TAG, "login " + user.getuId());
        NotifierHelper.getInstance().getLoginNotifier().onSuccess(user);
    }

    public static void logout(Activity activity) {
        Log.i(TAG, "logout");
        NotifierHelper.getInstance().getLogoutNotifier().onSuccess();
    }

    /** Billing stand-in: nothing is charged, so every order answers unpaid. */
    public static void pay(Activity activity, OrderInfo orderInfo, RoleInfo roleInfo) {
        Log.i(TAG, "pay " + orderInfo + " role " + roleInfo);
        NotifierHelper.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderId(), PAY_UNPAID, "unpaid");
    }

    public static boolean isSupportExitDialog() {
        return false;
    }

    public static boolean isSupportUserCenter() {
        return false;
    }

    public static void exit(Activity activity) {
        Log.i(TAG, "exit");
        NotifierHelper.getInstance().getExitNotifier().onSuccess();
    }

    public static void enterUserCenter(Activity activity) {
        Log.i(TAG, "enterUserCenter");
    }
}
