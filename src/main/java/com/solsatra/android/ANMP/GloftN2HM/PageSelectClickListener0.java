/*
 * Click handler that asks GLiveMain to select page 0. It passes the static pageSource, pageTarget
 * and pageExtra values as they stand at click time.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class PageSelectClickListener0 implements View.OnClickListener 
{
	private GLiveMain mainActivity=null;
	PageSelectClickListener0(GLiveMain a)
	{
		mainActivity=a;
	}
	
	@Override
	public final void onClick(View button)
	{
		mainActivity.selectPage(0 , GLiveMain.pageSource, GLiveMain.pageTarget, GLiveMain.pageExtra);
	}
};
