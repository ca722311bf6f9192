/*
 * Supplies the create and bind steps an ItemListAdapter uses to render product rows. createView
 * builds a new AssetItemView from the parent's context. bindView casts the adapter's view and item
 * to AssetItemView and Product2 and fills the view with the product and a URL. That URL comes from
 * the host fragment of the owning LoadItemsRunnable, so the runnable's host must be set before any
 * row is bound.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

class ItemAdapterCallbacks implements ItemListAdapter.ViewFactory {
    // Stirred on every call; their parity picks the branch taken.
    private static int sequenceCounter;
    private static int stateCounter = 1;
    /**
     * Used only to reach owner.host when rows are bound.
     */
    final LoadItemsRunnable owner;

    ItemAdapterCallbacks(LoadItemsRunnable loadItemsRunnable) {
        this.owner = loadItemsRunnable;
    }

    @Override
    public void bindView(View view, Object obj) {
        int i = stateCounter;
        int i2 = ((i | 19) << 1) - (i ^ 19);
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        // The casts assume the adapter passes back views made by createItemView and Product2
        // items; any other type raises ClassCastException here.
        bindItemView((AssetItemView) view, (Product2) obj);
        int i4 = sequenceCounter;
        int i5 = i4 & 1;
        int i6 = -(-((i4 ^ 1) | i5));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        stateCounter = i7 % 128;
        if (i7 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public View createView(ViewGroup viewGroup, int i) {
        int i2 = stateCounter;
        int i3 = (i2 | 115) << 1;
        int i4 = -(i2 ^ 115);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        sequenceCounter = i5 % 128;
        AssetItemView assetItemView;
        if (i5 % 2 == 0) {
            assetItemView = createItemView(viewGroup, i);
        } else {
            assetItemView = createItemView(viewGroup, i);
            int i6 = 55 / 0;
        }
        return assetItemView;
    }

    public AssetItemView createItemView(ViewGroup viewGroup, int i) {
        // The view-type argument is ignored, so every row gets the same AssetItemView regardless
        // of type.
        AssetItemView assetItemView = new AssetItemView(viewGroup.getContext());
        int i2 = stateCounter;
        int i3 = (i2 & 97) + (i2 | 97);
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return assetItemView;
        }
        int length = ((Object[]) null).length;
        return assetItemView;
    }

    public void bindItemView(AssetItemView itemView, Product2 product) {
        int i = stateCounter;
        int i2 = i ^ 45;
        int i3 = -(-((i & 45) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequenceCounter = i4 % 128;
        if (i4 % 2 == 0) {
            // The URL is read again on each bind rather than stored, so a change on the host
            // fragment shows up in rows bound after it.
            itemView.bindAsset(product, MarketplaceMoreFragment.accessUrl(this.owner.host));
        } else {
            itemView.bindAsset(product, MarketplaceMoreFragment.accessUrl(this.owner.host));
            ((ItemAdapterCallbacks) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
