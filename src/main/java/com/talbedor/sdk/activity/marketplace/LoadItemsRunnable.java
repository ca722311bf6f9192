package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.Dimens;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.fetch.uri.ResultHolder;

class LoadItemsRunnable extends ResultHolder<AssetList> {

    final MarketplaceFragment2 host;

    LoadItemsRunnable(final MarketplaceFragment2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // A null result and an empty item list are both handled by access$2100 and stop here.
        if (getValue() == null || getValue().getItems().size() <= 0) {
            MarketplaceFragment2.access$2100(this.host);
            return;
        }
        MarketplaceFragment2.access$2200(this.host);
        // Two grid columns, spaced by the jet_8_padding_offset dimension in pixels; each run adds
        // another decoration to the same view.
        MarketplaceFragment2.access$2300(this.host).addItemDecoration(new GridSpacingItemDecoration(2, this.host.requireResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        // The first page from getValue() seeds the paged loader, so later pages continue from it.
        MarketplaceFragment2.access$2300(this.host).setAdapter(new ItemListAdapter<>(new PagedLoader((PaginatedResponse) getValue(), new ItemLoaderCallable(this)), new ItemAdapterCallbacks(this)));
    }
}
