/*
 * Skips the video forward from its current position when a player exists.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class VideoForwardClickListener implements View.OnClickListener 
{
	private MyVideoView videoView = null;

	VideoForwardClickListener(MyVideoView a) {
		videoView = a;
	}

	@Override
	public final void onClick(View v) {
		if (videoView.videoView != null) {
			int current = videoView.videoView.getCurrentPosition();

			// The jump is 15000 ms, so a position of 10000 moves to 25000.
			videoView.videoView.seekTo(current + 15000);

		}
	}
}
