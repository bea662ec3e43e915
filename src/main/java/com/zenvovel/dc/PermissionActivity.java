/*
 * Entry activity that gates the game on runtime permissions. It first drops a duplicate launcher
 * instance, records first launch in preferences, then registers a callback with PermissionManager
 * and requests SDkDef.PERMISSIONS. On success it opens SplashActivity and finishes; on failure it
 * shows a dialog that either opens the app settings or ends the process. The callback is
 * registered before requestPermissions because the manager can report success at once inside that
 * call.
 */
package com.zenvovel.dc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;

public class PermissionActivity extends Activity {

    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        /**
         * 判断是不是Home键
         */
        if (!isTaskRoot()) {

            Intent intent = getIntent();
            String action = intent.getAction();
            // Launching again from the icon while the task already has a root, for example after
            // pressing Home, finishes this copy so the existing task comes back instead of a
            // second game start.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null && action.equals(Intent.ACTION_MAIN)) {
                this.finish();
                return;
            }
        }

        /**
         * SharedPreferences 是否第一次安装
         */
        SharedPreferences preferences = getSharedPreferences("share", MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        SharedPreferences.Editor editor = preferences.edit();

        // The flag is written only on the first launch and stays false afterwards.
        if (isFirstRun) {
            editor.putBoolean("isFirstRun", false);  //设置为false
            editor.commit();
        }

        /**
         * 判断App的权限
         */
        PermissionManager.getInstance().setRequestCallback(new PermissionManager.RequestCallback() {
            @Override
            public void onSuccess() {
                //检测到权限后直接进入游戏的Splash页
                Intent intent = new Intent(activity, SplashActivity.class);
                startActivity(intent);
                overridePendingTransition(0, 0);
                activity.finish();

            }

            @Override
            public void onFailed(String[] failedPermissions) {
                // The first listener opens the settings page before the process exits; the second
                // only exits.
                PermissionDialogHelper.show(activity, (dialog, which) -> {
                    gotoPermission(activity);
                    activity.finish();
                    System.exit(0);
                }, (dialog, which) -> {
                    activity.finish();
                    System.exit(0);
                });
            }
        });
        //处理权限
        PermissionManager.getInstance().requestPermissions(this, SDkDef.PERMISSIONS);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The system delivers results here; forwarding lets the manager call the callback
        // registered in onCreate.
        PermissionManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 关闭Activity切换动画
     */
    @Override
    public void finish() {
        super.finish();
        // Applied after finish so the closing transition also has no animation.
        overridePendingTransition(0, 0);
    }

    /**
     * 跳转应用权限设置页
     */
    private void gotoPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // A failure to open settings is only logged, so the exit step in the dialog handler still
        // runs.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
