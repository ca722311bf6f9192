/*
 * Read-only view of an item's count, index, Uri and type.
 */
package com.talbedor.sdk.activity.marketplace;

import android.net.Uri;

interface MarketItemInfo {
    public int getCount();

    public int getIndex();

    public Uri getUri();

    public int getType();
}
