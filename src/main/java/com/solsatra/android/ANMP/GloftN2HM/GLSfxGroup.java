/*
 * Plays sound effects and engine sounds through one SoundPool per group. The static calls find a
 * sound id's group as GLMediaPlayer.sfxGroups[SoundInfo.groups[id]]. A sound is loaded once from
 * SoundInfo.files into its group's pool, which loads in the background and reports when the sample
 * is ready. Each play gives an emitter, the pool's stream id; one sound keeps at most maxInstances
 * emitters, and starting another stops the oldest. Calls that name no emitter act on every
 * emitter of the sound.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.media.SoundPool;

import java.util.ArrayList;
import java.util.HashSet;

final class GLSfxGroup implements SoundPool.OnLoadCompleteListener
{
	private final SoundPool pool;

	private final int maxInstances;

	/**
	 * The pool's sample id per sound id, 0 until load asks for it; loaded turns true when the pool
	 * reports that sample ready.
	 */
	private final int[] samples;
	private final boolean[] loaded;

	/**
	 * The emitters of each sound id, oldest first, and those of the group that are paused.
	 */
	private final ArrayList<Integer>[] emitters;
	private final HashSet<Integer> paused = new HashSet<Integer>();

	@SuppressWarnings("unchecked")
	GLSfxGroup(int maxStreams, int soundCount, int maxInstances, int streamType)
	{
		pool = new SoundPool(maxStreams, streamType, 0);
		pool.setOnLoadCompleteListener(this);
		this.maxInstances = maxInstances;
		samples = new int[soundCount];
		loaded = new boolean[soundCount];
		emitters = new ArrayList[soundCount];
		for (int i = 0; i < soundCount; i++)
			emitters[i] = new ArrayList<Integer>();
	}

	private static GLSfxGroup groupOf(int soundId)
	{
		return GLMediaPlayer.sfxGroups[SoundInfo.groups[soundId]];
	}

	@Override
	public final void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	{
		for (int i = 0; i < samples.length; i++)
			if (samples[i] == sampleId)
				loaded[i] = (status == 0);
	}

	/**
	 * Pauses every stream of this group.
	 */
	final void pause()
	{
		pool.autoPause();
		for (ArrayList<Integer> list : emitters)
			paused.addAll(list);
	}

	/**
	 * Stops every stream of this group and unloads its samples, so that they load again when next
	 * asked for.
	 */
	final void reset()
	{
		stopAll();
		for (int i = 0; i < samples.length; i++)
		{
			if (samples[i] != 0)
				pool.unload(samples[i]);
			samples[i] = 0;
			loaded[i] = false;
		}
	}

	private void stopAll()
	{
		for (ArrayList<Integer> list : emitters)
		{
			for (int emitter : list)
				pool.stop(emitter);
			list.clear();
		}
		paused.clear();
	}

	private void stopEmitter(int soundId, int emitter)
	{
		pool.stop(emitter);
		emitters[soundId].remove(Integer.valueOf(emitter));
		paused.remove(emitter);
	}

	/**
	 * 1 once the sound is loaded, 0 before.
	 */
	static int getEmitterReady(int soundId)
	{
		return isLoaded(soundId) ? 1 : 0;
	}

	static boolean isLoaded(int soundId)
	{
		return groupOf(soundId).loaded[soundId];
	}

	/**
	 * Asks the pool to load the sound, once; the pool loads it in the background.
	 */
	static void load(int soundId)
	{
		GLSfxGroup group = groupOf(soundId);
		if (group.samples[soundId] == 0)
			group.samples[soundId] = group.pool.load(SoundInfo.files[soundId], 1);
	}

	static void loadAsync(int soundId)
	{
		load(soundId);
	}

	/**
	 * Plays the loaded sound and returns its emitter, or 0 while the sound is not loaded yet (the
	 * load is asked for then).
	 */
	static int play(int soundId, float volume, boolean loop)
	{
		GLSfxGroup group = groupOf(soundId);
		if (!group.loaded[soundId])
		{
			load(soundId);
			return 0;
		}

		int emitter = group.pool.play(group.samples[soundId], volume, volume, 1, loop ? -1 : 0, 1.0f);
		if (emitter != 0)
		{
			ArrayList<Integer> list = group.emitters[soundId];
			if (list.size() >= group.maxInstances)
				group.stopEmitter(soundId, list.get(0));
			list.add(emitter);
		}
		return emitter;
	}

	static boolean isPlaying(int soundId, int emitter)
	{
		GLSfxGroup group = groupOf(soundId);
		return group.emitters[soundId].contains(emitter) && !group.paused.contains(emitter);
	}

	static void pause(int soundId)
	{
		for (int emitter : groupOf(soundId).emitters[soundId])
			pause(soundId, emitter);
	}

	static void pause(int soundId, int emitter)
	{
		GLSfxGroup group = groupOf(soundId);
		group.pool.pause(emitter);
		group.paused.add(emitter);
	}

	static void resume(int soundId, int emitter)
	{
		GLSfxGroup group = groupOf(soundId);
		group.pool.resume(emitter);
		group.paused.remove(emitter);
	}

	static void stop(int soundId)
	{
		GLSfxGroup group = groupOf(soundId);
		for (int emitter : new ArrayList<Integer>(group.emitters[soundId]))
			group.stopEmitter(soundId, emitter);
	}

	static void stop(int soundId, int emitter)
	{
		groupOf(soundId).stopEmitter(soundId, emitter);
	}

	static void setVolume(int soundId, float volume)
	{
		for (int emitter : groupOf(soundId).emitters[soundId])
			setVolume(soundId, emitter, volume);
	}

	static void setVolume(int soundId, int emitter, float volume)
	{
		groupOf(soundId).pool.setVolume(emitter, volume, volume);
	}

	/**
	 * Stops every stream of every group.
	 */
	static void reinit()
	{
		for (GLSfxGroup group : GLMediaPlayer.sfxGroups)
			group.stopAll();
		GLMediaPlayer.sharedSfxGroup.stopAll();
	}
}
