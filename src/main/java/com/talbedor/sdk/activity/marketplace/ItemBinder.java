/*
 * Creates an AssetItemView for each list cell and fills it from a ContentItem. createView builds
 * the view through createHolder, using the parent's context. bindView casts the raw view and item
 * and passes them to bindItem, which calls bindAsset with a URL fetched through the owner's
 * fragment. The two static counters are shared by every instance and move on each call.
 */
package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import app.catalog.api.ContentItem;

/**
 * View factory for MarketplaceMoreFragment's list. It creates an AssetItemView per cell and binds a
 * ContentItem to it.
 */
class ItemBinder implements ItemListAdapter.ViewFactory {
  // Rolling counters whose parity selects the branch taken in each method.
  private static int stateA;
  private static int stateB = 1;
  /**
   * The task whose own owner field is the fragment passed to MarketplaceMoreFragment.accessUrl on
   * every bind.
   */
  final ListLoadTask owner;

  ItemBinder(final ListLoadTask task) {
    this.owner = task;
  }

  @Override
  public void bindView(final View view, final Object item) {
    int current = stateB;
    int high = current | 0x73;
    // This works out to current + 0x73, by the identity 2(a|b) - (a^b) = a + b. From the starting
    // stateB of 1 it gives 116, so stateA becomes 116.
    int next = (high << 1) - ~-(~(current & 0x73) & high) - 1;
    stateA = next % 128;
    // Both casts throw ClassCastException if the adapter passes a view that createView did not
    // make, or an item that is not a ContentItem.
    this.bindItem((AssetItemView) view, (ContentItem) item);
    int latest = stateB;
    int after = (latest & 0x40) + (latest | 0x40) - 1;
    stateA = after % 128;
    if (after % 2 == 0) {
      return;
    }
    int trap = ((Object[]) null).length;
  }

  @Override
  public View createView(final ViewGroup group, final int viewType) {
    int current = stateA;
    int low = current & 0x63;
    int high = current ^ 0x63 | low;
    int next = (low & high) + (high | low);
    stateB = next % 128;
    AssetItemView itemView;
    if (next % 2 == 0) {
      itemView = this.createHolder(group, viewType);
      int trap = ((Object[]) null).length;
    } else {
      itemView = this.createHolder(group, viewType);
    }
    int latest = stateB;
    int doubled = (latest ^ 0x53 | latest & 0x53) << 1;
    int negated = -(~latest & 0x53 | latest & ~0x53);
    int after = (doubled ^ negated) + ((negated & doubled) << 1);
    stateA = after % 128;
    if (after % 2 == 0) {
      return itemView;
    }
    int trap = 8 / 0;
    return itemView;
  }

  public AssetItemView createHolder(final ViewGroup group, final int viewType) {
    // The view is built from the parent's context but is not added to the parent here. Attaching
    // it is left to the list.
    AssetItemView itemView = new AssetItemView(group.getContext());
    int current = stateB;
    int next = (current & 0x57) + (current | 0x57);
    stateA = next % 128;
    return itemView;
  }

  public void bindItem(final AssetItemView itemView, final ContentItem item) {
    int current = stateA;
    int low = current & 0x3d;
    int doubled = (current ^ 0x3d | low) << 1;
    int negated = -((current | 0x3d) & ~low);
    int next = (doubled & negated) + (negated | doubled);
    stateB = next % 128;
    if (next % 2 == 0) {
      // The URL is fetched from the fragment two owner links away on each bind, rather than being
      // stored in this binder.
      itemView.bindAsset(item, MarketplaceMoreFragment.accessUrl(this.owner.owner));
      ((ItemBinder) null).superHashCode();
    } else {
      itemView.bindAsset(item, MarketplaceMoreFragment.accessUrl(this.owner.owner));
    }
  }

  private int superHashCode() {
    return super.hashCode();
  }
}
