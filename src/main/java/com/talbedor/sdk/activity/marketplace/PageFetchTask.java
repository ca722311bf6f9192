/*
 * Loads the first page of a brand's assets for MarketplaceMoreFragment off the calling thread.
 * call delegates to fetchPage, which reads the fragment's adapter field and asset id on each run
 * and returns page 1's asset list. ParseException, JSONException and IOException are not caught
 * here. They propagate out of call to whatever executes the Callable.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.AssetList;

/**
 * Background work for MarketplaceMoreFragment: it loads the brand list on a worker thread.
 */
class PageFetchTask implements Callable<AssetList> {
  // Rolling counters whose parity selects the branch taken in each method.
  private static int stateA;
  private static int stateB = 1;

  /**
   * Kept for its adapter field and asset id, which are read again on every call.
   */
  final MarketplaceMoreFragment repository;

  PageFetchTask(final MarketplaceMoreFragment fragment) {
    this.repository = fragment;
  }

  @Override
  public AssetList call() throws ParseException, JSONException, IOException {
    int current = stateB;
    int shifted = (current ^ 0x1a) + ((current & 0x1a) << 1);
    // ~x + 2x equals x - 1, and shifted is current + 26, so next is current + 25. With stateB at
    // 1, stateA becomes 26.
    int next = ~shifted + ((shifted & ~0) << 1);
    stateA = next % 128;
    AssetList result;
    if (next % 2 == 0) {
      result = this.fetchPage();
    } else {
      result = this.fetchPage();
      ((PageFetchTask) null).superHashCode();
    }
    return result;
  }

  public AssetList fetchPage() throws ParseException, JSONException, IOException {
    int current = stateB;
    // This equals current + 0x11, by ((a|b)<<1) - (a^b) = a + b.
    int next = ((current | 0x11) << 1) - (current ^ 0x11);
    stateA = next % 128;
    MarketplaceMoreFragment repository = this.repository;
    // The brand's assets, first page; BrandPageSource loads the following pages.
    AssetList result = repository.adapter.brand(MarketplaceMoreFragment.accessAssetId(repository), 1).getAssets();
    int latest = stateA;
    int doubled = (latest | 0x6d) << 1;
    int negated = -(~latest & 0x6d | latest & ~0x6d);
    int sum = (doubled & negated) + (negated | doubled);
    stateB = sum % 128;
    if (sum % 2 != 0) {
      return result;
    }
    int trap = ((Object[]) null).length;
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
