/*
 * Result handler for the first-page load: run() reads the held AssetList and either fills the
 * fragment's RecyclerView or shows its placeholder. The filled list gets a
 * GridSpacingItemDecoration built with 2 and the jet_8_padding_offset dimension. It also gets an
 * ItemListAdapter whose PagedLoader starts from this first page, fetches later pages through a
 * PageSourceProvider and builds rows through a MarketAdapterDelegate. Both of those reach the
 * fragment through this holder.
 */
package com.talbedor.sdk.activity.marketplace;

import app.sdk.core.Dimens;
import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.fetch.uri.AsyncCallTask;

class ListLoadRunnable
extends AsyncCallTask.ResultHolder<AssetList> {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final MarketplaceMoreFragment owner;

    ListLoadRunnable(MarketplaceMoreFragment marketplaceFragment2) {
        this.owner = marketplaceFragment2;
    }

    @Override
    public void run() {
        int current = pathCounter;
        int one = 1;
        // Adding XOR and shifted AND gives the sum, so step is current + 35.
        int step = (current ^ 0x23) + ((current & 0x23) << 1);
        branchCounter = step % 128;
        int parity = step % 2;
        Object value = this.getValue();
        int zero = 0;
        // A null result or an empty data list falls through to accessShowPlaceholder instead of building the
        // list.
        if ((value != null ? 1 : 0) != 0) {
            int next = branchCounter;
            int checkStep = ((next | 0x57) << 1) - (next ^ 0x57);
            pathCounter = checkStep % 128;
            int checkParity = checkStep % 2;
            // Reads the value again; it was checked as non-null just above.
            if (this.getValue().getItems().size() > 0) {
                // The content view is shown before the adapter is attached.
                MarketplaceMoreFragment.accessShowContent(this.owner);
                MarketplaceMoreFragment.accessRecyclerView(this.owner)
                        .addItemDecoration(new GridSpacingItemDecoration(2, this.owner.getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
                // The held response becomes the pager's first page, so page 1 is not requested
                // again here.
                MarketplaceMoreFragment.accessRecyclerView(this.owner).setAdapter(new ItemListAdapter<>(new PagedLoader((PaginatedResponse) this.getValue(), new PageSourceProvider(this)), new MarketAdapterDelegate(this)));
                int after = pathCounter;
                // (a & b) + (a | b) equals a + b, so doneStep is after + 93.
                int doneStep = (after & 0x5d) + (after | 0x5d);
                branchCounter = doneStep % 128;
                if ((doneStep % 2 == 0 ? 1 : zero) != 1) {
                    return;
                }
                ((ListLoadRunnable) null).superHashCode();
                return;
            }
        }
        MarketplaceMoreFragment.accessShowPlaceholder(this.owner);
        int last = branchCounter;
        int low = last & 0x43;
        int high = -(-(last ^ 0x43 | low));
        int lastStep = ((low | high) << 1) - (high ^ low);
        pathCounter = lastStep % 128;
        if ((lastStep % 2 != 0 ? 0 : one) != 0) {
            return;
        }
        int trap = 40 / 0;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
