/*
 * Toolbar listener that sends every menu item click to the activity's handleMenuClick, whichever
 * item was tapped.
 */
package com.talbedor.sdk.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    // Counters for the branch checks in each method.
    private static int stateCode;
    private static int stateSeed = 1;
    final J8WebViewActivity activity;

    ToolbarMenuListener(J8WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = ((stateSeed ^ 7) + ((7 & stateSeed) * 2)) % 128;
        if (i % 2 != 0) {
        }
        stateCode = i;
        J8WebViewActivity.handleMenuClick(this.activity);
        // Returning true marks the click as handled, so the toolbar passes it on no further.
        return true;
    }
}
