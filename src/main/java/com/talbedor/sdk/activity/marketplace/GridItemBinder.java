/*
 * Supplies the row views for category sections. createView builds a CategoryItemView in the
 * parent's context through createHolder. bindView casts the row and data to CategoryItemView and
 * ThemeItem and passes them to bindHolder, which calls bindCategory with the uri fixed at
 * construction. FeaturedSectionView uses it for section type 203. Unlike the brand and collection
 * binders, it uses its own row view class and bind method, so its rows cannot be shared with
 * theirs.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.ThemeItem;

class GridItemBinder implements ItemListAdapter.ViewFactory {
    // Counters for the parity checks that guard the deliberate fault branches.
    private static int guardCount;
    private static int guardStep = 1;

    final FeaturedSectionView owner;
    /**
     * Section uri for every category row; set once in the constructor and never changed, so a new
     * uri needs a new binder.
     */
    final Uri uri;

    GridItemBinder(FeaturedSectionView owner, Uri uri) {
        this.owner = owner;
        this.uri = uri;
    }

    @Override
    public void bindView(View item, Object data) {
        int step = guardCount + 0x2b;
        guardStep = step % 128;
        if (step % 2 == 0) {
            // A view not made by createView, or data that is not a ThemeItem, fails here with
            // ClassCastException before anything is bound.
            bindHolder((CategoryItemView) item, (ThemeItem) data);
            int length = ((Object[]) null).length;
        } else {
            bindHolder((CategoryItemView) item, (ThemeItem) data);
        }
        step = guardStep + 0x1d;
        guardCount = step % 128;
        if (step % 2 == 0) {
            return;
        }
        int fault = 2 / 0;
    }

    @Override
    public View createView(ViewGroup parent, int viewType) {
        int step = guardStep + 103;
        guardCount = step % 128;
        CategoryItemView categoryItemView;
        if (step % 2 == 0) {
            categoryItemView = createHolder(parent, viewType);
        } else {
            categoryItemView = createHolder(parent, viewType);
            int fault = 18 / 0;
        }
        step = guardStep + 0x19;
        guardCount = step % 128;
        if (step % 2 == 0) {
            return categoryItemView;
        }
        int length = ((Object[]) null).length;
        return categoryItemView;
    }

    public CategoryItemView createHolder(ViewGroup parent, int viewType) {
        // Each call makes a new row from the parent's context, so it uses the same resources and
        // theme as the list that holds it.
        CategoryItemView categoryItemView = new CategoryItemView(parent.getContext());
        guardCount = (guardStep + 0x41) % 128;
        return categoryItemView;
    }

    public void bindHolder(CategoryItemView holder, ThemeItem data) {
        int step = guardCount + 0x19;
        guardStep = step % 128;
        if (step % 2 != 0) {
            // bindCategory receives the theme item with the captured uri, so all rows of one
            // adapter bind against that same section uri.
            holder.bindCategory(data, this.uri);
        } else {
            holder.bindCategory(data, this.uri);
            ((Object) null).hashCode();
        }
    }
}
