package com.solsatra.android.ANMP.GloftN2HM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the program as a device would, GLGame launched with the engine stand-in, and prints what
 * came up. Not a test: run it alone with mvn -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start
{
    @Test
    public void start()
    {
        GLGame game = Robolectric.buildActivity(GLGame.class).setup().get();
        System.out.println("activity: " + game.getClass().getName() + (GLGame.instance == game ? " (GLGame.instance)" : ""));
        System.out.println("content view: " + game.findViewById(android.R.id.content).getClass().getName()
            + " > " + ((android.view.ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0).getClass().getName());
        System.out.println("sounds: " + GLMediaPlayer.soundCount);
    }
}
