/*
 * Plays a video full screen over the game, with control buttons that touch toggles, and returns to
 * GLGame when playback is skipped. Playback is driven from onWindowFocusChanged. Gaining focus
 * calls startVideo, which either resumes the static videoView or, when it is null, binds it to the
 * layout surface, sets the file and completion listener, and starts from the beginning. Losing
 * focus pauses and drops that reference. restartVideoAt rebuilds the view in the same way and then
 * seeks. Key handling has two modes, chosen by GLGame.useAlternateKeyHandling.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.VideoView;

public class MyVideoView extends Activity {
    /**
     * Read from the "video_name" extra in onCreate, but startVideo and restartVideoAt overwrite it
     * with a fixed path before anything is played.
     */
    String videoPath;
    /**
     * Read from the "isHideButton" extra; when true, a touch never reveals the skip button.
     */
    private boolean hideButtons;
    private boolean paused = true;

    /**
     * Playback position in milliseconds that must be passed before the skip button can appear or
     * DPAD_CENTER can leave the video.
     */
    private int skipThresholdMs = 7000;
    /**
     * In fixed-screen mode, a volume or camera key-up sets restoreOnFocus, and the next two focus
     * changes are then ignored instead of pausing or restarting playback.
     */
    private static int focusCount;
    private static boolean restoreOnFocus;

    /**
     * Static, so it outlives this instance. A non-null value lets startVideo resume in place; null
     * makes it rebind to the layout and reload the file.
     */
    public static VideoView videoView;

    /* control buttons */
    private ImageButton backwardButton;
    private ImageButton playButton;
    private ImageButton pauseButton;
    private ImageButton forwardButton;
    private ImageButton stopButton;

    private ImageButton skipButton;

    /**
     * Cleared each time playback is started or restarted.
     */
    static boolean active = false;
    /**
     * Static and initially true, matching the buttons hidden in onCreate; each touch-down flips
     * it.
     */
    private static boolean controlsHidden = true;

    private boolean focusLost = false;

    final void startVideo()
    {
        System.out.println("PlayGLVideo 1");

        try
        {
            active = false;

            // Resuming keeps the current position. The else branch reloads the fixed file, resets
            // GLMediaPlayer.emitterCounter and plays from the start.
            if (videoView != null)
            {
                System.out.println("PlayGLVideo 2");
                videoView.start();   // play again
                videoView.requestFocus();
            }
            else
            {
                System.out.println("PlayGLVideo 3");
                videoView = this.findViewById(R.id.surface_view);
                videoView.setOnCompletionListener(new VideoCompletionListener(this));
                System.out.println("PlayGLVideo 4");

                videoPath = "/sdcard/studio/games/GloftN2HM/GLVideo.mp4";
                videoView.setVideoPath(videoPath);
                GLMediaPlayer.emitterCounter = 0;
                videoView.start();
                videoView.requestFocus();
            }
        }
        catch (Exception e)
        {
            Log.e("MyVideoView", "error: " + e.getMessage(), e);
            // On failure, any bound view is stopped, but the static reference is kept.
            if (videoView != null)
                videoView.stopPlayback();
        }
    }

    // Reloads the video and continues playback from the given position
    static void restartVideoAt(MyVideoView view, int position)
    {
        try
        {
            active = false;
            videoView = view.findViewById(R.id.surface_view);
            // Completion here goes to VideoSeekCompletionListener rather than the
            // VideoCompletionListener used by startVideo.
            videoView.setOnCompletionListener(new VideoSeekCompletionListener(view));
            view.videoPath = "/sdcard/studio/games/GloftN2HM/GLVideo.mp4";
            videoView.setVideoPath(view.videoPath);
            videoView.start();
            videoView.requestFocus();
            // The seek is issued after start, with the position in milliseconds.
            videoView.seekTo(position);
            GLMediaPlayer.emitterCounter = 0;
        }
        catch (Exception e)
        {
            Log.e("MyVideoView", "error: " + e.getMessage(), e);
            if (videoView != null)
                videoView.stopPlayback();
        }
    }

    /**
     * GONE removes the buttons from layout entirely; a later touch makes only the skip button
     * visible again.
     */
    void hideControls()
    {
        backwardButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.GONE);
        stopButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // full screen
        int flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                    WindowManager.LayoutParams.FLAG_FULLSCREEN;

        getWindow().setFlags(flags, flags);
        // The window flags and the no-title feature are applied before setContentView, which
        // Android requires for requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.videoview);

        backwardButton = findViewById(R.id.backward);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        forwardButton = findViewById(R.id.forward);
        stopButton = findViewById(R.id.stop);
        skipButton = findViewById(R.id.skip);

        hideControls();

        backwardButton.setOnClickListener(new VideoRewindClickListener(this));
        playButton.setOnClickListener(new VideoControlClickListener(this));
        pauseButton.setOnClickListener(new VideoPauseClickListener(this));
        forwardButton.setOnClickListener(new VideoForwardClickListener(this));
        stopButton.setOnClickListener(new VideoStopClickListener(this));
        skipButton.setOnClickListener(new VideoExitClickListener(this));

        // pass video_name to videoView activity
        videoPath = getIntent().getStringExtra("video_name");
        hideButtons = getIntent().getBooleanExtra("isHideButton", false);

        //clear intentextra
        getIntent().removeExtra("video_name");
        // Once removed, the extras are absent from any later read of getIntent() in this activity.
        getIntent().removeExtra("isHideButton");

        runOnUiThread(new HideControlsRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In alternate mode, Search and Menu are consumed. Volume, camera and Back return false;
        // Back also backgrounds the game and this task unless the key's scan code is 305. All
        // other keys return false.
        if(GLGame.useAlternateKeyHandling)
        {
            int scanCode = event.getScanCode();

            System.out.println("onKeyDown scanCode:"+scanCode+" keyCode :"+keyCode);

            if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU )
            {
                System.out.println("KEY SEARCH PRESSED");
                return true;
            }
            else  if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_BACK )
            {
                if(scanCode == 305)
                    return false;
                else
                {
                    if (keyCode == KeyEvent.KEYCODE_BACK)
                    {
                        GLGame.sendAppToBackground();
                        moveTaskToBack (true);
                    }
                }
                return false;
            }

            return false;
        }
        else
        {
            System.out.println("onKeyDown keyCode:!!!!"+keyCode);

            // In default mode, DPAD_CENTER is consumed at key-down. Back backgrounds the game and
            // this task and returns false, as volume and camera do. Any other key falls through to
            // the final return true.
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER)
            {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN|| keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_BACK )
            {
                if (keyCode == KeyEvent.KEYCODE_BACK)
                {
                    GLGame.sendAppToBackground();
                    moveTaskToBack (true);
                }
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if(GLGame.useAlternateKeyHandling)
        {
            System.out.println("onKeyDown keyCode:" + keyCode);

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_BACK )
                return false;

            else if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_MENU )
            {
                System.out.println("KEY SEARCH UP PRESSED");
                return true;
            }

            else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && videoView.getCurrentPosition() > skipThresholdMs)
            {
                System.out.println("onKeyUp X Pressed");
                Intent intent = new Intent(MyVideoView.this, GLGame.class);
                GLMediaPlayer.debugEnabled = false;
                GLGame.GLVideoCompletion();
                startActivity(intent);
                finish();
            }
        }

        else
        {
            System.out.println("onKeyUP keyCode:!!!!!"+keyCode);

            // In default mode, Back key-ups are consumed here, and DPAD_CENTER ones below.
            if (keyCode == KeyEvent.KEYCODE_BACK)
            {
                System.out.println("BACK KEY UP");
                return true;
            }

            else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_CAMERA)
            {
                // Marks the next two focus changes to be ignored, so a volume or camera press in
                // fixed-screen mode does not pause or reload the video.
                if(GLGame.forceFixedScreen)
                    restoreOnFocus = true;
                return false;
            }

            else if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER && videoView.getCurrentPosition() > skipThresholdMs)
            {
                System.out.println("onKeyUp X Pressed");
                Intent intent = new Intent(MyVideoView.this, GLGame.class);
                GLMediaPlayer.debugEnabled = false;
                GLGame.GLVideoCompletion();
                startActivity(intent);
                finish();
                return true;
            }
        }

        return true;
    }

    @Override
    protected void onPause() {
        paused = false;

        System.out.println(" == onPause");

        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        paused = false;

        System.out.println(" == onResume");

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each touch-down toggles the controls. The first touch only shows the skip button when
        // buttons are allowed and playback has passed 7000 ms; at 3000 ms, for example, nothing
        // appears, yet the state still flips, so the next touch only hides.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (controlsHidden)
            {
                if(videoView != null)
                {
                    if (!hideButtons && videoView.getCurrentPosition() > skipThresholdMs)
                        skipButton.setVisibility(View.VISIBLE);
                }

                controlsHidden = false;
            }
            else
            {
                hideControls();
                controlsHidden = true;
            }
        }
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        System.out.println(" == MyVideoView onWindowFocusChanged" + " focus: " + hasFocus);

        // While restoreOnFocus is set, focusCount goes 0, then 1, then 2; at 2 both are reset, so
        // exactly two focus events are swallowed.
        if(GLGame.forceFixedScreen && restoreOnFocus && focusCount < 2)
        {
            focusCount ++;
            if(focusCount == 2) {
                focusCount = 0;
                restoreOnFocus = false;
            }
        }
        else
        {
            if(hasFocus)
            {
                startVideo(); //Start video
                focusLost = false;
                paused = true;
            }
            else
            {
                focusLost = true;
                // Dropping the reference sends the next focus gain through the reload path of
                // startVideo, so playback then begins again from the start rather than resuming.
                if(videoView != null)
                {
                    videoView.pause();
                    videoView = null;
                }
                videoView = null;
                hideControls();
                controlsHidden = true;
            }
        }
    }
}
