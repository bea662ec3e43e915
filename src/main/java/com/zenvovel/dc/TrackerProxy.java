/*
 * Turns named game events into ZenvovelAnalytics calls. A lazily created singleton takes each
 * event through UpLoadEvent, whose switch picks a private uploader. Each uploader builds an
 * EventData with a fixed event name and attaches a RoleInfo built from the game's SdkRoleInfo. It
 * parses any parameter string with SdkUtility.getParams, then refreshes the analytics customer
 * user id from the device id just before sending. Several event names are accepted but upload
 * nothing, and names with no case are ignored.
 */
package com.zenvovel.dc;

import android.app.Activity;

import com.zenvovel.asdk.ZenvovelAnalytics;
import com.zenvovel.asdk.ZenvovelExtend;
import com.zenvovel.asdk.core.plugins.analytics.entity.EventData;
import com.zenvovel.asdk.core.plugins.analytics.entity.RoleInfo;
import com.zenvovel.asdk.core.plugins.analytics.entity.SdkUserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracker代理
 */
public class TrackerProxy {

    /**
     * 获取日志单例
     */
    public static TrackerProxy getInstance() {

        // Created on first use. SetDeviceId runs here and again before every upload, so a device
        // id that is empty at this point is picked up once it becomes available.
        if (null == trackerProxy) {
            trackerProxy = new TrackerProxy();
            trackerProxy.SetDeviceId();
        }

        return trackerProxy;
    }

    /**
     * 设置游戏主Activity
     */
    public void SetGameActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * 获取安装id
     */
    public String GetInstallId() {
        // Reads straight from ZenvovelExtend; nothing is cached.
        return ZenvovelExtend.getInstallId();
    }

    /**
     * 获取渠道id
     */
    public String GetChannelId() {
        return String.valueOf(ZenvovelExtend.getChannel());
    }

    /**
     * 上传事件
     *
     * @param eventName  事件名称
     * @param eventParam 事件参数，可以根据项目需求动态填写
     */
    public void UpLoadEvent(String eventName, String eventParam) {
        // Short form used for events with no account data: uid and name are empty strings and the
        // role is null, so role-based uploads get an empty RoleInfo.
        this.UpLoadEvent(eventName, eventParam, "", "", null);
    }

    public void UpLoadEvent(String eventName, String eventParam, String sdkUid, String sdkUserName, SdkRoleInfo roleInfo) {
        // A switch on a String throws NullPointerException if eventName is null. Cases that only
        // break upload nothing.
        switch (eventName) {
            case SdkEventDef.SDK_REGISTER:
                this.UpLoadSDKRegister(sdkUid, sdkUserName);
                break;
            case SdkEventDef.SDK_LOGIN:
                this.UpLoadSDKLogin(sdkUid, sdkUserName);
                break;
            case SdkEventDef.CREATE_ROLE:
                this.UpLoadCreateRole(roleInfo);
                break;
            case SdkEventDef.ENTER_GAME:
                this.UpLoadEnterGame(roleInfo);
                break;
            case SdkEventDef.PLAYER_LEVEL_UP:
                this.UpLoadRoleLevelUp(roleInfo);
                break;
            case SdkEventDef.REQUEST_PAY:
                this.UpLoadRequestPay(eventParam, roleInfo);
                break;
            case SdkEventDef.PAY_SUCCESS:
                this.UpLoadPaySuccess(eventParam, roleInfo);
                break;
            case SdkEventDef.GUIDE_FINISHED:
                this.UpLoadGuideFinished(eventParam, roleInfo);
                break;
            case SdkEventDef.UPDATE_BEGIN:
                this.UpLoadUpdateBegin();
                break;
            case SdkEventDef.UPDATE_FINISHED:
                this.UpLoadUpdateFinished();
                break;
            case SdkEventDef.CHECK_RESOURCE:
                this.UpLoadCheckResource();
                break;
            case SdkEventDef.CHECK_FINISHED:
                this.UpLoadCheckFinished();
                break;
            case SdkEventDef.CLIENT_WARNING:
                this.UpLoadClientWarningEvent(eventParam);
                break;
            case SdkEventDef.NOTICE_VIEW_OPENED:
                this.UpLoadNoticeViewOpened(roleInfo);
                break;
            case SdkEventDef.NOTICE_VIEW_CLOSED:
                this.UpLoadNoticeViewClosed(roleInfo);
                break;
            case SdkEventDef.CHOOSE_SERVER_ZONE:
                this.UpLoadChooseServerZone(roleInfo);
                break;
            case SdkEventDef.VIEW_OPENED_OR_RESUME:
                break;
            case SdkEventDef.VIEW_BTN_CLICKED:
                this.UpLoadViewBtnClicked(eventParam, roleInfo);
                break;
            case SdkEventDef.START_GAME_CLICKED:
                this.UpLoadStartGameClicked(roleInfo);
                break;
            case SdkEventDef.IS_SUPPORT_ASTC:
                break;
            case SdkEventDef.RES_CHANGED:
                break;
            case SdkEventDef.ACHIEVEMENT_OPEN:
                break;
            case SdkEventDef.SDK_LOGIN_VIEW_OPENED:
                this.UpLoadSDKLoginViewOpened(roleInfo);
                break;
            case SdkEventDef.UI_EVENT:
                break;
            case SdkEventDef.CLIENT_CUSTOM:
                this.UpLoadClientCustom(eventParam, roleInfo);
            default:
                break;
        }
    }

