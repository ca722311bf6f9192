/*
 * Supplies the row views for a featured section's brand list. createView builds a
 * MarketplaceItemView in the parent's context through createHolder. bindView casts the row and its
 * data to MarketplaceItemView and ContentItem and passes them to bindHolder, which binds the item
 * with the uri given at construction. FeaturedSectionView builds this binder for section type 205,
 * so every brand row of one adapter binds against the same uri.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.ContentItem;

class BannerItemBinder implements ItemListAdapter.ViewFactory {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    final FeaturedSectionView owner;
    /**
     * Section uri handed to every bind; it is fixed when the binder is made and never reassigned.
     */
    final Uri uri;

    BannerItemBinder(FeaturedSectionView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void bindView(View item, Object data) {
        guardCount = (guardStep + 0x39) % 128;
        // The casts throw ClassCastException if the adapter passes a view not made by createView
        // or data that is not a ContentItem.
        bindHolder((MarketplaceItemView) item, (ContentItem) data);
        guardStep = (guardCount + 0x15) % 128;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        int step = guardStep + 87;
        guardCount = step % 128;
        MarketplaceItemView itemView;
        if (step % 2 == 0) {
            itemView = createHolder(parent, viewType);
        } else {
            itemView = createHolder(parent, viewType);
            ((Object) null).hashCode();
        }
        step = guardStep + 89;
        guardCount = step % 128;
        if (step % 2 != 0) {
            int fault = 64 / 0;
        }
        return itemView;
    }

    public MarketplaceItemView createHolder(ViewGroup parent, int viewType) {
        // Each call makes a new view from the parent's context, so the row uses the same resources
        // and theme as the list holding it.
        MarketplaceItemView marketplaceItemView = new MarketplaceItemView(parent.getContext());
        int step = guardCount + 39;
        guardStep = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return marketplaceItemView;
    }

    public void bindHolder(MarketplaceItemView holder, ContentItem data) {
        int step = guardStep + 27;
        guardCount = step % 128;
        if (step % 2 != 0) {
            holder.bind(data, this.uri);
            int length = ((Object[]) null).length;
        } else {
            holder.bind(data, this.uri);
        }
    }
}
