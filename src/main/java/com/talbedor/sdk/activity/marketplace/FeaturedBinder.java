/*
 * Supplies the marketplace fragment's list adapter with rows: each row is created as a featured
 * section view and bound to its section item along with the URI of the fragment's host.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.SectionItem;

class FeaturedBinder implements ItemListAdapter.ViewFactory {
    FeaturedBinder(MarketPlaceFragment owner) {
        this.owner = owner;
    }

    final MarketPlaceFragment owner;

    @Override
    public void bindView(View view, Object item) {
        // The casts assume the adapter passes back a view made by createView and a SectionItem;
        // any other type throws ClassCastException.
        bindFeatured((FeaturedSectionView) view, (SectionItem) item);
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    // Create view for item
    public FeaturedSectionView createItemView(ViewGroup parent, int viewType) {
        return new FeaturedSectionView(parent.getContext());
    }

    // Bind view with item
    public void bindFeatured(FeaturedSectionView view, SectionItem data) {
        view.bindSection(data, MarketPlaceFragment.getHost(owner).getUri());
    }
}
