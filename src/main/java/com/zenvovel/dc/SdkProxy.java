/*
 * Bridges the game's native side to the ZenvovelUnion, ZenvovelCore and ZenvovelExtend calls. Get
 * builds an instance bound to an Activity and also hands that Activity to the TrackerProxy
 * singleton. init registers the login, logout, switch-account, pay and exit notifiers, and the
 * lifecycle methods forward each Activity event to ZenvovelCore. Results go back to the native
 * side through SdkUtility.nativeSendMsg and nativeSendCall with SdkMsgDef codes. The notifiers and
 * public methods share one set of instance state: the login flag, the SDK uid and name, the role
 * data set by updatePlayer, and pending pay entries keyed by CP order id. Get must run before
 * anything that uses the activity, and init before login, logout or pay for this class to see
 * their results.
 */
package com.zenvovel.dc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import com.zenvovel.asdk.ZenvovelCore;
import com.zenvovel.asdk.ZenvovelExtend;
import com.zenvovel.asdk.ZenvovelUnion;
import com.zenvovel.asdk.core.plugins.analytics.entity.RoleInfo;
import com.zenvovel.asdk.core.plugins.union.entity.OrderInfo;
import com.zenvovel.asdk.core.plugins.union.entity.UserInfo;
import com.zenvovel.asdk.union.notifier.ExitNotifier;
import com.zenvovel.asdk.union.notifier.LoginNotifier;
import com.zenvovel.asdk.union.notifier.LogoutNotifier;
import com.zenvovel.asdk.union.notifier.PayNotifier;
import com.zenvovel.asdk.union.notifier.SwitchAccountNotifier;

import java.io.File;
import java.util.HashMap;

/**
 * SDK代理
 */
public class SdkProxy {

    /**
     * 登录标识
     */
    public String getLoginUrl() {
        return "zenvovelLogin";
    }
    /**
     * 获取渠道id
     */

    public String getPlatChanelId() {
        // Uses the TrackerProxy singleton, which returns ZenvovelExtend.getChannel() as text, so
        // this equals getChannel and getZoneTag.
        return TrackerProxy.getInstance().GetChannelId();
    }

    /**
     * 获取安装id
     */

    public String getPlatInstallId() {

        return TrackerProxy.getInstance().GetInstallId();
    }

    /**
     * 获取子渠道id
     */

    public String getSubChannel() {

        // String.valueOf turns the sub-app id into text, whatever type the SDK returns.
        return String.valueOf(ZenvovelExtend.getSubAppId());
    }

    /**
     * 获取设备唯一id
     */

    public String getUDID() {

        // Returns the same ZenvovelExtend.getDeviceId() value as sdkDeviceId, so the two always
        // agree.
        return ZenvovelExtend.getDeviceId();
    }

    /**
     * 获取渠道
     */

    public String getChannel() {

        return String.valueOf(ZenvovelExtend.getChannel());
    }

    /**
     * 获取设备IMEI
     */

    public String getIMEI() {
        return ZenvovelExtend.getImei1();
    }

    /**
     * 获取谷歌初始化信息
     */

    public String getGoogleInit() {
        // Always the empty string; no Google data is fetched here.
        return "";
    }

    /**
     * 获取AndroidId
     */

    public String getAndroidId() {
        return ZenvovelExtend.getAndroidId();
    }
    /**
     * 获取IDFA
     */

    public String getIDFA() {
        // Always the empty string on this platform; no advertising id is read.
        return "";
    }

    /**
     * 获取SDK的deviceId
     */
    public String sdkDeviceId() {
        return ZenvovelExtend.getDeviceId();
    }

    /**
     * 获取SDK的UID
     */
    public String getSdkUid() {
        // Null until the login or switch-account notifier from init has fired; logout does not
        // reset it.
        return sdkUid;
    }

    /**
     * 获取SDK的用户名字
     */
    public String getSdkUserName() {
        // Set and kept alongside sdkUid by the same notifiers, and also not reset by logout.
        return sdkUserName;
    }

    /**
     * 获取SDK角色信息
     */
    public SdkRoleInfo getSdkRoleInfo() { return roleInfo; }

