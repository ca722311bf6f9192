/*
 * Supplies later pages of a section list to a paged list. It reaches the fragment through the
 * owning task. fetchPage delegates to fetchItem, which requests the given page of the section
 * named by the fragment's asset id and returns that page's BrandList. fetchItem catches
 * IOException, JSONException and ParseException and returns null, so a failed page reaches the
 * caller as null rather than as an exception.
 */
package com.talbedor.sdk.activity.marketplace;

import java.io.IOException;
import java.text.ParseException;

import org.json.JSONException;

import app.catalog.api.BrandList;
import app.catalog.api.ContentItem;
import app.catalog.api.PaginatedResponse;

class PageLoader3 implements PagedLoader.PageSource<ContentItem> {
  // Rolling counters whose parity selects the branch taken in each method.
  private static int stateA;
  private static int stateB = 1;

  /**
   * owner.owner is the MarketplaceMoreFragment whose adapter and asset id each request uses.
   */
  final ListLoadTask owner;

  PageLoader3(final ListLoadTask task) {
    this.owner = task;
  }

  @Override
  public PaginatedResponse<ContentItem> fetchPage(final int page) {
    int current = stateB;
    int low = current & 0x29;
    int next = low + (current ^ 0x29 | low);
    stateA = next % 128;
    BrandList result;
    if (next % 2 != 0) {
      result = this.fetchItem(page);
      int trap = ((Object[]) null).length;
    } else {
      result = this.fetchItem(page);
    }
    int latest = stateA;
    int exclusive = latest & ~0x25 | ~latest & 0x25;
    int carry = -(-((latest & 0x25) << 1));
    int after = ((exclusive | carry) << 1) - (carry ^ exclusive);
    stateB = after % 128;
    if (after % 2 == 0) {
      ((PageLoader3) null).superHashCode();
    }
    // The BrandList is returned as the PaginatedResponse, or null when fetchItem caught a failure.
    return result;
  }

  public BrandList fetchItem(final int page) {
    int current = stateA;
    int next = (current & ~0x6d | ~current & 0x6d) - ~-(-((current & 0x6d) << 1)) - 1;
    stateB = next % 128;
    BrandList result;
    try {
      // The asset id is read again on each page, so a change on the fragment affects the pages
      // fetched after it.
      result = this.owner.owner.adapter.section(MarketplaceMoreFragment.accessAssetId(this.owner.owner), page).getBrands();
    } catch (final IOException e) {
      // This catch and the two below all return the same null result, so a caller cannot tell
      // which kind of failure happened.
      return null;
    } catch (final JSONException e) {
      return null;
    } catch (final ParseException e) {
      return null;
    }
    int latest = stateB;
    // This is latest + 61. Starting from 0 it gives 61, so stateA becomes 61.
    int after = (latest & 0x3e) + (latest | 0x3e) + 0 - 1;
    stateA = after % 128;
    return result;
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
