/*
 * Builds the SDK's LimitDialog straight on a fresh game screen from a Health payload and clicks
 * its buttons. The tests check which button each BtnData lands on and what each action does:
 * analytics uploads, Certification logs, listener callbacks recorded in heard, and messages to
 * Unity. show builds and displays one dialog; click shows another with the tested action on the
 * left button and clicks it.
 */
package com.zenvovel.dc;

import static com.zenvovel.dc.Game.lastLog;
import static com.zenvovel.dc.Game.toUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.zenvovel.asdk.core.util.ResUtils;
import com.zenvovel.asdk.union.antiaddiction.certification.CertificationDialog;
import com.zenvovel.asdk.union.antiaddiction.limit.LimitDialog;
import com.zenvovel.asdk.union.net.entity.BtnData;
import com.zenvovel.asdk.union.net.entity.Health;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 15: the anti-addiction dialog on the game screen, as the SDK shows it. */
@RunWith(RobolectricTestRunner.class)
public class LimitDialogTest {
    /**
     * Shared by every dialog a test shows, so callbacks from successive clicks pile up in call
     * order.
     */
    private final List<String> heard = new ArrayList<>();
    private UnityPlayerActivity game;

    @Before
    public void setUp() {
        game = Game.screen().get();
    }

    private LimitDialog show(BtnData... buttons) {
        Health health = new Health();
        health.setTitle("健康提示");
        // The message holds markup; the test expects the tags stripped and only the text shown.
        health.setMsg_v2("<b>今日</b>游戏时间已用完");
        health.setButtons_v2(new ArrayList<>(Arrays.asList(buttons)));
        LimitDialog dialog = new LimitDialog(game, health);
        dialog.setCertificationListener(new CertificationDialog.CertificationListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onSkip() {
                heard.add("skip");
            }
        });
        dialog.show();
        return dialog;
    }

    private static TextView view(LimitDialog dialog, String name) {
        // Looks a view up by its resource name through ResUtils.getIdentifier.
        return dialog.findViewById(ResUtils.getIdentifier(name, "id"));
    }

    private void click(String action) {
        // Index 0 puts the tested action on the left button; the right button at index 1 only
        // fills the second slot.
        LimitDialog dialog = show(new BtnData("go", action, 0), new BtnData("other", "confirm", 1));
        view(dialog, "zenvovel_asdk_dialog_left_btn").performClick();
        assertFalse(dialog.isShowing());
        // Each click must close the dialog and upload health_btn_click carrying the clicked
        // action.
        assertTrue(lastLog("ZenvovelAnalytics"), lastLog("ZenvovelAnalytics").startsWith("onEvent health_btn_click"));
        assertTrue(lastLog("ZenvovelAnalytics").contains("action=" + action));
    }

    @Test
    public void twoButtonsArePlacedByIndexAndEachActionRuns() throws Exception {
        // Listed right-first, yet index 0 still lands on the left: placement follows the index,
        // not the list order.
        LimitDialog dialog = show(new BtnData("实名认证", "real_name_must", 1), new BtnData("退出", "exit_game", 0));
        assertEquals("健康提示", view(dialog, "zenvovel_asdk_dialog_title_tv").getText().toString());
        assertEquals("今日游戏时间已用完", view(dialog, "zenvovel_asdk_dialog_limit_msg_tv").getText().toString());
        assertEquals("退出", view(dialog, "zenvovel_asdk_dialog_left_btn").getText().toString());
        assertEquals("实名认证", view(dialog, "zenvovel_asdk_dialog_right_btn").getText().toString());
        assertEquals(View.GONE, view(dialog, "zenvovel_asdk_dialog_exit_btn").getVisibility());

        click("real_name_must");
        assertEquals("show real_name_must", lastLog("Certification"));
        click("real_name_not_must");
        assertEquals("show real_name_not_must", lastLog("Certification"));
        // skip_real_name records skip and confirm records success, while the real-name actions
        // only log under Certification.
        click("skip_real_name");
        click("confirm");
        assertEquals(Arrays.asList("skip", "success"), heard);
        click("logout");
        assertEquals("OnSdkCall AccountLogout", toUnity().get(0));
        // exit_game sends Exit to Unity and then ends the process, which Game.assertExits catches.
        Game.assertExits(() -> click("exit_game"));
        assertEquals("OnSdkCall Exit", toUnity().get(toUnity().size() - 1));
    }

    @Test
    public void oneButtonGoesRightAndHidesLeft() {
        // A single button goes to the right even at index 0, and the left button is hidden.
        LimitDialog dialog = show(new BtnData("知道了", "confirm", 0));
        assertEquals("知道了", view(dialog, "zenvovel_asdk_dialog_right_btn").getText().toString());
        assertEquals(View.GONE, view(dialog, "zenvovel_asdk_dialog_left_btn").getVisibility());
        view(dialog, "zenvovel_asdk_dialog_right_btn").performClick();
        assertEquals(Arrays.asList("success"), heard);
    }

    @Test
    public void nullEntryStopsBinding() {
        // A null first entry stops binding, so the right button gets no text and clicking it
        // leaves the dialog open.
        LimitDialog dialog = show(null, new BtnData("知道了", "confirm", 1));
        assertEquals("", view(dialog, "zenvovel_asdk_dialog_right_btn").getText().toString());
        view(dialog, "zenvovel_asdk_dialog_right_btn").performClick();
        assertTrue(dialog.isShowing());
    }
}
