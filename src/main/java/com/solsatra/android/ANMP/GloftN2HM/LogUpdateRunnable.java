/*
 * Logs the current GLiveMain.pageDepth under the GLIVE tag, then refreshes the GLiveMain web view
 * through the static updateWebView.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.util.Log;

final class LogUpdateRunnable implements Runnable {

	private GLiveMain.GLiveJavaScriptInterface javascriptInterface = null;

	LogUpdateRunnable(GLiveMain.GLiveJavaScriptInterface b) {
		javascriptInterface = b;
	}

	@Override
	public final void run() {

		Log.d("GLIVE", "\npageDepth 4:" + GLiveMain.pageDepth);

		GLiveMain.updateWebView();

	}
}
