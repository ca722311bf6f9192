/*
 * Keeps the storage-permission switch consistent with the permission state: turning it on without
 * storage permission turns it back off and asks for permission. Calling setChecked(false) fires
 * this listener again with isChecked false, which does nothing, so there is no loop.
 */
package com.talbedor.sdk.activity.share;

import android.widget.CompoundButton;

import app.api.client.PermissionHelper;

class ShareCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final J8ShareActivity activity;

    ShareCheckedChangeListener(J8ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("all")
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            if (!PermissionHelper.hasStoragePermission(activity)) {
                // Uncheck button
                buttonView.setChecked(false);
                // Request permission
                PermissionHelper.requestStoragePermission(activity);
            }
    }
}
