/*
 * Loads the marketplace asset list off the main thread for the fragment that owns it, preferring a
 * cached copy over a network request. call() only delegates to loadAssets(), which reads the
 * fragment's assetCache and assetClient, so both must be set on the fragment before the task runs.
 * A fresh, non-empty cached list is returned as is. Otherwise the list is fetched and, when a
 * cache exists, stored under key 111 for the next run.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import android.util.Log;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;
import app.catalog.api.ConfigStore;

class AssetLoadTask2 implements Callable {

    /** Counters mixed on every call; their parity decides the guard branches. */
    private static int lastState;
    private static int stateIndex = 1;

    /** Fragment instance. */
    final MarketplaceFragment3 fragment;

    AssetLoadTask2(MarketplaceFragment3 fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs the load and returns its result as a plain Object; the three checked exceptions of
     * loadAssets pass straight through to whoever invokes the Callable.
     */
    @Override
    public Object call() throws ParseException, JSONException, IOException {
        int last = lastState;
        int i = (last ^ 0x4a) + ((last & 0x4a) << 1);
        int i1 = ~i + ((i & ~0) << 1);
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        AssetList backgroundInfo = loadAssets();
        int last1 = lastState;
        int i3 = (last1 & 0x23) + (last1 | 0x23);
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return backgroundInfo;
        }
        int length = ((Object[]) null).length;
        return backgroundInfo;
    }

    public AssetList loadAssets() throws ParseException, JSONException, IOException {
        int last = lastState;
        int i = ((last | 4) << 1) - (last ^ 4);
        int i1 = (i & ~0) + (i | 0xffffffff);
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        AssetList cached = null;
        ConfigStore cache = fragment.assetCache;
        int i3 = 0;
        if ((cache != null ? 1 : 0) != 0) {
            int index = stateIndex;
            int i4 = (index & 0x40) + (index | 0x40) - 0 - 1;
            lastState = i4 % 128;
            int i5 = i4 % 2;
            // Only a store that reports key 111 as fresh is read; a stale or absent entry leaves
            // cached null and forces the fetch below.
            if ((!fragment.assetCache.isFresh(111) ? 1 : i3) == 0) {
                int index1 = stateIndex;
                int i6 = (index1 ^ 0x49 | index1 & 0x49) << 1;
                int i7 = -(~index1 & 0x49 | index1 & ~0x49);
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                lastState = i8 % 128;
                int i9 = i8 % 2;
                Log.d("AcmeMarketplace", "Assets cache hit.");
                cached = (AssetList) fragment.assetCache.loadJson(111);
                int last1 = lastState;
                int i10 = last1 & ~0x7d | ~last1 & 0x7d;
                int i11 = (last1 & 0x7d) << 1;
                int i12 = ((i10 | i11) << 1) - (i11 ^ i10);
                stateIndex = i12 % 128;
                int i13 = i12 % 2;
            }
        }
        fetch: {
            if ((cached != null ? 65 : 64) != 64) {
                int i4 = stateIndex + 47;
                lastState = i4 % 128;
                int i5 = i4 % 2;
                // A cached list with items skips the fetch, while an empty one is treated like a
                // miss. For example, a fresh entry with 3 items is returned without any request,
                // but a fresh entry with 0 items triggers getAssets(1) and overwrites key 111.
                if ((cached.getItems().isEmpty() ? 34 : 50) == 50) {
                    break fetch;
                }
            }
            Log.d("AcmeMarketplace", "Cache miss. Requesting assets.");
            cached = fragment.assetClient.getAssets(1);
            Log.d("AcmeMarketplace", "Request done, caching assets.");
            // Without a cache the fetched list is returned but not kept, so the next run requests
            // it again; if getAssets throws, nothing is saved.
            if (cache != null) {
                cache.save(111, cached);
            }
            int index = stateIndex;
            int i4 = index & 0x3d;
            int i5 = index ^ 0x3d | i4;
            int i6 = ((i4 | i5) << 1) - (i5 ^ i4);
            lastState = i6 % 128;
            int i7 = i6 % 2;
        }
        int last1 = lastState;
        int i4 = ((last1 ^ 0x1b | last1 & 0x1b) << 1) - ~-(~last1 & 0x1b | last1 & ~0x1b) - 1;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
        return cached;
    }
}
