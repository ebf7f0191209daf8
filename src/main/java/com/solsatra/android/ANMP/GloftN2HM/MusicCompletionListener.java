/*
 * When the MediaPlayer reaches the end of its media, sets the owning SoundPlayer's state to 64,
 * the same code MusicEndListener uses.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {

	private SoundPlayer musicPlayer = null;

	MusicCompletionListener(SoundPlayer a) {
		musicPlayer = a;
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		musicPlayer.state = 64;
	}

}
