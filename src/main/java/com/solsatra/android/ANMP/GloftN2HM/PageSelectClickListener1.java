/*
 * Click handler that asks GLiveMain to select page 1. It passes the static pageSource, pageTarget
 * and pageExtra values read at click time.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class PageSelectClickListener1 implements View.OnClickListener 
{
	private GLiveMain mainActivity=null;
	PageSelectClickListener1(GLiveMain a)
	{
		mainActivity=a;
	}
	
	@Override
	public final void onClick(View button)
	{
		mainActivity.selectPage(1 , GLiveMain.pageSource, GLiveMain.pageTarget, GLiveMain.pageExtra);
	}
};
