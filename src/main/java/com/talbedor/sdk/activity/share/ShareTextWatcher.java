/*
 * Keeps the remaining-characters counter in step with the message field. It subtracts the field's
 * length from the share data's maximum after each edit.
 */
package com.talbedor.sdk.activity.share;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

@SuppressWarnings({"unused", "WeakerAccess"})
class ShareTextWatcher implements TextWatcher {

    final J8ShareActivity activity;

    ShareTextWatcher(J8ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("all")
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    @SuppressWarnings("all")
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Values are read but not used
        activity.shareData.getMaxDescLength();
        activity.messageEditText.length();
    }

    // With a maximum of 200 and 150 typed characters, the counter shows 50. Nothing clamps the
    // value, so 205 characters show -5.
    @Override
    @SuppressWarnings("all")
    public void afterTextChanged(Editable s) {
        // Update left text size in dialog view
        activity.counterTextView.setText(String.valueOf(
                activity.shareData.getMaxDescLength() - activity.messageEditText.length()));
    }
}
