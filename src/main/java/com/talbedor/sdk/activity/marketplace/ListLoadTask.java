/*
 * Runs with the brand list fetched for the "more" screen: a null or empty list shows the
 * placeholder, otherwise the content is shown and the recycler view gets a spacing decoration and
 * a paged adapter seeded with this first page.
 */
package com.talbedor.sdk.activity.marketplace;

import sdk.core.app.Dimens;
import app.catalog.api.BrandList;
import app.fetch.uri.AsyncCallTask;

class ListLoadTask extends AsyncCallTask.ResultHolder<BrandList> {
    ListLoadTask(MarketplaceMoreFragment owner) {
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
        // PageLoader3 and ItemBinder both get this task as their owner, which is how they reach
        // the fragment for further pages and binding.
        owner.recyclerView.setAdapter(new ItemListAdapter<>(
                new PagedLoader<>(getValue(), new PageLoader3(this)),
                new ItemBinder(this)));
    }
}
