package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

/**
 * Dialog click listener that keeps its DialogHost, but its click handler runs no code of its own.
 */
final class DialogCloseListener implements DialogInterface.OnClickListener {

	private DialogHost owner = null;

	DialogCloseListener(DialogHost b) {
		this.owner = b;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}

}
