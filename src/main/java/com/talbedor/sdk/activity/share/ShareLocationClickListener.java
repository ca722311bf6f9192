/*
 * Opens the location picker on click and hands it the activity's current shareData, so the picker
 * starts from whatever the share screen already holds.
 */
package com.talbedor.sdk.activity.share;

import android.view.View;

import com.talbedor.sdk.activity.location.J8LocationActivity;

class ShareLocationClickListener implements View.OnClickListener {

    final J8ShareActivity activity;

    ShareLocationClickListener(J8ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("all")
    public void onClick(View v) {
        // Launch location picker
        J8LocationActivity.startForResult(activity, activity.shareData, 10001);
    }
}
