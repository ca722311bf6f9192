/*
 * Handles the result of an asynchronous ReviewPage request for MarketplaceMoreFragment. A page
 * with items switches the fragment to its content and fills its RecyclerView with a two-column
 * paged grid, while a null result or an empty page shows the placeholder instead. The adapter's
 * PagedLoader starts from this page and pulls later pages from PageDataProvider.
 * PageViewHolderFactory makes the cells, and both objects reach the fragment through this task.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.Dimens;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.ReviewPage;
import app.fetch.uri.AsyncCallTask;

class LoadPagesTask extends AsyncCallTask.ResultHolder<ReviewPage> {
    // Scrambling counters; the parity branch that throws is never taken.
    private static int sSeed;
    private static int sMarker = 1;
    final MarketplaceMoreFragment owner;

    LoadPagesTask(MarketplaceMoreFragment patternsActivity) {
        owner = patternsActivity;
    }

    @Override
    public void run() {
        sSeed = (sMarker + 17) % 128;
        if (getValue() != null) {
            sSeed = (sMarker + 125) % 128;
            if (((ReviewPage) getValue()).getItems().size() > 0) {
                owner.showContent();
                owner.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, owner.getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
                // The first page is cast to PaginatedResponse, so the fetched ReviewPage must be
                // one for this cast to succeed.
                owner.recyclerView.setAdapter(new ItemListAdapter<>(new PagedLoader((PaginatedResponse) getValue(), new PageDataProvider(this)), new PageViewHolderFactory(this)));
                sSeed = (sMarker + 57) % 128;
                if (sSeed % 2 != 0) {
                    int trap = 87 / 0;
                }
                return;
            }
        }
        owner.showPlaceholder();
        sMarker = (sSeed + 47) % 128;
    }
}
