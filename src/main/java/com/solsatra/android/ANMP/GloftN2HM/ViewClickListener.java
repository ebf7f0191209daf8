/*
 * Forwards a click to GLiveMain.onButtonClick with the clicked view's id, leaving the choice of
 * action to that method.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

	private GLiveMain mainActivity = null;

	ViewClickListener(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final void onClick(View button) {
		mainActivity.onButtonClick(button.getId());
	}

};
