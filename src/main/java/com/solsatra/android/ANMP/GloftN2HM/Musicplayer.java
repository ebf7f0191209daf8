package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

/**
 * Plays a list of music files, one after another, on MediaPlayList's player.
 */
final class Musicplayer {

	// makes the list and index current and plays that file; its end plays the next one
	static void playAList(String[] list, int index) {
		MediaPlayList.musicList = list;
		MediaPlayList.musicIndex = index;
		if (MediaPlayList.mediaPlayer == null)
			MediaPlayList.mediaPlayer = new MediaPlayer();

		try {
			MediaPlayList.mediaPlayer.setDataSource(list[index]);
			MediaPlayList.mediaPlayer.setOnCompletionListener(new PlayListNextListener(new MediaPlayList()));
			MediaPlayList.mediaPlayer.prepare();
			MediaPlayList.mediaPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
