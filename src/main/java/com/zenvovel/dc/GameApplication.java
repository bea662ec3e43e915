/*
 * Application subclass that installs multidex and initializes the SDK when the base context
 * attaches, then forwards create, terminate and configuration-change events to ZenvovelCore.
 */
package com.zenvovel.dc;

import android.content.Context;
import android.content.res.Configuration;
import android.support.multidex.MultiDex;

import com.zenvovel.asdk.ZenvovelApplication;
import com.zenvovel.asdk.ZenvovelCore;

public class GameApplication extends ZenvovelApplication {
    @Override
    protected void attachBaseContext(Context base) {
        // Installed before anything else so classes in secondary dex files can load before the SDK
        // starts.
        MultiDex.install(base);
        super.attachBaseContext(base);
        //初始化SDK
        ZenvovelCore.init(base, ZenvovelTrackerDef.APP_ID, ZenvovelTrackerDef.APP_KEY);
        ZenvovelCore.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //游戏Application类的onCreate处理
        ZenvovelCore.onApplicationCreate(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        //游戏Application类的onTerminate处理
        ZenvovelCore.onTerminate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZenvovelCore.onConfigurationChanged(newConfig);
    }
}