    /**
     * 上传sdk注册事件
     */

    private void UpLoadSDKRegister(String sdkUid, String sdkUserName) {
        // Registration and login send only uid and name, with no role and no event parameters.
        SdkUserInfo info = new SdkUserInfo();
        info.setUid(sdkUid);
        info.setUserName(sdkUserName);
        this.SetDeviceId();
        ZenvovelAnalytics.onSdkRegistration(info);
    }

    /**
     * 上传sdk登录事件
     */
    private void UpLoadSDKLogin(String sdkUid, String sdkUserName) {
        SdkUserInfo info = new SdkUserInfo();
        info.setUid(sdkUid);
        info.setUserName(sdkUserName);
        this.SetDeviceId();
        ZenvovelAnalytics.onSdkLogin(info);
    }

    private void AFUpLoadSDKRegister() {
    }

    private void AFUpLoadSDKLogin() {
    }

    /**
     * 上传创建角色事件
     */
    private void UpLoadCreateRole(SdkRoleInfo roleInfo) {
        // game_register is used as both the event id and the name; role fields come from
        // createRoleInfo.
        EventData data = new EventData("game_register", "game_register");
        data.setRoleInfo(createRoleInfo(roleInfo));
        this.SetDeviceId();
        ZenvovelAnalytics.onGameRegistration(data);
    }

    /**
     * 上传进入游戏事件
     */
    private void UpLoadEnterGame(SdkRoleInfo roleInfo) {
        // Same shape as the create-role upload, but named enter_game and sent through onEnterGame.
        EventData data = new EventData("enter_game", "enter_game");
        data.setRoleInfo(createRoleInfo(roleInfo));
        this.SetDeviceId();
        ZenvovelAnalytics.onEnterGame(data);
    }

    /**
     * 上传角色升级事件
     */
    private void UpLoadRoleLevelUp(SdkRoleInfo roleInfo) {
        // Carries only the role, whose level field holds the new level taken from roleInfo.
        EventData data = new EventData("role_level_up", "role_level_up");
        data.setRoleInfo(createRoleInfo(roleInfo));
        this.SetDeviceId();
        ZenvovelAnalytics.onLevelUp(data);
    }

    /**
     * 上传请求支付事件
     */
    private void UpLoadRequestPay(String payParams, SdkRoleInfo roleInfo) {
        // Parses the same pay string format that SdkProxy.pay uses, through SdkPayInfo.Create.
        SdkPayInfo payInfo = SdkPayInfo.Create(SdkUtility.getParams(payParams));
        // The price is truncated to int and used as both product_price and currency_amount. For
        // example, 30.0 gives 30 for both.
        Integer productPrice = (int) payInfo.getPrice();

        EventData data = new EventData("pay_request", "pay_request");
        data.setRoleInfo(createRoleInfo(roleInfo));

        Map<String, Object> payParam = new HashMap<>();
        payParam.put("product_id", payInfo.getGoodsId());
        payParam.put("product_name", payInfo.getGoodsName());
        payParam.put("product_price", productPrice);
        payParam.put("product_num", 1);
        payParam.put("currency_amount", productPrice);
        payParam.put("cp_order_id", payInfo.getCpOrderId());
        payParam.put("currency_type", payInfo.getCurrency());
        // sdk_order_id is sent empty here; the success event fills it from getSdkOrderId.
        payParam.put("sdk_order_id", "");
        data.setEventParams(payParam);

        this.SetDeviceId();

        ZenvovelAnalytics.onPayRequest(data);
    }

    private void AFUpLoadPaySuccess(String payParams) {
    }

