/*
 * Dialog button listener whose click does nothing of its own, so pressing the button has only the
 * dialog's default effect.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener
{
    private GLiveAlertOwner owner;
    
    DialogDismissListener(final GLiveAlertOwner owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
    }
}
