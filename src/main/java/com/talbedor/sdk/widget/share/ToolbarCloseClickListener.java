/*
 * Click handler that reports a click on its view to the J8ShareScreenToolbar's
 * userInteractionListener as onProgressionClicked, and drops the click when no listener is set.
 */
package com.talbedor.sdk.widget.share;

import android.view.View;

class ToolbarCloseClickListener implements android.view.View.OnClickListener {

    private static int state;

    private static int seed = 1;

    final J8ShareScreenToolbar toolbar;

    ToolbarCloseClickListener(J8ShareScreenToolbar j8ShareScreenToolbar) {
        this.toolbar = j8ShareScreenToolbar;
    }

    @Override
    public void onClick(View view) {
        int i = state;
        int i2 = (i ^ 85) + ((i & 85) << 1);
        seed = i2 % 128;
        boolean hasListener;
        if (i2 % 2 != 0) {
            hasListener = this.toolbar.userInteractionListener != null;
        } else {
            J8ShareScreenToolbar.UserInteractionListener listener = this.toolbar.userInteractionListener;
            Object obj = null;
            obj.hashCode();
            hasListener = listener != null;
        }
        // The listener is read from the toolbar at click time, so a listener set after this
        // handler is attached still gets the call.
        if (hasListener) {
            this.toolbar.userInteractionListener.onProgressionClicked();
            int i3 = state + 24 - 1;
            seed = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = state;
        int i6 = ((i5 ^ 31 | i5 & 31) << 1) - (~i5 & 31 | i5 & ~31);
        seed = i6 % 128;
        int i7 = i6 % 2;
    }
}
