/*
 * Holds the state of one player: a data path, current and next sound entries, a worker, a
 * MediaPlayer, a lock object and an optional wake lock, released only when one is set.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.MediaPlayer;
import android.os.PowerManager;

/**
* Holds the state of a media player that plays a single media at a time.
*/
public class GLAsyncPlayer {

	/*data to be played*/
	String dataPath;

	SoundEntry mCurrentMediaSoundEntry;
	SoundEntry mNextMediaSoundEntry;

	PlayerWorker mWorker;

	MediaPlayer mediaPlayer;

	// lock object for the player state
	Object mLock;

	PowerManager.WakeLock mWakeLock;

	void releaseWakeLock() {
		if (mWakeLock != null) {
			mWakeLock.release();
		}
	}
}
