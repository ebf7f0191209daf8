/*
 * Click handler that calls startVideo on the MyVideoView activity it was given.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class VideoControlClickListener implements View.OnClickListener 
{
	private MyVideoView videoView = null;
	
	VideoControlClickListener(MyVideoView a) { videoView = a; }
	
	@Override
	public final void onClick(View v)
	{
        videoView.startVideo();
	}
}
