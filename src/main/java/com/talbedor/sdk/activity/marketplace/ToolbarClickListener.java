package com.talbedor.sdk.activity.marketplace;

import android.view.View;

/**
 * Click handler for the toolbar of the activity it was created with.
 */
class ToolbarClickListener
implements View.OnClickListener {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final J8MarketPlaceActivity activity;

    ToolbarClickListener(J8MarketPlaceActivity j8MarketPlaceActivity) {
        this.activity = j8MarketPlaceActivity;
    }

    /**
     * Hides the preview before calling accessHideRewards. The preview state is read from accessSourceView at
     * click time.
     */
    @Override
    public void onClick(View view) {
        int current = pathCounter;
        int sum = ((current | 0xa) << 1) - (current ^ 0xa);
        int step = ~sum + ((sum & ~0) << 1);
        branchCounter = step % 128;
        int parity = step % 2;
        J8MarketPlaceActivity target = this.activity;
        target.hidePreview(J8MarketPlaceActivity.accessSourceView(target));
        J8MarketPlaceActivity.accessHideRewards(this.activity);
        int nextStep = branchCounter + 5;
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }
}
