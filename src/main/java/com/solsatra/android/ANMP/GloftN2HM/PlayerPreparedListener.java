/*
 * Sets the owning SoundPlayer to state 4, prepared, once asynchronous preparation ends; it does
 * not start playback.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener
{
    private SoundPlayer sound;
    
    PlayerPreparedListener(final SoundPlayer sound) {
        this.sound = sound;
    }
    
    @Override
    public final void onPrepared(final MediaPlayer mediaPlayer) {
        this.sound.state = 4;
    }
}
