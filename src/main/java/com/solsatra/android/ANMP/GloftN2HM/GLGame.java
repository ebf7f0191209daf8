/*
 * The launcher activity and the program's start. Its static initializer loads the native engine;
 * onCreate registers this activity, initialises GLMediaPlayer with the engine's sound counts and
 * shows the game screen, a GameGLSurfaceView whose renderer the engine draws through. Pausing
 * suspends the sound and resuming marks the audio active again.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class GLGame extends Activity
{
    static {
        System.loadLibrary("N2HM");
    }

    public static GLGame instance;
    public static Context context;

    /**
     * Fixed-screen mode and the alternate key handling are off for this build.
     */
    public static boolean forceFixedScreen = false;
    public static boolean useAlternateKeyHandling = false;

    /**
     * Tells the engine that the game goes to the background.
     */
    public static native void sendAppToBackground();

    /**
     * Tells the engine that the intro video has ended.
     */
    public static native void GLVideoCompletion();

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        instance = this;
        context = this;
        GameRenderer.activity = this;
        GLMediaPlayer.init();

        setContentView(new GameGLSurfaceView(this));
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        GLMediaPlayer.suspend();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        GLMediaPlayer.onRecoverAudio();
    }
}
