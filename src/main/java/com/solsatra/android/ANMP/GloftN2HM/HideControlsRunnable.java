package com.solsatra.android.ANMP.GloftN2HM;

/**
 * Hides the video controls on the UI thread.
 */
final class HideControlsRunnable implements Runnable {

	private MyVideoView videoView = null;

	HideControlsRunnable(MyVideoView a) {
		videoView = a;
	}

	@Override
	public final void run() {
		videoView.hideControls();
	}
}
