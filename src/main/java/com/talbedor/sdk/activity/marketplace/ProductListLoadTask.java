package com.talbedor.sdk.activity.marketplace;

import sdk.core.app.Dimens;
import app.catalog.api.AssetList;
import app.fetch.uri.AsyncCallTask;

class ProductListLoadTask extends AsyncCallTask.ResultHolder<AssetList> {
    ProductListLoadTask(MarketplaceFragment2 owner) {
        this.owner = owner;
    }

    final MarketplaceFragment2 owner;

    @Override
    public void run() {
        // A null result and an empty asset list both show the placeholder.
        if (getValue() == null || getValue().getItems().size() <= 0) {
            owner.showPlaceholder();
            return;
        }
        owner.showContent();
        // Adds a two-column spacing decoration every run, so repeat runs stack the spacing.
        owner.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2,
                owner.getFragmentResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        // Later pages are fetched through ItemProvider with this task as owner.
        owner.getRecyclerView().setAdapter(new ItemListAdapter<>(
                new PagedLoader<>(getValue(), new ItemProvider(this)),
                new ItemBinder2(this)));
    }
}
