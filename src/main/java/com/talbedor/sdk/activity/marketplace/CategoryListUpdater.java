/*
 * Runs with the result of the first category page: when it holds at least one item, the fragment
 * shows its content and the recycler gets a two-column spaced grid and a paging adapter seeded
 * with that page.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.DimenRes;
import app.catalog.api.AssetList;
import app.fetch.uri.AsyncCallTask;

class CategoryListUpdater extends AsyncCallTask.ResultHolder<AssetList> {
    final MarketplaceMoreFragment owner;

    CategoryListUpdater(MarketplaceMoreFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        if (getValue() != null && getValue().getItems().size() > 0) {
            owner.showContent();
            owner.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, owner.getResources()
                    .getDimensionPixelSize(DimenRes.jet_8_padding_offset)));
            owner.recyclerView.setAdapter(new ItemListAdapter<>(
                    new PagedLoader(getValue(), new PageFetcher(this)),
                    new ItemViewBinder(this)
            ));
            return;
        }
        // Reached for a null result and for an empty item list alike.
        owner.showPlaceholder();
    }
}
