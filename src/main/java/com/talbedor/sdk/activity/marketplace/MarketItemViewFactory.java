/*
 * Supplies the marketplace list adapter with its rows: each row is a new MarketplaceItemView built
 * from the parent's context, and binding passes the product together with the URI fixed at
 * construction.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;
import android.view.ViewGroup;

import app.catalog.api.Product;

class MarketItemViewFactory implements ItemListAdapter.ViewFactory<MarketplaceItemView, Product> {

    final FeaturedSectionView navigator;
    final Uri uri;

    MarketItemViewFactory(FeaturedSectionView navigator, Uri uri) {
        this.navigator = navigator;
        this.uri = uri;
    }

    @Override
    public MarketplaceItemView createView(final ViewGroup parent, int itemType) {
        return new MarketplaceItemView(parent.getContext());
    }

    @Override
    public void bindView(MarketplaceItemView view, Product item) {
        // Every product bound by this factory gets the same uri.
        view.bind(item, uri);
    }

}
