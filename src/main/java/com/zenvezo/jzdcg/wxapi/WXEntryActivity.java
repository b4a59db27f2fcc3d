/*
 * Receives the WeChat SDK's result intent, and on a successful response while AppActivity.ReqState
 * is 0 it passes the authorization code to AppActivity.listener_weiXin. It needs AppActivity.wxApi
 * to be set up before it starts. handleIntent dispatches to onReq or onResp, and onResp resets
 * ReqState to -1 and closes the activity.
 */
package com.zenvezo.jzdcg.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.AppConfig;

//微信登录回调结果
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // handleIntent parses the launching intent and calls back onReq or onResp on this
            // object; any exception it throws is only printed.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d(AppConfig.TAG, "onPayFinish, errCode = ");
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d(AppConfig.TAG, "微信回调" + resp.errCode);
        SendAuth.Resp sendResp;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // State 0 is the only case that casts the response to SendAuth.Resp and forwards
                // its code; other states ignore a success.
                switch (AppActivity.ReqState) {
                    case 0:
                        sendResp = (SendAuth.Resp) resp;
                        String code = sendResp.code;
                        AppActivity.listener_weiXin(code);
                        break;
                    default:
                        break;
                }

                break;
            // ERR_SENT_FAILED shares the default branch, so it and any unlisted error code are
            // only logged.
            case BaseResp.ErrCode.ERR_SENT_FAILED:
            default:
                Log.e(AppConfig.TAG, "发送返回");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.e(AppConfig.TAG, "发送取消");
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.e(AppConfig.TAG, "请求被拒绝");
                break;
        }

        // Reset after every response, so a later success is treated as a login only if ReqState is
        // set to 0 again first.
        AppActivity.ReqState = -1;

        finish();
    }

}
