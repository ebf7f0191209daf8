/*
 * Swaps the add-friends button between pressed and released art while a finger is on it. When the
 * finger lifts inside the button, it loads the add-friends page into the shared web view and gives
 * that view focus.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.MotionEvent;
import android.view.View;

final class AddFriendsTouchListener implements View.OnTouchListener {

	private GLiveMain mainActivity = null;

	AddFriendsTouchListener(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final boolean onTouch(View button, MotionEvent ev) {

		boolean returnVal = true;

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setBackgroundResource(R.drawable.add_on);
			break;
		case MotionEvent.ACTION_MOVE: {
			// Coordinates are relative to the button, so leaving the 0..width by 0..height box
			// shows the released art and moving back inside restores the pressed art.
			if (x < 0 || x > button.getWidth() || y < 0
					|| y > button.getHeight()) {
				button.setBackgroundResource(R.drawable.add);
			} else {
				button.setBackgroundResource(R.drawable.add_on);
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			if (x >= 0 && x <= button.getWidth() && y >= 0
					&& y <= button.getHeight()) {
				button.setBackgroundResource(R.drawable.add);
				GLiveMain.webView.loadUrl("http://livewebapp.example/glive/friends/add-friends/");
				GLiveMain.webView.requestFocus();	
			}
		}
			break;
		default:
			// Other actions, such as a cancel, are reported as not consumed.
			returnVal = false;
			break;
		}
		return returnVal;
	}

}
