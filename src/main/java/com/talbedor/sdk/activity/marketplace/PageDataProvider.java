/*
 * Supplies later pages of CollectionItem to PagedLoader. Each request goes through the task to its
 * fragment. It asks the fragment's adapter for the section of the fragment's assetId at pageIndex
 * and takes that section's collections. An I/O, JSON or parse failure yields null instead of an
 * exception, so the loader must cope with a missing page.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.CollectionItem;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.ReviewPage;

class PageDataProvider implements PagedLoader.PageSource<CollectionItem> {
    // Scrambling counters; the parity branches that throw are never taken.
    private static int sSeed;
    private static int sMarker = 1;
    final LoadPagesTask task;

    PageDataProvider(LoadPagesTask task1) {
        task = task1;
    }

    @Override
    public PaginatedResponse fetchPage(int pageIndex) {
        sMarker = (sSeed + 63) % 128;
        ReviewPage page;
        if (sMarker % 2 == 0) {
            page = fetchPage2(pageIndex);
            ((PageDataProvider) null).superHashCode();
        } else {
            page = fetchPage2(pageIndex);
        }
        return page;
    }

    /**
     * pageIndex is passed to section unchanged, so page numbering follows whatever the adapter
     * expects.
     */
    public ReviewPage fetchPage2(int pageIndex) {
        sMarker = (sSeed + 27) % 128;
        ReviewPage page;
        try {
            if (sMarker % 2 != 0) {
                // adapter and assetId are read at call time, so each later page uses the
                // fragment's current values.
                page = task.owner.adapter.section(task.owner.assetId, pageIndex).getCollections();
            } else {
                page = task.owner.adapter.section(task.owner.assetId, pageIndex).getCollections();
                int trap = 69 / 0;
            }
        } catch (IOException | JSONException | ParseException e) {
            return null;
        }
        sMarker = (sSeed + 13) % 128;
        if (sMarker % 2 != 0) {
            return page;
        }
        ((PageDataProvider) null).superHashCode();
        return page;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
