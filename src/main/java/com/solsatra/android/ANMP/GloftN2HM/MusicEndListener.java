/*
 * Sets the owning SoundPlayer's state to 64 when playback completes, the same code
 * MusicCompletionListener writes.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class MusicEndListener implements MediaPlayer.OnCompletionListener {

	private SoundPlayer musicPlayer = null;

	MusicEndListener(SoundPlayer a) {
		musicPlayer = a;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		musicPlayer.state = 64;
	}

}
