package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

/**
 * A choice in the recommend list (Facebook, Twitter) loads that network's share page.
 */
final class RecommendItemListener implements DialogInterface.OnClickListener {

	private RecommendTouchListener owner = null;

	RecommendItemListener(RecommendTouchListener a) {
		owner = a;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		GLiveMain.dialogShowing = false;
		GLiveMain.webView.loadUrl(GLiveMain.shareUrl + GLiveMain.shareNetworks[which]);
	}
}
