/*
 * Handles a choice from an item dialog. Choice 0 swaps the web page views for a full-screen search
 * panel, restarts the recent-item list with the current item and friend id, and asks the owner's
 * itemLoader to load that item. Choice 1 loads a comparison page for the friend id.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.AbsoluteLayout;

final class GLiveItemClickListener implements DialogInterface.OnClickListener
{
    private GLiveMenuOwner owner;
    
    GLiveItemClickListener(final GLiveMenuOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        // Cleared first, so the flag is reset whichever index arrives, including values other than
        // 0 or 1.
        GLiveMain.itemDialogShowing = false;
        Log.d("GLIVE", "\nItem cliced 5:" + i);
        if (i == 0) {
            GLiveMain.layout.removeView(GLiveMain.overlayView);
            GLiveMain.layout.removeView(GLiveMain.titleView);
            GLiveMain.layout.removeView(GLiveMain.bottomView);
            GLiveMain.layout.removeView(GLiveMain.webView);
            GLiveMain.slotWidth = 40;
            GLiveMain.slotHeight = 8;
            // Resetting to 0 leaves a single entry in the list; after the increment the count is
            // 1, and the load below reads index 0.
            GLiveMain.recentCount = 0;
            GLiveMain.recentItems[GLiveMain.recentCount] = GLiveMain.currentItem;
            GLiveMain.recentFriendIds[GLiveMain.recentCount] = GLiveMain.friendId;
            ++GLiveMain.recentCount;
            // The panel covers the whole screen from the top-left corner, at 0, 0.
            final AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(GLiveMain.screenWidth, GLiveMain.screenHeight, 0, 0);
            // Focus is cleared before the panel is attached and requested afterwards, so the panel
            // takes focus once it is in the layout.
            GLiveMain.searchPanel.clearFocus();
            GLiveMain.layout.addView(GLiveMain.searchPanel, layoutParams);
            GLiveMain.searchPanel.requestFocus();
            this.owner.itemLoader.load(GLiveMain.recentItems[GLiveMain.recentCount - 1]);
        }
        if (i == 1) {
            // The friend id is appended to the path as it is, with no encoding.
            GLiveMain.webView.loadUrl("http://livewebapp.vendor.example/glive/games/compare/uid/" + GLiveMain.friendId);
        }
    }
}
