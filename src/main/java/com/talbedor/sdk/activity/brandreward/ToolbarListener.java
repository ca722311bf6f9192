/*
 * Handles toolbar taps for J8BrandRewardActivity. The back action finishes the activity without
 * setting a result, so a caller that used startForResult receives RESULT_CANCELED. The progression
 * action changes only the static jumpCounter and jumpState fields.
 */
package com.talbedor.sdk.activity.brandreward;

import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;

class ToolbarListener implements J8ShareScreenToolbar.UserInteractionListener {
    /**
     * Set once in the constructor; it is the activity that the back action finishes.
     */
    final J8BrandRewardActivity activity;
    private static int jumpCounter = 1;
    private static int jumpState;

    ToolbarListener(J8BrandRewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackClicked() {
        int state = jumpState;
        int both = state & 0xd;
        int next = ((state ^ 0xd | both) << 1) - ((state | 0xd) & ~both);
        jumpCounter = next % 128;
        this.activity.finish();
        state = jumpState;
        next = ((state | 0x42) << 1) - (state ^ 0x42) + 0 - 1;
        jumpCounter = next % 128;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onProgressionClicked() {
        int counter = jumpCounter;
        int both = counter & 0x73;
        int next = ((counter | 0x73) & ~both) - ~(both << 1) - 1;
        jumpState = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }
}
