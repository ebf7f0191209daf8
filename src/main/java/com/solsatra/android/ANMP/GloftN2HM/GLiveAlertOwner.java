/*
 * Shows an alert with a title, a message, and OK and Cancel buttons when run; showAlert in
 * GLiveMain posts it to the UI thread. Title and message are copied at construction, so later page
 * calls cannot change an alert already queued.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.AlertDialog;

/**
 * Shows the page's alert: its title and message, with OK and Cancel.
 */
final class GLiveAlertOwner implements Runnable {

	private GLiveMain mainActivity = null;
	private String title;
	private String message;

	GLiveAlertOwner(GLiveMain a, String title, String message) {
		mainActivity = a;
		this.title = title;
		this.message = message;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.setPositiveButton("OK", new DialogDismissListener(this));
		builder.setNegativeButton("Cancel", new NoOpDialogListener(this));
		builder.create().show();
	}
}
