/*
 * Click handler for a J8ShareScreenToolbar control. It reads the toolbar's userInteractionListener
 * when the click arrives and does nothing if that field is null. The clicked view itself is not
 * used.
 */
package com.talbedor.sdk.widget.share;

import android.view.View;

class ToolbarButtonClickListener implements android.view.View.OnClickListener {

    private static int state;

    private static int seed = 1;

    final J8ShareScreenToolbar toolbar;

    ToolbarButtonClickListener(J8ShareScreenToolbar j8ShareScreenToolbar) {
        this.toolbar = j8ShareScreenToolbar;
    }

    @Override
    public void onClick(View view) {
        // Forwards a back button press to the listener as onBackClicked.
        int i = seed;
        int i2 = i & ~33 | ~i & 33;
        int i3 = -(-((i & 33) << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        state = i4 % 128;
        int i5 = i4 % 2;
        J8ShareScreenToolbar.UserInteractionListener listener = this.toolbar.userInteractionListener;
        // With no listener set, the click is dropped, not queued.
        if (listener != null) {
            int i6 = seed;
            int i7 = (i6 ^ 81) + ((i6 & 81) << 1);
            state = i7 % 128;
            if (i7 % 2 != 0) {
                // The call reads the toolbar field again, so it reaches the listener present at
                // that moment.
                this.toolbar.userInteractionListener.onBackClicked();
                int length = ((Object[]) null).length;
            } else {
                this.toolbar.userInteractionListener.onBackClicked();
            }
            int i8 = seed;
            int i9 = i8 & 65;
            int i10 = -(-(i8 | 65));
            int i11 = (i9 ^ i10) + ((i10 & i9) << 1);
            state = i11 % 128;
            if (i11 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }
        int i12 = state;
        int i13 = i12 ^ 85;
        int i14 = -(-((i12 & 85) << 1));
        int i15 = (i13 ^ i14) + ((i14 & i13) << 1);
        seed = i15 % 128;
        int i16 = i15 % 2;
    }
}
