// Stand-in for the Cocos2d-x script engine's bridge (a whole engine, not served): each script that
// Java hands to the game is logged under this class's name, so what reaches the game can be read.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        // Cocos2d-x's bridge evaluates the string as script instead.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
