/*
 * Pauses the five sfx groups and the shared group when each exists, then clears audioRecovering.
 */
package com.solsatra.android.ANMP.GloftN2HM;

final class SoundReleaseTask implements Runnable
{
    @Override
    public final void run() {
        if (GLMediaPlayer.sfxGroups != null) {
            // Expects sfxGroups, once set, to hold at least five non-null entries.
            for (int i = 0; i < 5; ++i) {
                GLMediaPlayer.sfxGroups[i].pause();
            }
        }
        if (GLMediaPlayer.sharedSfxGroup != null) {
            GLMediaPlayer.sharedSfxGroup.pause();
        }
        GLMediaPlayer.audioRecovering = false;
    }
}
