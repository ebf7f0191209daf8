/*
 * Sets the title bar text on the GLiveMain screen and then refreshes the web view. Twitter and
 * Facebook take priority over a page title, and titleUpdated is raised only after the refresh.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.util.Log;

final class TitleUpdateRunnable implements Runnable {

	private GLiveMain.GLiveJavaScriptInterface javascriptInterface = null;

	TitleUpdateRunnable(GLiveMain.GLiveJavaScriptInterface b) {
		javascriptInterface = b;
	}

	@Override
	public final void run() {

		Log.d("GLIVE", "\npageDepth 2:" + GLiveMain.pageDepth);

		Log.d("GLIVE", "\nin run");
		if (GLiveMain.inTwitter) {
			GLiveMain.titleText.setText("Twitter");
		} else if (GLiveMain.inFacebook) {

			GLiveMain.titleText.setText("Facebook");
		} else if (javascriptInterface.titleIndex > 0
				&& GLiveMain.pageTitles[javascriptInterface.titleIndex - 1] != null) {
			GLiveMain.titleText.setText(GLiveMain.pageTitles[javascriptInterface.titleIndex 
			                                - 1]); 
		} else {
			GLiveMain.titleText.setText("");
		}
		GLiveMain.updateWebView();
		GLiveMain.titleUpdated = true;
	}
}
