/*
 * Hosts a UnityPlayer view inside an Android Activity and forwards lifecycle, input, configuration
 * and result callbacks to both the player and an SdkProxy. Both fields are set in onCreate, and
 * every later callback relies on them being non-null. On API 23 to 28, onResume checks
 * SDkDef.PERMISSIONS and hands off to PermissionActivity if any permission is not granted. The
 * private methods form a string-returning bridge. Getters return SdkProxy values on the calling
 * thread, while action methods post their SDK call to the UI thread and return null at once.
 */
package com.zenvovel.dc;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.zenvovel.asdk.ZenvovelUnion;
import com.zenvovel.asdk.union.notifier.InitNotifier;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayerActivity extends Activity {

    /**
     * Created in onCreate; every lifecycle and input override below dereferences it without a null
     * check.
     */
    protected UnityPlayer mUnityPlayer;

    /**
     * Obtained once through SdkProxy.Get(this) and shared by the lifecycle overrides and every
     * bridge method below.
     */
    private SdkProxy sdkProxy;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fetched first because init and onCreate later in this method, and all other callbacks,
        // use it.
        sdkProxy=SdkProxy.Get(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The command line travels as the "unity" intent extra; it is passed through the
        // overridable hook and written back into the same intent before the player is constructed,
        // so a read at construction sees the updated value.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
        // Focus goes to the player view so key input reaches it.
        mUnityPlayer.requestFocus();
        sdkProxy.init();
        ZenvovelUnion.setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        // Receives the same saved-state bundle as super, which is null on a fresh launch, after
        // init and notifier registration.
        sdkProxy.onCreate(bundle);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replacing the stored intent makes later getIntent calls return this newest intent
        // instead of the launching one.
        setIntent(intent);
        sdkProxy.onNewIntent(intent);
    }

    @Override
    protected void onDestroy() {
        // The SDK exit call runs before super.onDestroy and the SDK's own onDestroy runs after it;
        // this order is kept here.
        sdkProxy.exit();
        super.onDestroy();
        sdkProxy.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player pauses before the SDK is told, mirroring onResume, where the player resumes
        // before the SDK.
        mUnityPlayer.pause();
        sdkProxy.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //申请权限才能进入游戏
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M && Build.VERSION.SDK_INT<=Build.VERSION_CODES.P){
            List<String> permissionList=new ArrayList<>();
            // android 6.0及以上检查动态权限
            for (String permission : SDkDef.PERMISSIONS) {
                // Each entry of SDkDef.PERMISSIONS that is not currently granted is collected.
                if (ContextCompat.checkSelfPermission(this, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    permissionList.add(permission);
                }
            }
            // With at least one missing permission, PermissionActivity starts with no transition
            // animation and this activity finishes; the rest of onResume still executes in this
            // same call.
            if (permissionList.size()!=0){
                startActivity(new Intent(this, PermissionActivity.class));
                overridePendingTransition(0, 0);
                finish();
            }
        }
        mUnityPlayer.resume();
        sdkProxy.onResume();
        // After resuming, the player is told it has window focus without waiting for
        // onWindowFocusChanged.
        mUnityPlayer.windowFocusChanged(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.start();
        sdkProxy.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sdkProxy.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player stops before the SDK is told, the reverse of onStart's order of super,
        // player, SDK.
        mUnityPlayer.stop();
        sdkProxy.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mUnityPlayer.lowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Only the running-critical level reaches the player; other levels, such as
        // TRIM_MEMORY_UI_HIDDEN, go only to super.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
            mUnityPlayer.lowMemory();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdkProxy.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // ACTION_MULTIPLE events go straight to the player. Other key events take normal dispatch,
        // which reaches onKeyDown and onKeyUp below, and those also inject into the player.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);

        return super.dispatchKeyEvent(event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The player's return value is used as the consumed flag, so keys the player does not
        // handle fall back to no default handling here.
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the SDK only; the player is not informed.
        sdkProxy.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mUnityPlayer.injectEvent(event);
    }

    /**
     * 修改unity的命令直接在该方法中实现
     *
     * @param cmdLine 当前的unity命令
     * @return 修改后的unity命令
     */
    protected String updateUnityCommandLineArguments(String cmdLine) {
        // Returns the argument unchanged, which is null when the intent carries no "unity" extra;
        // subclasses override this to alter it.
        return cmdLine;
    }

    // The private methods below are invoked by name from the Unity side.

    private String platChanelId(){
        // Getter bridge methods run on whatever thread calls them and return the SdkProxy string
        // directly.
        return sdkProxy.getPlatChanelId();
    }

    private String platInstallId(){
        return sdkProxy.getPlatInstallId();
    }

    private String googleInit(){
        return sdkProxy.getGoogleInit();
    }

    private String loginUrl(){
        return sdkProxy.getLoginUrl();
    }

    private String subChannel(){
        return sdkProxy.getSubChannel();
    }

    private String UDID(){
        return sdkProxy.getUDID();
    }

    private String zoneTag(){
        return sdkProxy.getZoneTag();
    }

    private String channel(){
        return sdkProxy.getChannel();
    }

    private String IDFA(){
        return sdkProxy.getIDFA();
    }

    private String IMEI(){
        return sdkProxy.getIMEI();
    }

    private String androidId(){
        return sdkProxy.getAndroidId();
    }

    private String InfoGetFreeDiskSpace(){
        return sdkProxy.InfoGetFreeDiskSpace();
    }

    private String sdkDeviceId(){
        return sdkProxy.sdkDeviceId();
    }

    private String UpdatePlayer (final String playerInfo){
        // Action bridge methods post their work to the UI thread and return null immediately, so
        // the caller gets no result and cannot tell when the SDK call has run; the final parameter
        // is captured by the lambda.
        runOnUiThread(()->sdkProxy.updatePlayer(playerInfo));
        return null;
    }

    private String AccountLogin(){
        runOnUiThread(()->sdkProxy.login());
        return null;
    }

    private String UpdateBegin(){
        runOnUiThread(()->sdkProxy.updateBegin());
        return null;
    }

    private String UpdateFinished(){
        runOnUiThread(()->sdkProxy.updateFinished());
        return null;
    }

    private String UpdateFailed(){
        runOnUiThread(()->sdkProxy.updateFailed());
        return null;
    }

    private String CheckResource(){
        runOnUiThread(()->sdkProxy.checkResource());
        return null;
    }

    private String CheckFinished(){
        runOnUiThread(()->sdkProxy.checkFinished());
        return null;
    }

    private String SplashBegin(){
        runOnUiThread(()->sdkProxy.splashBegin());
        return null;
    }

    private String SplashClose(){
        runOnUiThread(()->sdkProxy.splashClose());
        return null;
    }

    private String InitResourceStart(){
        runOnUiThread(()->sdkProxy.initResourceStart());
        return null;
    }

    private String InitResourceFinished(){
        runOnUiThread(()->sdkProxy.initResourceFinished());
        return null;
    }

    private String ShowGameNotice(){
        runOnUiThread(()->sdkProxy.showGameNotice());
        return null;
    }

    private String GetLastestServerAndRole(){
        runOnUiThread(()->sdkProxy.getLastestServerAndRole());
        return null;
    }

    private String ClickOpenServerList(){
        runOnUiThread(()->sdkProxy.clickOpenServerList());
        return null;
    }

    private String ShowServerList(){
        runOnUiThread(()->sdkProxy.showServerList());
        return null;
    }

    private String ClickSelectServer(){
        runOnUiThread(()->sdkProxy.clickSelectServer());
        return null;
    }

    private String ShowFirstEnterChangeNickName(){
        runOnUiThread(()->sdkProxy.showFirstEnterChangeNickName());
        return null;
    }

    private String ClickFirstRandomNickName(){
        runOnUiThread(()->sdkProxy.clickFirstRandomNickName());
        return null;
    }

    private String ClickFirstChangeNickNameSuccess(){
        runOnUiThread(()->sdkProxy.clickFirstChangeNickNameSuccess());
        return null;
    }

    private String ClickCancelDownloadRes(){
        runOnUiThread(()->sdkProxy.clickCancelDownloadRes());
        return null;
    }

    private String ClickStartDownloadRes(){
        runOnUiThread(()->sdkProxy.clickStartDownloadRes());
        return null;
    }

    private String ClickCallSDKLogin(){
        runOnUiThread(()->sdkProxy.clickCallSDKLogin());
        return null;
    }

    private String AccountLogout(){
        runOnUiThread(()->sdkProxy.logout());
        return null;
    }

    /**
     * Both strings are passed through unchanged; their format is left to the SDK.
     */
    private String UploadEvent(final String eventName, final String eventParams){
        runOnUiThread(()->sdkProxy.uploadEvent(eventName,eventParams));
        return null;
    }

    private String Pay(final String payParams){
        // The payment parameters string is forwarded as received, on the UI thread, with no result
        // reported back through this method.
        runOnUiThread(()->sdkProxy.pay(payParams));
        return null;
    }

    private String Exit(){
        // This is the same SDK exit call that onDestroy makes, so calling it from Unity and then
        // destroying the activity invokes it twice.
        runOnUiThread(()->sdkProxy.exit());
        return null;
    }

    private String ShowExitDialog(){
        runOnUiThread(()->sdkProxy.showExitDialog());
        return null;
    }

    private String VerifyRealName(){
        runOnUiThread(()->sdkProxy.verifyRealName());
        return null;
    }

    private String ShowToolBar(){
        runOnUiThread(()->sdkProxy.showToolBar());
        return null;
    }

    private String HideToolBar(){
        runOnUiThread(()->sdkProxy.hideToolBar());
        return null;
    }

    private String CustomerService(){
        runOnUiThread(()->sdkProxy.customerService());
        return null;
    }

    private String AccountManage(){
        runOnUiThread(()->sdkProxy.accountManage());
        return null;
    }

    private String OpenGameAssistantView(){
        runOnUiThread(()->sdkProxy.OpenGameAssistantView());
        return null;
    }

    private String IsSupportUserCenter(){
        // The boolean is rendered as the literal string "true" or "false" to fit the
        // string-returning bridge, and it queries ZenvovelUnion directly rather than going through
        // sdkProxy.
        return ZenvovelUnion.isSupportUserCenter()?"true":"false";
    }


}
