package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class FriendIdDialogListener implements DialogInterface.OnClickListener
{
    private FriendDialogOwner owner;
    
    FriendIdDialogListener(final FriendDialogOwner owner) {
        this.owner = owner;
    }
    
    /**
     * Both choices fill FRIEND_ID into a copy of the shared template, which keeps the placeholder
     * for the next request.
     */
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        if (n == 0) {
            // The trailing 1 or 0 tells choice 0 from choice 1.
            GLiveMain.webView.loadUrl(GLiveMain.friendUrlTemplate.replace("FRIEND_ID", GLiveMain.friendId) + "1");
        }
        if (n == 1) {
            GLiveMain.webView.loadUrl(GLiveMain.friendUrlTemplate.replace("FRIEND_ID", GLiveMain.friendId) + "0");
        }
    }
}
