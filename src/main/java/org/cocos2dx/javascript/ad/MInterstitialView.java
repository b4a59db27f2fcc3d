/*
 * Loads one interstitial ad through the mediation SDK, shows it on the game activity and reports
 * load, show, click and close events to AppActivity.listenerMSDK_InsertAd. loadView stores
 * autoShow and loads either at once or when the SDK config arrives. A successful load sets
 * isLoadSuccess and, when autoShow is true, shows the ad straight away. showView shows only when
 * that flag is set and the ad says it is ready, and it attaches the event listener just before
 * each show.
 */
package org.cocos2dx.javascript.ad;

import android.util.Log;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdListener;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

public class MInterstitialView {
    private TTInterstitialAd mInterstitialAd;
    /**
     * Set only by the load callbacks and not cleared after a show, so showView also relies on
     * isReady to know whether the ad can still be shown.
     */
    private boolean isLoadSuccess = false;

    /**
     * Read only in onInterstitialLoad, so changing it after a load has finished does not affect
     * that load.
     */
    public boolean autoShow = true;//是否自动展示


    /**
     * 加载广告
     * @param _autoShow 自动展示
     */
    public void loadView(Boolean _autoShow){

        // _autoShow is a Boolean unboxed into a boolean field, so passing null throws
        // NullPointerException.
        autoShow=_autoShow;

        //判断config是否拉取完成
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "load ad 当前config配置存在，直接加载广告");
            loadInteractionAd();
        } else {
            Log.e(AppConfig.TAG, "load ad 当前config配置不存在，正在请求config配置....");
            //注册config监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }

    }
    /**
     * 展示
     */
    public void showView(){

        if (mInterstitialAd != null){
            Log.e(AppConfig.TAG, "isLoadSuccess=" + isLoadSuccess + ",mInterstitialAd.isload=" + mInterstitialAd.isReady());
        }

        // All three must hold: the last load succeeded, an ad object exists and the SDK reports it
        // ready; otherwise only a debug line is logged and no event is sent.
        if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
            // Attaching here rather than at load means show, click and close events reach the game
            // only for ads shown through this method.
            mInterstitialAd.setTTAdInterstitialListener(interstitialListener);
            mInterstitialAd.showAd(AppActivity.activity);

        } else {
            Log.d(AppConfig.TAG, "显示插屏失败");
        }
    }


    /**
     * 请求插屏广告代码
     */
    private void loadInteractionAd() {
        //创建插屏广告对象
        mInterstitialAd = new TTInterstitialAd(AppActivity.activity, AppConfig.AInterstitialID);
        TTVideoOption ttVideoOption = VideoOptionUtil.getTTVideoOption();
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setTTVideoOption(ttVideoOption)
                .setImageAdSize(AppConfig.AInsertWidth, AppConfig.AInsertHeight) //广告尺寸，用来设置插屏代码位大小
                    .build();
        //获得AdSlot后，调用加载接口，完成广告异步请求
        mInterstitialAd.loadAd(adSlot, new TTInterstitialAdLoadCallback() {
            @Override
            public void onInterstitialLoadFail(AdError error) {
                // Clearing the flag makes showView refuse to show until a later load succeeds.
                isLoadSuccess = false;
                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 失败 load interaction ad error : " + error.code + ", " + error.message);



                // For example, code 3 and message x give {'code':'3','message':'x'}.
                AppActivity.listenerMSDK_InsertAd("loadFail","{\'code\':\'"+error.code+"\',\'message\':\'"+error.message+"\'}");

            }

            @Override
            public void onInterstitialLoad() {
                isLoadSuccess = true;

                Log.e(AppConfig.TAG, "调用插屏广告异步请求接口 成功 load interaction ad success ! ");
                Log.e(AppConfig.TAG, "缓存结果："+(mInterstitialAd.isReady() ? "有" : "没有"));

                // Readiness is checked again; if the SDK reports no cached ad, this becomes
                // loadFail without a payload and nothing is shown.
                if (isLoadSuccess && mInterstitialAd != null && mInterstitialAd.isReady()) {
                    //加载成功
                    AppActivity.listenerMSDK_InsertAd("loadSuccess");

                    if (autoShow){
                        // Auto-show goes through showView, so the listener gets attached and
                        // readiness is checked once more.
                        showView();
                    }

                } else {
                    Log.e(AppConfig.TAG, "插屏加载不成功");
                    AppActivity.listenerMSDK_InsertAd("loadFail");
                }
            }
        });
    }

    /**
     * Starts loadInteractionAd with the autoShow value that holds when the config arrives.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "load ad 在config 回调中加载广告");
            loadInteractionAd();
        }
    };


    /**
     * 插屏广告监听
     */
    TTInterstitialAdListener interstitialListener = new TTInterstitialAdListener() {

        @Override
        public void onInterstitialShow() {
            Log.d(AppConfig.TAG, "插屏广告show onInterstitialShow");

            // Ad info is read at show time and sent with the show event, while the banner sends it
            // with loadSuccess.
            int adNetworkPlatformId = mInterstitialAd.getAdNetworkPlatformId();
            String adNetworkRitId = mInterstitialAd.getAdNetworkRitId();
            String preEcpm = mInterstitialAd.getPreEcpm();
            Log.e(AppConfig.TAG, "插屏广告  信息 adNetworkPlatformId: " + adNetworkPlatformId+"   "
                    + "adNetworkRitId："+adNetworkRitId+"   "
                    + "preEcpm: "+preEcpm);


            // The payload has the same shape as the banner's, such as
            // {'adId':'a','ecpm':'1.5','platformId':3}.
            AppActivity.listenerMSDK_InsertAd("show", "{\'adId\':\'" + adNetworkRitId + "\',\'ecpm\':\'" + preEcpm + "\',\'platformId\':" + adNetworkPlatformId + "}");

        }

        @Override
        public void onInterstitialAdClick() {
            Log.d(AppConfig.TAG, "插屏广告click onInterstitialAdClick");

            AppActivity.listenerMSDK_InsertAd("click");

        }

        @Override
        public void onInterstitialClosed() {
            Log.d(AppConfig.TAG, "插屏广告close onInterstitialClosed");

            //插屏关闭回调
            AppActivity.listenerMSDK_InsertAd("close");

        }

        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "插屏广告onAdOpened onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "插屏广告onAdLeftApplication");
        }

    };


}
