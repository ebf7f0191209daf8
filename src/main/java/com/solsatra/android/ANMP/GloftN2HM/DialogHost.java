/*
 * Shows an alert with the given message and a single Close button when run. GLiveMain's
 * showMessage posts it with runOnUiThread, since page calls arrive off the UI thread.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.AlertDialog;

/**
 * Shows the page's message with a Close button.
 */
final class DialogHost implements Runnable {

	private GLiveMain mainActivity = null;
	private String message;

	DialogHost(GLiveMain a, String message) {
		mainActivity = a;
		this.message = message;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setMessage(message);
		builder.setPositiveButton("Close", new DialogCloseListener(this));
		builder.create().show();
	}
}
