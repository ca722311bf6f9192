/*
 * Fetches one page of catalog products for the paged loader by asking the host's owner adapter for
 * page i. I/O, JSON and parse failures all come back as null, and PageLoader treats null as no new
 * page.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

class PageFetcher implements PagedLoader.PageSource<Product2> {

    final CategoryListUpdater host;

    PageFetcher(CategoryListUpdater categoryListUpdater) {
        this.host = categoryListUpdater;
    }

    @Override
    public PaginatedResponse<Product2> fetchPage(int i) {
        try {
            return this.host.owner.adapter.getAssets(i);
        } catch (IOException e) {
            return null;
        } catch (JSONException e2) {
            return null;
        } catch (ParseException e3) {
            return null;
        }
    }

}
