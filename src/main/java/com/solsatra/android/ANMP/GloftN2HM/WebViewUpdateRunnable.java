/*
 * Refreshes the GLiveMain web view, then yields the running thread so other threads get a chance
 * to run.
 */
package com.solsatra.android.ANMP.GloftN2HM;

final class WebViewUpdateRunnable implements Runnable {

	private GLiveMain.GLiveJavaScriptInterface javascriptInterface = null;

	WebViewUpdateRunnable(GLiveMain.GLiveJavaScriptInterface b) {
		javascriptInterface = b;
	}

	@Override
	public final void run() {
		GLiveMain.updateWebView();
		Thread.yield();
	}
}
