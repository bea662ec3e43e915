/*
 * Shows the SDK splash screen. When it stops, UnityPlayerActivity starts with no transition
 * animation and the splash finishes, so back does not return to it.
 */
package com.zenvovel.dc;

import android.content.Intent;
import android.os.Bundle;

import com.zenvovel.asdk.ZenvovelSplashActivity;

public class SplashActivity extends ZenvovelSplashActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onZenvovelSplashStop() {
        Intent intent = new Intent(this, UnityPlayerActivity.class);
        startActivity(intent);
        overridePendingTransition(0, 0);
        this.finish();
    }
}
