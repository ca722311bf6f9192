/*
 * Builds and fills grid cells for the ItemListAdapter that LoadPagesTask sets up. createView makes
 * a new AssetItemView from the parent's context. bindView casts the adapter's view and item back
 * to AssetItemView and CollectionItem, then binds the item together with the fragment's url.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.CollectionItem;

class PageViewHolderFactory implements ItemListAdapter.ViewFactory {

    // Scrambling counters; the parity branches that throw are never taken.
    private static int sSeed;
    private static int sMarker = 1;
    final LoadPagesTask task;

    PageViewHolderFactory(LoadPagesTask task1) {
        task = task1;
    }

    @Override
    public void bindView(View view, Object item) {
        sMarker = (sSeed + 107) % 128;
        // Both casts rely on views coming from createView and items from the paged CollectionItem
        // lists; any other type throws ClassCastException.
        bindPage((AssetItemView) view, (CollectionItem) item);
        sSeed = (sMarker + 13) % 128;
        if (sSeed % 2 == 0) {
            return;
        }
        ((PageViewHolderFactory) null).superHashCode();
    }

    @Override
    public View createView(ViewGroup viewGroup, int viewType) {
        sMarker = (sSeed + 29) % 128;
        AssetItemView view;
        if (sMarker % 2 != 0) {
            view = createPageView(viewGroup, viewType);
        } else {
            view = createPageView(viewGroup, viewType);
            int trap = 30 / 0;
        }
        sSeed = (sMarker + 89) % 128;
        return view;
    }

    /**
     * viewType is not read, so every row gets the same kind of cell.
     */
    public AssetItemView createPageView(ViewGroup viewGroup, int viewType) {
        AssetItemView assetItemView = new AssetItemView(viewGroup.getContext());
        sSeed = (sMarker + 25) % 128;
        return assetItemView;
    }

    public void bindPage(final AssetItemView assetItemView, final CollectionItem item) {
        sSeed = (sMarker + 63) % 128;
        if (sSeed % 2 != 0) {
            // url is read from the fragment at each bind, so a cell takes the value it holds at
            // that moment.
            assetItemView.bindAsset(item, task.owner.url);
            int trap = 89 / 0;
        } else {
            assetItemView.bindAsset(item, task.owner.url);
        }
        sSeed = (sMarker + 69) % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
