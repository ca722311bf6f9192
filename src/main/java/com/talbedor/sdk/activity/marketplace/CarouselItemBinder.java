/*
 * Supplies the row views for collection sections. createView makes a MarketplaceItemView in the
 * parent's context through createHolder. bindView casts the row and data to MarketplaceItemView
 * and CollectionItem and passes them to bindHolder, which binds the item with the uri captured at
 * construction. FeaturedSectionView uses it for section type 202, so collections share the brand
 * rows' view class but bind different data.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.CollectionItem;

class CarouselItemBinder implements ItemListAdapter.ViewFactory {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    final FeaturedSectionView owner;
    final Uri uri;

    CarouselItemBinder(FeaturedSectionView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void bindView(View item, Object data) {
        int step = guardCount + 0x3b;
        guardStep = step % 128;
        if (step % 2 != 0) {
            // A view from another factory, or data that is not a CollectionItem, fails here with
            // ClassCastException.
            bindHolder((MarketplaceItemView) item, (CollectionItem) data);
        } else {
            bindHolder((MarketplaceItemView) item, (CollectionItem) data);
            int fault = 35 / 0;
        }
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        guardCount = (guardStep + 0x45) % 128;
        MarketplaceItemView itemView = createHolder(parent, viewType);
        int step = guardStep + 0x7d;
        guardCount = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return itemView;
    }

    public MarketplaceItemView createHolder(ViewGroup parent, int viewType) {
        MarketplaceItemView marketplaceItemView = new MarketplaceItemView(parent.getContext());
        guardCount = (guardStep + 0x29) % 128;
        return marketplaceItemView;
    }

    public void bindHolder(MarketplaceItemView holder, CollectionItem data) {
        int step = guardCount + 35;
        guardStep = step % 128;
        // The uri is the one captured when the binder was built; an adapter reused from
        // FeaturedSectionView's cache keeps binding with that uri even after a later bindSection
        // passes a new one.
        holder.bind(data, this.uri);
        step = guardStep + 0x19;
        guardCount = step % 128;
        if (step % 2 != 0) {
            int fault = 12 / 0;
        }
    }
}
