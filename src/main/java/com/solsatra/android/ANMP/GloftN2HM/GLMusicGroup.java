/*
 * Wraps one SoundPlayer as a single channel. play releases what it held and makes the given id
 * current. Every other per-id call acts only when the id matches currentSound, so requests for
 * other ids are silently dropped. currentSound starts at 0 from default initialization, so id 0
 * matches before any play.
 */
package com.solsatra.android.ANMP.GloftN2HM;

final class GLMusicGroup
{
	int	currentSound;

	private float volume;

	private boolean looping;

	SoundPlayer	player = new SoundPlayer(-1);


	public GLMusicGroup() {
	}

	public static void load(){

	}
	
	/**
     * @param soundId index of the sound
     * @return -1 while the sound is playing, 0 otherwise
     */
    public final int getPlayingState(int soundId)
    {
        return isPlaying(soundId) ? -1 : 0 ;
    }
	
	public final int play(int soundId, float volume, boolean looping)
	{
		// Releasing before the id changes frees the previous sound's resources while the player
		// still names it.
		player.release();
		player.id = soundId;

		currentSound = soundId;

		this.looping = looping;
		this.volume = volume;

		return player.play(volume, looping);
	}

	
	
	public final void reset(){

		//stop and release
		player.stop();
		player.release();
		
	 }

	public final void setVolume(int soundId, float vol)
	{
		if(currentSound == soundId)
			player.setVolume( vol );
	}

	public final void pause( int soundId ){

		if(currentSound == soundId)
			player.pause( );
	}

	public final void stop( int soundId ){

		if(currentSound == soundId)
			player.stop( );
	}

	public final void resume( int soundId ){

		if(currentSound == soundId)

				player.restart( );
	}

    public final boolean isPlaying( int soundId ){

    	return currentSound == soundId && player.isPlaying();
    
    }

	
}
