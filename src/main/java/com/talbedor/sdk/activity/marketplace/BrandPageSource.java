/*
 * Supplies later pages of a brand's product list to the paged loader. fetchPage forwards the
 * requested page index unchanged to fetchAssetPage, which asks the fragment's adapter for that
 * brand page and unwraps its asset list. Both methods read and step the shared static counters.
 * The fragment's adapter and assetId are read on each call, not captured at construction.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.PaginatedResponse;
import app.catalog.api.Product2;

class BrandPageSource implements PagedLoader.PageSource<Product2> {
    // Counters stepped on every call; some branches below depend on their parity.
    private static int guardA = 0;
    private static int guardB = 1;
    final BrandsLoadTask parent;

    BrandPageSource(BrandsLoadTask parent) {
        this.parent = parent;
    }

    @Override
    public PaginatedResponse fetchPage(int i) {
        int A = guardB + 86 - 1;
        guardA = A % 128;
        AssetList page;
        if ((A % 2 == 0 ? 0 : 1) != 0) {
            page = fetchAssetPage(i);
            Object[] objArr = null;
            int length = objArr.length;
        } else {
            page = fetchAssetPage(i);
        }
        int B = guardB;
        int i2 = (B & 17) + (B | 17);
        guardA = i2 % 128;
        if ((i2 % 2 != 0 ? 72 : 3) != 72) {
            return page;
        }
        ((Object) null).hashCode();
        return page;
    }

    /**
     * Returns null instead of throwing when the request or its JSON or date parsing fails, so
     * fetchPage can hand back a null page and its caller must cope with that.
     */
    public AssetList fetchAssetPage(int i) {
        int i2 = guardA;
        int i1 = (((i2 ^ 31) | (i2 & 31)) << 1) - ((~i2 & 31) | (i2 & ~31));
        guardB = i1 % 128;
        int i5 = i1 % 2;
        AssetList assetList;
        try {
            assetList = parent.fragment.adapter.brand(parent.fragment.assetId, i).getAssets();
        } catch (IOException | JSONException | ParseException e) {
            return null;
        }
        int i3 = guardA;
        int i6 = (i3 & 46) + (i3 | 46) - 1;
        guardB = i6 % 128;
        int i7 = i6 % 2;
        return assetList;
    }
}
