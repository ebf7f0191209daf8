/*
 * When a track completes, resets the shared MediaPlayList player, calls ChangeMusic(1), and plays
 * the list again from MediaPlayList.musicIndex. Progress lines are printed to standard output.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;

final class PlayListNextListener implements MediaPlayer.OnCompletionListener {

	private MediaPlayList playList = null;

	PlayListNextListener(MediaPlayList a) {
		playList = a;

	}

	@Override
	public final void onCompletion(MediaPlayer mp) {
		System.out.println("finish a music");

		MediaPlayList.mediaPlayer.reset();

		System.out.println("BEFORE RESET");
		MediaPlayList.ChangeMusic(1);

		System.out.println("CHANGE MUSIC 1");
		// This runs after ChangeMusic, so musicIndex holds whatever that call set.
		Musicplayer.playAList(MediaPlayList.musicList, MediaPlayList.musicIndex);
		System.out.println("PLAYLIST \n");
	}

}
