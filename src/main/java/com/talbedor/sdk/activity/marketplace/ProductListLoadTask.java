/*
 * Runs with the first page of assets for the "more" screen: a null or empty list shows the
 * placeholder, otherwise the content is shown and the recycler view gets a spacing decoration and
 * a paged product adapter.
 */
package com.talbedor.sdk.activity.marketplace;

import sdk.core.app.Dimens;
import app.catalog.api.AssetList;
import app.fetch.uri.AsyncCallTask;

class ProductListLoadTask extends AsyncCallTask.ResultHolder<AssetList> {
    ProductListLoadTask(MarketplaceMoreFragment owner) {
        this.owner = owner;
    }

    final MarketplaceMoreFragment owner;

    @Override
    public void run() {
        if (getValue() == null || getValue().getItems().size() <= 0) {
            owner.showPlaceholder();
            return;
        }
        owner.showContent();
        owner.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2,
                owner.getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        // The first page seeds the paged loader; ItemProvider fetches later pages, with failed
        // fetches coming back as null, and ItemBinder2 binds each Product2 using the fragment's
        // URL.
        owner.recyclerView.setAdapter(new ItemListAdapter<>(
                new PagedLoader<>(getValue(), new ItemProvider(this)),
                new ItemBinder2(this)));
    }
}
