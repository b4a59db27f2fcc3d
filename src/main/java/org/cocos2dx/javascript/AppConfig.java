package org.cocos2dx.javascript;

/**
 * 程序的配置
 *
 */
public class AppConfig {

    /**
     * Log tag used by every Log call in these classes.
     */
    public static final String TAG = "AD_TAG";//TAG，输出LOG时候使用
    public static final Boolean isDebugLog = false;//是否输出LOG
    public static final String Organization = "YOUR_ORGANIZATION_ID";//组织ID
    public static final String GameName = "机智大冲关";//游戏名称
    public static final String AppName = "机智大冲关";//安装包名称
    public static final String GamePackageName = "com.zenvezo.jzdcg";//游戏包名
    public static final String AppId = "YOUR_APP_ID";//穿山甲AppID

    public static final String ASplashID = "887557023"; //Splash 代码位
    public static final String ASplash_CSJ_AD_ID = "693079";      //Splash 穿山甲广告位ID
    public static final String ASplash_CSJ_Code_ID ="";      //Splash 穿山甲代码位ID
    public static final String ASplash_CSJ_ID = "YOUR_CSJ_APP_ID"; //Splash 穿山甲AppID

    /**
     * Slot IDs passed to the SDK ad constructors: ABannerID for banners, AInterstitialID for
     * interstitials.
     */
    public static final String ABannerID = "946637755"; //Banner 穿山甲广告位ID
    public static final String AInterstitialID = "946637756"; //Interstitial 穿山甲广告位ID
    public static final String ARewardedVideoID = "946637757"; //RewardedVideo 穿山甲广告位ID
    public static final String FullvideoID = "946637758"; //穿山甲全屏视频代码位ID
    public static final String ANativeID = ""; //Native 穿山甲广告位ID

    /**
     * Banner design size is 600 x 90. MBannerView.loadView keeps the same 600:90 ratio when it
     * scales the height from a given width.
     */
    public static final int ABannerWidth = 600;// BannerAD 广告的宽度
    public static final int ABannerHeight = 90;//BannerAD广告的高度
    /**
     * Passed to the interstitial AdSlot as its image size.
     */
    public static final int AInsertWidth = 600;//插屏广告的设计宽度
    public static final int AInsertHeight = 900;//插屏广告的设计高度


    public static final String AppKey = "";
    public static final String PublicKey = "";

    //友盟
    public static final String UMInitId = "YOUR_UMENG_APP_KEY";//友盟标记

    //极智
    public static final String JLInitId = "YOUR_JL_APP_ID";//极智 appId
    public static final String JLChannel = "jizhidachongguan";//极智 渠道名
    public static final String GameCode = "3"; //极智 游戏code
    public static final String GameCodeName = "1.0.3";  //极智 游戏版本
    public static final String fairguardkey = "YOUR_FAIRGUARD_KEY"; //游戏中加固SDK key

    public static final String shumeisetAppId = "YOUR_SHUMEI_APP_ID";

    /**
     * Unlike most fields here, this is not final, so it can be reassigned at run time.
     */
    public static boolean VERTICAL = true;//true竖屏 false横屏

    /**
     * Also not final.
     */
    public static String wxAppId = "YOUR_WX_APP_ID";// 微信AppID


}