    /**
     * 上传支付成功事件
     */
    private void UpLoadPaySuccess(String payParams, SdkRoleInfo roleInfo) {
        SdkPayInfo payInfo = SdkPayInfo.Create(SdkUtility.getParams(payParams));
        Integer productPrice = (int) payInfo.getPrice();

        EventData data = new EventData("pay_success", "pay_success");
        data.setRoleInfo(createRoleInfo(roleInfo));
        Map<String, Object> payParam = new HashMap<>();
        payParam.put("product_id", payInfo.getGoodsId());
        payParam.put("product_name", payInfo.getGoodsName());
        payParam.put("product_price", productPrice);
        payParam.put("product_num", 1);
        payParam.put("currency_amount", productPrice);
        payParam.put("cp_order_id", payInfo.getCpOrderId());
        payParam.put("currency_type", payInfo.getCurrency());
        payParam.put("sdk_order_id", payInfo.getSdkOrderId());
        payParam.put("channel_order_id", "");
        // pay_channel is the constant 3 and channel_order_id is empty for every payment.
        payParam.put("pay_channel", 3);
        data.setEventParams(payParam);

        this.SetDeviceId();

        ZenvovelAnalytics.onPaySuccess(data);
    }

    private void AFUpLoadStart() {
    }

    /**
     * 上传引导完成事件
     */
    private void UpLoadGuideFinished(String guideParams, SdkRoleInfo roleInfo) {
        // Reads indexes 0, 1 and 3 of the split parameters, so fewer than four fields throw
        // ArrayIndexOutOfBoundsException.
        String[] params = SdkUtility.getParams(guideParams);

        EventData data = new EventData("tutorial_completed", "tutorial_completed");
        data.setRoleInfo(createRoleInfo(roleInfo));
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("completedId", params[0]);
        eventParams.put("completedSubId", params[1]);
        eventParams.put("find_error_and_skip", params[3]);
        data.setEventParams(eventParams);

        this.SetDeviceId();

        ZenvovelAnalytics.onTutorialCompleted(data);
    }

