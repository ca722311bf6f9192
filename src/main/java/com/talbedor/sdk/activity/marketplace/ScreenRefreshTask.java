/*
 * Applies a loaded brand list to the fragment when run: a non-empty list switches to the content
 * view and becomes the data source, and a null or empty result shows the placeholder.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;

import app.catalog.api.BrandList;
import app.fetch.uri.AsyncCallTask;

class ScreenRefreshTask extends AsyncCallTask.ResultHolder<BrandList> {
    final MarketplaceFragment4 screen;

    ScreenRefreshTask(MarketplaceFragment4 marketplaceFragment4) {
        this.screen = marketplaceFragment4;
    }

    @Override
    public void run() {
        // The null check runs first, so getItems is never called on a missing result.
        if (getValue() != null && getValue().getItems().size() > 0) {
            MarketplaceFragment4.accessShowContent(this.screen);
            MarketplaceFragment4.accessSetDataSource(this.screen, getValue());
            return;
        }
        // The hook runs only while that view is shown.
        if (MarketplaceFragment4.accessProgressBar(this.screen).getVisibility() == View.VISIBLE) {
            // If the progress bar is hidden, an empty result leaves the current view unchanged.
            MarketplaceFragment4.accessShowPlaceholder(this.screen);
        }
    }
}
