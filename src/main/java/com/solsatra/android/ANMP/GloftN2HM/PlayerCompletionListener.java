/*
 * Sets the owning SoundPlayer to state 64, completed, when playback finishes; stop can still
 * rewind a player in that state.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener
{
    private SoundPlayer sound;
    
    PlayerCompletionListener(final SoundPlayer sound) {
        this.sound = sound;
    }
    
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        this.sound.state = 64;
    }
}
