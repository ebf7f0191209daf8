/*
 * Runs when the video ends. It turns off GLMediaPlayer.debugEnabled, notifies GLGame of
 * completion, starts the GLGame activity and finishes the video activity.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Intent;
import android.media.MediaPlayer;

final class VideoCompletionListener implements MediaPlayer.OnCompletionListener
{
    private MyVideoView view;
    
    VideoCompletionListener(final MyVideoView view) {
        this.view = view;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        System.out.println("PlayGLVideo ONCompletion 2: ");
        final Intent intent = new Intent(this.view, GLGame.class);
        GLMediaPlayer.debugEnabled = false;
        // Called before the activity switch, so its effects are in place when GLGame starts.
        GLGame.GLVideoCompletion();
        this.view.startActivity(intent);
        this.view.finish();
    }
}
