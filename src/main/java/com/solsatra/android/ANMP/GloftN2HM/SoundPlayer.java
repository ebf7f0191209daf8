package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

/**
 * State codes: 1 released, 2 preparing, 4 prepared, 8 playing, 16 stopped, 32 paused, 64
 * completed; restart resumes a paused player.
 */
final class SoundPlayer
{
    MediaPlayer player;
    int id;
    int state;
    private float volume;
    private boolean looping;
    long startTime;
    
    public SoundPlayer(final int id) {
        this.state = 1;
        this.looping = false;
        this.id = id;
    }
    
    /**
     * From state 1 this builds a new player; any other state reuses the existing one through
     * playLooped.
     */
    public final int play(final float volume, final boolean looping) {
        if (this.state != 1) {
            return this.playLooped(volume, looping);
        }
        this.state = 2;
        this.volume = volume;
        this.looping = looping;
        try {
            this.player = new MediaPlayer();
            this.player.setDataSource(SoundInfo.files[this.id]);
            this.player.setOnCompletionListener(new PlayerCompletionListener(this));
            this.player.setOnPreparedListener(new PlayerStartListener(this, volume, looping));
            this.player.prepareAsync();
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // A player that could not be set up is dropped, so the next play builds a new one.
            this.release();
        }
        // The state stays 2 until PlayerStartListener starts the prepared player and sets 8.
        return 0;
    }
    
    public final void release() {
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
        this.state = 1;
    }
    
    /**
     * After release or before play there is no player, and only the volume is kept.
     */
    public final void setVolume(final float volume) {
        this.volume = volume;
        if (this.player != null) {
            this.player.setVolume(volume, volume);
        }
    }
    
    public final int playLooped(final float volume, final boolean looping) {
        this.volume = volume;
        this.looping = looping;
        this.player.setVolume(volume, volume);
        this.player.setLooping(looping);
        // Calls start only when not already marked playing nor still preparing.
        if (this.state != 8 && this.state != 2) {
            this.player.start();
            this.state = 8;
        }
        return 0;
    }
    
    public final void pause() {
        if (this.state == 8) {
            this.player.pause();
            this.state = 32;
        }
    }
    
    public final void stop() {
        // states 4, 8, 32 and 64 can be rewound (the mask also takes 128, which nothing sets)
        if ((this.state & 0xEC) != 0x0) {
            if (this.state == 8) {
                this.player.pause();
            }
            this.player.seekTo(0);
            this.state = 16;
        }
    }
    
    public final void restart() {
        if (this.state == 32) {
            this.player.setVolume(this.volume, this.volume);
            this.player.setLooping(this.looping);
            this.player.start();
            this.state = 8;
        }
    }
    
    /**
     * Returns false after release instead of throwing.
     */
    public final boolean isPlaying() {
        return this.player != null && this.player.isPlaying();
    }
}
