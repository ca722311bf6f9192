/*
 * Runs with the featured load's result: a non-empty section list switches the fragment to its list
 * and binds the adapter, while a null or empty result shows the error only if the progress bar is
 * still visible.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;

import app.catalog.api.SectionList;
import app.fetch.uri.AsyncCallTask;

class FeaturedRefreshTask extends AsyncCallTask.ResultHolder<SectionList> {
    FeaturedRefreshTask(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public void run() {
        if (getValue() == null || getValue().size() <= 0) {
            if (MarketPlaceFragment.getProgressBar(owner).getVisibility() == View.VISIBLE) {
                // Nothing loaded while the loading view is still shown
                owner.showError();
            }
            // Otherwise an already shown list is left untouched.
            return;
        }
        owner.showList();
        MarketPlaceFragment.callBindAdapter(owner, getValue());
    }
}
