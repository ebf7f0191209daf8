/*
 * Node of a singly linked list of sound settings, chained through next. The constructor is
 * private, so only code inside this class can create entries.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Context;
import android.net.Uri;

final class SoundEntry
{
	Context context;
    boolean looping;
    int     code;
    int     stream;
    Uri     uri;
    float   volume;
	
	SoundEntry next;
	
	private SoundEntry() {}
	
	@Override
	public final String toString()
	{		
		return ("{ code="+code+" looping="+looping+" stream="+stream+" uri="+uri+" }");
	}
}
