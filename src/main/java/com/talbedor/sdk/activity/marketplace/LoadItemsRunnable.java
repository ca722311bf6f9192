/*
 * Turns a loaded AssetList into MarketplaceMoreFragment's item view: with items it shows the
 * content and sets up the fragment's recycler view as a two-column paged grid.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.Dimens;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.fetch.uri.AsyncCallTask;

class LoadItemsRunnable extends AsyncCallTask.ResultHolder<AssetList> {

    final MarketplaceMoreFragment host;

    LoadItemsRunnable(final MarketplaceMoreFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        // A null result and an empty item list are both handled by accessShowPlaceholder and stop here.
        if (getValue() == null || getValue().getItems().size() <= 0) {
            MarketplaceMoreFragment.accessShowPlaceholder(this.host);
            return;
        }
        MarketplaceMoreFragment.accessShowContent(this.host);
        MarketplaceMoreFragment.accessRecyclerView(this.host).addItemDecoration(new GridSpacingItemDecoration(2, this.host.getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        // The adapter pages from the received result cast to PaginatedResponse, and both the
        // loader's ItemLoaderCallable and the adapter's ItemAdapterCallbacks are built with this
        // task.
        MarketplaceMoreFragment.accessRecyclerView(this.host).setAdapter(new ItemListAdapter<>(new PagedLoader((PaginatedResponse) getValue(), new ItemLoaderCallable(this)), new ItemAdapterCallbacks(this)));
    }
}
