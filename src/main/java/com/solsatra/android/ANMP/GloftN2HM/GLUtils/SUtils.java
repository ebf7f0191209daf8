package com.solsatra.android.ANMP.GloftN2HM.GLUtils;

import android.content.Context;

/**
 * Keeps the context that the activities register at construction.
 */
public class SUtils
{
    private static Context context;

    public static void setContext(Context c)
    {
        context = c;
    }
}
