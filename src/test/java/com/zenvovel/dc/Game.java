package com.zenvovel.dc;

import static org.junit.Assert.fail;

import android.app.Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Test helpers: the game screen, bridge calls by name as Unity makes them, and what comes out. */
final class Game {
    interface Action {
        void run() throws Exception;
    }

    static ActivityController<UnityPlayerActivity> screen() {
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** A bridge call on UnityPlayerActivity's private method, by name, as the engine makes it. */
    static Object call(Activity activity, String name, String... args) throws Exception {
        Class<?>[] types = new Class<?>[args.length];
        Arrays.fill(types, String.class);
        Method method = UnityPlayerActivity.class.getDeclaredMethod(name, types);
        method.setAccessible(true);
        try {
            return method.invoke(activity, (Object[]) args);
        } catch (InvocationTargetException e) {
            throw (Exception) e.getCause();
        }
    }

    /** What Unity received: "method message" for each UnitySendMessage. */
    static List<String> toUnity() {
        return logs("UnityPlayer").stream().filter(m -> m.startsWith("UnitySendMessage SdkManager "))
                .map(m -> m.substring("UnitySendMessage SdkManager ".length())).collect(Collectors.toList());
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    static String lastLog(String tag) {
        List<String> logs = logs(tag);
        return logs.isEmpty() ? null : logs.get(logs.size() - 1);
    }

    static class Exited extends SecurityException {
    }

    /** Runs the action and asserts that it ends the process with System.exit, without ending the run. */
    @SuppressWarnings("removal")
    static void assertExits(Action action) throws Exception {
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new Exited();
            }
        });
        try {
            action.run();
        } catch (Throwable thrown) {
            for (Throwable t = thrown; t != null; t = t.getCause()) {
                if (t instanceof Exited) {
                    return;
                }
            }
            throw new AssertionError("failed before System.exit", thrown);
        } finally {
            System.setSecurityManager(previous);
        }
        fail("System.exit was not called");
    }
}
