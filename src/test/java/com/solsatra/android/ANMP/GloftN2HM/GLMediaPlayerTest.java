/*
 * Drives GLMediaPlayer, the engine's static sound front end, after a GLGame activity has been set
 * up. It covers loading, playing, pausing, stopping and suspending sounds. Effects and engine
 * loops go to sound pools, and the tests report each load as finished by hand through the pool's
 * shadow. Music and voice go to MediaPlayer channels, which Robolectric prepares from the media
 * info registered in setup. GLMediaPlayer keeps its state in static fields, so each test starts
 * from the reset in the @Before method, and some tests write those fields directly. The movie
 * intent and the looping playlist are also covered.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The engine's sound calls, made as the engine makes them once GLGame has started.
 */
@RunWith(RobolectricTestRunner.class)
public class GLMediaPlayerTest
{
    private static final String SOUNDS = "/sdcard/examplestudio/games/N2HM/sounds/";
    /**
     * Sound ids as registered below. UNREGISTERED is an id the tests strip back to no file and no
     * type.
     */
    private static final int HIT = 300, ENGINE = 5, THEME = 20, VOICE = 21, THEME2 = 22, MENU = 30, BOOST = 31, UNREGISTERED = 7;

    private ActivityController<GLGame> game;

    @Before
    public void startGameAndRegisterSounds()
    {
        // Set up first, because the engine's sounds are registered once GLGame has started.
        game = Robolectric.buildActivity(GLGame.class).setup();
        // the engine registers every sound before it plays any; the first registration of an id stands
        GLMediaPlayer.registerSoundFile(HIT, "hit.wav", 2);
        // The last argument is the sound's type. In these tests 1 plays on the music channel, 3 on
        // the voice channel, and 2 and 4 in the pools.
        GLMediaPlayer.registerSoundFile(ENGINE, "engine.wav", 4);
        GLMediaPlayer.registerSoundFile(THEME, "theme.wav", 1);
        GLMediaPlayer.registerSoundFile(VOICE, "voice.wav", 3);
        GLMediaPlayer.registerSoundFile(THEME2, "theme2.wav", 1);
        GLMediaPlayer.registerSoundFile(MENU, "click_menu.wav", 2);
        GLMediaPlayer.registerSoundFile(BOOST, "boost_fire.wav", 2);
        // Gives every id below soundCount an sfxN file. Since the first registration stands, the
        // seven ids above keep their own files and only the others take these.
        for (int id = 0; id < GLMediaPlayer.soundCount; id++)
            GLMediaPlayer.registerSoundFile(id, "sfx" + id + ".wav", 2);
        // a fresh start for the sound state that an earlier test left behind
        GLMediaPlayer.setVolumeMusic(1.0f, 2);
        GLMediaPlayer.suspend();
        GLMediaPlayer.onRecoverAudio();
        // Each music file gets a 60000 ms length and a 10 ms preparation delay. A player on it is
        // prepared, and so playing, only after the main looper idles past 10 ms, which is why
        // tests call idle(20).
        for (String file : new String[] {"theme", "theme2", "voice"})
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SOUNDS + file + ".ogg"), new ShadowMediaPlayer.MediaInfo(60000, 10));
    }

    private static StreamSoundPool poolOf(int id)
    {
        // An id's pool belongs to the sound group that SoundInfo.groups gives it, read from that
        // group's private field "pool". Its shadow is cast to StreamSoundPool so the tests can
        // inspect its loads, plays and stops.
        SoundPool pool = ReflectionHelpers.getField(GLMediaPlayer.sfxGroups[SoundInfo.groups[id]], "pool");
        return (StreamSoundPool) Shadow.extract(pool);
    }

    /** The pool reports the sample of the file loaded, as it does once it has read it. */
    private static void loaded(int id, String file)
    {
        // Pool paths are SOUNDS plus the .ogg name, so a sound registered as hit.wav is reported
        // as SOUNDS + hit.ogg.
        poolOf(id).notifyPathLoaded(SOUNDS + file, true);
    }

    /** Waits, a bounded time, for a loader thread to have asked for the file, then reports it loaded. */
    private static void loadedByThread(int id, String file) throws InterruptedException
    {
        // Polls at most 200 times with 25 ms sleeps, about five seconds, and stops as soon as
        // isMusicLoaded turns 1. An IllegalArgumentException is taken to mean the pool has not yet
        // been asked for the path, so the loader thread must ask before the report can succeed.
        for (int tries = 0; GLMediaPlayer.isMusicLoaded(id) == 0 && tries < 200; tries++)
        {
            try
            {
                loaded(id, file);
            }
            catch (IllegalArgumentException notAskedForYet)
            {
                Thread.sleep(25);
            }
        }
    }

    /** Takes the id back to the state it has before the engine registers it. */
    private static void unregister(int id)
    {
        // Minus one as the emitter type together with no file is what the tests treat as not
        // registered.
        GLMediaPlayer.emitterTypes[id] = -1;
        SoundInfo.files[id] = null;
    }

    private static float lastVolume(int id, String file)
    {
        List<ShadowSoundPool.Playback> plays = poolOf(id).getPathPlaybacks(SOUNDS + file);
        // The newest playback is the one just made, and only its left volume is checked.
        return plays.get(plays.size() - 1).leftVolume;
    }

    private static void idle(long ms)
    {
        // Advances the main looper's clock, which runs any posted work due within ms, such as
        // MediaPlayer preparation and completion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void effectsAndEngineSoundsLoadPlayAndAnswerForTheirEmitters() throws InterruptedException
    {
        // Loading has been asked for but has not finished, so isMusicLoaded and getEmitter stay 0
        // until the pool reports the sample.
        GLMediaPlayer.loadMusic(HIT);
        assertEquals(0, GLMediaPlayer.isMusicLoaded(HIT));
        assertEquals(0, GLMediaPlayer.getEmitter(HIT));
        loaded(HIT, "hit.ogg");
        assertEquals(1, GLMediaPlayer.isMusicLoaded(HIT));
        assertEquals(1, GLMediaPlayer.getEmitter(HIT));
        // loadBackground loads the engine loop on another thread, so the test waits with
        // loadedByThread instead of reporting at once.
        GLMediaPlayer.loadBackground();
        loadedByThread(ENGINE, "engine.ogg");
        assertEquals(1, GLMediaPlayer.isMusicLoaded(ENGINE));

        GLMediaPlayer.setVolumeMusic(0.5f, 2);
        // Effects volume is now 0.5, so an effect played at 0.8 reaches the pool at 0.5 × 0.8 =
        // 0.4.
        int hit = GLMediaPlayer.playMusic(HIT, 0.8f, 0);
        // A loop argument of 1 reaches the pool as loop -1, which repeats without end.
        int engine = GLMediaPlayer.playMusic(ENGINE, 1.0f, 1);
        assertEquals(0.4f, lastVolume(HIT, "hit.ogg"), 1e-6);
        assertEquals(-1, poolOf(ENGINE).getPathPlaybacks(SOUNDS + "engine.ogg").get(0).loop);
        assertTrue(GLMediaPlayer.isEmitterPlaying(HIT, hit));
        assertTrue(GLMediaPlayer.isEmitterPlaying(ENGINE, engine));

        GLMediaPlayer.pauseEmitter(HIT, hit);
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, hit));
        GLMediaPlayer.resumeEmitter(HIT, hit);
        assertTrue(GLMediaPlayer.isEmitterPlaying(HIT, hit));
        // pauseMusic takes only the sound id and pauses that sound's stream.
        GLMediaPlayer.pauseMusic(ENGINE);
        assertFalse(GLMediaPlayer.isEmitterPlaying(ENGINE, engine));
        GLMediaPlayer.stopEmitter(HIT, hit);
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, hit));
        // The stream id that playMusic returned is the one the pool was told to stop.
        assertTrue(poolOf(HIT).stopped.contains(hit));

        hit = GLMediaPlayer.playMusic(HIT, 1.0f, 0);
        GLMediaPlayer.stopMusic(HIT);
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, hit));

        hit = GLMediaPlayer.playMusic(HIT, 1.0f, 0);
        engine = GLMediaPlayer.playMusic(ENGINE, 1.0f, 0);
        // reinit stops the streams of both sounds.
        GLMediaPlayer.reinit();
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, hit));
        assertFalse(GLMediaPlayer.isEmitterPlaying(ENGINE, engine));
    }

    @Test
    public void musicAndVoicePlayPauseResumeAndStopOnTheirChannels()
    {
        // Music and voice each have their own channel. A sound on these channels is queried as
        // emitter 0.
        GLMediaPlayer.playMusic(THEME, 1.0f, 1);
        GLMediaPlayer.playMusic(VOICE, 1.0f, 0);
        // Lets both players finish their 10 ms preparation before they are checked.
        idle(20);
        assertTrue(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        assertTrue(GLMediaPlayer.isEmitterPlaying(VOICE, 0));
        // Music counts as loaded once its player has been prepared.
        assertEquals(1, GLMediaPlayer.isMusicLoaded(THEME));

        GLMediaPlayer.pauseMusic(THEME);
        assertFalse(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        GLMediaPlayer.resumeMusic(THEME, 1.0f);
        assertTrue(GLMediaPlayer.isEmitterPlaying(THEME, 0));

        GLMediaPlayer.pauseAllMusic();
        assertFalse(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        assertFalse(GLMediaPlayer.isEmitterPlaying(VOICE, 0));
        GLMediaPlayer.resumeAllMusic(1.0f);
        assertTrue(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        assertTrue(GLMediaPlayer.isEmitterPlaying(VOICE, 0));

        GLMediaPlayer.stopMusic(VOICE);
        assertFalse(GLMediaPlayer.isEmitterPlaying(VOICE, 0));
        GLMediaPlayer.stopAllMusic();
        assertFalse(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        // After the stop, unloadMusic drops the music, so isMusicLoaded falls back to 0.
        GLMediaPlayer.unloadMusic(THEME);
        assertEquals(0, GLMediaPlayer.isMusicLoaded(THEME));
    }

    @Test
    public void soundGroupsLoadTheirSoundsAtOnceOrOnTheirOwnThread() throws InterruptedException
    {
        // an id with no file yet, ahead of the group's sounds, is passed over
        unregister(UNREGISTERED);
        // With false, the group loads on the calling thread. Group 0 asks for MENU only, so BOOST,
        // which belongs to group 1, stays unloaded.
        GLMediaPlayer.loadSoundGroup(0, false);
        loaded(MENU, "click_menu.ogg");
        assertEquals(1, GLMediaPlayer.isMusicLoaded(MENU));
        assertEquals(0, GLMediaPlayer.isMusicLoaded(BOOST));

        // With true, the group loads on its own thread, so the test waits for the path to be asked
        // for.
        GLMediaPlayer.loadSoundGroup(1, true);
        loadedByThread(BOOST, "boost_fire.ogg");
        assertEquals(1, GLMediaPlayer.isMusicLoaded(BOOST));
    }

    @Test
    public void pauseSuspendsOnceAndResumeRecoversTheAudio() throws InterruptedException
    {
        GLMediaPlayer.loadMusic(HIT);
        loaded(HIT, "hit.ogg");
        GLMediaPlayer.playMusic(THEME, 1.0f, 1);

        // Pausing the activity suspends the audio and releases the effect that was loaded.
        game.pause();
        assertEquals(0, GLMediaPlayer.isMusicLoaded(HIT));
        // the released music keeps its place on the channel, and a volume change reaches no player
        GLMediaPlayer.setVolumeMusic(0.5f, 1);
        GLMediaPlayer.loadMusic(HIT);
        loaded(HIT, "hit.ogg");
        // A second suspend with no resume between changes nothing, so the effect loaded in the
        // meantime stays loaded.
        GLMediaPlayer.suspend();
        assertEquals(1, GLMediaPlayer.isMusicLoaded(HIT));

        game.resume();
        int hit = GLMediaPlayer.playMusic(HIT, 1.0f, 1);
        GLMediaPlayer.recoverAudio();
        // Recovery runs while audioRecovering is set, and the test polls it up to 200 times at 10
        // ms. Afterwards, the effect played before recovery is no longer playing.
        for (int tries = 0; GLMediaPlayer.audioRecovering && tries < 200; tries++)
            Thread.sleep(10);
        assertFalse(GLMediaPlayer.audioRecovering);
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, hit));

        // Once resume and recovery have run, a suspend releases effects again.
        GLMediaPlayer.suspend();
        assertEquals(0, GLMediaPlayer.isMusicLoaded(HIT));
    }

    @Test
    public void loadMovieOpensTheMovieFileWithAVideoPlayer()
    {
        GLMediaPlayer.loadMovie("intro.mp4");

        Intent movie = shadowOf(game.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, movie.getAction());
        assertEquals("/sdcard/examplestudio/games/N2HM/intro.mp4", movie.getDataString());
        assertEquals("video/*", movie.getType());
    }

    @Test
    public void thePlaylistPlaysEachFileInTurnAndWrapsAround()
    {
        String[] files = {SOUNDS + "theme.ogg", SOUNDS + "voice.ogg", SOUNDS + "theme2.ogg"};
        // Each track is 1000 ms long with no preparation delay.
        for (String file : files)
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // The player is static. Clearing it makes playAList create the player that the test reads.
        MediaPlayList.mediaPlayer = null;

        Musicplayer.playAList(files, 0);
        MediaPlayer player = MediaPlayList.mediaPlayer;
        // Idling 1000 ms runs each track to its end, so the same player moves on to the next file.
        // The fourth pass checks that it wraps from the third file back to the first.
        for (int track : new int[] {0, 1, 2, 0})
        {
            assertTrue(player.isPlaying());
            assertEquals(DataSource.toDataSource(files[track]), shadowOf(player).getDataSource());
            idle(1000);
        }
    }

    @Test
    public void oneEffectKeepsAtMostThreeEmittersAndTheOldestStops()
    {
        GLMediaPlayer.loadMusic(HIT);
        loaded(HIT, "hit.ogg");

        // The fourth play of one effect goes past the limit of three, so the oldest stream, first,
        // is stopped while second and fourth keep playing.
        int first = GLMediaPlayer.playMusic(HIT, 1.0f, 0);
        int second = GLMediaPlayer.playMusic(HIT, 1.0f, 0);
        GLMediaPlayer.playMusic(HIT, 1.0f, 0);
        int fourth = GLMediaPlayer.playMusic(HIT, 1.0f, 0);

        assertTrue(poolOf(HIT).stopped.contains(first));
        assertFalse(GLMediaPlayer.isEmitterPlaying(HIT, first));
        assertTrue(GLMediaPlayer.isEmitterPlaying(HIT, second));
        assertTrue(GLMediaPlayer.isEmitterPlaying(HIT, fourth));
    }

    @Test
    public void anEffectNotLoadedYetPlaysNothingAndIsAskedFor()
    {
        // No loadMusic came first. The play returns 0, and the load it asks for is what lets the
        // report below succeed.
        assertEquals(0, GLMediaPlayer.playMusic(HIT, 1.0f, 0));

        loaded(HIT, "hit.ogg");
        assertNotEquals(0, GLMediaPlayer.playMusic(HIT, 1.0f, 0));
    }

    @Test
    public void eachTypeGoesToItsOwnChannelAndMusicHasOnlyOne()
    {
        // A sound on the music channel returns emitter 0.
        assertEquals(0, GLMediaPlayer.playMusic(THEME, 1.0f, 0));
        GLMediaPlayer.playMusic(VOICE, 1.0f, 0);
        idle(20);
        // THEME2 takes the only music channel from THEME, while VOICE keeps playing on its own
        // channel.
        GLMediaPlayer.playMusic(THEME2, 1.0f, 0);
        idle(20);

        assertFalse(GLMediaPlayer.isEmitterPlaying(THEME, 0));
        assertTrue(GLMediaPlayer.isEmitterPlaying(THEME2, 0));
        assertTrue(GLMediaPlayer.isEmitterPlaying(VOICE, 0));
        // Music never reaches the effects pool, and HIT's emitter stays 0.
        assertFalse(poolOf(HIT).wasPathPlayed(SOUNDS + "theme.ogg"));
        assertEquals(0, GLMediaPlayer.getEmitter(HIT));

        // an id with no type yet goes to the music channel, which has no file to play
        unregister(UNREGISTERED);
        assertEquals(0, GLMediaPlayer.playMusic(UNREGISTERED, 1.0f, 0));
        assertFalse(GLMediaPlayer.isEmitterPlaying(UNREGISTERED, 0));
    }

    @Test
    public void musicIsPausedAndStoppedOnlyOncePreparedAndAFailedFileIsNotLoaded()
    {
        // as on a device, a MediaPlayer throws when paused or rewound before it is prepared
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT));
        // The pause and stop right after play come before the 10 ms preparation, so the engine
        // must skip them. After idle(20) the player is prepared and the pause goes through.
        GLMediaPlayer.playMusic(THEME, 1.0f, 0);
        GLMediaPlayer.pauseMusic(THEME);
        GLMediaPlayer.stopMusic(THEME);
        idle(20);
        GLMediaPlayer.pauseMusic(THEME);
        assertFalse(GLMediaPlayer.isEmitterPlaying(THEME, 0));

        // Setting theme2 as a data source throws IOException. The music then counts as not loaded,
        // and the later pause and stop on it must not throw.
        ShadowMediaPlayer.addException(DataSource.toDataSource(SOUNDS + "theme2.ogg"), new IOException("unreadable"));
        GLMediaPlayer.playMusic(THEME2, 1.0f, 0);
        assertEquals(0, GLMediaPlayer.isMusicLoaded(THEME2));
        GLMediaPlayer.pauseMusic(THEME2);
        GLMediaPlayer.stopMusic(THEME2);
    }
}
