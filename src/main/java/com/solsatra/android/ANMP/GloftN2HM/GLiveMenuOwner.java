package com.solsatra.android.ANMP.GloftN2HM;

import android.app.AlertDialog;

/**
 * Shows the menu of the current item ("Search", "Compare"), unless it is already showing.
 */
final class GLiveMenuOwner implements Runnable {

	private GLiveMain mainActivity = null;
	/**
	 * Loads the search for the item that the menu's Search picks.
	 */
	final GLiveMain.GLiveJavaScriptInterface itemLoader;

	GLiveMenuOwner(GLiveMain a, GLiveMain.GLiveJavaScriptInterface loader) {
		mainActivity = a;
		itemLoader = loader;
	}

	@Override
	public final void run() {
		if (GLiveMain.itemDialogShowing)
			return;
		GLiveMain.itemDialogShowing = true;
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle(GLiveMain.currentItem);
		builder.setItems(new CharSequence[] {"Search", "Compare"}, new GLiveItemClickListener(this));
		builder.setOnCancelListener(new ItemCancelListener(this));
		builder.create().show();
	}
}
