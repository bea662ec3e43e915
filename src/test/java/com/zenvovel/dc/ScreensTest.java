/*
 * Covers the permission screen, relaunch, and how the game screen passes lifecycle and input on.
 * Tests that need the runtime permission flow set Build.VERSION.SDK_INT to 28 by reflection, and
 * restoreSdk writes 35 back after every test so the static value cannot leak into the next one.
 * Results are read from Robolectric shadows: requested permissions, started intents, alerts, and
 * the lines logged under the UnityPlayer and ZenvovelCore tags.
 */
package com.zenvovel.dc;

import static com.zenvovel.dc.Game.logs;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 2 and 3: the permission request, the game screen's lifecycle and input, relaunch. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED};

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
    }

    /**
     * At API 28 the screen requests READ_PHONE_STATE, and Robolectric records the request as a
     * started ACTION_REQUEST_PERMISSIONS intent; reading it here leaves the next started intent
     * for the caller to check.
     */
    private static PermissionActivity permissionScreenAt28() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        return activity;
    }

    @Test
    public void grantedPermissionLeadsToSplash() {
        PermissionActivity activity = permissionScreenAt28();
        // Granting in the shadow as well keeps any later permission check in line with the result
        // passed in.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        activity.onRequestPermissionsResult(100, PHONE, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherRequestCodeCountsAsGranted() {
        PermissionActivity activity = permissionScreenAt28();
        // Request code 7 is not the 100 used elsewhere, and the screen still moves on to Splash
        // even though the result is denied.
        activity.onRequestPermissionsResult(7, PHONE, DENIED);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyDeniedPermissionsAreReported() {
        // onSuccess is stored as an empty array so both outcomes land in one list, in call order.
        List<String[]> failed = new ArrayList<>();
        PermissionManager.getInstance().setRequestCallback(new PermissionManager.RequestCallback() {
            @Override
            public void onSuccess() {
                failed.add(new String[0]);
            }

            @Override
            public void onFailed(String[] failedPermissions) {
                failed.add(failedPermissions);
            }
        });
        // With granted, denied, granted only "b" is reported; the second call, with everything
        // granted, reaches onSuccess.
        PermissionManager.getInstance().onRequestPermissionsResult(100, new String[]{"a", "b", "c"},
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        PermissionManager.getInstance().onRequestPermissionsResult(100, new String[]{"a"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertArrayEquals(new String[]{"b"}, failed.get(0));
        assertEquals(0, failed.get(1).length);
    }

    /**
     * Idles the main looper after the click so work posted by the button handler runs before the
     * checks.
     */
    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deniedPermissionDialogEndsTheApp() throws Exception {
        PermissionActivity activity = permissionScreenAt28();
        activity.onRequestPermissionsResult(100, PHONE, DENIED);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle().toString());
        // The negative button opens settings and the positive one cancels; both paths end the
        // process.
        assertEquals("去手动授权", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        Game.assertExits(() -> click(dialog, AlertDialog.BUTTON_NEGATIVE));
        // Before exiting, the negative path opens the app details settings page for this package.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.zenvovel.dc", settings.getDataString());
        assertTrue(activity.isFinishing());

        // A second screen tests the cancel path, which starts nothing and finishes.
        PermissionActivity again = permissionScreenAt28();
        again.onRequestPermissionsResult(100, PHONE, DENIED);
        Game.assertExits(() -> click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertTrue(again.isFinishing());
    }

    @Test
    public void relaunchWhileNotTaskRootJustFinishes() {
        // A launcher intent on a screen that is not the task root: creation alone finishes it and
        // starts no other screen.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class, launcher);
        shadowOf(controller.get()).setIsTaskRoot(false);
        PermissionActivity activity = controller.create().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void resumeWithoutPermissionGoesBackAt28() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // At 28 without READ_PHONE_STATE the game screen sends the user back to PermissionActivity
        // and finishes; once granted, a fresh screen stays.
        UnityPlayerActivity game = Game.screen().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        UnityPlayerActivity granted = Game.screen().get();
        assertNull(shadowOf(granted).getNextStartedActivity());
        assertFalse(granted.isFinishing());
    }

    /**
     * Takes call texts and expected counts in alternating pairs and counts exact matches only, so
     * "start", 2 needs two lines equal to "start".
     */
    private static void assertCalls(List<String> log, Object... callsAndCounts) {
        for (int i = 0; i < callsAndCounts.length; i += 2) {
            assertEquals(log.toString(), callsAndCounts[i + 1], Collections.frequency(log, callsAndCounts[i]));
        }
    }

    @Test
    public void gameScreenHandsLifecycleAndInputOn() throws Exception {
        ActivityController<UnityPlayerActivity> controller = Game.screen();
        UnityPlayerActivity game = controller.get();
        // Start and resume reach the player twice, once in setup and again after restart; pause
        // and stop happen once each.
        controller.pause().stop().restart().resume();
        controller.configurationChange(new Configuration(game.getResources().getConfiguration()));
        // lowMemory is expected twice, from onLowMemory and from TRIM_MEMORY_RUNNING_CRITICAL;
        // TRIM_MEMORY_RUNNING_LOW adds none.
        game.onLowMemory();
        game.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_CRITICAL);
        game.onTrimMemory(UnityPlayerActivity.TRIM_MEMORY_RUNNING_LOW);
        controller.newIntent(new Intent("again"));
        assertEquals("again", game.getIntent().getAction());
        // Only checked as forwarded to the SDK core, under ZenvovelCore.
        game.onActivityResult(3, 4, null);
        game.onRequestPermissionsResult(5, PHONE, DENIED);
        // Each input must be reported as handled and then show up as injected into the player.
        assertTrue(game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        long now = SystemClock.uptimeMillis();
        assertTrue(game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertTrue(game.onGenericMotionEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_SCROLL, 1, 1, 0)));

        assertCalls(logs("UnityPlayer"), "start", 2, "resume", 2, "pause", 1, "stop", 1, "lowMemory", 2);
        assertCalls(logs("ZenvovelCore"), "onCreate", 1, "onStart", 2, "onResume", 2, "onPause", 1, "onStop", 1,
                "onRestart", 1, "onNewIntent", 1, "onActivityResult 3 4", 1, "onRequestPermissionsResult 5", 1);
        String player = String.join("\n", logs("UnityPlayer"));
        // Matched as substrings, because each logged line carries more text, such as the full
        // KeyEvent description.
        for (String call : new String[]{"configurationChanged", "windowFocusChanged true",
                "injectEvent KeyEvent { action=ACTION_DOWN, keyCode=" + KeyEvent.KEYCODE_A, "injectEvent MotionEvent { action=ACTION_DOWN",
                "injectEvent MotionEvent { action=ACTION_SCROLL"}) {
            assertTrue(call, player.contains(call));
        }
        // Destroying the screen ends the process, and the last player line must be the Exit call
        // to Unity.
        Game.assertExits(controller::destroy);
        assertEquals("OnSdkCall Exit", Game.lastLog("UnityPlayer").replace("UnitySendMessage SdkManager ", ""));
    }
}
