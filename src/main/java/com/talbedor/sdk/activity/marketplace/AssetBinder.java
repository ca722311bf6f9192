/*
 * Turns each Product2 from the asset list into a grid cell. createView builds an AssetItemView
 * through createItemView. bindView casts the view and item and hands them to bindItem, which fills
 * the view with the product and the URL read from the task's fragment. Every method also advances
 * the two static counters, which all AssetBinder instances share.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

class AssetBinder implements ItemListAdapter.ViewFactory {
    // Step counters whose parity selects the branches below.
    private static int primaryState;
    private static int secondaryState = 1;
    /**
     * Gives bindItem a path to task.fragment; the binder keeps no other per-instance state.
     */
    final AssetLoadTask task;

    AssetBinder(AssetLoadTask task) {
        this.task = task;
    }

    @Override
    public void bindView(View view, Object item) {
        int state = primaryState;
        // This adds 0x61 to state, written as xor plus doubled carry; with primaryState 0 it is 97
        // + 0 = 97, so secondaryState becomes 97.
        int next = (state ^ 0x61) + ((state & 0x61) << 1);
        secondaryState = next % 128;
        int parity = next % 2;
        // The casts need views made by createView and items that are Product2; any other type
        // throws ClassCastException here.
        bindItem((AssetItemView) view, (Product2) item);
        state = primaryState;
        next = ((state | 0x1d) << 1) - (state ^ 0x1d);
        secondaryState = next % 128;
        parity = next % 2;
    }

    @Override
    public View createView(ViewGroup group, int viewType) {
        int state = secondaryState;
        int toggled = state ^ 0x6d;
        int shifted = (state & 0x6d | toggled) << 1;
        int negated = -toggled;
        // shifted is 2 * (state | 0x6d) and negated is -(state ^ 0x6d), so next is secondaryState
        // + 0x6d; from 1 that gives 110, an even value.
        int next = (shifted ^ negated) + ((shifted & negated) << 1);
        primaryState = next % 128;
        AssetItemView itemView;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            itemView = createItemView(group, viewType);
            int length = ((Object[]) null).length;
        } else {
            itemView = createItemView(group, viewType);
        }
        state = primaryState;
        int flipped = state & ~1 | ~state & 1;
        int doubled = -(-((state & 1) << 1));
        next = (flipped & doubled) + (doubled | flipped);
        secondaryState = next % 128;
        int parity = next % 2;
        return itemView;
    }

    public AssetItemView createItemView(ViewGroup group, int viewType) {
        // The view is built only from the parent's context; neither viewType nor group's children
        // affect it.
        AssetItemView itemView = new AssetItemView(group.getContext());
        int state = primaryState;
        int toggled = state ^ 0x51;
        int shifted = (state & 0x51 | toggled) << 1;
        int negated = -toggled;
        int next = (shifted & negated) + (shifted | negated);
        secondaryState = next % 128;
        int parity = next % 2;
        return itemView;
    }

    public void bindItem(AssetItemView itemView, Product2 product) {
        int state = secondaryState;
        int sum = ((state | 0x26) << 1) - (state ^ 0x26);
        // The first line yields state + 0x26, and ((sum | -1) << 1) - ~sum subtracts one from it,
        // so next is secondaryState + 37; from 1 that gives 38.
        int next = ((sum | 0xffffffff) << 1) - ~sum;
        primaryState = next % 128;
        int parity = next % 2;
        // The URL is read from the fragment on every bind, so rows bound later see its current
        // value.
        itemView.bindAsset(product, MarketplaceMoreFragment.accessUrl(task.fragment));
        state = primaryState;
        next = ((state | 0x7d) << 1) - (state ^ 0x7d);
        secondaryState = next % 128;
        if ((next % 2 == 0 ? 13 : 37) != 37) {
            ((AssetBinder) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
