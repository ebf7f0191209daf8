/*
 * Plays the intro video in MyVideoView and checks its controls, the skip rule, the keys and the
 * return to GLGame. GLGame is set up first in each test, because leaving the video starts GLGame.
 * The video view is read from the static field MyVideoView.videoView, and the tests set seek
 * positions on it directly. Robolectric's VideoView shadow records the path, state and position.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class MyVideoViewTest
{
    /**
     * The path the tests expect for the video, whatever video_name is passed.
     */
    private static final String VIDEO = "/sdcard/studio/games/GloftN2HM/GLVideo.mp4";

    /** Starts the video screen and gives it the window's focus, as the device does. */
    private MyVideoView startVideo(boolean hideButton)
    {
        Robolectric.buildActivity(GLGame.class).setup();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyVideoView.class)
            .putExtra("video_name", "intro").putExtra("isHideButton", hideButton);
        MyVideoView video = Robolectric.buildActivity(MyVideoView.class, intent).setup().get();
        // Focus is lost and then gained, as on a device. In these tests, gaining focus is what
        // starts playback.
        video.onWindowFocusChanged(false);
        video.onWindowFocusChanged(true);
        return video;
    }

    private static void touch(MyVideoView video)
    {
        // A single down event at (10, 10), and each one toggles the controls.
        video.onTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private static void assertBackInTheGame(MyVideoView video)
    {
        // Leaving the video means GLGame is started and the activity is finishing.
        assertEquals(GLGame.class.getName(), shadowOf(video).getNextStartedActivity().getComponent().getClassName());
        assertTrue(video.isFinishing());
    }

    @Test
    public void focusPlaysTheVideoWithTheControlsHidden()
    {
        MyVideoView video = startVideo(false);

        VideoView surface = video.findViewById(R.id.surface_view);
        assertEquals(surface, MyVideoView.videoView);
        assertEquals(VIDEO, shadowOf(surface).getVideoPath());
        // Playback starts with all six controls hidden.
        assertEquals(ShadowVideoView.START, shadowOf(surface).getCurrentVideoState());
        for (int id : new int[] {R.id.backward, R.id.play, R.id.pause, R.id.forward, R.id.stop, R.id.skip})
            assertEquals(View.GONE, video.findViewById(id).getVisibility());
    }

    @Test
    public void aTouchShowsSkipOnlyAfterSevenSecondsAndNeverWhenHidden()
    {
        MyVideoView video = startVideo(false);
        View skip = video.findViewById(R.id.skip);
        // At 3000 ms a touch shows no skip button, and the second touch toggles the controls back.
        // At 7001 ms skip appears, and the next touch hides it. With isHideButton true, skip stays
        // hidden even at 9000 ms.
        MyVideoView.videoView.seekTo(3000);
        touch(video);
        assertEquals(View.GONE, skip.getVisibility());
        touch(video);

        MyVideoView.videoView.seekTo(7001);
        touch(video);
        assertEquals(View.VISIBLE, skip.getVisibility());
        touch(video);
        assertEquals(View.GONE, skip.getVisibility());

        video = startVideo(true);
        MyVideoView.videoView.seekTo(9000);
        touch(video);
        assertEquals(View.GONE, video.findViewById(R.id.skip).getVisibility());
    }

    @Test
    public void controlButtonsSeekPausePlayAndStop()
    {
        MyVideoView video = startVideo(false);
        VideoView surface = MyVideoView.videoView;
        surface.seekTo(20000);

        // Forward adds 15000 ms, taking 20000 to 35000. Backward subtracts 15000 each time, so two
        // presses take 35000 to 5000.
        video.findViewById(R.id.forward).performClick();
        assertEquals(35000, surface.getCurrentPosition());
        video.findViewById(R.id.backward).performClick();
        video.findViewById(R.id.backward).performClick();
        assertEquals(5000, surface.getCurrentPosition());

        video.findViewById(R.id.pause).performClick();
        assertEquals(ShadowVideoView.PAUSE, shadowOf(surface).getCurrentVideoState());
        video.findViewById(R.id.play).performClick();
        assertEquals(ShadowVideoView.START, shadowOf(surface).getCurrentVideoState());
        // Stop halts playback and clears the static videoView.
        video.findViewById(R.id.stop).performClick();
        assertEquals(ShadowVideoView.STOP, shadowOf(surface).getCurrentVideoState());
        assertNull(MyVideoView.videoView);
    }

    @Test
    public void skipReturnsToTheGame()
    {
        MyVideoView video = startVideo(false);

        video.findViewById(R.id.skip).performClick();

        assertBackInTheGame(video);
    }

    @Test
    public void theVideosEndReturnsToTheGame()
    {
        MyVideoView video = startVideo(false);

        // Calling the completion listener is how the test makes the video reach its end.
        shadowOf(MyVideoView.videoView).getOnCompletionListener().onCompletion(null);

        assertBackInTheGame(video);
    }

    @Test
    public void centreKeyLeavesOnlyAfterSevenSeconds()
    {
        MyVideoView video = startVideo(false);
        KeyEvent centre = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER);

        // At 6000 ms the centre key is consumed but nothing starts. At 8000 ms it returns to the
        // game.
        MyVideoView.videoView.seekTo(6000);
        assertTrue(video.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, centre));
        assertNull(shadowOf(video).getNextStartedActivity());

        MyVideoView.videoView.seekTo(8000);
        assertTrue(video.onKeyUp(KeyEvent.KEYCODE_DPAD_CENTER, centre));
        assertBackInTheGame(video);
    }

    @Test
    public void backSendsTheAppToTheBackground()
    {
        MyVideoView video = startVideo(false);

        // Back on key down moves the task to the back instead of finishing.
        video.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        assertTrue(shadowOf(video).isTaskMovedToBack());
    }

    @Test
    public void restartVideoAtPlaysFromThePositionAndItsEndReturnsToTheGame()
    {
        MyVideoView video = startVideo(false);

        // restartVideoAt reopens the same path from 12000 ms, and its completion listener returns
        // to the game.
        MyVideoView.restartVideoAt(video, 12000);

        VideoView surface = MyVideoView.videoView;
        assertEquals(VIDEO, shadowOf(surface).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(surface).getCurrentVideoState());
        assertEquals(12000, surface.getCurrentPosition());
        shadowOf(surface).getOnCompletionListener().onCompletion(null);
        assertBackInTheGame(video);
    }
}
