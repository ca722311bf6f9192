/*
 * Handles the first-page result once it arrives. When getValue() holds an AssetList with at least
 * one item, run() shows the content and adds a two-column GridSpacingItemDecoration sized from
 * DimenIds.jet_8_padding_offset. It then installs an ItemListAdapter whose PagedLoader starts from
 * that page, fetches further pages through AssetPageLoader, and binds rows with AssetBinder. A
 * null value or an empty list shows the placeholder instead.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.DimenIds;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.fetch.uri.AsyncCallTask;

class AssetLoadTask extends AsyncCallTask.ResultHolder<AssetList> {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Shared with AssetPageLoader and AssetBinder, which reach the fragment through task.fragment.
     */
    final MarketplaceMoreFragment fragment;

    AssetLoadTask(MarketplaceMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int counter = primaryState;
        int common = counter & 0x4f;
        // The expression reduces to primaryState + 0x4f, because ~-x is x - 1 and the trailing -1
        // cancels it.
        int next = ((counter ^ 0x4f | common) << 1) - ~-((counter | 0x4f) & ~common) - 1;
        secondaryState = next % 128;
        int parity = next % 2;
        int flag = 0;
        showItems: {
            if ((parity == 0 ? 1 : 0) != 0) {
                Object value = getValue();
                int length = ((Object[]) null).length;
                if ((value == null ? 1 : flag) != 0) {
                    break showItems;
                }
            } else if ((getValue() != null ? 1 : flag) == 0) {
                break showItems;
            }
            // An empty first page is treated like a missing one and falls through to the
            // placeholder.
            if (((AssetList) getValue()).getItems().size() > 0) {
                MarketplaceMoreFragment.accessShowContent(fragment);
                MarketplaceMoreFragment.accessRecyclerView(fragment)
                        .addItemDecoration(new GridSpacingItemDecoration(2,
                                fragment.getResources().getDimensionPixelSize(DimenIds.jet_8_padding_offset)));
                // The same first response serves as the PagedLoader's opening page, cast to
                // PaginatedResponse so the loader can continue from it.
                MarketplaceMoreFragment.accessRecyclerView(fragment).setAdapter(new ItemListAdapter<>(
                        new PagedLoader((PaginatedResponse) getValue(), new AssetPageLoader(this)),
                        new AssetBinder(this)));
                int sum = secondaryState + 44;
                next = ~sum + ((sum & ~0) << 1);
                primaryState = next % 128;
                parity = next % 2;
                // Returning here skips the placeholder call, which only the null and empty paths
                // reach.
                return;
            }
        }
        MarketplaceMoreFragment.accessShowPlaceholder(fragment);
        next = secondaryState + 43;
        primaryState = next % 128;
        parity = next % 2;
    }
}
