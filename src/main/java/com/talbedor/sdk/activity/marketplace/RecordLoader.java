/*
 * Page source for the fragment's paged list that fetches each requested page number as a brand
 * list from the fragment's cart store.
 */
package com.talbedor.sdk.activity.marketplace;

import app.catalog.api.BrandList;
import app.catalog.api.ContentItem;
import app.catalog.api.PaginatedResponse;
import java.io.IOException;
import java.text.ParseException;
import org.json.JSONException;

class RecordLoader implements PagedLoader.PageSource<ContentItem> {
    final MarketplaceFragment4 screen;

    RecordLoader(MarketplaceFragment4 marketplaceFragment4) {
        this.screen = marketplaceFragment4;
    }

    @Override
    public PaginatedResponse<ContentItem> fetchPage(int page) {
        BrandList brandList;
        try {
            brandList = this.screen.cartStore.fetchBrands(page);
        } catch (IOException | JSONException | ParseException e) {
            // I/O, JSON and parse failures are swallowed, and the caller receives a null page
            // instead of an exception.
            return null;
        }
        return brandList;
    }
}
