package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

/**
 * The music list that Musicplayer plays one file after another on a single MediaPlayer.
 */
final class MediaPlayList {

	static MediaPlayer mediaPlayer = null;
	static String[] musicList = null;
	static int musicIndex = 0;

	// moves the index by step, wrapping around the list
	static void ChangeMusic(int step) {
		musicIndex = ((musicIndex + step) % musicList.length + musicList.length) % musicList.length;
	}
}
