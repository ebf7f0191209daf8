/*
 * Shows a two-item list dialog titled with GLiveMain.friendId when run. That static field is read
 * at run time, not at construction, so showFriendRequest stores the id before posting this
 * runnable.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.app.AlertDialog;

/**
 * Shows a friend request ("Accept", "Decline") for GLiveMain.friendId.
 */
final class FriendDialogOwner implements Runnable {

	private GLiveMain mainActivity = null;

	FriendDialogOwner(GLiveMain a) {
		mainActivity = a;
	}

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
		builder.setTitle(GLiveMain.friendId);
		builder.setItems(new CharSequence[] {"Accept", "Decline"}, new FriendIdDialogListener(this));
		builder.create().show();
	}
}
