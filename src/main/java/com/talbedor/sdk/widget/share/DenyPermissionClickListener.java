/*
 * Forwards a click to the J8DenyPermissionView it was built with by calling onOpenSettingsClick on
 * that view's denyPermissionListener, and does nothing when that field is null. The field is read
 * when the click arrives, so a handler set after this listener is attached is still used.
 */
package com.talbedor.sdk.widget.share;

import android.view.View;

class DenyPermissionClickListener implements View.OnClickListener {

    private static int state;

    private static int seed = 1;

    final J8DenyPermissionView view;

    DenyPermissionClickListener(J8DenyPermissionView j8DenyPermissionView) {
        this.view = j8DenyPermissionView;
    }

    @Override
    public void onClick(View view) {
        int i = seed + 69;
        state = i % 128;
        boolean hasListener;
        if (i % 2 != 0) {
            J8DenyPermissionView.PermissionHandler listener = this.view.denyPermissionListener;
            int length = ((Object[]) null).length;
            hasListener = listener != null;
        } else {
            hasListener = this.view.denyPermissionListener != null;
        }
        if (hasListener) {
            // The call reads the view's field again instead of using a cached copy, so it reaches
            // whichever handler is current.
            this.view.denyPermissionListener.onOpenSettingsClick();
            int i2 = seed + 100 - 1;
            state = i2 % 128;
            int i3 = i2 % 2;
        }
        int i4 = seed;
        int i5 = ((i4 | 67) << 1) - (i4 ^ 67);
        state = i5 % 128;
        if (i5 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
