package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

/**
 * Supplies rows for the fragment's asset list, binding Product2 data into AssetItemView rows.
 */
class ListItemBinder implements ItemListAdapter.ViewFactory {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;
    final MarketplaceFragment3 owner;

    ListItemBinder(MarketplaceFragment3 owner) {
        this.owner = owner;
    }

    /**
     * Casts assume the adapter only hands this binder AssetItemView rows and Product2 items.
     */
    @Override
    public void bindView(View item, Object data) {
        int step = guardCount + 0x3d;
        guardStep = step % 128;
        if (step % 2 != 0) {
            bindHolder((AssetItemView) item, (Product2) data);
        } else {
            bindHolder((AssetItemView) item, (Product2) data);
            int fault = 37 / 0;
        }
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        guardCount = (guardStep + 0x45) % 128;
        AssetItemView assetItemView = createHolder(parent, viewType);
        guardCount = (guardStep + 0x63) % 128;
        return assetItemView;
    }

    public AssetItemView createHolder(ViewGroup parent, int viewType) {
        AssetItemView assetItemView = new AssetItemView(parent.getContext());
        int step = guardCount + 107;
        guardStep = step % 128;
        if (step % 2 != 0) {
            return assetItemView;
        }
        int length = ((Object[]) null).length;
        return assetItemView;
    }

    /**
     * The uri is read from the owner's host on every bind, so a changed host uri shows up on
     * the next bind without rebuilding the binder.
     */
    public void bindHolder(AssetItemView holder, Product2 data) {
        int step = guardCount + 81;
        guardStep = step % 128;
        holder.bindAsset(data, this.owner.host.getUri());
        step = guardStep + 0x39;
        guardCount = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int fault = 74 / 0;
    }
}
