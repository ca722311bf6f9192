/*
 * View factory for the product grid built by the product list task: each row is an asset item
 * view, bound to its Product2 with the URL read from the task's owning "more" fragment.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

class ItemBinder2 implements ItemListAdapter.ViewFactory {
    ItemBinder2(ProductListLoadTask owner) {
        this.owner = owner;
    }

    final ProductListLoadTask owner;

    @Override
    public void bindView(View view, Object item) {
        // The casts assume the view came from createView and the item is a Product2; other types
        // throw ClassCastException.
        bindItem((AssetItemView) view, (Product2) item);
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    // Create view for item
    public AssetItemView createItemView(ViewGroup parent, int viewType) {
        return new AssetItemView(parent.getContext());
    }

    // Bind view with item
    public void bindItem(AssetItemView view, Product2 data) {
        view.bindAsset(data, MarketplaceMoreFragment.accessUrl(owner.owner));
    }
}
