// Stand-in for the Cocos2d-x engine's activity (a whole engine, not served): it lays out the game's
// GLSurfaceView in a FrameLayout, with no renderer, so nothing is drawn.
package org.cocos2dx.lib;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {
    protected FrameLayout mFrameLayout;
    private GLSurfaceView mGLSurfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        mGLSurfaceView = new GLSurfaceView(this);
        mFrameLayout.addView(mGLSurfaceView);
        setContentView(mFrameLayout);
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /** There is no GL thread here: the runnable runs at once. */
    public void runOnGLThread(Runnable runnable) {
        // Cocos2d-x instead queues the runnable on the GL surface view's render thread, where it
        // runs later.
        runnable.run();
    }
}
