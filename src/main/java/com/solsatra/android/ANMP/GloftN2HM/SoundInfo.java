/*
 * Holds a static table of sound data keyed by index. init sizes every array to count, fills
 * defaults from fixed index ranges, then overwrites ids and counts from a binary file.
 * registerSounds later attaches a file path and an optional override to one index. init must run
 * before registerSounds, because the arrays are null until then, and calling init again replaces
 * all the data.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

class SoundInfo
{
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
     * 0–2 give 1, 3–10 give 4, 256–376 give 2, 377–495 give 3, and anything else gives 0; for
     * example index 300 is group 2 and index 100 is group 0.
     */
    static int getInternalGroup(final int index) {
        if (index >= 0 && index <= 2) {
            return 1;
        }
        if (index >= 3 && index <= 10) {
            return 4;
        }
        if (index >= 256 && index <= 376) {
            return 2;
        }
        if (index >= 377 && index <= 495) {
            return 3;
        }
        return 0;
    }
    
    /**
     * True for 0 through 10, the same indices that getInternalGroup places in groups 1 and 4.
     */
    static boolean isForcedLongSFX(final int index) {
        return (index >= 0 && index <= 2) || (index >= 3 && index <= 10);
    }
    
    /**
     * Only indices 0–2 are not skippable; negative indices count as skippable.
     */
    static boolean canSkipFile(final int index) {
        return index < 0 || index > 2;
    }
    
    static int getPriority(final int index) {
        return 0;
    }
    
    /**
     * True for 607 through 630 inclusive, 24 indices in all.
     */
    static boolean isAlwaysLoaded(final int index) {
        return index >= 607 && index <= 630;
    }
    
    static boolean isBanned(final int index) {
        return false;
    }
    
    public static void init(final int count) {
        SoundInfo.files = new String[count];
        SoundInfo.ids = new int[count];
        SoundInfo.counts = new int[count];
        SoundInfo.priorities = new int[count];
        SoundInfo.groups = new int[count];
        SoundInfo.overrides = new int[count];
        SoundInfo.registered = new boolean[count];
        SoundInfo.skippable = new boolean[count];
        SoundInfo.alwaysLoaded = new boolean[count];
        SoundInfo.banned = new boolean[count];
        SoundInfo.forcedLong = new boolean[count];
        // Each default is computed from the index alone; ids and overrides start at -1, so unset
        // entries stay distinct from a real value of 0.
        int index = count - 1;
        while (index >= 0) {
            SoundInfo.ids[index] = -1;
            SoundInfo.counts[index] = 0;
            SoundInfo.overrides[index] = -1;
            SoundInfo.registered[index] = false;
            SoundInfo.skippable[index] = canSkipFile(index);
            SoundInfo.priorities[index] = getPriority(index);
            SoundInfo.alwaysLoaded[index] = isAlwaysLoaded(index);
            SoundInfo.banned[index] = isBanned(index);
            SoundInfo.groups[index] = getInternalGroup(index);
            SoundInfo.forcedLong[index] = isForcedLongSFX(index);
            --index;
        }
        // If the file cannot be opened, the exception is printed and every id stays -1 and every
        // count 0.
        final File file = new File("/sdcard/vendor/games/GloftN2HM/soundinfo.bin");
        try (final FileInputStream fileInputStream = new FileInputStream(file);
             final DataInputStream dataInputStream = new DataInputStream(fileInputStream)) {
            // Reads exactly count pairs of big-endian ints, id then count, in index order; a short
            // file throws and leaves the rest at defaults.
            for (int i = 0; i < count; ++i) {
                SoundInfo.ids[i] = dataInputStream.readInt();
                SoundInfo.counts[i] = dataInputStream.readInt();
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
    
    /**
     * The path is stored in every call, but override -1 leaves the entry unregistered with its
     * override still -1; an index outside 0 to count-1 throws.
     */
    public static void registerSounds(final int index, final String file, final int override) {
        SoundInfo.files[index] = file;
        if (override != -1) {
            SoundInfo.registered[index] = true;
            SoundInfo.overrides[index] = override;
        }
    }
}
