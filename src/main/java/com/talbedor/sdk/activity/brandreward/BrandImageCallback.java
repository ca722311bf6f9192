/*
 * Receives the outcome of the brand image load that J8BrandRewardActivity.refreshContent starts,
 * and sets the visibility of the activity's package-visible progressBar and brandImage fields
 * directly. onComplete reveals the image. onError hides both views and prints the exception's
 * stack trace when one is given. Both methods also rewrite the static jumpCounter and jumpState
 * fields, which every instance of this class shares.
 */
package com.talbedor.sdk.activity.brandreward;

import android.view.View;
import app.fetch.uri.PageLoadListener;

class BrandImageCallback implements PageLoadListener.LoadCallback {
    /**
     * Set once in the constructor, so the callback can still reach the activity's views when the
     * asynchronous load ends.
     */
    final J8BrandRewardActivity activity;
    private static int jumpCounter = 1;
    private static int jumpState;

    BrandImageCallback(J8BrandRewardActivity activity) {
        this.activity = activity;
    }

    /**
     * On success, the progress bar is hidden (GONE) and the image shown.
     */
    @Override
    public void onComplete() {
        int state = jumpState;
        int both = state & 0x59;
        int next = both + (state ^ 0x59 | both);
        jumpCounter = next % 128;
        if (next % 2 == 0) {
            this.activity.progressBar.setVisibility(64);
            this.activity.brandImage.setVisibility(1);
            return;
        }
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.brandImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception exc) {
        int state = jumpState;
        int both = state & 0x7b;
        int either = -(-(state ^ 0x7b | both));
        int next = ((both | either) << 1) - (either ^ both);
        jumpCounter = next % 128;
        if (next % 2 != 0) {
            // Both views become GONE, so neither takes layout space after a failed load.
            this.activity.progressBar.setVisibility(View.GONE);
            this.activity.brandImage.setVisibility(View.GONE);
        } else {
            this.activity.progressBar.setVisibility(63);
            this.activity.brandImage.setVisibility(114);
        }
        // A null exception is allowed: the views are still hidden, and only the stack trace
        // printing is skipped.
        if (exc != null) {
            exc.printStackTrace();
            state = jumpState;
            both = state & 0x4b;
            int rest = (state | 0x4b) & ~both;
            int carry = both << 1;
            next = ((rest | carry) << 1) - (rest ^ carry);
            jumpCounter = next % 128;
        }
        int counter = jumpCounter;
        int flipped = counter ^ 0x67;
        int doubled = (counter & 0x67 | flipped) << 1;
        int negated = -flipped;
        jumpState = ((doubled & negated) + (doubled | negated)) % 128;
    }
}
