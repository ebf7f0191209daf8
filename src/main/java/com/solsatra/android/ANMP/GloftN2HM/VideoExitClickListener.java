/*
 * Leaves video playback only if a player exists. It clears GLMediaPlayer.debugEnabled, notifies
 * GLGame of completion, starts the GLGame activity and finishes this one. After a stop has cleared
 * the player, the click does nothing.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Intent;
import android.view.View;

final class VideoExitClickListener implements View.OnClickListener
{
	private MyVideoView videoView = null;
	
	VideoExitClickListener(MyVideoView a) { videoView = a; }
	
	@Override
	public final void onClick(View v)
	{
        if(videoView.videoView != null)
        {
			Intent intent = new Intent(videoView, GLGame.class);
			GLMediaPlayer.debugEnabled = false;
			GLGame.GLVideoCompletion();
			videoView.startActivity(intent);
			videoView.finish();
        }
	}
}
