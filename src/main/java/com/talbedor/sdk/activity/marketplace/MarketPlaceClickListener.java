package com.talbedor.sdk.activity.marketplace;

import android.view.View;

/**
 * Click handler that hides the activity's preview and then refreshes whatever accessBlockadeCountdown returns.
 */
class MarketPlaceClickListener implements View.OnClickListener {

    final J8MarketPlaceActivity activity;

    MarketPlaceClickListener(final J8MarketPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.hidePreview(J8MarketPlaceActivity.accessSourceView(this.activity));
        J8MarketPlaceActivity.accessBlockadeCountdown(this.activity).cancelTimer();
    }
}
