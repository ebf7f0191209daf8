/*
 * Dialog button listener with an empty click handler, so the button has no effect beyond the
 * dialog's default behaviour.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class NoOpDialogListener implements DialogInterface.OnClickListener
{
    private GLiveAlertOwner owner;
    
    NoOpDialogListener(final GLiveAlertOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
