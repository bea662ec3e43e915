/*
 * Stand-in for the Zenvovel SDK's notifier registry: it keeps each notifier that ZenvovelUnion is given (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk.union;

import com.zenvovel.asdk.union.notifier.ExitNotifier;
import com.zenvovel.asdk.union.notifier.InitNotifier;
import com.zenvovel.asdk.union.notifier.LoginNotifier;
import com.zenvovel.asdk.union.notifier.LogoutNotifier;
import com.zenvovel.asdk.union.notifier.PayNotifier;
import com.zenvovel.asdk.union.notifier.SwitchAccountNotifier;

public class NotifierHelper {
    private static final NotifierHelper instance = new NotifierHelper();
    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static NotifierHelper getInstance() {
        return instance;
    }

    public void setInitNotifier(InitNotifier initNotifier) {
        this.initNotifier = initNotifier;
    }

    public LoginNotifier getLoginNotifier() {
        return loginNotifier;
    }

    public void setLoginNotifier(LoginNotifier loginNotifier) {
        this.loginNotifier = loginNotifier;
    }

    public LogoutNotifier getLogoutNotifier() {
        return logoutNotifier;
    }

    public void setLogoutNotifier(LogoutNotifier logoutNotifier) {
        this.logoutNotifier = logoutNotifier;
    }

    /** The SDK reports an account switched from its own screens through this one. */
    public SwitchAccountNotifier getSwitchAccountNotifier() {
        return switchAccountNotifier;
    }

    public void setSwitchAccountNotifier(SwitchAccountNotifier switchAccountNotifier) {
        this.switchAccountNotifier = switchAccountNotifier;
    }

    public PayNotifier getPayNotifier() {
        return payNotifier;
    }

    public void setPayNotifier(PayNotifier payNotifier) {
        this.payNotifier = payNotifier;
    }

    public ExitNotifier getExitNotifier() {
        return exitNotifier;
    }

    public void setExitNotifier(ExitNotifier exitNotifier) {
        this.exitNotifier = exitNotifier;
    }
}
