/*
 * Stand-in for the Zenvovel SDK's application base class (the SDK is its maker's and not served).
 */
package com.zenvovel.asdk;

import android.app.Application;

public class ZenvovelApplication extends Application {
}
