/*
 * Starts from the launcher intent that the package manager reports and follows each screen's next
 * started intent until none is left, recording every screen on the way. It then checks the end
 * state on the game screen: the Unity player view, the first-run flag, the SDK's init log and the
 * exit notifier.
 */
package com.zenvovel.dc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;
import com.zenvovel.asdk.union.NotifierHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 1, and README's start command: the app from its launcher to the Unity view. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesUnityView() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<String> screens = new ArrayList<>();
        Activity activity = null;
        // Each pass builds the screen with the intent that started it and idles the main looper
        // two seconds so delayed starts can fire; the loop ends when a screen starts nothing.
        while (intent != null) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            screens.add(screen.getSimpleName());
            System.out.println("Screen: " + screen.getSimpleName());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(List.of("PermissionActivity", "SplashActivity", "UnityPlayerActivity"), screens);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        // The default is true, so this only passes if the launch stored isFirstRun as false.
        assertFalse(activity.getSharedPreferences("share", 0).getBoolean("isFirstRun", true));
        // The first ZenvovelCore log must be the SDK's init with the app id.
        assertEquals("init " + ZenvovelTrackerDef.APP_ID, ShadowLog.getLogsForTag("ZenvovelCore").get(0).msg);
        assertNotNull(NotifierHelper.getInstance().getExitNotifier());
    }
}
