/*
 * Swaps the recommend button's pressed and released art. A lift inside the button, with no dialog
 * already marked as showing, builds a localized recommend dialog. Its item list and item listener
 * depend on whether Facebook entries must be removed.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

final class RecommendTouchListener implements View.OnTouchListener {

	private GLiveMain mainActivity = null;
	private CharSequence[][] removeFacebookItems;
	private CharSequence[][] defaultItems;

	RecommendTouchListener(GLiveMain a, CharSequence[][] removeFacebookItems,
			CharSequence[][] defaultItems) {
		mainActivity = a;
		this.removeFacebookItems = removeFacebookItems;
		this.defaultItems = defaultItems;
	}

	@Override
	public final boolean onTouch(View button, MotionEvent ev) {

		boolean returnVal = true;

		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			button.setBackgroundResource(R.drawable.recommend_on);
			break;
		case MotionEvent.ACTION_MOVE: {
			if (x < 0 || x > button.getWidth() || y < 0
					|| y > button.getHeight()) {
				button.setBackgroundResource(R.drawable.recommend);
			} else {
				button.setBackgroundResource(R.drawable.recommend_on);
			}
		}
			break;
		case MotionEvent.ACTION_UP: {
			// The released art is restored on every lift, even one outside the button, so the
			// button never stays pressed.
			button.setBackgroundResource(R.drawable.recommend);

			if (x >= 0 && x <= button.getWidth() && y >= 0
					&& y <= button.getHeight() && !GLiveMain.dialogShowing) {
				// The flag is set before the dialog is built, so further lifts are ignored until
				// dialogShowing is cleared.
				GLiveMain.dialogShowing = true;
				AlertDialog.Builder builder = new AlertDialog.Builder(
						mainActivity.activityContext);
				builder.setTitle(mainActivity
						.getString(GLiveMain.recommendTitleIds[GLiveMain.languageIndex]));
				// Both item arrays are indexed first by language, so each languageIndex needs a
				// row in whichever array is used. Each list gets its matching listener.
				if (GLiveMain.needToRemoveFacebook()) {
					builder.setItems(removeFacebookItems[GLiveMain.languageIndex],
							new RecommendNoFacebookItemListener(this));
				} else {
					builder.setItems(defaultItems[GLiveMain.languageIndex],
							new RecommendItemListener(this));
				}
				// A cancel is routed through GLiveCancelListener, which receives this touch
				// listener.
				builder.setOnCancelListener(new GLiveCancelListener(this));
				// The dialog is kept in the static GLiveMain.recommendDialog so other code can
				// reach it while it is open.
				GLiveMain.recommendDialog = builder.create();
				GLiveMain.recommendDialog.show();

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