    /**
     * 上传检查资源
     */
    private void UpLoadCheckResource() {
        // Resource and update events carry no role and no parameters; each one differs only by its
        // fixed name.
        EventData data = new EventData("check_update", "check_update");
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传开始更新
     */
    private void UpLoadUpdateBegin() {
        EventData data = new EventData("start_update", "start_update");
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传更新结束
     */
    private void UpLoadUpdateFinished() {
        EventData data = new EventData("finish_update", "finish_update");
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传检查完成
     */
    private void UpLoadCheckFinished() {
        EventData data = new EventData("check_finish", "check_finish");
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传公告窗打开事件
     */
    private void UpLoadNoticeViewOpened(SdkRoleInfo roleInfo) {
        // Uses CustomUpLoad with the fixed name display_announc and the current role.
        this.CustomUpLoad("display_announc", roleInfo);
    }

    /**
     * 上传公告窗关闭事件
     */
    private void UpLoadNoticeViewClosed(SdkRoleInfo roleInfo) {
        this.CustomUpLoad("hidden_announc", roleInfo);
    }

    /**
     * 上传服务器选择事件
     */
    private void UpLoadChooseServerZone(SdkRoleInfo roleInfo) {
        this.CustomUpLoad("choose_server", roleInfo);
    }

    /**
     * 上传界面按钮点击　"ViewBtnClicked";
     */
    private void UpLoadViewBtnClicked(String viewParams, SdkRoleInfo roleInfo) {
        String[] params = SdkUtility.getParams(viewParams);

        // The first field is both the event id and the name, and the next three become c_param_1
        // to c_param_3, so at least four fields are needed.
        EventData data = new EventData(params[0], params[0]);
        data.setRoleInfo(createRoleInfo(roleInfo));
        Map<String, Object> eventParams = new HashMap<>();
        eventParams.put("c_param_1", params[1]);
        eventParams.put("c_param_2", params[2]);
        eventParams.put("c_param_3", params[3]);
        data.setEventParams(eventParams);

        this.SetDeviceId();

        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传客户端警告事件
     */
    private void UpLoadClientWarningEvent(String clientWarningEventParam) {
        // The raw parameter string is passed unparsed as the second EventData argument instead of
        // repeating the name.
        EventData data = new EventData("client_warning", clientWarningEventParam);
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 上传用户点击Start事件
     */
    private void UpLoadStartGameClicked(SdkRoleInfo roleInfo) {
        // Sent as click_login with the current role and no parameters.
        this.CustomUpLoad("click_login", roleInfo);
    }

    /**
     * 上传SDK登录框弹出事件
     */
    private void UpLoadSDKLoginViewOpened(SdkRoleInfo roleInfo) {
        this.CustomUpLoad("pull_up_sdk", roleInfo);
    }

    /**
     * 自定义事件
     */
    private void CustomUpLoad(String eventName, SdkRoleInfo roleInfo) {
        // Shared by the fixed-name role events: the name serves as both the id and the name, and
        // no event parameters are set.
        EventData data = new EventData(eventName, eventName);
        data.setRoleInfo(createRoleInfo(roleInfo));
        this.SetDeviceId();
        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 自定义事件，参数格式为 键^值
     */
    private void UpLoadClientCustom(String clientInfo, SdkRoleInfo roleInfo) {
        String[] params = SdkUtility.getParams(clientInfo);
        // An empty parameter list returns before any upload.
        if (params.length <= 0) {
            return;
        }

        // Format: the first field is the event name, and each later field is key^value. Example:
        // "shop", "id^5", "tab^2" uploads event shop with {id=5, tab=2}.
        String customName = params[0];
        Map<String, Object> customParams = new HashMap<>();
        for (int i = 1; i < params.length; ++i) {
            // A limit of -1 keeps trailing empty parts, so "lvl^" gives key lvl with an empty
            // value. A field without ^ has no customInfo[1] and throws. A repeated key keeps its
            // last value.
            String[] customInfo = params[i].split("\\^", -1);
            customParams.put(customInfo[0], customInfo[1]);
        }

        EventData data = new EventData(customName, customName);
        data.setRoleInfo(createRoleInfo(roleInfo));
        data.setEventParams(customParams);

        this.SetDeviceId();

        ZenvovelAnalytics.onEvent(data);
    }

    /**
     * 是否支持astc
     */
    private void AFUpLoadSupportASTCEvent(String isSupportASTC) {
    }

    /**
     * 游戏内的UI类的事件上报
     */
    private void AFUpLoadUIEvent(String clientInfo) {
    }

    //region -- 私有方法

    private RoleInfo createRoleInfo(SdkRoleInfo sdkRoleInfo) {
        RoleInfo roleInfo = new RoleInfo();
        // A null role gives a RoleInfo with no fields set, so events sent before updatePlayer
        // still upload.
        if (null == sdkRoleInfo) {
            return roleInfo;
        }
        roleInfo.setServerId(sdkRoleInfo.getServerId());
        roleInfo.setServerName(sdkRoleInfo.getServerName());
        roleInfo.setUserId(sdkRoleInfo.getId());
        roleInfo.setRoleId(sdkRoleInfo.getId());
        roleInfo.setUserName(sdkRoleInfo.getName());
        roleInfo.setRoleName(sdkRoleInfo.getName());
        roleInfo.setRoleGender(sdkRoleInfo.getGender());
        // Power comes from getMaxCombat here; SdkProxy.updatePlayer sends "0" instead.
        roleInfo.setRolePower(sdkRoleInfo.getMaxCombat());
        roleInfo.setRoleLevel(sdkRoleInfo.getLevel() + "");
        roleInfo.setCreateTime(sdkRoleInfo.getCreateTime());
        roleInfo.setVipLevel(sdkRoleInfo.getVipLevel());

        // The party, profession, friend, relation and balance fields from here down are fixed
        // constants, the same for every role.
        roleInfo.setPartyId("天命女神");
        roleInfo.setPartyName("天命女神");
        roleInfo.setPartyRoleId("天命女神");
        roleInfo.setPartyRoleName("天命女神");
        roleInfo.setPartyLevel("10");

        roleInfo.setPartyLeader("天命女神");

        roleInfo.setProfessionId("无");
        roleInfo.setProfession("无");

        roleInfo.setFriendlist("无");

        roleInfo.setIntimacy("2");
        roleInfo.setNexusId("2");
        roleInfo.setNexusName("夫妻");

        roleInfo.setBalance1("0");
        roleInfo.setBalance2("0");
        roleInfo.setBalance3("0");
        roleInfo.setBalance4("0");

        return roleInfo;
    }

    private void SetDeviceId() {
        String deviceId = ZenvovelExtend.getDeviceId();
        // A null or empty device id leaves the analytics customer user id unchanged.
        if (null != deviceId && !deviceId.equals("")) {
            ZenvovelAnalytics.setCustomerUserId(deviceId);
        }
    }

    //endregion

    //region -- 变量

    private static TrackerProxy trackerProxy;
    /**
     * Set by SetGameActivity, which SdkProxy.Get calls with each new game activity.
     */
    private Activity activity;

    //endregion
}
