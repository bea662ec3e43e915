/*
 * String names of messages for game SDK events such as lifecycle, exit, payment, splash, account,
 * server list, update, resource loading, button clicks, the assistant and real-name checks. Each
 * value is used exactly as spelled.
 */
package com.zenvovel.dc;

/**
 * 静态定义游戏SDK相关的消息名称
 */

public class SdkMsgDef {
    /**
     * Lifecycle, exit and payment messages.
     */
    public static final String ONSTOP = "OnStop";
    public static final String ONRESTART = "OnRestart";
    public static final String EXIT = "Exit";
    public static final String PAY = "Pay";

    /**
     * Splash and account login, logout and switch messages.
     */
    public static final String SPLASH_BEGIN = "SplashBegin";
    public static final String SPLASH_CLOSE = "SplashClose";
    public static final String ACCOUNT_LOGIN = "AccountLogin";
    public static final String LOCAL_ACCOUNT_LOGIN = "LocalAccountLogin";
    public static final String ACCOUNT_LOGOUT = "AccountLogout";
    public static final String ACCOUNT_SWITCH = "AccountSwitch";
    public static final String SHOW_SERVER_LIST = "ShowServerList";
    /**
     * The value keeps the spelling "Lastest", so matching must use it unchanged.
     */
    public static final String GET_LASTEST_SERVER_AND_ROLE = "GetLastestServerAndRole";
    /**
     * Update and resource check names share their strings with SdkEventDef.
     */
    public static final String UPDATE_BEGIN = "UpdateBegin";
    public static final String UPDATE_FAILED = "UpdateFailed";
    public static final String UPDATE_FINISHED = "UpdateFinished";
    public static final String CHECK_RESOURCE = "CheckResource";
    public static final String CHECK_FINISHED = "CheckFinished";
    public static final String MSG = "Msg";
    public static final String INIT_RES_START = "InitResourceStart";
    public static final String INIT_RES_FINISHED = "InitResourceFinished";
    public static final String SHOW_EXIT_DIALOG = "ShowExitDialog";
    public static final String SHOW_GAME_NOTICE = "ShowGameNotice";
    /**
     * Messages for player clicks on login, resource download, server list and the first nickname
     * change.
     */
    public static final String CLICK_CALL_SDK_LOGIN = "ClickCallSDKLogin";
    public static final String CLICK_START_DOWNLOAD_RES = "ClickStartDownloadRes";
    public static final String CLICK_CANCEL_DOWNLOAD_RES = "ClickCancelDownloadRes";
    public static final String CLICK_OPEN_SERVER_LIST = "ClickOpenServerList";
    public static final String CLICK_SELECT_SERVER = "ClickSelectServer";
    /**
     * Assistant and nickname prompt messages, plus the real-name verification request.
     */
    public static final String GAME_ASSISTANT_HAVE_NEW_MESSAGE = "GameAssistantHaveNewMessage";
    public static final String GAME_ASSISTANT_HAVE_CUSTOMER_SERVICE = "GameAssistantHaveCustomerService";
    public static final String CLICK_FIRST_CHANGE_NICKNAME_SUCCESS = "ClickFirstChangeNickNameSuccess";
    public static final String CLICK_FIRST_RANDOM_NICKNAME = "ClickFirstRandomNickName";
    public static final String GAME_ASSISTANT_HIDE_BUTTON = "GameAssistantHideButton";
    public static final String SHOW_FIRST_ENTER_CHANGE_NICKNAME = "ShowFirstEnterChangeNickName";
    public static final String VERIFY_REALNAME = "VerifyRealName";

}
