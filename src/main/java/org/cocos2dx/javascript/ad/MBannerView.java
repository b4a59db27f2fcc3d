/*
 * Manages one banner ad from the mediation SDK inside a full-screen RelativeLayout that createView
 * adds over the game view. createView must run first, because closeView, showView, hideView and
 * the load callbacks all use that container. loadView stores the position and size, tears down any
 * earlier banner, then loads either at once or once the SDK config arrives. When loading succeeds,
 * the banner view is placed at the stored dp position and shown or hidden according to autoShow.
 * Load, show, click and close events go to AppActivity.listenerMSDK_Banner.
 */
package org.cocos2dx.javascript.ad;

import android.graphics.PixelFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.banner.TTAdBannerListener;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;
import org.cocos2dx.javascript.UIUtils;

public class MBannerView {
    /**
     * Set by loadBannerAd and cleared by closeView; while it is null, showView and hideView only
     * log.
     */
    private TTBannerViewAd mTTBannerViewAd = null;

    private RelativeLayout mExpressContainer;
    /**
     * The banner view in the container after a successful load; null before that and after
     * closeView.
     */
    private View slotView = null;


    /**
     * Read only in onAdLoaded, so showAuto or hideAuto affects only a load that has not finished
     * yet.
     */
    private boolean autoShow=true;//是否自动展示
    /**
     * Position in dp, converted to pixels by UIUtils.dip2px when applied; it starts at -999, the
     * same value showView treats as its sentinel.
     */
    private float showX = -999;
    private float showY = -999;

    /**
     * loadView sets both fields before each request, so these initial values are replaced before
     * the SDK sees them.
     */
    private int showWidth = AppConfig.ABannerWidth;
    private int showHeight = 150;

    /**
     * 初始化
     */
    public void createView() {
        //创建mExpressContainer
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Created only here; every other method reuses this container and needs createView to have
        // run first.
        mExpressContainer = new RelativeLayout(AppActivity.activity);
        mExpressContainer.setLayoutParams(params);// setx sety 为0 0 不需要再addrules
        AppActivity.activity.addSplashView(mExpressContainer);

        //设置Activity的透明
        AppActivity.activity.getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        // These window flags let the activity show over the lock screen and turn the screen on.
        AppActivity.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        TTMediationAdSdk.requestPermissionIfNecessary(AppActivity.activity);

    }


    public void loadView(float x,float y,float w,boolean _autoShow){
        autoShow=_autoShow;

        showX=x;
        showY=y;

        // The height keeps the 600:90 design ratio. For w = 300, p = 0.5 and h = 45. For w = 750,
        // p = 1.25 and h = 112.5, which the cast below truncates to 112.
        float p=w/AppConfig.ABannerWidth;
        float h=AppConfig.ABannerHeight*p;

        Log.e(AppConfig.TAG, "调用加载banner广告 "+w+"  " +h);

        showWidth = (int) w;
        showHeight = (int) h;

        // The old ad is destroyed and the container emptied before the new request, so a previous
        // banner is not left beside the new one.
        closeView();
        loadAdWithCallback();
    }



    /**
     * 销毁
     */
    public void closeView(){
        Log.e(AppConfig.TAG, "销毁 banner");
        // Destroying releases the SDK ad, and nulling the field makes showView and hideView treat
        // the banner as absent until loadBannerAd creates another.
        if (mTTBannerViewAd!=null){
            mTTBannerViewAd.destroy();
            mTTBannerViewAd=null;
        }
        slotView = null;
        // Empties the container but leaves its visibility as it was.
        mExpressContainer.removeAllViews();
    }


    /**
     * 显示
     */
    public void showView(float x,float y){
        if (mTTBannerViewAd!=null){


            //如果x y=-999代表可以不变位置显示
            if (x!=-999&&y!=-999){
                showX=x;
                showY=y;
                //广告尚未加载完成时没有slotView
                if (slotView != null) {
                    slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                    slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                }
            }

            // The container is made visible even when the load has not finished, in which case it
            // is still empty.
            mExpressContainer.setVisibility(View.VISIBLE);
            Log.e(AppConfig.TAG, "显示 banner");
        }else {
            Log.e(AppConfig.TAG, "显示 banner 不存在");
        }
    }

    /**
     * 隐藏
     */
    public void hideView(){
        if (mTTBannerViewAd!=null){
            // The whole container is hidden, not the banner view, so a later onAdLoaded with
            // autoShow true can show it again.
            mExpressContainer.setVisibility(View.GONE);
            Log.e(AppConfig.TAG, "隐藏 banner");
        }else {
            Log.e(AppConfig.TAG, "隐藏 banner 不存在");
        }
    }


    /**
     * 设置为自动显示
     */
    public void showAuto(){
        autoShow=true;
    }
    /**
     * 设置为手动显示
     */
    public void hideAuto(){
        autoShow=false;
    }

    private void loadAdWithCallback() {
        //判断config是否拉取完成
        if (TTMediationAdSdk.configLoadSuccess()) {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置存在，直接加载广告");
            loadBannerAd();
        } else {
            Log.e(AppConfig.TAG, "Banner load ad 当前config配置不存在，正在请求config配置....");
            //注册config监听
            TTMediationAdSdk.registerConfigCallback(mSettingConfigCallback);
        }
    }