    /**
     * 获取磁盘大小
     */
    public String InfoGetFreeDiskSpace() {
        try {
            // Any exception from the storage calls below is caught, and the method falls back to
            // the default result.
            String status = Environment.getExternalStorageState();
            //查看设备是否安装sd卡并可以进行读写
            if (Environment.MEDIA_MOUNTED.equals(status)) {
                File sdcardDir = Environment.getExternalStorageDirectory();//得到sdcard的目录作为一个文件对象
                StatFs sf = new StatFs(sdcardDir.getPath());//用StatFs得到磁盘信息类
                // Block size and block count are both held as long before they are multiplied, so
                // the product cannot overflow int on large volumes.
                long blockSize = sf.getBlockSize();//获取block的SIZE
                long availableBlocks = sf.getAvailableBlocks();//可使用的Block的数量
                // Free bytes are divided by 1048576 with integer truncation to give whole
                // megabytes. Example: 4096-byte blocks × 131072 available blocks = 536870912
                // bytes, which gives "512".
                long targetSize = (blockSize * availableBlocks) / (1024 * 1024);
                return String.valueOf(targetSize);//返回的是Mb单位
            }
        } catch (Throwable e) {
            // Only logged; control falls through to the same default as for unmounted storage.
            Log.d("Unity", e.getLocalizedMessage());
        }
        // Returned when storage is not mounted or any step above threw.
        return "1024";
    }

    /**
     * 获取区域标志
     */
    public String getZoneTag() {
        // The zone tag is the channel value, the same one getChannel returns.
        return String.valueOf(ZenvovelExtend.getChannel());
    }

    /**
     * 登录 - 触发登录界面
     */
    public void login() {
        // Opens the SDK login UI on the bound activity. The result comes back through the
        // LoginNotifier set in init.
        ZenvovelUnion.login(activity);
        // Uses the two-argument tracker call, so no uid, name or role is attached. TrackerProxy
        // uploads this as the pull_up_sdk event with an empty RoleInfo.
        TrackerProxy.getInstance().UpLoadEvent(SdkEventDef.SDK_LOGIN_VIEW_OPENED, "");
    }

    /**
     * 登录 - 触发登出
     */
    public void logout() {
        // The result arrives at the LogoutNotifier from init, which clears roleInfo and the login
        // flag.
        ZenvovelUnion.logout(this.activity);
    }

    /**
     * 展示退出 - 根据实际情况显示退出界面
     */
    public void showExitDialog() {
        // When the SDK has its own exit dialog, confirming it reaches the ExitNotifier. Otherwise
        // the native side is asked to show its dialog.
        if (ZenvovelUnion.isSupportExitDialog()) {
            ZenvovelUnion.exit(this.activity);
        } else {
            SdkUtility.nativeSendCall(SdkMsgDef.SHOW_EXIT_DIALOG);
        }
    }

    /**
     * 退出 - 退出
     */
    public void exit() {
        SdkUtility.nativeSendCall(SdkMsgDef.EXIT);
        // System.exit(0) ends the process, so the native call just before it is the last thing
        // this method does.
        System.exit(0);
    }

    /**
     * 支付 - 触发支付界面
     *
     * @param payParams 支付参数 SdkPayInfo.Create 可生成用于支付的订单信息
     */
    public void pay(String payParams) {

        // The pay string is split by SdkUtility.getParams and turned into SdkPayInfo, which
        // getOrderInfo then maps to the union OrderInfo.
        SdkPayInfo payInfo = SdkPayInfo.Create(SdkUtility.getParams(payParams));
        OrderInfo orderInfo = SdkProxy.getOrderInfo(payInfo, roleInfo);
        // The CP order id becomes the current order, and its pay info is stored under that id
        // until a pay notifier callback removes the entry for curCpOrderID.
        curCpOrderID = payInfo.getCpOrderId();
        payInfoMap.put(curCpOrderID, payInfo);
        // zenvovelRoleInfo stays null until updatePlayer has run. Both role fields are set only
        // there and cleared only by logout or switch.
        ZenvovelUnion.pay(this.activity, orderInfo, zenvovelRoleInfo);
    }

    /**
     * 实名 - 触发实名认证
     */
    public void verifyRealName() {
        // Makes no SDK call; it replies to the native side at once with VERIFY_REALNAME and the
        // fixed arguments "-1" and "0".
        SdkUtility.nativeSendMsg(SdkMsgDef.VERIFY_REALNAME, "-1", "0");
    }

    /**
     * 上传事件 - 上传必要的事件
     *
     * @param eventName  事件名称
     * @param eventParam 事件参数
     */
    public void uploadEvent(String eventName, String eventParam) {
        // Attaches the current account and role. Before login sdkUid is null, and before
        // updatePlayer roleInfo is null, which TrackerProxy turns into an empty RoleInfo.
        TrackerProxy.getInstance().UpLoadEvent(eventName, eventParam, this.sdkUid, this.sdkUserName, this.getSdkRoleInfo());
    }

