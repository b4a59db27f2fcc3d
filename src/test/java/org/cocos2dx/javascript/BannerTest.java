/*
 * Drives the banner through AppActivity's static calls and checks the view in the container and
 * the scripts the game receives. Each test launches the app, calls in, and then runs the main
 * looper with Game.idle so the posted config and load answers arrive. Robolectric runs tests on
 * the main thread, so show, hide and close act at once without idling. Positions and sizes are
 * given in dp and checked in pixels, which are doubled at xhdpi.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** At xhdpi one dp is two pixels. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerTest {
    /**
     * The load answer carries the ad unit, eCPM and platform as a script object, while the show
     * answer carries nothing.
     */
    private static final String LOADED =
            "listenerMSDK_Banner('loadSuccess',{'adId':'946637755','ecpm':'100','platformId':1})";
    private static final String SHOWN = "listenerMSDK_Banner('show')";

    private ViewGroup container;

    private void launch() throws Exception {
        container = Game.bannerContainer(Game.launch());
    }

    /**
     * Also checks that the container holds exactly one banner.
     */
    private View banner() {
        assertEquals(1, container.getChildCount());
        return container.getChildAt(0);
    }

    @Test
    public void loadShowsBannerAtPlaceAndTellsGame() throws Exception {
        launch();
        AppActivity.loadBanner(10, 20, 300, true);
        Game.idle();

        // A width of 300 dp is 600 pixels at xhdpi.
        assertEquals(600, banner().getLayoutParams().width);
        assertEquals(90, banner().getLayoutParams().height);
        // x and y of 10 and 20 dp land at 20 and 40 pixels.
        assertEquals(20f, banner().getX(), 0);
        assertEquals(40f, banner().getY(), 0);
        assertTrue(banner().isShown());
        // The load is reported before the show.
        assertEquals(Arrays.asList(LOADED, SHOWN), Game.events());
    }

    @Test
    public void hiddenLoadWaitsForShowWhichKeepsOrMovesIt() throws Exception {
        launch();
        AppActivity.loadBanner(10, 20, 300, false);
        Game.idle();
        // With autoShow false the load fills but the container stays hidden and only the load is
        // reported.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(Arrays.asList(LOADED), Game.events());

        // -999 leaves the banner where the load put it.
        AppActivity.showBanner(-999, -999);
        Game.idle();
        assertTrue(banner().isShown());
        assertEquals(20f, banner().getX(), 0);
        // show is reported only once the banner first appears.
        assertEquals(Arrays.asList(LOADED, SHOWN), Game.events());
        AppActivity.showBanner(50, 60);
        // Other coordinates move the banner: 50 and 60 dp become 100 and 120 pixels.
        assertEquals(100f, banner().getX(), 0);
        assertEquals(120f, banner().getY(), 0);

        AppActivity.hideBanner();
        assertEquals(View.GONE, container.getVisibility());
        AppActivity.closeBanner();
        // close removes the banner from the container.
        assertEquals(0, container.getChildCount());
        AppActivity.showBanner(50, 60);
        // A show after close finds no banner, so it only logs and the container stays hidden.
        assertEquals(View.GONE, container.getVisibility());
        assertTrue(Game.logged("显示 banner 不存在"));
    }

    @Test
    public void autoShowSetDuringLoadDecidesIt() throws Exception {
        launch();
        AppActivity.loadBanner(0, 0, 300, true);
        // The autoShow flag is read when the load fills, so this call, made before idling,
        // overrides the true passed above.
        AppActivity.hideAutoBanner();
        Game.idle();
        assertEquals(View.GONE, container.getVisibility());

        AppActivity.loadBanner(0, 0, 300, false);
        AppActivity.showAutoBanner();
        Game.idle();
        assertTrue(banner().isShown());
    }

    @Test
    public void tapAndCloseMarkReachGame() throws Exception {
        launch();
        AppActivity.loadBanner(0, 0, 300, true);
        Game.idle();
        // Tapping the block sends click; tapping its first child, the close mark, sends close and
        // removes the banner.
        banner().performClick();
        ((ViewGroup) banner()).getChildAt(0).performClick();

        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList(LOADED, SHOWN, "listenerMSDK_Banner('click')", "listenerMSDK_Banner('close')"),
                Game.events());
    }

    @Test
    public void showBeforeLoadOnlyLogsAndZeroWidthFails() throws Exception {
        launch();
        AppActivity.showBanner(0, 0);
        assertTrue(Game.logged("显示 banner 不存在"));

        // A zero width fails the load, and the SDK's code and message reach the game as loadFail.
        AppActivity.loadBanner(0, 0, 0, true);
        Game.idle();
        assertEquals(0, container.getChildCount());
        assertEquals(Arrays.asList("listenerMSDK_Banner('loadFail',{'code':'40006','message':'bad image size 0x0'})"),
                Game.events());
    }

    @Test
    public void loadBeforeConfigWaitsForIt() {
        // Only create() runs, so the config that initialize posts has not arrived yet.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).create().get();
        AppActivity.loadBanner(0, 0, 300, true);
        // The load waits for the config and adds nothing yet.
        assertEquals(0, Game.bannerContainer(activity).getChildCount());
        assertTrue(Game.logged("Banner load ad 当前config配置不存在，正在请求config配置...."));

        Game.idle();
        // Idling delivers the config first, and then the waiting load fills.
        assertEquals(1, Game.bannerContainer(activity).getChildCount());
        assertEquals(LOADED, Game.events().get(0));
    }
}
