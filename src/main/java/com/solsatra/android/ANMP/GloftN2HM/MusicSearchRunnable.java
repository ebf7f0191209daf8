package com.solsatra.android.ANMP.GloftN2HM;

/**
 * Loads, in the background, the sounds whose file names match the names in one group.
 */
final class MusicSearchRunnable implements Runnable {

	private String[][] nameGroups = null;
	private int groupIndex = 0;

	MusicSearchRunnable(String[][] groups, int index) {
		nameGroups = groups;
		groupIndex = index;
	}

	// loads every sound whose file name contains one of the names in the selected group
	@Override
	public final void run() {
		String musicName;

		// Only the first soundCount entries of SoundInfo.files are checked.
		for (int i = 0; i < GLMediaPlayer.soundCount; ++i) {
			musicName = SoundInfo.files[i];

			// A file matching several names in the group is loaded once for each match; an id with
			// no registered file is passed over.
			for (int j = 0; j < nameGroups[groupIndex].length; ++j)
				if (musicName != null && musicName.lastIndexOf(nameGroups[groupIndex][j]) >= 0) {
					GLMediaPlayer.loadMusic(i);
					try {
						// The 10 ms pause after each load spaces the loads out; an interrupt just
						// ends the pause early.
						Thread.sleep(10);
					} catch (Exception exc) {
					}
				}
		}
	}

}
