/*
 * Click handler that moves the activity's ViewFlipper to its next child. ViewFlipper wraps from
 * the last child back to the first.
 */
package com.talbedor.sdk.activity.udep;

import android.view.View;
import android.widget.ViewFlipper;

final class UdepFlipNextListener implements View.OnClickListener {

    final J8UdepActivity activity;

    @Override
    public final void onClick(View view) {
        ViewFlipper viewFlipper = J8UdepActivity.getFlipper(activity);
        viewFlipper.showNext();
    }

    UdepFlipNextListener(J8UdepActivity arg) {
        activity = arg;
    }
}
