package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 * The game screen: a GL surface that the engine draws on through a GameRenderer.
 */
final class GameGLSurfaceView extends GLSurfaceView
{
    GameGLSurfaceView(Context context)
    {
        super(context);
        setRenderer(new GameRenderer());
    }
}
