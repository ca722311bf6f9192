package com.talbedor.sdk.activity.marketplace;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.sdk.R;

import java.util.List;

/**
 * A simple adapter which binds view objects to {@link RecyclerView}.
 */
class ItemListAdapter<V extends View, I> extends RecyclerView.Adapter implements PagedLoader.OnItemsLoadedListener {

    interface ViewFactory<V extends View, I> {
        /**
         * Creates an instance of View class.
         *
         * @param parent The RecyclerView for which the returned View will be used.
         * @param itemType The type of the item that the returned View will be used.
         * @return An instance of View object.
         */
        V createView(ViewGroup parent, int itemType);

        /**
         * Binds an item to the given view.
         *
         * @param view A view to be bound to a data.
         * @param item An item source for binding to the view.
         */
        void bindView(V view, I item);
    }

    /**
     * View type for the trailing row shown while more pages remain; it is distinct from
     * ITEM_TYPE_ITEM so the adapter can tell the rows apart.
     */
    private static final int ITEM_TYPE_LOAD_MORE = 101;
    private static final int ITEM_TYPE_ITEM = 100;

    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    private final PagedLoader<I> items;
    private final ViewFactory<V, I> viewFactory;

    /**
     * Wraps a fixed list in a PagedLoader so both constructors share one paging path.
     */
    ItemListAdapter(List<I> items, ViewFactory<V, I> viewFactory) {
        this.items = new PagedLoader<>(items);
        this.viewFactory = viewFactory;
    }

    ItemListAdapter(PagedLoader<I> items, ViewFactory<V, I> viewFactory) {
        this.items = items;
        this.viewFactory = viewFactory;
    }

    @Override
    public int getItemCount() {
        int itemCount = items.getItems().size();
        // One extra item for the load-more row while more pages remain.
        int loadMoreItem = items.hasMore() ? 1 : 0;
        return itemCount + loadMoreItem;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ItemViewHolder) viewHolder, position);
    }

    private void notifyAllInserted() {
        notifyItemRemoved(getItemCount());
    }

    private void notifyAllChanged() {
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Retrieves an item data.
     *
     * @param position Position of the item for retrieving.
     * @return The item located at the specified position.
     */
    public I getItem(int position) {
        // Only valid for positions below the loaded item count; the load-more position has no
        // item.
        return items.getItems().get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onItemsLoaded(int count, int total) {
        notifyItemRangeInserted(count, total);
        // While more pages remain the load-more row (now last) is rebound, which asks for the next
        // page; after the last page it is gone and reported as removed.
        if (items.hasMore()) {
            notifyAllChanged();
        } else {
            notifyAllInserted();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The load-more row exists only at the position right after the loaded items, and only
        // while hasMore is true; this must agree with getItemCount.
        if (items.hasMore() && position >= items.getItems().size()) {
            return ITEM_TYPE_LOAD_MORE;
        }
        return ITEM_TYPE_ITEM;
    }

    public final ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            // The progress row is inflated without a parent, so its root layout parameters are not
            // applied from the RecyclerView.
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.jet_8_marketplace_load_more_progress, null));
        }

        return new ItemViewHolder(viewFactory.createView(parent, viewType));
    }

    public final void bindViewHolder(ItemViewHolder viewHolder, int position) {
        if (getItemViewType(position) == ITEM_TYPE_LOAD_MORE) {
            // Binding the load-more row starts loading the next page.
            items.start(this);
        } else {
            // The cast holds because every non-load-more holder was built from
            // viewFactory.createView.
            viewFactory.bindView((V) viewHolder.itemView, getItem(position));
        }
    }

}
