/*
 * Stand-in for the Zenvovel SDK's splash screen (the SDK is its maker's and not served): a plain
 * placeholder shown for a moment, then onZenvovelSplashStop().
 */
package com.zenvovel.asdk;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public abstract class ZenvovelSplashActivity extends Activity {
    public static final long SPLASH_MILLIS = 1500;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView splash = new TextView(this);
        splash.setText("Zenvovel");
        splash.setTextColor(Color.BLACK);
        splash.setTextSize(32);
        splash.setGravity(Gravity.CENTER);
        splash.setBackgroundColor(Color.rgb(0xF2, 0xC1, 0x4E));
        setContentView(splash);
        splash.postDelayed(this::onZenvovelSplashStop, SPLASH_MILLIS);
    }

    public abstract void onZenvovelSplashStop();
}
