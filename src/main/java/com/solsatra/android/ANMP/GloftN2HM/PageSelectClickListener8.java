/*
 * Click handler that asks GLiveMain to select page 8. It forwards the static pageSource,
 * pageTarget and pageExtra values as they stand when clicked.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class PageSelectClickListener8 implements View.OnClickListener 
{
	private GLiveMain mainActivity=null;
	PageSelectClickListener8(GLiveMain a)
	{
		mainActivity=a;
	}
	
	@Override
	public final void onClick(View button)
	{
		mainActivity.selectPage(8 , GLiveMain.pageSource, GLiveMain.pageTarget, GLiveMain.pageExtra);
	}
};
