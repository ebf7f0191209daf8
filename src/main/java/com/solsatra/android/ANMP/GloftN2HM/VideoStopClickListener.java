/*
 * Stops playback and drops the player reference. Later pause, rewind, forward, stop or exit clicks
 * then find null and do nothing.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class VideoStopClickListener implements View.OnClickListener 
{
	private MyVideoView videoView = null;
	
	VideoStopClickListener(MyVideoView a) { videoView = a; }
	
	@Override
	public final void onClick(View v)
	{
        if(videoView.videoView != null)
        {
        	videoView.videoView.stopPlayback();
        	videoView.videoView = null;
        }
	}
}
