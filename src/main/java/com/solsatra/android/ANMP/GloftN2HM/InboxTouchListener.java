/*
 * Swaps the inbox button's art between new-message pressed and released states. A lift inside the
 * button replaces the overlay, title, bottom bar and web view with the full-screen inbox view. It
 * also resets the inbox paging and text layout values and, in the lower view modes, moves the
 * corner button.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsoluteLayout;

final class InboxTouchListener implements View.OnTouchListener {

	private GLiveMain mainActivity = null;

	InboxTouchListener(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final boolean onTouch(View button, MotionEvent ev) {

		boolean returnVal = true;

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setBackgroundResource(R.drawable.inbox_new_msg_on);
			break;
		case MotionEvent.ACTION_MOVE: {
			if (x < 0 || x > button.getWidth() || y < 0
					|| y > button.getHeight()) {
				button.setBackgroundResource(R.drawable.inbox_new_msg);
			} else {
				button.setBackgroundResource(R.drawable.inbox_new_msg_on);
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			if (x >= 0 && x <= button.getWidth() && y >= 0
					&& y <= button.getHeight()) {
				button.setBackgroundResource(R.drawable.inbox_new_msg);

				// replace the page views with the full-screen inbox view
				GLiveMain.layout.removeView(GLiveMain.overlayView);
				GLiveMain.layout.removeView(GLiveMain.titleView);
				GLiveMain.layout.removeView(GLiveMain.bottomView);
				GLiveMain.layout.removeView(GLiveMain.webView);

				// The inbox view gets params covering the whole screen from origin 0,0.
				AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
						GLiveMain.screenWidth, GLiveMain.screenHeight, 0, 0);

				GLiveMain.inboxView.clearFocus();
				GLiveMain.layout.addView(GLiveMain.inboxView, lp);
				GLiveMain.inboxView.requestFocus();
				GLiveMain.webView.requestFocus();

				// Language index 4 gets a text offset of 55; every other language gets 40.
				if (GLiveMain.languageIndex == 4)
					GLiveMain.inboxTextOffset = 55;
				else
					GLiveMain.inboxTextOffset = 40;

				GLiveMain.inboxTextMargin = 8;

				// The inbox always reopens at its first page.
				GLiveMain.inboxPage = 0;

				// For view modes below 4, the corner button is sized 45 by 46 and placed 50 px
				// from the right edge and 25 px down. On a 480-wide screen, for example, x is 430.
				if (GLiveMain.viewMode < 4) {

					lp = new AbsoluteLayout.LayoutParams(45, 46,
							GLiveMain.screenWidth - 50, 25);
					GLiveMain.inboxView.updateViewLayout(GLiveMain.cornerButton, lp);
				}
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
