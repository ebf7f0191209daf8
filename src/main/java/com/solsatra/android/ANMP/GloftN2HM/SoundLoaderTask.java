/*
 * Walks every sound index and starts an asynchronous load for each engine-type emitter, pausing 15
 * ms per index, then clears GLMediaPlayer.finishBackground.
 */
package com.solsatra.android.ANMP.GloftN2HM;

final class SoundLoaderTask implements Runnable
{
    @Override
    public final void run() {
        for (int i = 0; i < GLMediaPlayer.soundCount; ++i) {
            if (GLMediaPlayer.emitterTypes[i] == GLMediaPlayer.SOUND_TYPE_ENGINE) {
                GLMediaPlayer.loadSoundAsync(i);
            }
            try {
                // The pause runs for every index, not only the loaded ones, so 100 sounds take at
                // least 1.5 seconds.
                Thread.sleep(15L);
            }
            catch (Exception ex) {}
        }
        GLMediaPlayer.finishBackground = false;
    }
}
