package com.solsatra.android.ANMP.GloftN2HM;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * The host's SoundPool as ShadowSoundPool records it, but giving each play its own stream id, as
 * a device does, and keeping the streams that were stopped.
 */
@Implements(SoundPool.class)
public class StreamSoundPool extends ShadowSoundPool
{
    private int lastStream;
    final List<Integer> stopped = new ArrayList<>();

    @Override
    protected int _play(int soundId, float left, float right, int priority, int loop, float rate)
    {
        super._play(soundId, left, right, priority, loop, rate);
        return ++lastStream;
    }

    @Implementation
    protected void stop(int streamId)
    {
        stopped.add(streamId);
    }
}
