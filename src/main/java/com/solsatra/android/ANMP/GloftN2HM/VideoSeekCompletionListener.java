/*
 * When the video finishes, performs the same hand-back as the exit button. It clears
 * GLMediaPlayer.debugEnabled, calls GLGame.GLVideoCompletion, starts the GLGame activity and
 * finishes the video activity.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Intent;
import android.media.MediaPlayer;

final class VideoSeekCompletionListener implements MediaPlayer.OnCompletionListener {

	private MyVideoView videoView = null;

	VideoSeekCompletionListener(MyVideoView a) {
		videoView = a;
	}

	@Override
	public final void onCompletion(MediaPlayer mp) {

		System.out.println("PlayGLVideo ONCompletion 1: ");

		Intent intent = new Intent(videoView, GLGame.class);
		GLMediaPlayer.debugEnabled = false;
		GLGame.GLVideoCompletion();
		videoView.startActivity(intent);
		videoView.finish();

	}

}
