/*
 * Gives the tests one way to start the app and to read its effects. launch finds the launcher
 * activity in the manifest and runs it through setup. idle runs what waits on the main looper.
 * bannerContainer, logged and events read the view tree and the Android log that Robolectric
 * captures.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** Starts the app as Android does and reads what reaches the game's scripts. */
public final class Game {

    public static AppActivity launch() throws ClassNotFoundException {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zenvezo.jzdcg");
        // The class comes from the manifest's launcher entry, so a launcher other than AppActivity
        // makes the cast below fail.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return (AppActivity) Robolectric.buildActivity(launcher, intent).setup().get();
    }

    /** Runs what waits on the main looper: the ad config, loads, shows. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The full-screen container that MBannerView.createView laid over the game view. */
    public static ViewGroup bannerContainer(AppActivity activity) {
        // Index 1 holds because the container is the next child after the GL view.
        return (ViewGroup) ((ViewGroup) activity.getGLSurfaceView().getParent()).getChildAt(1);
    }

    public static boolean logged(String message) {
        // Matches whole messages under AppConfig.TAG, not parts of them.
        return ShadowLog.getLogsForTag(AppConfig.TAG).stream().anyMatch(log -> log.msg.equals(message));
    }

    public static List<String> events() {
        // Each script handed to the bridge is one log entry, in order; the tests compare whole
        // lists, so they count on the log starting empty in each test.
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }
}
