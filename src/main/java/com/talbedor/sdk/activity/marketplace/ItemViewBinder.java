/*
 * Supplies rows to the list adapter. Each row is a new AssetItemView, and binding hands it a
 * Product2 plus the value MarketplaceMoreFragment.accessUrl returns for the host's owner.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

class ItemViewBinder implements ItemListAdapter.ViewFactory {

	final CategoryListUpdater host;

	ItemViewBinder(CategoryListUpdater categoryListUpdater) {
		host = categoryListUpdater;
	}

	@Override
	public void bindView(View view, Object obj) {
        // The adapter passes untyped arguments, so a view that is not an AssetItemView or an item
        // that is not a Product2 fails here with ClassCastException.
        bindItem((AssetItemView) view, (Product2) obj);
    }

    @Override
    public View createView(ViewGroup viewGroup, int i) {
        return createView2(viewGroup, i);
    }

    public AssetItemView createView2(ViewGroup viewGroup, int i) {
        return new AssetItemView(viewGroup.getContext());
    }

    public void bindItem(AssetItemView assetItemView, Product2 product2) {
        assetItemView.bindAsset(product2, MarketplaceMoreFragment.accessUrl(this.host.owner));
    }

}
