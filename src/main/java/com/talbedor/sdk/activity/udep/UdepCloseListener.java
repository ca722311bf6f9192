/*
 * Click handler that closes the stored activity by calling finish(), whatever view was clicked.
 */
package com.talbedor.sdk.activity.udep;

import android.view.View;

final class UdepCloseListener implements View.OnClickListener {

    final J8UdepActivity activity;

    @Override
    public final void onClick(View view) {
        J8UdepActivity activity = this.activity;
        activity.finish();
    }

    UdepCloseListener(J8UdepActivity arg) {
        activity = arg;
    }
}
