/*
 * Holds the context, surface view, ready flag, text and delay that a game view setup reads. Each
 * new instance starts not ready, with a 250 ms delay.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Context;

public final class GameViewConfig
{
	Context context;
	GameGLSurfaceView surfaceView;
	
	boolean ready;
	String  text;
	
	int     delayMs;
	
	/**
	 * This array is static, so each construction replaces the single alphabet array that all
	 * instances share.
	 */
	private static byte[] alphabet;
	
	public GameViewConfig(Context activity, GameGLSurfaceView view)
	{
		context 	= activity;
		surfaceView = view;
		ready       = false;
		delayMs     = 250;
		
		alphabet 	= ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz 1234567890.#$&*_-+/\\|").getBytes();	
	}
	
}
