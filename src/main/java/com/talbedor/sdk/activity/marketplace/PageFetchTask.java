package com.talbedor.sdk.activity.marketplace;

import java.text.ParseException;
import java.util.concurrent.Callable;

import org.json.JSONException;

import app.catalog.api.BrandList;

/**
 * Background work for MarketplaceFragment2: it loads the brand list on a worker thread.
 */
class PageFetchTask implements Callable<BrandList> {
  // Rolling counters whose parity selects the branch taken in each method.
  private static int stateA;
  private static int stateB = 1;

  final MarketplaceFragment2 repository;

  PageFetchTask(final MarketplaceFragment2 fragment) {
    this.repository = fragment;
  }

  @Override
  public BrandList call() throws ParseException, JSONException {
    int current = stateB;
    int shifted = (current ^ 0x1a) + ((current & 0x1a) << 1);
    int next = ~shifted + ((shifted & ~0) << 1);
    stateA = next % 128;
    BrandList result;
    if (next % 2 == 0) {
      result = this.fetchPage();
    } else {
      result = this.fetchPage();
      ((PageFetchTask) null).superHashCode();
    }
    return result;
  }

  public BrandList fetchPage() throws ParseException, JSONException {
    int current = stateB;
    int next = ((current | 0x11) << 1) - (current ^ 0x11);
    stateA = next % 128;
    MarketplaceFragment2 repository = this.repository;
    // Brands are always requested as page 1, so only the first page is ever fetched.
    BrandList result = repository.adapter.requestBrands(MarketplaceFragment2.accessAssetId(repository), 1).getBrandList();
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