    /**
     * 客户服务
     */
    public void customerService() { SdkUtility.showMsgBox(this.activity, "拉起客服失败"); }

    /**
     * 账号管理
     */
    public void accountManage() {
        // sdkLoginState is true only after a login success and is cleared by login failure, logout
        // and account switch.
        if (this.sdkLoginState) {
            // When logged in but the SDK has no user center, nothing happens.
            if (ZenvovelUnion.isSupportUserCenter()) {
                ZenvovelUnion.enterUserCenter(this.activity);
            }
        } else {
            // When not logged in, account management starts the login flow instead.
            this.login();
        }
    }

    /**
     * 更新 - 更新
     */
    public void updateBegin() { TrackerProxy.getInstance().UpLoadEvent(SdkEventDef.UPDATE_BEGIN, null); }

    /**
     * 更新 - 更新失败
     */
    public void updateFailed() {

    }

    /**
     * 更新 - 更新结束
     */
    public void updateFinished() {
        // TrackerProxy uploads this as the finish_update event with no role or parameters.
        TrackerProxy.getInstance().UpLoadEvent(SdkEventDef.UPDATE_FINISHED, null);
    }

    /**
     * 启动画面 - 播放LOGO
     */
    public void splashBegin() {
    }

    /**
     * 启动画面 - 播放LOGO结束
     */
    public void splashClose() {
    }

    /**
     * 资源 - 检查数据
     */
    public void checkResource() {
        // Uploaded as the check_update event with no role or parameters.
        TrackerProxy.getInstance().UpLoadEvent(SdkEventDef.CHECK_RESOURCE, null);
    }

    /**
     * 资源 - 检查数据完成
     */
    public void checkFinished() {
        // Uploaded as the check_finish event with no role or parameters.
        TrackerProxy.getInstance().UpLoadEvent(SdkEventDef.CHECK_FINISHED, null);
    }

    /**
     * 资源 - 初始化资源
     */
    public void initResourceStart() {
    }

    /**
     * 资源 - 初始化资源完成
     */
    public void initResourceFinished() {
    }

    /**
     * 公告 - 弹出对游戏公告
     */
    public void showGameNotice() {
    }

    //region -- 拓展协议

    /**
     * 最新服务 - 获取最新服务器表，和角色列表
     */
    public void getLastestServerAndRole() {
    }

    /**
     * 开始下载资源
     */
    public void clickStartDownloadRes() {
    }

    /**
     * 取消下载资源
     */
    public void clickCancelDownloadRes() {
    }

    /**
     * 首次进入弹出改名
     */
    public void showFirstEnterChangeNickName() {
    }

    /**
     * 首次改名随机推荐的名字
     */
    public void clickFirstRandomNickName() {
    }

    /**
     * 首次用户点击改名成功
     */
    public void clickFirstChangeNickNameSuccess() {
    }

    /**
     * 游戏加速助手打开界面
     */
    public void OpenGameAssistantView() {
    }

    /**
     * 游戏加速助手显示工具条
     */
    public void showToolBar() {
    }

    /**
     * 游戏加速助手隐藏工具条
     */
    public void hideToolBar() {
    }

    /**
     * 游戏加速器  显示服务器信息
     */
    public void showServerList() {
    }

    /**
     * 游戏加速器 开启服务器选项
     */
    public void clickOpenServerList() {
    }

    /**
     * 游戏加速器 选择服务器
     */
    public void clickSelectServer() {
    }

    /**
     * 游戏加速器 调用sdk登录
     */
    public void clickCallSDKLogin() {
    }

    //endregion

    //region -- 初始化

    public static SdkProxy Get(Activity activity) {
        // Every call creates a new proxy with fresh state. Only the tracker singleton is shared,
        // and its activity is replaced by the latest one passed here.
        SdkProxy proxy = new SdkProxy();
        proxy.setActivity(activity);
        TrackerProxy.getInstance().SetGameActivity(activity);
        return proxy;
    }

    /**
     * Each notifier below runs on later SDK results and updates this instance's fields, so init
     * should be called once per proxy before the SDK flows start.
     */
    public void init() {
        ZenvovelUnion.setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                sdkLoginState = true;
                sdkUid = userInfo.getuId();
                sdkUserName = userInfo.getUserName();
                // The three values are joined with semicolons. Example: appId 7, uid u1 and token
                // t send "7;u1;t".
                SdkUtility.nativeSendMsg(SdkMsgDef.ACCOUNT_LOGIN, userInfo.getAppId() + ";" + userInfo.getuId() + ";" + userInfo.getCpToken());
            }

