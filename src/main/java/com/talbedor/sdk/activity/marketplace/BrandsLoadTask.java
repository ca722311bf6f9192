/*
 * Handles the finished brands request on the fragment. When the result holds at least one item, it
 * reveals the content, adds grid spacing and installs an adapter; otherwise it shows the
 * placeholder. The adapter chains three pieces: a PagedLoader seeded with the received result as
 * its first page, a BrandPageSource that fetches further pages, and a BrandRowFactory that builds
 * and binds the cells. The last two reach the fragment through this task.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.Dimens;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.fetch.uri.AsyncCallTask;

class BrandsLoadTask extends AsyncCallTask.ResultHolder<AssetList> {
    // Counters stepped on every call; some branches below depend on their parity.
    private static int guardD = 0;
    private static int guardE = 1;

    final MarketplaceMoreFragment fragment;

    BrandsLoadTask(MarketplaceMoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int i = guardD + 74 - 1;
        guardE = i % 128;
        // Leaving this block early shows the empty state.
        hasItems: {
            if ((i % 2 == 0 ? 14 : 52) != 52) {
                Object value = getValue();
                ((Object) null).hashCode();
                if ((value != null ? 76 : 21) == 21) {
                    break hasItems;
                }
            } else if ((getValue() != null ? 0 : 1) != 0) {
                break hasItems;
            }
            // A null result or an empty item list both fall through to showPlaceholder below. A
            // non-empty result is reused as the first page rather than fetched again.
            if (((AssetList) getValue()).getItems().size() > 0) {
                fragment.showContent();
                fragment.recyclerView.addItemDecoration(
                        new GridSpacingItemDecoration(2, fragment.getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
                fragment.recyclerView.setAdapter(new ItemListAdapter<>(
                        new PagedLoader((PaginatedResponse) getValue(), new BrandPageSource(this)),
                        new BrandRowFactory(this)
                ));

                int r03 = guardD;
                int i1 = r03 & 5;
                int i2 = (r03 ^ 5) | i1;
                int i3 = (i1 & i2) + (i2 | i1);
                guardE = i3 % 128;
                if ((i3 % 2 == 0 ? 24 : 84) != 84) {
                    ((Object) null).hashCode();
                }
                return;
            }
        }
        fragment.showPlaceholder();
        int r04 = guardE;
        int i1 = r04 & 89;
        int i2 = (((r04 ^ 89) | i1) << 1) - ((r04 | 89) & ~i1);
        guardD = i2 % 128;
        int i3 = i2 % 2;
    }
}
