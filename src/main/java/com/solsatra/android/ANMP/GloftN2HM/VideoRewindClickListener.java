/*
 * Seeks back from the current position when a player exists.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class VideoRewindClickListener implements View.OnClickListener 
{
	private MyVideoView videoView = null;
	
	VideoRewindClickListener(MyVideoView a) { videoView = a; }
	
	@Override
	public final void onClick(View v)
	{
        if(videoView.videoView != null)
        {
			int current = videoView.videoView.getCurrentPosition();

			// The jump is 15000 ms back, so a position of 40000 moves to 25000.
			videoView.videoView.seekTo(current - 15000);
        }
	}
}
