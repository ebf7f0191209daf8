package com.solsatra.android.ANMP.GloftN2HM;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

class SoundInfo
{
    /**
     * Each array is sized by init and indexed by sound index, so every index passed in must be
     * below the count given to init.
     */
    static int[] ids;
    static int[] counts;
    static String[] files;
    static int[] priorities;
    static int[] groups;
    static boolean[] forcedLong;
    static boolean[] skippable;
    static boolean[] alwaysLoaded;
    private static boolean[] banned;
    private static boolean[] registered;
    private static int[] overrides;
    
    /**
     * Maps a sound index to its group: 0-2 give 1, 3-10 give 4, 256-376 give 2, 377-495 give 3,
     * and any other index gives 0.
     */
    static int getInternalGroup(final int n) {
        if (n >= 0 && n <= 2) {
            return 1;
        }
        if (n >= 3 && n <= 10) {
            return 4;
        }
        if (n >= 256 && n <= 376) {
            return 2;
        }
        if (n >= 377 && n <= 495) {
            return 3;
        }
        return 0;
    }
    
    /**
     * True for indices 0 through 10, the same ranges that getInternalGroup maps to groups 1 and 4.
     */
    static boolean isForcedLongSFX(final int n) {
        return (n >= 0 && n <= 2) || (n >= 3 && n <= 10);
    }
    
    static boolean canSkipFile(final int n) {
        // Only indices 0, 1 and 2 are not skippable; negative indices count as skippable.
        return n < 0 || n > 2;
    }
    
    static int getPriority(final int n) {
        return 0;
    }
    
    static boolean isAlwaysLoaded(final int n) {
        return n >= 607 && n <= 630;
    }
    
    static boolean isBanned(final int n) {
        return false;
    }
    
    /**
     * Static lookups are filled in first, so if the file read fails partway, the ids and counts
     * not yet read keep -1 and 0.
     */
    public static void init(final int n) {
        SoundInfo.files = new String[n];
        SoundInfo.ids = new int[n];
        SoundInfo.counts = new int[n];
        SoundInfo.priorities = new int[n];
        SoundInfo.groups = new int[n];
        SoundInfo.overrides = new int[n];
        SoundInfo.registered = new boolean[n];
        SoundInfo.skippable = new boolean[n];
        SoundInfo.alwaysLoaded = new boolean[n];
        SoundInfo.banned = new boolean[n];
        SoundInfo.forcedLong = new boolean[n];
        int n2 = n - 1;
        while (n2 >= 0) {
            SoundInfo.ids[n2] = -1;
            SoundInfo.counts[n2] = 0;
            SoundInfo.overrides[n2] = -1;
            SoundInfo.registered[n2] = false;
            SoundInfo.skippable[n2] = canSkipFile(n2);
            SoundInfo.priorities[n2] = getPriority(n2);
            SoundInfo.alwaysLoaded[n2] = isAlwaysLoaded(n2);
            SoundInfo.banned[n2] = isBanned(n2);
            SoundInfo.groups[n2] = getInternalGroup(n2);
            SoundInfo.forcedLong[n2] = isForcedLongSFX(n2);
            --n2;
        }
        final File file = new File("/sdcard/vendor/games/GloftN2HM/soundinfo.bin");
        try (final FileInputStream fileInputStream = new FileInputStream(file);
             final DataInputStream dataInputStream = new DataInputStream(fileInputStream)) {
            // Reads exactly n pairs of big-endian ints, id then count, in index order; a short
            // file throws and leaves the rest at defaults.
            for (int i = 0; i < n; ++i) {
                SoundInfo.ids[i] = dataInputStream.readInt();
                SoundInfo.counts[i] = dataInputStream.readInt();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public static void registerSounds(final int n, final String s, final int n2) {
        SoundInfo.files[n] = s;
        // An override of -1 stores only the file path and leaves the entry unregistered.
        if (n2 != -1) {
            SoundInfo.registered[n] = true;
            SoundInfo.overrides[n] = n2;
        }
    }
}
