/*
 * Sets the owning SoundPlayer's state to 4 once the MediaPlayer finishes preparing. Unlike
 * PlayerStartListener, it does not start playback.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {

	private SoundPlayer musicPlayer = null;

	MusicPreparedListener(SoundPlayer a) {
		musicPlayer = a;
	}

	@Override
	public final void onPrepared(MediaPlayer player) {
		musicPlayer.state = 4;
	}

}
