/*
 * Shared permission helper with a single callback. requestPermissions asks the system only on API
 * 23 through 28 and only for permissions not yet granted, otherwise it calls onSuccess at once.
 * The system's answer comes back through onRequestPermissionsResult, which collects denied
 * permissions and calls onSuccess or onFailed. setRequestCallback must be called before any
 * request, since every path reports through that callback.
 */
package com.zenvovel.dc;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理类
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 100;
    /**
     * Created on the first getInstance call; with one shared callback, each setRequestCallback
     * replaces the previous one.
     */
    private static PermissionManager instance;
    private RequestCallback requestCallback;

    public static PermissionManager getInstance() {
        if (instance == null) {
            instance = new PermissionManager();
        }
        return instance;
    }

    public void requestPermissions(@NonNull Activity activity, String[] permissions) {
        // On API levels below 23 or above 28 no request is made and success is reported
        // immediately.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            requestPermissions(activity, permissions, REQUEST_CODE);
        }else {
            requestCallback.onSuccess();
        }
    }

    public void setRequestCallback(RequestCallback requestCallback) {
        this.requestCallback = requestCallback;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> failedPermissions = new ArrayList<>();
        // Results for any other request code are not inspected, which leaves the list empty and is
        // reported as success.
        if (requestCode == REQUEST_CODE) {
            // permissions and grantResults are parallel arrays: permissions [A, B] with results
            // [GRANTED, DENIED] gives onFailed([B]), and an empty result array gives onSuccess.
            for (int i = 0, len = grantResults.length; i < len; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    failedPermissions.add(permissions[i]);
                }
            }
        }
        if (failedPermissions.size() == 0) {
            requestCallback.onSuccess();
        } else {
            requestCallback.onFailed(failedPermissions.toArray(new String[failedPermissions.size()]));
        }
    }

    private void requestPermissions(@NonNull Activity activity, String[] permissions, int requestCode) {
        List<String> permissionLists = new ArrayList<>();
        try {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionLists.add(permission);
                }
            }
            // When everything is already granted, success is reported without showing the system
            // prompt.
            if (permissionLists.size() == 0) {
                requestCallback.onSuccess();
            } else {
                doRequestPermissions(activity, permissionLists.toArray(new String[permissionLists.size()]), requestCode);
            }

        } catch (Exception ex) {
            // If a check throws, the permissions collected before the failure are requested
            // anyway.
            doRequestPermissions(activity, permissionLists.toArray(new String[permissionLists.size()]), requestCode);
        }
    }

    private void doRequestPermissions(@NonNull Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public interface RequestCallback {
        void onSuccess();

        void onFailed(String[] failedPermissions);
    }
}
