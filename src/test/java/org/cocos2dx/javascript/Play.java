/*
 * Runs the app end to end once and prints every script that reached the game, in order. It takes
 * the banner through load, tap, hide, re-show and close, then an interstitial through load, show,
 * tap and dismiss, then a WeChat login whose answer is handed to WXEntryActivity directly.
 * Game.idle follows each load and show so the config and answers posted on the main looper arrive.
 */
package org.cocos2dx.javascript;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenvezo.jzdcg.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's example: launches the app, plays the game scripts' part and prints each event
 * that reaches the game. Run it with: mvn -B -ntp test -Dtest=Play
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        AppActivity activity = Game.launch();
        System.out.println("launched " + activity.getClass().getName());

        AppActivity.loadBanner(10, 20, 300, true);
        Game.idle();
        // After the auto-shown load the banner is the container's only child, and tapping it sends
        // click.
        Game.bannerContainer(activity).getChildAt(0).performClick();
        AppActivity.hideBanner();
        // -999 shows the banner again where the load put it.
        AppActivity.showBanner(-999, -999);
        AppActivity.closeBanner();

        AppActivity.loadInsertAd(false);
        Game.idle();
        AppActivity.showInsertAd();
        Game.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        dialog.dismiss();
        Game.idle();

        // WeChat is not installed here: the request fails, and WeChat's answer is handed in.
        AppActivity.loginWeiXin();
        // onResp with ERR_OK and code abc sends listener_weiXin('abc'), the last event printed.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "abc";
        entry.onResp(resp);

        // The events print in the order the scripts reached the bridge.
        for (String event : Game.events()) {
            System.out.println("game got: " + event);
        }
    }
}
