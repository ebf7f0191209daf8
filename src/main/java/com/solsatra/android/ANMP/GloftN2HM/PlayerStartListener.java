package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

/**
 * Applies the stored volume and looping flag and then starts the player once it is prepared,
 * marking it playing (8).
 */
final class PlayerStartListener implements MediaPlayer.OnPreparedListener {

	private SoundPlayer musicPlayer = null;
	private float volume = 1;
	private boolean looping = false;

	PlayerStartListener(SoundPlayer a, float vol, boolean isLoop) {
		musicPlayer = a;
		volume = vol;
		looping = isLoop;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		// The same volume goes to both the left and right channels.
		player.setVolume(volume, volume);
		player.setLooping(looping);
		player.start();
		musicPlayer.state = 8;
	}

}
