/*
 * Checks that the package's launcher intent starts AppActivity with the game view, the banner
 * container over it, the ad config loaded and the WeChat API made. It also checks that the
 * manifest both defines and requests the ad SDK's permission.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zenvezo.scdcg.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void launcherStartsGameWithBannerContainerAdConfigAndWeChat() throws Exception {
        AppActivity activity = Game.launch();

        assertSame(activity, AppActivity.activity);
        assertEquals("com.zenvezo.jzdcg", activity.getPackageName());
        ViewGroup frame = (ViewGroup) activity.getGLSurfaceView().getParent();
        // The GL view comes first and the container second, the order Game.bannerContainer relies
        // on.
        assertSame(activity.getGLSurfaceView(), frame.getChildAt(0));
        assertTrue(frame.getChildAt(1) instanceof RelativeLayout);
        // Launching through setup has already run the config that initialize posts; a bare
        // create() has not, as BannerTest shows.
        assertTrue(TTMediationAdSdk.configLoadSuccess());
        assertNotNull(AppActivity.wxApi);
    }

    @Test
    public void manifestDeclaresAndUsesAdSdkPermission() throws Exception {
        PackageManager packageManager = Game.launch().getPackageManager();
        PackageInfo info = packageManager.getPackageInfo("com.zenvezo.jzdcg", PackageManager.GET_PERMISSIONS);

        // The app requests the permission.
        assertTrue(Arrays.asList(info.requestedPermissions).contains(Manifest.permission.TT_PANGOLIN));
        // packageName names the package that defines the permission, so this checks that the app
        // defines it and does not only request it.
        assertEquals("com.zenvezo.jzdcg", packageManager.getPermissionInfo(Manifest.permission.TT_PANGOLIN, 0).packageName);
    }
}
