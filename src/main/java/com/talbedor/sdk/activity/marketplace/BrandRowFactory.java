/*
 * Creates and fills the grid cells for the brand product list. createView builds a fresh
 * AssetItemView from the parent's context through createBrandView. bindView casts the view and
 * item back to AssetItemView and Product2, then bindBrand hands them to the cell together with the
 * fragment's photo Uri. Because of that cast, bindView only works on views that came from
 * createView. All four methods step the shared static counters.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.Product2;

class BrandRowFactory implements ItemListAdapter.ViewFactory {
    // Counters stepped on every call; some branches below depend on their parity.
    private static int guardA = 0;
    private static int guardB = 1;

    final BrandsLoadTask parent;

    BrandRowFactory(BrandsLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public void bindView(View v, Object item) {
        int B = guardB;
        int i = B & 25;
        int i1 = -(-(B | 25));
        int i2 = (i & i1) + (i1 | i);
        guardA = i2 % 128;
        int i3 = i2 % 2;
        // A view or item of any other type fails here with a ClassCastException, so only views
        // from createView and Product2 items may be passed in.
        bindBrand((AssetItemView) v, (Product2) item);

        int A3 = guardA;
        int i4 = A3 & 49;
        int i5 = ((A3 ^ 49) | i4) << 1;
        int i6 = -((A3 | 49) & ~i4);
        int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
        guardB = i7 % 128;
        int i8 = i7 % 2;
    }

    @Override
    public View createView(ViewGroup parent, int itemCount) {
        int B = guardB;
        int i1 = (B & 84) + (B | 84);
        int i2 = ~i1 + ((i1 & ~0) << 1);
        guardA = i2 % 128;
        AssetItemView brandView;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            brandView = createBrandView(parent, itemCount);
        } else {
            brandView = createBrandView(parent, itemCount);
            Object[] objArr = null;
            int length = objArr.length;
        }
        return brandView;
    }

    /**
     * Builds a new view on every call and keeps no reference to it, so any reuse of cells is up to
     * the caller.
     */
    public AssetItemView createBrandView(ViewGroup parent, int itemCount) {
        AssetItemView assetItemView = new AssetItemView(parent.getContext());
        int A = guardA;
        int i1 = ((A & ~53) | (~A & 53)) - ~-(-((A & 53) << 1)) - 1;
        guardB = i1 % 128;
        int i2 = i1 % 2;
        return assetItemView;
    }

    public void bindBrand(AssetItemView view, Product2 item) {
        int A = guardA;
        int i = (A ^ 90) + ((A & 90) << 1) - 1;
        guardB = i % 128;
        int i1 = i % 2;
        // Each cell gets the fragment's photo Uri, read fresh on every bind.
        view.bindAsset(item, parent.fragment.url);
        int A1 = guardA;
        int i2 = A1 & 41;
        int i3 = ((A1 | 41) & ~i2) - ~-(-(i2 << 1)) - 1;
        guardB = i3 % 128;
        int i4 = i3 % 2;
    }
}
