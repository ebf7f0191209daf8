/*
 * Pauses the video on click while MyVideoView still holds a player. After a stop has set the
 * player to null, the click does nothing.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class VideoPauseClickListener implements View.OnClickListener 
{
	private MyVideoView videoView = null;
	
	VideoPauseClickListener(MyVideoView a) { videoView = a; }
	
	@Override
	public final void onClick(View v)
	{
        if(videoView.videoView != null)
        {
        	videoView.videoView.pause();
        }
	}
}
