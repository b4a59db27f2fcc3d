/*
 * Checks that a WeChat login answer reaches the game once, and only while a login waits, and that
 * a cancel never reaches the game. answer builds WXEntryActivity and hands it a SendAuth.Resp with
 * code abc, as WeChat would, because WeChat is not installed and the real send fails.
 */
package com.zenvezo.jzdcg.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** WeChat is not installed here: the login's send fails, and the tests hand in WeChat's answer. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private static void answer(int errCode) {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = "abc";
        entry.onResp(resp);
        // Whatever the answer, the entry activity clears ReqState and closes itself.
        assertEquals(-1, AppActivity.ReqState);
        assertTrue(entry.isFinishing());
    }

    @Test
    public void loginCodeReachesGameOnce() throws Exception {
        AppActivity activity = Game.launch();
        // WeChat starts this activity from its own process, so the manifest must export it.
        assertTrue(activity.getPackageManager().getActivityInfo(new ComponentName(activity, WXEntryActivity.class), 0).exported);
        AppActivity.loginWeiXin();
        // ReqState is set before the send, so it is 0 here even though the send failed and was
        // logged.
        assertEquals(0, AppActivity.ReqState);
        assertTrue(Game.logged("微信登录请求发送失败"));

        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(Arrays.asList("listener_weiXin('abc')"), Game.events());
        // ReqState is -1 again, so a second answer must add no event.
        answer(BaseResp.ErrCode.ERR_OK);
        assertEquals(Arrays.asList("listener_weiXin('abc')"), Game.events());
    }

    @Test
    public void cancelOnlyLogs() throws Exception {
        Game.launch();
        AppActivity.loginWeiXin();
        // A cancel clears the wait but only logs 发送取消 and tells the game nothing.
        answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(Collections.emptyList(), Game.events());
        assertTrue(Game.logged("发送取消"));
    }
}
