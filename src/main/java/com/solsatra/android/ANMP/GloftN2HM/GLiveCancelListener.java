/*
 * Clears the static GLiveMain.dialogShowing flag when a dialog is cancelled; the owner reference
 * is only stored.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class GLiveCancelListener implements DialogInterface.OnCancelListener
{
    private RecommendTouchListener owner;
    
    GLiveCancelListener(final RecommendTouchListener owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        GLiveMain.dialogShowing = false;
    }
}
