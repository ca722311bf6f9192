/*
 * Routes the share toolbar's two buttons into the activity. Progression starts publishing, and
 * back follows the same path as the system back button.
 */
package com.talbedor.sdk.activity.share;

import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;

class ShareToolbarBackListener implements J8ShareScreenToolbar.UserInteractionListener {

    final J8ShareActivity activity;

    ShareToolbarBackListener(J8ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressionClicked() {
        activity.startPublish();
    }

    @Override
    public void onBackClicked() {
        activity.onBackPressed();
    }
}
