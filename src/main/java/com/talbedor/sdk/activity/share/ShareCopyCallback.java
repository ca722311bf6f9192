/*
 * Reports the outcome of a copy task by closing the given dialog in every case. A success or
 * failure message is shown for success and error. Only success calls submitResult on the activity.
 */
package com.talbedor.sdk.activity.share;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.resources.StringResources;

class ShareCopyCallback implements TaskCallback {

    final AlertDialog dialog;
    final J8ShareActivity activity;

    ShareCopyCallback(J8ShareActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void showCopySuccess(String data) {
        // Dismiss the dialog
        this.dialog.dismiss();
        // Show copy succeeded toast
        Toast.makeText(this.activity, StringResources.jet_8_gallery_copy_succeed,
                Toast.LENGTH_SHORT).show();
        this.activity.submitResult();
    }

    @Override
    @SuppressWarnings({"unchecked", "all"})
    public void onSuccess(Object result) {
        // The cast needs a String result. Any other type throws ClassCastException before the
        // dialog is dismissed.
        showCopySuccess((String) result);
    }

    @Override
    @SuppressWarnings("all")
    public void onError(Exception e) {
        // Dismiss the dialog
        this.dialog.dismiss();
        // Show copy failed toast
        Toast.makeText(this.activity, StringResources.jet_8_gallery_copy_failed,
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Cancelling only closes the dialog, with no message and no submit.
     */
    @Override
    @SuppressWarnings("all")
    public void onCancel() {
        // Dismiss the dialog
        this.dialog.dismiss();
    }
}
