package com.solsatra.android.ANMP.GloftN2HM;

import android.graphics.Typeface;
import android.view.View;

final class ClearTextListener implements View.OnClickListener
{
    private GLiveMain activity;
    
    ClearTextListener(final GLiveMain activity) {
        this.activity = activity;
    }
    
    /**
     * The first tap clears placeholder text and sets black, normal-style text; later taps do
     * nothing.
     */
    @Override
    public final void onClick(final View view) {
        if (GLiveMain.placeholderShown) {
            GLiveMain.searchText.setText("");
            // -16777216 is 0xFF000000, opaque black.
            GLiveMain.searchText.setTextColor(-16777216);
            GLiveMain.searchText.setTypeface(Typeface.defaultFromStyle(0));
        }
        GLiveMain.placeholderShown = false;
    }
}
