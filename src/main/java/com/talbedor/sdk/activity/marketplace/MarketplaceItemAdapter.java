/*
 * Supplies views for an item list: createView builds a new AssetItemView on every call, ignoring
 * the view type, and bindView casts the pair and binds the content item together with the host
 * activity's URI.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;
import app.catalog.api.ContentItem;

class MarketplaceItemAdapter implements ItemListAdapter.ViewFactory {
    final MarketplaceFragment4 screen;

    MarketplaceItemAdapter(MarketplaceFragment4 marketplaceFragment4) {
        this.screen = marketplaceFragment4;
    }

    @Override
    public void bindView(View view, Object obj) {
        // Throws ClassCastException if the view did not come from createHolder or the item is not
        // a ContentItem.
        bindItem((AssetItemView) view, (ContentItem) obj);
    }

    @Override
    public View createView(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    public void bindItem(AssetItemView assetItemView, ContentItem contentItem) {
        assetItemView.bindAsset(contentItem, MarketplaceFragment4.accessHostActivity(this.screen).getUri());
    }

    public AssetItemView createHolder(ViewGroup viewGroup, int i) {
        return new AssetItemView(viewGroup.getContext());
    }
}
