package com.talbedor.sdk.activity.marketplace;

import sdk.core.app.Dimens;
import app.catalog.api.BrandList;
import app.fetch.uri.AsyncCallTask;

class ListLoadTask extends AsyncCallTask.ResultHolder<BrandList> {
    ListLoadTask(MarketplaceFragment2 owner) {
        this.owner = owner;
    }

    final MarketplaceFragment2 owner;

    @Override
    public void run() {
        // A null result and an empty brand list both show the placeholder instead of the grid.
        if (getValue() == null || getValue().getItems().size() <= 0) {
            owner.showPlaceholder();
            return;
        }
        owner.showContent();
        // Each run adds another decoration; running twice on one RecyclerView doubles the spacing.
        owner.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(2,
                owner.getFragmentResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        // Paging starts from this first page and continues through PageLoader3.
        owner.getRecyclerView().setAdapter(new ItemListAdapter<>(
                new PagedLoader<>(getValue(), new PageLoader3(this)),
                new ItemBinder(this)));
    }
}