    /**
     * 加载广告
     */
    private void loadBannerAd() {
        // A fresh ad object is built on each load; loadView's closeView has already destroyed the
        // previous one.
        mTTBannerViewAd = new TTBannerViewAd(AppActivity.activity, AppConfig.ABannerID);
        mTTBannerViewAd.setRefreshTime(30);
        mTTBannerViewAd.setAllowShowCloseBtn(true); // 是否允许banner中的关闭按钮可见
        mTTBannerViewAd.setTTAdBannerListener(ttAdBannerListener);
        AdSlot adSlot = new AdSlot.Builder()
                .setAdStyleType(1)
                .setBannerSize(6)
                .setImageAdSize(showWidth, showHeight)
                .build();
        //加载广告
        mTTBannerViewAd.loadAd(adSlot, new TTAdBannerLoadCallBack() {
            @Override
            public void onAdFailedToLoad(AdError adError) {
                Log.e(AppConfig.TAG, "Banner load banner ad error : " + adError.code + ", " + adError.message);
                // Clears leftovers, but the ad object stays set, so showView and hideView still
                // act on the empty container.
                mExpressContainer.removeAllViews();


                // For example, code 3 and message x give the payload {'code':'3','message':'x'}.
                AppActivity.listenerMSDK_Banner("loadFail","{\'code\':\'"+adError.code+"\',\'message\':\'"+adError.message+"\'}");
            }

            @Override
            public void onAdLoaded() {
                mExpressContainer.removeAllViews();
                // Guards against closeView having nulled the ad between the request and this
                // callback.
                if (mTTBannerViewAd != null) {
                    View bannerView = mTTBannerViewAd.getBannerView();
                    slotView = bannerView;
                    if (null != bannerView) {
                        mExpressContainer.addView(bannerView);

                        // The stored dp position is turned into pixels before it is applied to the
                        // freshly added view.
                        slotView.setX(UIUtils.dip2px(AppActivity.activity, showX));
                        slotView.setY(UIUtils.dip2px(AppActivity.activity, showY));
                    }

                    if (autoShow){
                        mExpressContainer.setVisibility(View.VISIBLE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  显示 "+ showX +"  "+ showY);
                    }else {
                        mExpressContainer.setVisibility(View.GONE);
                        Log.e(AppConfig.TAG, "广告Banner渲染成功  隐藏 "+ showX +"  "+ showY);
                    }


                }
                Log.i(AppConfig.TAG, "banner load success ");

                // The network platform id, ad unit id and estimated price from the loaded ad go
                // out with the success event.
                int adNetworkPlatformId = mTTBannerViewAd.getAdNetworkPlatformId();
                String adNetworkRitId = mTTBannerViewAd.getAdNetworkRitId();
                String preEcpm = mTTBannerViewAd.getPreEcpm();

                Log.e(AppConfig.TAG, "banner广告  信息 adNetworkPlatformId: " + adNetworkPlatformId+"   "
                        + "adNetworkRitId："+adNetworkRitId+"   "
                        + "preEcpm: "+preEcpm);

                // With unit id a, ecpm 1.5 and platform 3 the payload is
                // {'adId':'a','ecpm':'1.5','platformId':3}, with platformId left unquoted as a
                // number.
                AppActivity.listenerMSDK_Banner("loadSuccess", "{\'adId\':\'" + adNetworkRitId + "\',\'ecpm\':\'" + preEcpm + "\',\'platformId\':" + adNetworkPlatformId + "}");


            }
        });
    }

    /**
     * Builds the banner with whatever size, position and autoShow the fields hold when the config
     * arrives.
     */
    private TTSettingConfigCallback mSettingConfigCallback = new TTSettingConfigCallback() {
        @Override
        public void configLoad() {
            Log.e(AppConfig.TAG, "Banner load ad 在config 回调中加载广告");
            loadBannerAd();
        }
    };

    /**
     * banner广告监听器
     */
    TTAdBannerListener ttAdBannerListener = new TTAdBannerListener() {
        @Override
        public void onAdOpened() {
            Log.d(AppConfig.TAG, "banner onAdOpened");
        }

        @Override
        public void onAdLeftApplication() {
            Log.d(AppConfig.TAG, "banner onAdLeftApplication");
        }

        @Override
        public void onAdClosed() {
            Log.d(AppConfig.TAG, "banner onAdClosed");

            // Closing from the banner's own button destroys the ad and empties the container, so a
            // new banner needs another loadView call.
            closeView();

            AppActivity.listenerMSDK_Banner("close");

        }

        // SDK回调banner广告点击事件
        @Override
        public void onAdClicked() {
            Log.d(AppConfig.TAG, "banner onAdClicked");

            AppActivity.listenerMSDK_Banner("click");
        }

        // SDK回调banner广告展示事件
        @Override
        public void onAdShow() {
            Log.d(AppConfig.TAG, "banner onAdShow");

            AppActivity.listenerMSDK_Banner("show");
        }
    };


}
