package com.solsatra.android.ANMP.GloftN2HM;

import android.app.Activity;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the game screen. The drawing is the engine's; each frame advances
 * GLMediaPlayer's clock.
 */
final class GameRenderer implements GLSurfaceView.Renderer
{
    /**
     * The game activity, which GLMediaPlayer.loadMovie starts the movie player from.
     */
    static Activity activity;

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height)
    {
    }

    @Override
    public final void onDrawFrame(GL10 gl)
    {
        GLMediaPlayer.update();
    }
}
