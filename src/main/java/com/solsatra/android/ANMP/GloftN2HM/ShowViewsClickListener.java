/*
 * Leaves the search panel. It re-adds the overlay, title, bottom and web views to the shared
 * layout, hides the soft keyboard for both search views, removes the panel and focuses the web
 * view. The first time it runs while allowExtraItem is set, it also places the extra button in the
 * overlay, and it clears inputOpen at the end.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsoluteLayout;

final class ShowViewsClickListener implements View.OnClickListener
{
    private GLiveMain activity;
    
    ShowViewsClickListener(final GLiveMain activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        GLiveMain.layout.addView(GLiveMain.overlayView);
        GLiveMain.layout.addView(GLiveMain.titleView);
        GLiveMain.layout.addView(GLiveMain.bottomView);
        GLiveMain.layout.addView(GLiveMain.webView);
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GLiveMain.searchView.getWindowToken(), 0);
        ((InputMethodManager)this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(GLiveMain.searchText.getWindowToken(), 0);
        GLiveMain.layout.removeView(GLiveMain.searchPanel);
        GLiveMain.webView.requestFocus();
        // extraItemAdded turns this into a one-time step, so repeated clicks never add the button
        // twice.
        if (!GLiveMain.extraItemAdded && GLiveMain.allowExtraItem) {
            GLiveMain.extraItemAdded = true;
            // A 45 by 40 button placed 50 pixels in from the right edge and 14 down; on a 480-wide
            // screen its x is 430.
            final AbsoluteLayout.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(45, 40, GLiveMain.screenWidth - 50, 14);
            GLiveMain.overlayView.addView(GLiveMain.extraButton, layoutParams);
        }
        GLiveMain.inputOpen = false;
    }
}
