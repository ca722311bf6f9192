/*
 * Click handler that moves the activity's ViewFlipper to its previous child. ViewFlipper wraps
 * from the first child around to the last.
 */
package com.talbedor.sdk.activity.udep;

import android.view.View;
import android.widget.ViewFlipper;

final class UdepFlipPreviousListener implements View.OnClickListener {

    final J8UdepActivity activity;

    @Override
    public final void onClick(View view) {
        ViewFlipper viewFlipper = J8UdepActivity.getFlipper(activity);
        viewFlipper.showPrevious();
    }

    UdepFlipPreviousListener(J8UdepActivity arg) {
        activity = arg;
    }
}
