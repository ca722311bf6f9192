/*
 * Loads the marketplace brand list cache-first. load checks the owner's configHolder under key 112
 * and reads the stored list when that entry is fresh and non-empty. Otherwise it requests brands
 * from the owner's cartStore and stores the response under the same key. call wraps load so it can
 * run as a Callable, passing its result and its IO, JSON and parse exceptions through unchanged.
 * Both methods step the shared static counters.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import android.util.Log;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.BrandList;

class BrandsLoader implements Callable {
    // Counters stepped on every call; some branches below depend on their parity.
    private static int guardA = 0;
    private static int guardB = 1;
    final MarketplaceFragment4 owner;

    BrandsLoader(MarketplaceFragment4 owner) {
        this.owner = owner;
    }

    @Override
    public Object call() throws ParseException, JSONException, IOException {
        int B = guardB;
        int i = ((B & ~113) | (~B & 113)) + ((B & 113) << 1);
        guardA = i % 128;
        int i1 = i % 2;
        Object load = load();
        int i2 = guardA + 34 - 1;
        guardB = i2 % 128;
        if ((i2 % 2 == 0 ? 7 : 14) != 14) {
            ((Object) null).hashCode();
        }
        return load;
    }

    public BrandList load() throws ParseException, JSONException, IOException {
        int i = guardB + 88;
        int i1 = 1;
        int i2 = i - 1;
        guardA = i2 % 128;
        int i3 = i2 % 2;
        BrandList loaded;
        // A null configHolder counts as a miss, and the request path below then skips caching.
        if ((owner.configHolder != null ? 22 : 85) != 85) {
            int i4 = guardB + 115;
            guardA = i4 % 128;
            int i5 = i4 % 2;
            // Only a fresh cache entry is read back; a missing or stale one is fetched again.
            if ((owner.configHolder.isFresh(112) ? 69 : 80) == 69) {
                int B = guardB;
                int i6 = (B & 105) + (B | 105);
                guardA = i6 % 128;
                int i7 = i6 % 2;
                Log.d("J8Marketplace", "Brands cache hit.");
                // Reading and saving use the same key, 112, so changing one without the other
                // makes every load a miss and a new request.
                loaded = (BrandList) owner.configHolder.loadJson(112);
                int B1 = guardB;
                int i8 = (((B1 ^ 79) | (B1 & 79)) << 1) - ((~B1 & 79) | (B1 & ~79));
                guardA = i8 % 128;
                if ((i8 % 2 != 0 ? 1 : 0) != 0) {
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            } else {
                loaded = null;
            }
        } else {
            loaded = null;
        }
        // Leaving this block early keeps a non-empty cached list and skips the request.
        fetch: {
            // A cached list with no items is treated like a miss and is never served. Each load
            // requests again until a non-empty list has been stored.
            if ((loaded != null ? 67 : 12) != 12) {
                int A = guardA;
                int i4 = (A ^ 90) + ((A & 90) << 1) - 0 - 1;
                guardB = i4 % 128;
                if ((i4 % 2 == 0 ? 1 : 0) != 1) {
                    if ((loaded.getItems().isEmpty() ? 82 : 78) == 78) {
                        break fetch;
                    }
                } else {
                    boolean empty = loaded.getItems().isEmpty();
                    int i5 = 23 / 0;
                    if ((empty ? 1 : 0) != 1) {
                        break fetch;
                    }
                }
            }
            Log.d("J8Marketplace", "Cache miss. Requesting brands.");
            // Any failure of this request propagates out of load and call before anything is
            // saved, so the cache keeps its previous entry.
            loaded = owner.cartStore.fetchBrands(1);
            Log.d("J8Marketplace", "Request done, caching brands.");
            if (owner.configHolder != null) {
                // Whatever the request returned is stored, including an empty list, and is also
                // the value returned. With no configHolder, it is returned without being stored.
                owner.configHolder.save(112, loaded);
            }
            int A = guardA;
            int i4 = (A ^ 117) - ~((A & 117) << 1) - 1;
            guardB = i4 % 128;
            if ((i4 % 2 == 0 ? 9 : 96) != 96) {
                Object[] objArr2 = null;
                int length2 = objArr2.length;
            }
        }
        int i9 = guardA + 57;
        guardB = i9 % 128;
        if ((i9 % 2 != 0 ? 0 : i1) != 0) {
            int i11 = 77 / 0;
        }
        return loaded;
    }
}
