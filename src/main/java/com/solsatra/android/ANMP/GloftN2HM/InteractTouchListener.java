/*
 * Swaps the interact button's pressed and released art while it is touched. A lift inside its
 * bounds opens the profile edit page in the shared web view.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.MotionEvent;
import android.view.View;

final class InteractTouchListener implements View.OnTouchListener {

	private GLiveMain mainActivity = null;

	InteractTouchListener(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final boolean onTouch(View button, MotionEvent ev) {

		boolean returnVal = true;

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setBackgroundResource(R.drawable.interact_on);
			break;
		case MotionEvent.ACTION_MOVE: {
			if (x < 0 || x > button.getWidth() || y < 0
					|| y > button.getHeight()) {
				button.setBackgroundResource(R.drawable.interact);
			} else {
				button.setBackgroundResource(R.drawable.interact_on);
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			if (x >= 0 && x <= button.getWidth() && y >= 0
					&& y <= button.getHeight()) {
				button.setBackgroundResource(R.drawable.interact);

				// The URL is the static profileUrl with "/edit" appended, so a profile address
				// ending in /profile becomes /profile/edit.
				GLiveMain.webView.loadUrl(GLiveMain.profileUrl+"/edit");
			}

		}
			break;
		default:
			returnVal = false;
			break;
		}
		return returnVal;
	}

};
