/*
 * Drives the game screen's private bridge methods by name through Game.call, the way Unity invokes
 * them, and checks three outputs: the return value, the messages captured by Game.toUnity, and the
 * lines logged under the ZenvovelAnalytics and ZenvovelUnion tags. Each test gets a freshly set up
 * UnityPlayerActivity, so login and role state start empty, and several tests depend on that by
 * reading toUnity at fixed indexes. ROLE and PAY are the '|'-separated parameter strings that
 * UpdatePlayer, Pay and the pay uploads parse.
 */
package com.zenvovel.dc;

import static com.zenvovel.dc.Game.call;
import static com.zenvovel.dc.Game.lastLog;
import static com.zenvovel.dc.Game.logs;
import static com.zenvovel.dc.Game.toUnity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;
import android.provider.Settings;

import com.zenvovel.asdk.ZenvovelExtend;
import com.zenvovel.asdk.core.plugins.union.entity.UserInfo;
import com.zenvovel.asdk.union.NotifierHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Arrays;
import java.util.List;

/** Jobs 4 to 14: the bridge calls that Unity makes by name on the game screen. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    /**
     * Nine fields in SdkRoleInfo.Create's order: id r1, name Ann, server id s1, server name
     * "Server 1", gender female, level 12, vip level 3, create time, max combat 9000; fewer fields
     * would make Create throw.
     */
    private static final String ROLE = "r1|Ann|s1|Server 1|female|12|3|1700000000|9000";
    /**
     * The Pay log below shows where these land: g1 is productId, Gems productName, order1
     * cpOrderId, 1 productCount, 6 productPrice and CNY currency.
     */
    private static final String PAY = "g1|Gems|60 gems|order1|1|6|CNY|a;b;3;9;s";
    private UnityPlayerActivity game;

    @Before
    public void setUp() {
        game = Game.screen().get();
    }

    @Test
    public void deviceAndChannelInfo() throws Exception {
        assertEquals("4", call(game, "platChanelId"));
        assertEquals("4", call(game, "channel"));
        assertEquals("4", call(game, "zoneTag"));
        assertEquals("600833", call(game, "subChannel"));
        assertEquals("zenvovelLogin", call(game, "loginUrl"));
        assertEquals("", call(game, "googleInit"));
        assertEquals("", call(game, "IDFA"));
        assertEquals("", call(game, "IMEI"));
        // UDID is read before ANDROID_ID is set, and the test expects it to differ afterwards, so
        // its value depends on the Android ID.
        String udid = (String) call(game, "UDID");
        assertEquals(udid, call(game, "sdkDeviceId"));
        Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", call(game, "androidId"));
        assertFalse(udid.equals(call(game, "UDID")));
        // platInstallId only has to be stable from one call to the next.
        assertEquals(call(game, "platInstallId"), call(game, "platInstallId"));
    }

    @Test
    public void freeDiskSpaceMountedAndNot() throws Exception {
        // Registers 1000 blocks with 512 free and 512 available; at Robolectric's default
        // 4096-byte block size that is 2,097,152 bytes, which integer division by 1,048,576 turns
        // into "2".
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 512, 512);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(String.valueOf(512 * 4096 / (1024 * 1024)), call(game, "InfoGetFreeDiskSpace"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        // Once storage reports unmounted, the call returns the fixed "1024" instead of reading the
        // stats.
        assertEquals("1024", call(game, "InfoGetFreeDiskSpace"));
    }

    @Test
    public void loginSendsAccountAndFeedsLoginEvents() throws Exception {
        // AccountLogin returns null; its result shows up as the first message sent to Unity.
        assertNull(call(game, "AccountLogin"));
        // The uid is "60083_" plus the SDK device id, and it follows "60083;" inside the one '|'
        // parameter, whose own fields are joined by ';'.
        String uid = "60083_" + ZenvovelExtend.getDeviceId();
        String login = toUnity().get(0);
        assertTrue(login, login.startsWith("OnSdkMsg AccountLogin|60083;" + uid + ";"));
        assertTrue(logs("ZenvovelAnalytics").contains("onEvent pull_up_sdk value=pull_up_sdk params=null role={}"));
        // The SDKLogin upload reads the stored login: the same uid and a guest_ user name built
        // from the device id.
        call(game, "UploadEvent", "SDKLogin", "");
        assertEquals("onSdkLogin uid=" + uid + " userName=guest_" + ZenvovelExtend.getDeviceId(), lastLog("ZenvovelAnalytics"));

        // A login failure reported through the SDK notifier must surface as an alert that carries
        // the failure text.
        NotifierHelper.getInstance().getLoginNotifier().onFailed(1, "network down");
        assertEquals("network down", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void logoutAndSwitchClearTheLogin() throws Exception {
        call(game, "AccountLogin");
        call(game, "UpdatePlayer", ROLE);
        call(game, "AccountLogout");
        // Index 0 is the AccountLogin message, so logout's two calls come next; the trailing '|'
        // is one empty parameter after GameAssistantHideButton.
        assertEquals(Arrays.asList("OnSdkCall AccountLogout", "OnSdkCall GameAssistantHideButton|"), toUnity().subList(1, 3));
        call(game, "UploadEvent", "EnterGame", "");
        // After logout the role stored by UpdatePlayer is gone, so the upload logs an empty role.
        assertTrue(lastLog("ZenvovelAnalytics").endsWith("role={}"));

        NotifierHelper.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("60083", "u2", "two", "t2"));
        // The switch message carries the first, second and fourth UserInfo arguments; the third,
        // "two", appears only as the user name in the next upload.
        assertEquals(Arrays.asList("OnSdkCall AccountSwitch|60083;u2;t2", "OnSdkCall GameAssistantHideButton|"), toUnity().subList(3, 5));
        call(game, "UploadEvent", "SDKLogin", "");
        assertEquals("onSdkLogin uid=u2 userName=two", lastLog("ZenvovelAnalytics"));
    }

    @Test
    public void accountManageLogsInOnlyWhenLoggedOut() throws Exception {
        assertEquals("false", call(game, "IsSupportUserCenter"));
        // While logged out, AccountManage starts a login that sends exactly one message; the
        // second call, now logged in, sends nothing, so the count stays at 1.
        call(game, "AccountManage");
        assertEquals(1, toUnity().size());
        call(game, "AccountManage");
        assertEquals(1, toUnity().size());
        assertTrue(toUnity().get(0).startsWith("OnSdkMsg AccountLogin|"));
    }

    @Test
    public void updatePlayerAndPayReachTheSdk() throws Exception {
        call(game, "UpdatePlayer", ROLE);
        call(game, "Pay", PAY);
        // ROLE's fields are expected under both the user and the role keys, with rolePower 0 and
        // an exchangeRate of 10; attach is built from PAY's last field.
        assertEquals("pay productId=g1 productName=Gems productDesc=Gems cpOrderId=order1 productPrice=6 productCount=1"
                        + " exchangeRate=10 currency=CNY attach=4237886465912423,3,9 role {serverId=s1, serverName=Server 1,"
                        + " userId=r1, userName=Ann, roleId=r1, roleName=Ann, roleGender=female, rolePower=0, roleLevel=12,"
                        + " vipLevel=3, createTime=1700000000, balance1=0}", lastLog("ZenvovelUnion"));
        // Pay sends exactly two messages, checked in order: the cp order id back, then an
        // SDKPayOnError call.
        assertEquals(Arrays.asList("OnSdkMsg Pay|order1", "OnSdkCall Msg|SDKPayOnError"), toUnity());
    }

    @Test
    public void payResultsReachUnity() throws Exception {
        call(game, "Pay", PAY);
        NotifierHelper.getInstance().getPayNotifier().onSuccess("order1", "sdk1", "");
        NotifierHelper.getInstance().getPayNotifier().onCancel("order1");
        // Indexes 0 and 1 are the two messages Pay itself sends; success echoes the cp order id,
        // while cancel sends Pay with no parameter.
        assertEquals(Arrays.asList("OnSdkMsg Pay|order1", "OnSdkMsg Pay"), toUnity().subList(2, 4));
    }

    @Test
    public void uploadEventRoutesEachNameToItsUpload() throws Exception {
        call(game, "UpdatePlayer", ROLE);
        // Each row is event name, parameter string and the expected start of the upload;
        // ClientWarning passes its text as the value and logs role=null rather than the stored
        // role.
        String[][] routes = {
                {"CreateRole", "", "onGameRegistration game_register"},
                {"PlayerLevelUp", "", "onLevelUp role_level_up"},
                {"RequestPay", PAY, "onPayRequest pay_request"},
                {"ClientWarning", "low fps", "onEvent client_warning value=low fps params=null role=null"},
                {"NoticeViewOpened", "", "onEvent display_announc"},
                {"NoticeViewClosed", "", "onEvent hidden_announc"},
                {"ChooseServerZone", "", "onEvent choose_server"},
                {"StartGameClicked", "", "onEvent click_login"},
                {"SDKRegister", "", "onSdkRegistration uid=null"},
        };
        for (String[] route : routes) {
            call(game, "UploadEvent", route[0], route[1]);
            assertTrue(route[0] + ": " + lastLog("ZenvovelAnalytics"), lastLog("ZenvovelAnalytics").startsWith(route[2]));
        }
        int uploads = logs("ZenvovelAnalytics").size();
        // These names map to no upload, so the log count must not move; NoSuchEvent stands for any
        // unknown name.
        for (String ignored : new String[]{"UIEvent", "ResChanged", "IsSupportASTC", "NoSuchEvent"}) {
            call(game, "UploadEvent", ignored, "x");
        }
        assertEquals(uploads, logs("ZenvovelAnalytics").size());
    }

    @Test
    public void uploadEventParsesItsFields() throws Exception {
        call(game, "UpdatePlayer", ROLE);
        // PAY plus a ninth field: sdk9 becomes the sdk order id, and rolePower here is ROLE's max
        // combat 9000, not the 0 seen in the Pay log.
        call(game, "UploadEvent", "PaySuccess", PAY + "|sdk9");
        assertUploaded("onPaySuccess pay_success", "product_id=g1", "product_price=6", "cp_order_id=order1", "sdk_order_id=sdk9", "currency_type=CNY",
                "rolePower=9000", "partyName=天命女神");
        // The fields are completed id 7, sub id 2, an unchecked third field, and
        // find_error_and_skip.
        call(game, "UploadEvent", "GuideFinished", "7|2|x|no");
        assertUploaded("onTutorialCompleted tutorial_completed", "completedId=7", "completedSubId=2", "find_error_and_skip=no");
        // The first field names the event; the empty third field gives c_param_2 an empty value,
        // and matching "c_param_2=," excludes any non-empty value.
        call(game, "UploadEvent", "ViewBtnClicked", "shop|buy||3");
        assertUploaded("onEvent shop value=shop", "c_param_1=buy", "c_param_2=,", "c_param_3=3");
        // After the event name each field is a key^value pair, so "lvl^" gives lvl an empty value.
        call(game, "UploadEvent", "ClientCustom", "gacha|pool^a|lvl^");
        assertUploaded("onEvent gacha value=gacha", "pool=a", "lvl=");
        int uploads = logs("ZenvovelAnalytics").size();
        // With no event name there is nothing to upload, so the count must stay the same.
        call(game, "UploadEvent", "ClientCustom", "");
        assertEquals(uploads, logs("ZenvovelAnalytics").size());
    }

    /**
     * Each fragment only has to appear somewhere in the latest analytics upload; their order is
     * not checked.
     */
    private static void assertUploaded(String... fields) {
        String upload = lastLog("ZenvovelAnalytics");
        for (String field : fields) {
            assertTrue(upload, upload.contains(field));
        }
    }

    @Test
    public void updateAndResourceStepsAreReported() throws Exception {
        // Each step returns null and logs an event whose name doubles as its value, for example
        // UpdateBegin giving "onEvent start_update value=start_update".
        for (String step : new String[]{"UpdateBegin", "UpdateFinished", "CheckResource", "CheckFinished"}) {
            assertNull(call(game, step));
        }
        List<String> events = logs("ZenvovelAnalytics");
        String all = String.join("\n", events);
        for (String event : new String[]{"start_update", "finish_update", "check_update", "check_finish"}) {
            assertTrue(event, all.contains("onEvent " + event + " value=" + event));
        }
    }

    @Test
    public void exitAndExitDialog() throws Exception {
        call(game, "ShowExitDialog");
        assertEquals(Arrays.asList("OnSdkCall ShowExitDialog"), toUnity());
        // Exit sends its call before System.exit; Game.assertExits turns the exit into an
        // exception, so the message can still be read afterwards.
        Game.assertExits(() -> call(game, "Exit"));
        assertEquals("OnSdkCall Exit", toUnity().get(1));
    }

    @Test
    public void verifyRealNameAndCustomerService() throws Exception {
        call(game, "VerifyRealName");
        // VerifyRealName answers at once with -1 and 0 as its two parameters.
        assertEquals(Arrays.asList("OnSdkMsg VerifyRealName|-1|0"), toUnity());
        call(game, "CustomerService");
        // CustomerService cannot open here and must report that failure in an alert.
        assertEquals("拉起客服失败", message(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void emptyBridgeCallsDoNothing() throws Exception {
        // Sums both SDK tags before and after, so any upload or union log from these calls would
        // break the final equality.
        int logs = logs("ZenvovelAnalytics").size() + logs("ZenvovelUnion").size();
        for (String name : new String[]{"UpdateFailed", "SplashBegin", "SplashClose", "InitResourceStart",
                "InitResourceFinished", "ShowGameNotice", "GetLastestServerAndRole", "ClickOpenServerList",
                "ShowServerList", "ClickSelectServer", "ShowFirstEnterChangeNickName", "ClickFirstRandomNickName",
                "ClickFirstChangeNickNameSuccess", "ClickCancelDownloadRes", "ClickStartDownloadRes",
                "ClickCallSDKLogin", "ShowToolBar", "HideToolBar", "OpenGameAssistantView"}) {
            assertNull(call(game, name));
        }
        assertEquals(0, toUnity().size());
        assertEquals(logs, logs("ZenvovelAnalytics").size() + logs("ZenvovelUnion").size());
    }
}
