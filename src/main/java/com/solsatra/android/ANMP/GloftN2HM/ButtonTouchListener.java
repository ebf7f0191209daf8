/*
 * Handles touches on a button that returns the shared web view to its home page. A press shows the
 * selected background. A release inside the view resets the three tab buttons, the page and
 * history counters and the overlay. All state it changes lives in static fields of GLiveMain.
 */
package com.solsatra.android.ANMP.GloftN2HM;

import android.view.MotionEvent;
import android.view.View;

final class ButtonTouchListener implements View.OnTouchListener
{
    private GLiveMain activity;
    
    ButtonTouchListener(final GLiveMain activity) {
        this.activity = activity;
    }
    
    /**
     * Down shows the selected background, up acts on the press, and other actions are not
     * consumed.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final float x = motionEvent.getX();
        final float y = motionEvent.getY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP: {
                // Coordinates are relative to the view, so a finger lifted outside its bounds (for
                // example x = -3, or y greater than the height) only restores the unselected
                // background and cancels the action, while still consuming the event.
                if (x < 0.0f || x > view.getWidth() || y < 0.0f || y > view.getHeight()) {
                    view.setBackgroundResource(R.drawable.unselected);
                    return true;
                }
                // Clears every tab highlight and zeroes both counters. It then drops the web
                // view's back stack before loading the home URL, so back navigation cannot reach
                // earlier pages.
                GLiveMain.tabButtonA.setBackgroundResource(R.drawable.unselected);
                GLiveMain.tabButtonB.setBackgroundResource(R.drawable.unselected);
                GLiveMain.tabButtonC.setBackgroundResource(R.drawable.unselected);
                GLiveMain.pageIndex = 0;
                GLiveMain.historyIndex = 0;
                GLiveMain.webView.clearHistory();
                GLiveMain.webView.loadUrl(GLiveMain.homeUrl);
                // overlayState 1 means the two overlay buttons are attached; resetting it to 0
                // keeps a later release from removing them again.
                if (GLiveMain.overlayState == 1) {
                    GLiveMain.overlayView.removeView(GLiveMain.overlayButtonA);
                    GLiveMain.overlayView.removeView(GLiveMain.overlayButtonB);
                    GLiveMain.overlayState = 0;
                }
                GLiveMain.webView.requestFocus();
                return true;
            }
            case MotionEvent.ACTION_DOWN: {
                view.setBackgroundResource(R.drawable.selected);
                return true;
            }
            // Returning false for moves and cancels lets those events pass to other handlers.
            default: {
                return false;
            }
        }
    }
}
