/*
 * Clears the shared search field on a click, but only while the placeholder flag is set, and
 * restores black normal-style text for typing.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

final class ClearTextListener implements View.OnClickListener
{
    private GLiveMain activity;
    
    ClearTextListener(final GLiveMain activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        if (GLiveMain.placeholderShown) {
            GLiveMain.searchText.setText("");
            GLiveMain.searchText.setTextColor(Color.BLACK);
            GLiveMain.searchText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        // Cleared on every click, so later clicks leave the user's typed text in place.
        GLiveMain.placeholderShown = false;
    }
}
