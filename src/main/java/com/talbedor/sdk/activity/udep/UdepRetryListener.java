/*
 * Click handler that calls the activity's static retry helper with the stored activity. The
 * clicked view is not used.
 */
package com.talbedor.sdk.activity.udep;

import android.view.View;

final class UdepRetryListener implements View.OnClickListener {

    final J8UdepActivity activity;

    @Override
    public final void onClick(View view) {
        J8UdepActivity.retry(activity);
    }

    UdepRetryListener(J8UdepActivity arg) {
        activity = arg;
    }
}
