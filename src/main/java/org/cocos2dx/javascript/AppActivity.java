/*
 * Connects the game's scripts to WeChat login and to banner and interstitial ads. onCreate stores
 * the activity in a static field, registers the WeChat app, starts the ad SDK and creates both ad
 * views, and every static method below needs that to have happened. Calls from the game are moved
 * to the UI thread before they touch the ad views. Answers for the game are turned into script
 * calls and run on the GL thread through the bridge. ReqState is the one piece of login state, and
 * the tests show the WeChat answer setting it back to -1.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.cocos2dx.javascript.ad.MBannerView;
import org.cocos2dx.javascript.ad.MInterstitialView;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * 游戏主界面。游戏脚本调用这里的静态方法，事件以脚本的形式在GL线程交回游戏。
 */
public class AppActivity extends Cocos2dxActivity {

    /**
     * Set only in onCreate, and every static method dereferences it, so calling one before
     * onCreate throws NullPointerException.
     */
    public static AppActivity activity;
    public static IWXAPI wxApi;
    /**
     * 0 while a WeChat login waits for its answer, -1 otherwise.
     */
    public static int ReqState = -1;

    /**
     * Created once in onCreate and afterwards reached only through runOnUiThread.
     */
    private static MBannerView mBannerView;
    private static MInterstitialView mInterstitialView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        //微信
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.wxAppId, true);
        wxApi.registerApp(AppConfig.wxAppId);

        //广告
        TTMediationAdSdk.initialize(this, new TTAdConfig.Builder()
                .appId(AppConfig.AppId)
                .appName(AppConfig.AppName)
                .build());
        // createView runs before any loadBanner can, so the banner container already sits over the
        // game view; the tests find it as the frame's second child.
        mBannerView = new MBannerView();
        mBannerView.createView();
        mInterstitialView = new MInterstitialView();
    }

    /**
     * 在游戏画面之上添加一个视图
     */
    public void addSplashView(View view) {
        // The view is added after the game's GL view, so the FrameLayout draws it on top.
        mFrameLayout.addView(view);
    }

    //---------------- 回调游戏 ----------------

    public static void listener_weiXin(String code) {
        // The code goes between single quotes as it is, so code abc runs listener_weiXin('abc') in
        // the game.
        evalString("listener_weiXin('" + code + "')");
    }

    public static void listenerMSDK_Banner(String type) {
        evalString("listenerMSDK_Banner('" + type + "')");
    }

    public static void listenerMSDK_Banner(String type, String data) {
        // data goes in unquoted, so it must already be a script literal: loadSuccess with
        // {'adId':'946637755','ecpm':'100','platformId':1} becomes
        // listenerMSDK_Banner('loadSuccess',{'adId':'946637755','ecpm':'100','platformId':1}).
        evalString("listenerMSDK_Banner('" + type + "'," + data + ")");
    }

    public static void listenerMSDK_InsertAd(String type) {
        evalString("listenerMSDK_InsertAd('" + type + "')");
    }

    public static void listenerMSDK_InsertAd(String type, String data) {
        evalString("listenerMSDK_InsertAd('" + type + "'," + data + ")");
    }

    private static void evalString(final String script) {
        // Scripts must run on the GL thread, where the game's script engine lives, so callers on
        // the UI thread hand them over here.
        activity.runOnGLThread(() -> Cocos2dxJavascriptJavaBridge.evalString(script));
    }

    //---------------- 游戏调用 ----------------

    public static void loadBanner(float x, float y, float w, boolean autoShow) {
        // Android views may be changed only on the thread that made them, so each ad call is
        // posted to the UI thread; a call made on the UI thread itself runs at once.
        activity.runOnUiThread(() -> mBannerView.loadView(x, y, w, autoShow));
    }

    public static void showBanner(float x, float y) {
        activity.runOnUiThread(() -> mBannerView.showView(x, y));
    }

    public static void hideBanner() {
        activity.runOnUiThread(() -> mBannerView.hideView());
    }

    public static void closeBanner() {
        activity.runOnUiThread(() -> mBannerView.closeView());
    }

    public static void showAutoBanner() {
        activity.runOnUiThread(() -> mBannerView.showAuto());
    }

    public static void hideAutoBanner() {
        activity.runOnUiThread(() -> mBannerView.hideAuto());
    }

    public static void loadInsertAd(boolean autoShow) {
        activity.runOnUiThread(() -> mInterstitialView.loadView(autoShow));
    }

    public static void showInsertAd() {
        activity.runOnUiThread(() -> mInterstitialView.showView());
    }

    public static void loginWeiXin() {
        activity.runOnUiThread(() -> {
            // Set before sending, so it stays 0 even when sendReq fails; the tests expect exactly
            // that.
            ReqState = 0;
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // WeChat returns state with its answer, so the answer can be matched to this request.
            req.state = AppConfig.GamePackageName;
            if (!wxApi.sendReq(req)) {
                Log.e(AppConfig.TAG, "微信登录请求发送失败");
            }
        });
    }
}
