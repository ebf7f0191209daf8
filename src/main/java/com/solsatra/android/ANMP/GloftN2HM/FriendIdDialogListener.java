package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class FriendIdDialogListener implements DialogInterface.OnClickListener
{
    private FriendDialogOwner owner;
    
    FriendIdDialogListener(final FriendDialogOwner owner) {
        this.owner = owner;
    }
    
    /**
     * Both choices fill FRIEND_ID into the shared template itself, so after the first click the
     * template no longer holds the placeholder.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (n == 0) {
            GLiveMain.friendUrlTemplate = GLiveMain.friendUrlTemplate.replace("FRIEND_ID", GLiveMain.friendId);
            // The trailing 1 or 0 tells choice 0 from choice 1.
            GLiveMain.webView.loadUrl(GLiveMain.friendUrlTemplate + "1");
        }
        if (n == 1) {
            GLiveMain.friendUrlTemplate = GLiveMain.friendUrlTemplate.replace("FRIEND_ID", GLiveMain.friendId);
            GLiveMain.webView.loadUrl(GLiveMain.friendUrlTemplate + "0");
        }
    }
}
