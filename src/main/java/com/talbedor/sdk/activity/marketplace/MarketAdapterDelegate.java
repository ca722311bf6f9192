/*
 * Row factory for the marketplace grid's ItemListAdapter. createView builds an AssetItemView from
 * the parent's context. bindView casts the row view and the item back to AssetItemView and
 * Product2 before binding them. The fragment is reached through the owning ListLoadRunnable, whose
 * owner field holds it. The counters stepped in each call do not enter the view that is built or
 * bound.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;
import app.catalog.api.Product2;

class MarketAdapterDelegate
implements ItemListAdapter.ViewFactory {
    // Counters feeding the opaque branch conditions below.
    private static int pathCounter;
    private static int branchCounter = 1;
    final ListLoadRunnable owner;

    MarketAdapterDelegate(ListLoadRunnable listLoadRunnable) {
        this.owner = listLoadRunnable;
    }

    /**
     * Throws ClassCastException if the adapter passes a view not built by createView, or an item
     * that is not a Product2.
     */
    @Override
    public void bindView(View view, Object object) {
        int current = branchCounter;
        // sum is current + 102, and step is sum - 1, so current + 101.
        int sum = ((current | 0x66) << 1) - (current ^ 0x66);
        int step = ~sum + ((sum & ~0) << 1);
        pathCounter = step % 128;
        int parity = step % 2;
        this.bindItemView((AssetItemView) view, (Product2) object);
        int next = pathCounter;
        int mixed = next ^ 0x35;
        // ~-mixed is mixed - 1, so nextStep reduces to 2 * (next | 0x35) - (next ^ 0x35), which is
        // next + 53.
        int nextStep = ((next & 0x35 | mixed) << 1) - ~-mixed - 1;
        branchCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 43 : 41) != 41) {
            ((MarketAdapterDelegate) null).superHashCode();
        }
    }

    /**
     * Both branches build the row through createItemView, so the returned view does not depend on
     * step.
     */
    @Override
    public View createView(ViewGroup viewGroup, int viewType) {
        int current = branchCounter;
        int left = current & ~0x63 | ~current & 0x63;
        int right = -(-((current & 0x63) << 1));
        int step = (left ^ right) + ((right & left) << 1);
        pathCounter = step % 128;
        AssetItemView assetItemView;
        if ((step % 2 != 0 ? 5 : 89) != 89) {
            assetItemView = this.createItemView(viewGroup, viewType);
            int length = ((Object[]) null).length;
        } else {
            assetItemView = this.createItemView(viewGroup, viewType);
        }
        int next = branchCounter;
        int nextLeft = next & ~0x3f | ~next & 0x3f;
        int nextRight = (next & 0x3f) << 1;
        int nextStep = ((nextLeft | nextRight) << 1) - (nextRight ^ nextLeft);
        pathCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return assetItemView;
    }

    public AssetItemView createItemView(ViewGroup viewGroup, int viewType) {
        // A fresh view on each call, built on the parent's Context and not added to viewGroup
        // here.
        AssetItemView assetItemView = new AssetItemView(viewGroup.getContext());
        int current = branchCounter;
        // step is current + 42 - 1, which is current + 41.
        int step = (current ^ 0x2a) + ((current & 0x2a) << 1) - 1;
        pathCounter = step % 128;
        if ((step % 2 != 0 ? 37 : 24) != 24) {
            ((MarketAdapterDelegate) null).superHashCode();
        }
        return assetItemView;
    }

    /**
     * Binds the product with the fragment value from accessUrl, read on every bind rather than
     * cached.
     */
    public void bindItemView(AssetItemView assetItemView, Product2 product2) {
        int current = branchCounter;
        // sum is current + 26, and step is sum - 1, so current + 25.
        int sum = (current & 0x1a) + (current | 0x1a);
        int step = ~sum + ((sum & ~0) << 1);
        pathCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            assetItemView.bindAsset(product2, MarketplaceMoreFragment.accessUrl(this.owner.owner));
        } else {
            assetItemView.bindAsset(product2, MarketplaceMoreFragment.accessUrl(this.owner.owner));
            int length = ((Object[]) null).length;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
