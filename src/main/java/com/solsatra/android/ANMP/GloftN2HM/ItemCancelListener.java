/*
 * Clears GLiveMain.itemDialogShowing when the item dialog is cancelled, the same flag the item
 * click listener clears, so either way of leaving the dialog resets it.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class ItemCancelListener implements DialogInterface.OnCancelListener
{
    private GLiveMenuOwner owner;
    
    ItemCancelListener(final GLiveMenuOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        GLiveMain.itemDialogShowing = false;
    }
}
