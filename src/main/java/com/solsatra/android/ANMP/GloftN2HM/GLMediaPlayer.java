/*
 * Routes static sound commands by sound id to a backend chosen from emitterTypes[soundId]. SFX and
 * engine ids go to static GLSfxGroup methods, music ids go to the single-channel musicGroupA and
 * VFX ids go to musicGroupB. init must run first because it allocates the type table, the volume
 * slots and the groups, and registerSoundFile must then record each id's type and file. Volumes
 * combine masterVolume with the per-type musicVolumes slots. suspend tears the groups down and
 * marks audio inactive until onRecoverAudio sets it again.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;

class GLMediaPlayer
{
	/**
	 * Set to true by loadBackground before the loader thread starts, so isFinishBackground reports
	 * true at once, not when loading ends.
	 */
	static boolean finishBackground;

	/**
	 * Music ids (and unregistered ids in the pause, resume and stop dispatchers) go to A, VFX ids
	 * go to B; each holds one sound at a time.
	 */
	private static GLMusicGroup musicGroupA;
	private static GLMusicGroup musicGroupB;


    /**
     * Both are shifted by update(): the previous value takes the old lastUpdateTime and
     * lastUpdateTime takes the current wall-clock millis.
     */
    private static long previousUpdateTime;
    static long lastUpdateTime;
    
    /**
     * When true, playMusic asks AudioManager whether other music is active and scales
     * SOUND_TYPE_MUSIC volume by 0; the flag then takes that answer.
     */
    private static boolean checkMusicActive=false;

	
	/**
	 * Five instances are built in init, and suspend resets all five.
	 */
	static GLSfxGroup[] sfxGroups ;

	static GLSfxGroup sharedSfxGroup;

	public static int soundCount;

	/**
	 * Type code per sound id, 1 to 4 as the constants below, or -1 until registerSoundFile sets
	 * it; every dispatcher indexes it by sound id.
	 */
	static int [] emitterTypes;

	/**
	 * These codes also index musicVolumes, so slot 2 holds the SFX volume, slot 4 the engine
	 * volume and so on.
	 */
	private static final int SOUND_TYPE_MUSIC		= 1;
	private static final int SOUND_TYPE_SFX			= 2;
	private static final int SOUND_TYPE_VFX			= 3;
	static final int SOUND_TYPE_ENGINE		= 4;
	/**
	 * Indexed by type code, with 0 for an unknown type and a trailing entry past code 4.
	 */
	private static String[] soundTypeNames	=
	{
		"SOUND_TYPE_UNKNOW",	//0
		"SOUND_TYPE_MUSIC",		//1
		"SOUND_TYPE_SFX",		//2
		"SOUND_TYPE_VFX",		//3
		"SOUND_TYPE_ENGINE",
		"OUTOFBOUNDS",
	};

	public static int emitterCounter = 0;

	public static void destroy()
	{

	}

	private static boolean musicChecked = false;

	public static boolean debugEnabled = false;

	private static float  masterVolume  = 1.0f;

	/**
	 * Five slots indexed by type code 1 to 4; init sets those to 1, slot 0 stays 0 from
	 * allocation, and setVolumeMusic stores volume times masterVolume here.
	 */
	private static float	musicVolumes[];

	private static boolean	audioActive = false;
	private static boolean  initialized = false;

	/**
	 * Substring lists for loadSoundGroup: group id 0 selects menuKeywords and 1 selects
	 * boostKeywords.
	 */
	private static String[] boostKeywords = {"boost"};
	private static String[] menuKeywords = {"_menu"};

	/**
	 * Set by recoverAudio before its release thread starts, and cleared by suspend whether or not
	 * audio was active.
	 */
	public static boolean audioRecovering;

	private static String movieUrl=null;

	//----------------------------------------------------------------

	public static int getEmitter( int soundId ){

		// SFX and engine ids ask GLSfxGroup.getEmitterReady; music and VFX ids use
		// getPlayingState, -1 while that group is playing this id and 0 otherwise; an id still at
		// -1 returns 0.
		int ret = 0 ; // not ready

		if(emitterTypes [soundId] == SOUND_TYPE_SFX)
        {
            ret = GLSfxGroup.getEmitterReady(soundId);
        }
        else if( emitterTypes [soundId] == SOUND_TYPE_MUSIC )
        {
        	ret = (musicGroupA.getPlayingState( soundId ));
        }
        else
            if( emitterTypes [soundId] == SOUND_TYPE_ENGINE )
            {
                ret = GLSfxGroup.getEmitterReady(soundId);
            }
            else
            if( emitterTypes [soundId] == SOUND_TYPE_VFX )
            {
            	ret = (musicGroupB.getPlayingState( soundId ));
            }

		return ret ;
	}

	public static float getMasterVolume(){
		return masterVolume;
	}

	public static float getVolumeMusic( int group ){


		// Only groups 1 to 4 are read; for example, group 0 or 5 returns 0 without touching the
		// array.
		return (group > 0) && (group <= 4)?musicVolumes[group]:0.0f;
	}

	static void init()
	{
		// The native side supplies both counts; the timestamps are seeded afterwards, so the first
		// update() measures from init time.
		init(nativeGetTotalSounds(), nativeGetTotalSoundsOfSameInstance());
		previousUpdateTime = lastUpdateTime = System.currentTimeMillis();
	}

	public static void init(int totalSounds, int totalSameInstance)
	{
		// Guarded so later calls, even with other counts, keep the first arrays and groups;
		// nativeInit runs before any Java-side allocation.
		if(!initialized)
        {
			nativeInit();
			
			/*Create arrays for emitters  */
			soundCount = totalSounds;
            emitterTypes = new int[soundCount];
			musicVolumes = new float[5];

			masterVolume  = 1.0f;

            musicVolumes[ SOUND_TYPE_MUSIC ] = 1.0f;
            musicVolumes[ SOUND_TYPE_SFX ] = 1.0f;
            musicVolumes[ SOUND_TYPE_VFX ] = 1.0f;
            musicVolumes[ SOUND_TYPE_ENGINE ] = 1.0f;

			SoundInfo.init(soundCount);

            /* create groups */
            musicGroupA = new GLMusicGroup();
            musicGroupB = new GLMusicGroup( );

            sfxGroups = new GLSfxGroup[ 5 ] ;

            // Five per-group GLSfxGroup instances plus one shared instance, all sized by
            // soundCount and totalSameInstance; suspend resets exactly these six.
            sfxGroups[ 0 ] = new GLSfxGroup(2 ,soundCount, totalSameInstance, 3) ;
            sfxGroups[ 1 ] = new GLSfxGroup( 2, soundCount, totalSameInstance, 2) ;

            sfxGroups[ 2 ] = new GLSfxGroup(2 , soundCount, totalSameInstance, 3) ;

			sfxGroups[ 3 ] = new GLSfxGroup(2 ,soundCount, totalSameInstance ,3) ;

            sfxGroups[ 4 ] = new GLSfxGroup( 2 , soundCount, totalSameInstance ,2) ;

            sharedSfxGroup = new GLSfxGroup(4, soundCount, totalSameInstance, 3);

			/*Mark every sound as not registered  */
            for (int i=0;i<soundCount;i++)
            {
                // -1 matches no type code, so for an unregistered id getEmitter returns 0,
                // isEmitterPlaying returns false, and pause, resume and stop fall through to
                // musicGroupA, which acts only if that id is its current sound.
                emitterTypes[i] = -1;
            }
			
			// The flags are set only after every array and group exists, so a repeated call cannot
			// see a half-built state.
			initialized=true;
            audioActive=true;
    	}

	}


	public static boolean isEmitterPlaying( int soundId , int emitterId ){

		boolean ret = false;

		// emitterId is passed on only to GLSfxGroup.
		if(emitterTypes[soundId] == SOUND_TYPE_SFX)
        {
            ret = GLSfxGroup.isPlaying( soundId, emitterId );
        }
        else
            if( emitterTypes[soundId] == SOUND_TYPE_ENGINE )
            {
                ret = GLSfxGroup.isPlaying( soundId, emitterId );
            }
        else
            if( emitterTypes[soundId] == SOUND_TYPE_MUSIC)
            {
                ret = (musicGroupA.isPlaying( soundId ));
            }
            else if( emitterTypes[soundId] == SOUND_TYPE_VFX)
            {
				ret = (musicGroupB.isPlaying( soundId ));
            }

		return ret ;
	}

    public static boolean isFinishBackground(){
		return finishBackground;
	}


    public static boolean isMediaPlaying( int soundId ){
		return false;
	}

    public static int isMusicLoaded( int soundId )
    {
        int ret ;

        if( emitterTypes[soundId] == SOUND_TYPE_SFX)
        {
            ret = (GLSfxGroup.isLoaded( soundId ) ? 1 : 0 );
        }
        else if(emitterTypes[soundId] == SOUND_TYPE_MUSIC )
        {
            // A music id counts as loaded only when musicGroupA currently holds it and its player
            // state is not 1; VFX and unregistered ids fall to the final branch and report 1.
            ret = ( ( musicGroupA.currentSound != soundId || 1 == musicGroupA.player.state ) ? 0 : 1 );
        }
        else
            if( emitterTypes[soundId] == SOUND_TYPE_ENGINE )
            {

                ret =  (GLSfxGroup.isLoaded( soundId ) ? 1 : 0 );

            }
        else
        	ret = 1;

        return ret ;



    }


	public static void loadBackground( ){

		finishBackground=true;

		Thread soundThread = new Thread( new SoundLoaderTask(), "LoadSounds" );
		soundThread.start( );
	}

	public static void loadMovie( String movie ){

		try {
			// The movie is opened from a fixed directory on external storage through an
			// ACTION_VIEW intent with a video MIME type, so another activity plays it; any
			// exception, such as no matching activity, is printed and swallowed.
			movieUrl= "/sdcard/examplestudio/games/N2HM/" + movie ;
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setDataAndType(Uri.parse(movieUrl), "video/*");
			i.setFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
					| Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
			GameRenderer.activity.startActivity(i);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Synchronized on the class; only SFX and engine ids are loaded, and VFX or unregistered ids
	 * do nothing.
	 */
	public static synchronized void loadMusic( int soundId )
    {
        if(emitterTypes [soundId] == SOUND_TYPE_SFX)
        {
            GLSfxGroup.load( soundId );
        }
        else
            if( emitterTypes[soundId] == SOUND_TYPE_MUSIC )
            {
               // music is not preloaded
            }
            else
                if( emitterTypes [soundId] == SOUND_TYPE_ENGINE )
                {
                    GLSfxGroup.load( soundId );
                }

    }


	 /**
	  * Same dispatch as loadMusic but asks GLSfxGroup to load without blocking; also synchronized
	  * on the class.
	  */
	 public static synchronized void loadSoundAsync(int soundId)
	 {
		if(emitterTypes[soundId] == SOUND_TYPE_SFX)
		{
            GLSfxGroup.loadAsync( soundId );
		}
        else if( emitterTypes[soundId] == SOUND_TYPE_MUSIC )
		{
			// music is not preloaded
		}
        else if( emitterTypes[soundId] == SOUND_TYPE_ENGINE)
        {
            GLSfxGroup.loadAsync( soundId );

        }
		
	 
	 }

	public static void loadSoundGroup(int id, boolean inThread)
    {
        // Index 0 holds the menu keywords and index 1 the boost keywords, so id must be 0 or 1.
        String[][] soundGroup = {menuKeywords, boostKeywords};

        if(inThread)
        {
            // The threaded path gives the same keyword table to MusicSearchRunnable at minimum
            // priority and returns at once.
            Thread thread = new Thread(new MusicSearchRunnable(soundGroup, id), "LoadSoundGroup");
            thread.setPriority(Thread.MIN_PRIORITY );
            thread.start();
        }
        else
        {
            for(int j=0; j<soundCount; j++)
            {
                String s = SoundInfo.files[j];
                // Loads every id whose registered path contains any keyword of the chosen group;
                // for example, with id 0, a path containing "_menu" is passed to loadMusic. An id
                // with no registered path is passed over.
                for(int k=0; k<soundGroup[id].length; k++)
                    if(s != null && s.lastIndexOf(soundGroup[id][k]) >= 0)
                        GLMediaPlayer.loadMusic(j);
            }
        }

    }

    private static native int nativeGetTotalSounds();

    private static native int nativeGetTotalSoundsOfSameInstance();

    private static native void nativeInit();

	private static native void nativeSetStopOnMusic(int flag);

	public static void onRecoverAudio(){

		// Only raises the flag; the groups torn down by suspend are not rebuilt here.
		if( !audioActive ){

			audioActive = true;
		}
	}

	public static void pauseAllMusic(){

		// Walks every id from the last down; music and unregistered ids reach musicGroupA.pause,
		// which acts only for its current sound.
		for (int i = soundCount - 1; i >= 0 ; i-- )
		{
			if (emitterTypes [i] == SOUND_TYPE_SFX)
			{
				GLSfxGroup.pause( i );
			}
			else
				if ( emitterTypes [i] == SOUND_TYPE_VFX )
				{
					musicGroupB.pause( i );
				}
				else
					if ( emitterTypes [i] == SOUND_TYPE_ENGINE )
					{

						GLSfxGroup.pause( i );
					}
					else
					{
						// pause only the one channel
						musicGroupA.pause( i );
					}
		}

	}
	public static void pauseEmitter( int soundId , int emitterId ){
		
		if(emitterTypes[soundId] == SOUND_TYPE_SFX)
        {
            GLSfxGroup.pause( soundId, emitterId );
        }
        else
            if( emitterTypes[soundId] == SOUND_TYPE_VFX )
            {
                musicGroupB.pause( soundId );
            }
            else
                if( emitterTypes[soundId] == SOUND_TYPE_ENGINE )
                {
                    GLSfxGroup.pause( soundId , emitterId );
                }
            else
                {
                    musicGroupA.pause( soundId );
                }



    }
	public static void pauseMusic( int soundId ){

		if( emitterTypes [soundId]  == SOUND_TYPE_SFX )
		{
            GLSfxGroup.pause( soundId );
		}
        else
            if( emitterTypes [soundId]  == SOUND_TYPE_VFX )
            {
				// Unlike pauseMusic's other branches, this pauses musicGroupB's player whatever id
				// it currently holds.
				musicGroupB.player.pause();
            }
            else if( emitterTypes[soundId] == SOUND_TYPE_ENGINE )
            {
                GLSfxGroup.pause( soundId );

            }
            else
            {
                // pause only the one channel
                musicGroupA.pause( soundId );
            }	

	}

	public static int playMusic(int soundId, float volume , int looping)
	{
		int ret = 0;
        float checkMusicVolume = 1;

		// The AudioManager is consulted only while checkMusicActive is true; otherwise
		// checkMusicVolume stays 1.
		AudioManager audioManager = (AudioManager)GLGame.context.getSystemService(Context.AUDIO_SERVICE);
        
        if(checkMusicActive)
        {
            checkMusicActive = audioManager.isMusicActive();
            checkMusicVolume = 0;
        }
		
		// Scales by the slot for this id's type, which setVolumeMusic has already multiplied by
		// masterVolume; for example, an SFX id with musicVolumes[2] at 0.5 and volume 0.8 plays
		// at 0.4. An unregistered id (-1) takes the music slot, as it goes to musicGroupA below.
		volume=musicVolumes[emitterTypes[soundId] < 0 ? SOUND_TYPE_MUSIC : emitterTypes[soundId]] * volume;
		
		
        if( emitterTypes [soundId] == SOUND_TYPE_MUSIC )
        {
        	volume = checkMusicVolume * volume;
        }

        // Only SFX and engine ids return GLSfxGroup.play's result; music and VFX plays discard the
        // group's result and return 0.
        if( emitterTypes [soundId] == SOUND_TYPE_SFX )
        {
            ret = GLSfxGroup.play( soundId, volume , (looping > 0));
        }
        else
            if( emitterTypes [soundId] == SOUND_TYPE_VFX )
            {
				musicGroupB.play( soundId, volume , (looping > 0));
            }
            else
                if( emitterTypes [soundId] == SOUND_TYPE_ENGINE )
                {

                    ret = GLSfxGroup.play( soundId, volume , (looping > 0));

                }
                else
                {
                    // play on the one channel
                    musicGroupA.play( soundId, volume , (looping > 0) );
                }
        
        return ret;
	
	}

	public static void recoverAudio() {
		// Sets the flag and hands SoundReleaseTask to a minimum-priority thread, returning without
		// waiting for it.
		audioRecovering = true;
		Thread releaseThread = new Thread( new SoundReleaseTask(), "LoadSound" );
		releaseThread.setPriority( Thread.MIN_PRIORITY );
		releaseThread.start();

	}


    public static void registerSoundFile( int soundId, String soundFile, int emitterType)
    {
		// The first registration for an id wins; later calls are ignored once SoundInfo holds a
		// path for it.
		if (SoundInfo.files[soundId] == null && soundFile != null)
		{
			// ".wav" becomes ".ogg", and if "vxn" appears anywhere the result is rebuilt from
			// ".vxn" instead; for example, "hit.wav" gives "hit.ogg".
			String oggFile = soundFile.replace(".wav", ".ogg");
            if(soundFile.lastIndexOf("vxn") >= 0)
                oggFile = soundFile.replace(".vxn", ".ogg"); //for some games

            // The type is recorded before SoundInfo registration, so dispatchers route the id from
            // here on.
            emitterTypes[soundId] = emitterType;
            int realId = replaceSound(soundId);
            SoundInfo.registerSounds( soundId, "/sdcard/examplestudio/games/N2HM/sounds/"+oggFile, realId);

		}
    }

    public static void reinit()
	{
		// To stop all sounds in memory.
		for(int i = 0; i < 5; i++)
			GLSfxGroup.reinit();
		GLSfxGroup.reinit();
	}

    
    public static void resetMusic( int soundId ){

    }
    /**
     * Maps a sound id onto a shared id, or -1 when none applies. Ids 376 to 495 are first shifted
     * down by 120. Then 0 to 2 give 1, 11 to 13 give 12, 14 to 16 give 15, 60 to 63 give 60, and
     * 64 to 68 give 64. For example, 2 gives 1, 377 becomes 257 and gives -1, and 13 gives 12.
     */
    private static int replaceSound( int realSoundId )
    {
    	int newSound = -1 ;

    	if( realSoundId >= 376 && realSoundId <= 495 )
    	{
    		realSoundId -= 120;
            
    	}

    	if( realSoundId >= 0 && realSoundId <= 2 ){

    		newSound = 1 ;

    	}else if( realSoundId >= 11 && realSoundId <= 13 ){
    		newSound = 12 ;

    	}else if( realSoundId >= 14 && realSoundId <= 16 ){

    		newSound = 15;

    	}else if(realSoundId >= 60 && realSoundId <= 63 ){

    		newSound = 60 ;

    	}else if(realSoundId >= 64 && realSoundId <= 68 ){

    		newSound = 64 ;

    	}

    	return newSound ;

    }
    
    /**
     * volume is not used; only VFX, music and unregistered ids resume, through their group's
     * restart, and SFX and engine sounds are skipped.
     */
    public static void resumeAllMusic(float volume){ 

    	for (int i = soundCount - 1 ; i >= 0; --i ) {
			if (emitterTypes[i] == SOUND_TYPE_SFX)
			{
				// sfx are not resumed here
			}
			else if (emitterTypes[i] == SOUND_TYPE_VFX)
			{
				musicGroupB.resume(i);
			}
			else if (emitterTypes[i] == SOUND_TYPE_ENGINE)
			{
				// engine sounds are not resumed here
			}
			else
			{
				musicGroupA.resume( i );
			}
		}

	}
    public static void resumeEmitter( int soundId, int emitterId){
    	
    	// As in pauseEmitter, emitterId reaches only GLSfxGroup.
    	if( emitterTypes[soundId] == SOUND_TYPE_SFX )
        {
            GLSfxGroup.resume( soundId, emitterId );
        }
        else if( emitterTypes[soundId] == SOUND_TYPE_VFX )
            {
                musicGroupB.resume( soundId );
            }
            else if( emitterTypes[soundId] == SOUND_TYPE_ENGINE )
            {
                GLSfxGroup.resume( soundId , emitterId );
            }
            else
                musicGroupA.resume( soundId );

		
    	
	}
    
    public static void resumeMusic( int soundId, float volume){

        // volume is not used, and SFX and engine ids are left untouched.
        if( emitterTypes [soundId]  == SOUND_TYPE_SFX )
        {
            // sfx are not resumed here
        }
        else if( emitterTypes [soundId]  == SOUND_TYPE_VFX )
            {
				musicGroupB.resume( soundId );
            }
            else if( emitterTypes [soundId]  == SOUND_TYPE_ENGINE )
            {
                // engine sounds are not resumed here
            } else
                musicGroupA.resume( soundId );


	}

    public static void setEmitterPitch( int soundId, int emitterId, float pitch){

	}

    public static void setEmitterVolume( int soundId, int emitterId, float volume )
    {
        // Combines masterVolume, the given volume and the type's slot; for example, master 1.0,
        // volume 0.8 and a slot of 0.5 give 0.4.
        float scaledVolume = GLMediaPlayer.masterVolume * volume;

        if( emitterTypes [soundId] == SOUND_TYPE_SFX )
        {
            GLSfxGroup.setVolume( soundId, emitterId, scaledVolume * GLMediaPlayer.musicVolumes[ SOUND_TYPE_SFX ] );
        }
        else if( emitterTypes [soundId] == SOUND_TYPE_ENGINE )
            {
                GLSfxGroup.setVolume( soundId , emitterId , scaledVolume * GLMediaPlayer.musicVolumes[ SOUND_TYPE_ENGINE ] );
            }
            else
                if( emitterTypes [soundId] == SOUND_TYPE_VFX )
                {
				scaledVolume *= GLMediaPlayer.musicVolumes[ SOUND_TYPE_VFX ];
                    musicGroupB.setVolume( soundId , scaledVolume );
                }
                else
                {
				scaledVolume *= GLMediaPlayer.musicVolumes[ SOUND_TYPE_MUSIC ];
                    musicGroupA.setVolume( soundId , scaledVolume );
                }

    }
    
    
    public static void setMasterVolume(float volume)
    {
    	
    	// Only stores the value; playing sounds keep their volume until the next setVolumeMusic or
    	// setEmitterVolume reads it.
    	masterVolume=volume;
    	
    	
    	
	}
    
    public static void setPitch( int soundId, int emitterId, float pitch){

	}
    
    public static void setVolumeMusic(float volume , int soundType )
    {
		// Stores volume times masterVolume in the type's slot and pushes it to every id of that
		// type; for example, master 0.5 and volume 0.6 for type 2 set every SFX id to 0.3. A
		// negative type changes nothing.
		if(soundType >= 0) //if group = -1(error)
		{
			float typeVolume=volume * GLMediaPlayer.masterVolume;
			musicVolumes[soundType] = typeVolume ;

			/* check each file and set the volume */
            for (int i = soundCount -1 ; i >= 0; i-- )
            {
                if (emitterTypes [i] == soundType)
                {
                    if (emitterTypes [i] == SOUND_TYPE_SFX)
                    {
                        GLSfxGroup.setVolume(i , typeVolume );
                    }
                    else if (emitterTypes[i] == SOUND_TYPE_ENGINE)
                        {
                            GLSfxGroup.setVolume( i , typeVolume );
                        }
						else if (emitterTypes[i] == SOUND_TYPE_VFX)
							{
								musicGroupB.setVolume( i , typeVolume );
							}
							else
							{
								musicGroupA.setVolume( i , typeVolume );
							}
                }
            }

            
			GLDebug.DBG("GLMediaPlayer","--------setVolumeMusic Group="+soundType+ " vol="+volume+" RealVol="+typeVolume);
		}
    }

    public static void setVolumeOneMusic( int soundId, float volume ){

		// Only logs, and GLDebug's methods do nothing, so no volume changes.
		GLDebug.WARN("GLMediaPlayer","--------setVolumeOneMusic vol="+volume +" index="+soundId);
		
		
    	
	}
    
    public static void setfxMusicRes( int soundId, int emitterId, int pFxRes){

	}
    
    public static void stopAllMusic(){

		// Stops only musicGroupA's player; VFX and SFX sounds keep playing, and stopAllSounds does
		// no more than this.
		musicGroupA.player.stop();
	}

	public static void stopAllSounds(){

        stopAllMusic();
	}

	public static void stopEmitter( int soundId, int emitterId ){

		if (emitterTypes [soundId] == SOUND_TYPE_SFX)
		{
			GLSfxGroup.stop( soundId, emitterId );
		}
		else if (emitterTypes [soundId] == SOUND_TYPE_VFX)
			{
				musicGroupB.stop( soundId );
			}
			else if (emitterTypes[soundId] == SOUND_TYPE_ENGINE)
			{
				GLSfxGroup.stop( soundId , emitterId );
			}
			else
			{
				musicGroupA.stop( soundId );
			}
	}

	public static void stopMusic( int soundId ){

		// stop and release
		if( emitterTypes [soundId]  == SOUND_TYPE_SFX )
		{
			GLSfxGroup.stop( soundId );
		}
		else if( emitterTypes [soundId] == SOUND_TYPE_VFX )
		{
			musicGroupB.stop( soundId );
		}
		else if( emitterTypes [soundId] == SOUND_TYPE_ENGINE )
		{
			GLSfxGroup.stop(soundId);
		}
		else
		{
			musicGroupA.stop( soundId );
		}
	
	}
	
	public static void stopVoice(){



	}

	
	static void suspend(){

		// Runs only while audio is active: the five SFX groups, the shared group and both music
		// groups are reset, and the flag drops so a second suspend does nothing.
		if( audioActive ){
			
			for( int i = 0; i < 5 ; i++ )
				sfxGroups[ i ].reset();

				sharedSfxGroup.reset();
				
			musicGroupA.reset();
			musicGroupB.reset();
			
			
			audioActive = false;
		}

		audioRecovering = false;

	}
	
    public static void unloadMusic( int soundId){

		// Only music and unregistered ids are unloaded, and only when musicGroupA holds this id.
		if( emitterTypes[soundId] != SOUND_TYPE_SFX && 
			emitterTypes[soundId] != SOUND_TYPE_VFX && 
			emitterTypes[soundId] != SOUND_TYPE_ENGINE )
		{
			if( musicGroupA.currentSound == soundId )
			{
				musicGroupA.player.release();
				// Setting -1 makes later per-id calls for this id no-ops in the group until play
				// assigns it again.
				musicGroupA.currentSound = -1;
			}	
		}

    }

	public static void update(){

		previousUpdateTime = lastUpdateTime;
		lastUpdateTime = System.currentTimeMillis();
	}
}
