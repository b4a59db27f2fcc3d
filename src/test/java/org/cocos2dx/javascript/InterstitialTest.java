/*
 * Drives the interstitial through AppActivity's static calls and checks the dialog it shows and
 * the scripts the game receives. Unlike the banner, the load answer carries no data and the show
 * answer carries the ad unit, eCPM and platform. Each show uses up one load, so a second show
 * without a new load only logs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {
    private static final String LOADED = "listenerMSDK_InsertAd('loadSuccess')";
    private static final String SHOWN =
            "listenerMSDK_InsertAd('show',{'adId':'946637756','ecpm':'100','platformId':1})";

    @Test
    public void loadThenShowTapAndDismissReachGameOnce() throws Exception {
        Game.launch();
        AppActivity.loadInsertAd(false);
        Game.idle();
        // A load with autoShow false opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Arrays.asList(LOADED), Game.events());

        AppActivity.showInsertAd();
        Game.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The ad is the first child of the dialog's content frame, and tapping it sends click.
        assertTrue(dialog.isShowing());
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // Dismissing the dialog sends close.
        dialog.dismiss();
        Game.idle();
        assertEquals(Arrays.asList(LOADED, SHOWN, "listenerMSDK_InsertAd('click')", "listenerMSDK_InsertAd('close')"),
                Game.events());

        AppActivity.showInsertAd();
        Game.idle();
        // The show used up the load, so this opens no dialog and logs 显示插屏失败; the latest dialog is
        // still the dismissed one.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(Game.logged("显示插屏失败"));
    }

    @Test
    public void autoShowShowsOnLoad() throws Exception {
        Game.launch();
        AppActivity.loadInsertAd(true);
        Game.idle();
        // autoShow true opens the dialog as soon as the load fills, with no showInsertAd call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList(LOADED, SHOWN), Game.events());
    }

    @Test
    public void showBeforeLoadOnlyLogs() throws Exception {
        Game.launch();
        AppActivity.showInsertAd();
        Game.idle();
        // Without a load there is no dialog, only the log line.
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(Game.logged("显示插屏失败"));
    }

    @Test
    public void loadBeforeConfigWaitsForIt() {
        Robolectric.buildActivity(AppActivity.class).create();
        AppActivity.loadInsertAd(false);
        // The config has not arrived, so the load waits and tells the game nothing yet.
        assertTrue(Game.events().isEmpty());

        Game.idle();
        // Idling brings the config, and then the waiting load fills.
        assertEquals(Arrays.asList(LOADED), Game.events());
    }
}
