/*
 * Starts GLGame under Robolectric and checks what onCreate wires up: the static instance and
 * GameRenderer.activity point at the new activity, the content's first child is the game surface,
 * and GLMediaPlayer.soundCount and SoundInfo.files both hold 631.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLGameTest
{
    @Test
    public void startShowsTheGameScreenWithTheEnginesSoundCounts()
    {
        GLGame game = Robolectric.buildActivity(GLGame.class).setup().get();

        assertSame(game, GLGame.instance);
        assertSame(game, GameRenderer.activity);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof GameGLSurfaceView);
        assertEquals(631, GLMediaPlayer.soundCount);
        assertEquals(631, SoundInfo.files.length);
    }
}