            // A cancelled login changes no state and sends nothing to the native side.
            @Override
            public void onCancel() {
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failed login clears the flag and shows the SDK's own message in a box.
                sdkLoginState = false;
                SdkUtility.showMsgBox(activity, msg);
            }
        });

        ZenvovelUnion.setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                // Only roleInfo and the login flag are reset. sdkUid, sdkUserName and
                // zenvovelRoleInfo keep their values.
                roleInfo = null;
                sdkLoginState = false;
                SdkUtility.nativeSendCall(SdkMsgDef.ACCOUNT_LOGOUT);
                // Sends GAME_ASSISTANT_HIDE_BUTTON with an empty argument to the native side.
                HideGameAssistantBtn();
            }

            @Override
            public void onFailed(int code, String msg) {
                // Shows a fixed message instead of the SDK's msg and leaves all state unchanged.
                SdkUtility.showMsgBox(activity, "登出失败");
            }
        });

        ZenvovelUnion.setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                // A switch clears the login flag and role as logout does, keeps the new account's
                // uid and name, and passes its appId;uId;token to the native side.
                roleInfo = null;
                sdkLoginState = false;
                sdkUid = userInfo.getuId();
                sdkUserName = userInfo.getUserName();
                // Unlike login, this uses nativeSendCall with ACCOUNT_SWITCH, so the native side
                // gets a switch event for the new account.
                SdkUtility.nativeSendCall(SdkMsgDef.ACCOUNT_SWITCH, userInfo.getAppId() + ";" + userInfo.getuId() + ";" + userInfo.getCpToken());
                HideGameAssistantBtn();
            }

            // A failed or cancelled switch leaves all state unchanged.
            @Override
            public void onFailed(int errcode, String errmsg) {

            }

            @Override
            public void onCancel() {

            }
        });

        // All three outcomes remove the payInfoMap entry stored under curCpOrderID. Success and
        // failure send PAY with that id; cancel sends PAY with no id.
        ZenvovelUnion.setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String cpOrderId, String sdkOrderId, String extra) {
                payInfoMap.remove(curCpOrderID);
                SdkUtility.nativeSendMsg(SdkMsgDef.PAY, curCpOrderID);
            }

            @Override
            public void onFailed(String cpOrderId, int code, String msg) {
                // Logs as "code : msg : cpOrderId", for example "1001 : timeout : A1", before the
                // native side is told.
                Log.e("Unity", code + " : " + msg + " : " + cpOrderId);
                payInfoMap.remove(curCpOrderID);
                SdkUtility.nativeSendMsg(SdkMsgDef.PAY, curCpOrderID);
                // Besides the PAY reply, failure also sends an MSG call with "SDKPayOnError".
                SdkUtility.nativeSendCall(SdkMsgDef.MSG, "SDKPayOnError");
            }

            @Override
            public void onCancel(String cpOrderId) {
                payInfoMap.remove(curCpOrderID);
                SdkUtility.nativeSendMsg(SdkMsgDef.PAY);
            }
        });

        ZenvovelUnion.setExitNotifier(new ExitNotifier() {
            @Override
            public void onFailed(int code, String msg) {
            }

            @Override
            public void onSuccess() {
                // Same steps as exit(): notify native, then end the process.
                SdkUtility.nativeSendCall(SdkMsgDef.EXIT);
                System.exit(0);
            }
        });
    }

    //endregion

    //region -- activity生命周期相关

    public void onCreate(Bundle savedInstanceState) {
        // savedInstanceState is not forwarded; the SDK gets only the bound activity.
        ZenvovelCore.onCreate(this.activity);

    }

    public void onStart() {
        ZenvovelCore.onStart(this.activity);
    }

    public void onRestart() {
        ZenvovelCore.onRestart(this.activity);
    }

    public void onPause() {
        ZenvovelCore.onPause(this.activity);
    }

    public void onResume() {
        ZenvovelCore.onResume(this.activity);
    }

    public void onStop() {
        ZenvovelCore.onStop(this.activity);
    }

    public void onDestroy() {
        ZenvovelCore.onDestroy(this.activity);
    }

    public void onNewIntent(Intent intent) {
        // Only the intent is passed; this hook does not use the activity.
        ZenvovelCore.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ZenvovelCore.onActivityResult(this.activity, requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        ZenvovelCore.onRequestPermissionsResult(this.activity, requestCode, permissions, grantResults);
    }

    //endregion

    //region -- 静态方法

    private static OrderInfo getOrderInfo(SdkPayInfo payInfo, SdkRoleInfo roleInfo){
        OrderInfo order = new OrderInfo();
        order.setProductId(payInfo.getGoodsId());
        order.setProductName(payInfo.getGoodsName());
        order.setProductDesc(payInfo.getGoodsName());
        order.setCpOrderId(payInfo.getCpOrderId());
        // The (int) cast drops any fraction from getPrice, so 6.9 would become 6.
        order.setProductPrice((int) payInfo.getPrice());
        // Count is always 1, exchange rate 10 and currency CNY, whatever the pay info says.
        order.setProductCount(1);
        order.setExchangeRate(10);
        order.setCurrency("CNY");

        // The extra parameters are split on ";" and indexes 0 to 4 are read, so fewer than five
        // fields throw ArrayIndexOutOfBoundsException.
        String[] params = SdkUtility.getParams(payInfo.getExtraParams(), ";");
        String order_type = params[0];
        String vip = params[1];
        String min_level = params[2];
        String max_level = params[3];
        String server = params[4];

        String order_type_id = "4237886465912423";
        // attach is the constant order_type_id, the min level and the max level joined by commas.
        // Example: min 10 and max 50 give "<order_type_id>,10,50".
        String callbackInfo = String.format("%s,%s,%s", order_type_id, min_level, max_level);
        order.setAttach(callbackInfo);
        return order;
    }

    //endregion

    //region -- 静态变量

    private static final String SDK_TAG = "SDK";

    //endregion

    //region -- 变量

    private Activity activity;
    private String sdkUid;
    private String sdkUserName;
    /**
     * Holds pay info per CP order id: pay adds entries and the pay notifier removes them.
     */
    private HashMap<String, SdkPayInfo> payInfoMap = new HashMap<>();
    private String curCpOrderID;
    private boolean sdkLoginState = false;
    private SdkRoleInfo roleInfo;
    /**
     * Built by updatePlayer and passed to ZenvovelUnion.pay; it is null until updatePlayer has
     * run.
     */
    private RoleInfo zenvovelRoleInfo;

    //endregion

    //region -- 私有方法

    private static void logError(String msg, String trace) {
        // Formats as "msg:<msg>; trace:<trace>" under the SDK tag.
        Log.e(SDK_TAG, String.format("msg:%s; trace:%s", msg, trace));
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void HideGameAssistantBtn() {
        SdkUtility.nativeSendCall(SdkMsgDef.GAME_ASSISTANT_HIDE_BUTTON, "");
    }

    public void updatePlayer(String playerInfo) {
        // roleInfo must be set first, because zenvovelRoleInfo is copied from it. The role id and
        // name also fill the user id and name, and power and balance are fixed at "0".
        this.roleInfo = SdkRoleInfo.Create(SdkUtility.getParams(playerInfo));

        // Each call replaces the whole object, so nothing from an earlier role survives.
        this.zenvovelRoleInfo = new RoleInfo();
        this.zenvovelRoleInfo.setServerId(this.roleInfo.getServerId());
        this.zenvovelRoleInfo.setServerName(this.roleInfo.getServerName());
        this.zenvovelRoleInfo.setUserId(this.roleInfo.getId());
        this.zenvovelRoleInfo.setUserName(this.roleInfo.getName());
        this.zenvovelRoleInfo.setRoleId(this.roleInfo.getId());
        this.zenvovelRoleInfo.setRoleName(this.roleInfo.getName());
        this.zenvovelRoleInfo.setRoleGender(this.roleInfo.getGender());
        // Power is fixed at "0" here, while TrackerProxy.createRoleInfo takes it from
        // getMaxCombat.
        this.zenvovelRoleInfo.setRolePower("0");
        // Level and VIP level are turned into text, and the create time is passed as it is.
        this.zenvovelRoleInfo.setRoleLevel(String.valueOf(this.roleInfo.getLevel()));
        this.zenvovelRoleInfo.setVipLevel(String.valueOf(this.roleInfo.getVipLevel()));
        this.zenvovelRoleInfo.setCreateTime(roleInfo.getCreateTime());
        this.zenvovelRoleInfo.setBalance1("0");
    }
    //endregion

    public interface InitCallback {
        public void onFailed();
        public void onSuccess();
    }
}
