/*
 * Feeds a RecyclerView with a list of Place entries in which a null entry stands for a trailing
 * load-more row. addItems appends each page, first dropping an old trailing null and, when the
 * page carries a next-page token, appending a new null. getItemViewType maps null to type 1 and
 * other entries to type 0, and onCreateViewHolder and onBindViewHolder turn these into a spinner
 * row or a tappable place row. Binding the spinner row asks the SelectionListener for more data,
 * guarded by the loading flag, which the caller clears through setLoading. Tapping a place row
 * toggles a single selected place and reports it to the listener, while two static counters are
 * rewritten modulo 128 in most methods.
 */
package com.talbedor.sdk.activity.location;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CameraViewIds;
import app.resources.ColorRes;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Counters whose parity steers the branch checks throughout this class.
    private static int opSeed;
    private static int opCursor = 1;

    /**
     * Must match the value getItemViewType returns for a null entry, which is 1.
     */
    private final int loadMoreViewType = 1;
    private final int itemViewType = 0;
    /**
     * Holds places in display order; a null entry is expected only as the last element, where it
     * becomes the spinner row.
     */
    private final List<Place> items = new ArrayList<>();
    /**
     * Null means nothing is selected; rows decide their highlight by equals against this value, so
     * two equal places both appear selected.
     */
    private Place selectedItem;
    private final Context context;
    private SelectionListener listener;
    /**
     * Becomes true once a load-more request is sent, so rebinding the spinner row does not send it
     * again; only setLoading turns it back to false.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * The context is used to inflate rows and to resolve the spinner tint; the listener may be
     * null, and each use checks it first.
     */
    public LocationListAdapter(Context context, SelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static accessor the inner holder uses to read the selection; besides returning the field, it
     * advances both counters.
     */
    static Place selectedItemOf(LocationListAdapter adapter) {
        int seed = opSeed;
        int next = (seed & ~0x13 | ~seed & 0x13) + ((seed & 0x13) << 1);
        opCursor = next % 128;
        Place item = adapter.selectedItem;
        int cursor = opCursor;
        int after = (cursor ^ 0x17) + ((cursor & 0x17) << 1);
        opSeed = after % 128;
        return item;
    }

    /**
     * Static accessor for the listener, advancing both counters the same way as selectedItemOf.
     */
    static SelectionListener listenerOf(LocationListAdapter adapter) {
        int cursor = opCursor;
        int mask = cursor ^ 0x75;
        int doubled = (cursor & 0x75 | mask) << 1;
        int negated = -mask;
        int next = (doubled ^ negated) + ((doubled & negated) << 1);
        opSeed = next % 128;
        SelectionListener current = adapter.listener;
        int seed = opSeed;
        int step = ((seed | 0x3c) << 1) - (seed ^ 0x3c);
        int after = ((step | 0xffffffff) << 1) - ~step;
        opCursor = after % 128;
        return current;
    }

    /**
     * Removes one row and tells the RecyclerView about that single position so only it is animated
     * out; an out-of-range pos makes List.remove throw IndexOutOfBoundsException before any
     * notification.
     */
    public void removeItem(int pos) {
        int seed = opSeed;
        int next = (seed ^ 1) + ((seed & 1) << 1);
        opCursor = next % 128;
        items.remove(pos);
        notifyItemRemoved(pos);
        int after = opCursor + 51;
        opSeed = after % 128;
        if ((after % 2 != 0 ? 75 : 49) != 75) {
            return;
        }
        int crash = 77 / 0;
    }

    /**
     * Stores the new selection, which may be null to clear it, and hands the same item back to the
     * caller.
     */
    static Place assignSelectedItem(LocationListAdapter adapter, Place item) {
        int cursor = opCursor;
        int next = ((cursor | 0x58) << 1) - (cursor ^ 0x58) - 1;
        opSeed = next % 128;
        if ((next % 2 != 0 ? 86 : 32) != 86) {
            adapter.selectedItem = item;
        } else {
            adapter.selectedItem = item;
            ((LocationListAdapter) null).superHashCode();
        }
        int seed = opSeed;
        int doubled = (seed | 0x77) << 1;
        int negated = -(seed ^ 0x77);
        int after = ((doubled | negated) << 1) - (negated ^ doubled);
        opCursor = after % 128;
        return item;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int cursor = opCursor;
        int common = cursor & 0x41;
        int either = -(-(cursor | 0x41));
        int next = (common & either) + (either | common);
        opSeed = next % 128;
        // The counter parity decides which view type gets the load-more row.
        if ((next % 2 != 0 ? 94 : 45) != 45 ? viewType == itemViewType : viewType == loadMoreViewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(app.resources.CameraLayouts.jet_8_loadmore_view_group, parent, false);
            LoadMoreViewHolder holder = new LoadMoreViewHolder(context, view);
            int seed = opSeed;
            int both = seed & 3;
            int only = (seed | 3) & ~both;
            int carry = both << 1;
            int after = (only ^ carry) + ((only & carry) << 1);
            opCursor = after % 128;
            if ((after % 2 == 0 ? 46 : 9) != 46) {
                return holder;
            }
            int crash = 96 / 0;
            return holder;
        }
        if (viewType == itemViewType) {
            View view = LayoutInflater.from(context).inflate(app.resources.CameraLayouts.jet_8_location_view_group, parent, false);
            // The cast requires the root of this layout to be a J8LocationViewGroup; any other
            // root throws ClassCastException here.
            LocationViewHolder holder = new LocationViewHolder((J8LocationViewGroup) view);
            int cursorNow = opCursor;
            int mixed = cursorNow & ~0x35 | ~cursorNow & 0x35;
            int carry = (cursorNow & 0x35) << 1;
            int after = ((mixed | carry) << 1) - (carry ^ mixed);
            opSeed = after % 128;
            if ((after % 2 != 0 ? 33 : 91) != 91) {
                int length = ((Object[]) null).length;
            }
            return holder;
        }
        int seed = opSeed;
        int after = (seed & 0x62) + (seed | 0x62) - 0 - 1;
        opCursor = after % 128;
        // A view type other than 0 or 1 yields no holder.
        return null;
    }

    /**
     * Adds a page and keeps at most one spinner row at the end; for example items [A, B, null] and
     * a page [C, D] with a token become [A, B] and [C, D, null], then range 2..4 is inserted,
     * giving [A, B, C, D, null].
     */
    public void addItems(PlacesPage page) {
        int seed = opSeed;
        int common = seed & 0x3b;
        int either = seed ^ 0x3b | common;
        int next = (common & either) + (either | common);
        opCursor = next % 128;

        // The size check keeps get(size - 1) from reading index -1 on an empty list.
        if (this.items.size() > 0) {
            int cursor = opCursor;
            int step = ((cursor | 0x44) << 1) - (cursor ^ 0x44) - 1;
            opSeed = step % 128;

            if (this.items.get(this.items.size() - 1) == null) {
                int current = opSeed;
                int shared = current & 0x61;
                int merged = -(-(current ^ 0x61 | shared));
                int pick = ((shared | merged) << 1) - (merged ^ shared);
                opCursor = pick % 128;
                // The old spinner row is removed through removeItem so the RecyclerView is told
                // before the new range is inserted.
                removeItem(this.items.size() - 1);
                int cursorNow = opCursor;
                int mixed = cursorNow & ~0x6b | ~cursorNow & 0x6b;
                int carry = (cursorNow & 0x6b) << 1;
                int after = ((mixed | carry) << 1) - (carry ^ mixed);
                opSeed = after % 128;
            }
        }
        if (page.hasNextPageToken()) {
            int current = opSeed;
            int shared = current & 0x65;
            int mark = shared - ~(current ^ 0x65 | shared) - 1;
            opCursor = mark % 128;
            if (mark % 2 == 0) {
                // This mutates the page's own list, so getPlaces must return a list that supports
                // add and the same list on every call.
                page.getPlaces().add(null);
                int length = ((Object[]) null).length;
            } else {
                page.getPlaces().add(null);
            }
            int follow = opCursor + 55;
            opSeed = follow % 128;
            if (follow % 2 != 0) {
                ((LocationListAdapter) null).superHashCode();
            }
        }
        // Captured before addAll so the inserted range starts at the first new row; without a
        // token no null is added and no spinner row remains.
        int startIndex = this.items.size();
        this.items.addAll(page.getPlaces());
        int size = page.getPlaces().size();
        notifyItemRangeInserted(startIndex, size);
        int seedNow = opSeed;
        int doubled = (seedNow ^ 0x4d | seedNow & 0x4d) << 1;
        int negated = -(~seedNow & 0x4d | seedNow & ~0x4d);
        int tail = ((doubled | negated) << 1) - (negated ^ doubled);
        opCursor = tail % 128;
        if ((tail % 2 == 0 ? 4 : 10) != 4) {
            return;
        }
        int crash = 52 / 0;
    }

    @Override
    public int getItemViewType(int position) {
        int seed = opSeed;
        int common = seed & 0x61;
        int only = (seed | 0x61) & ~common;
        int carry = -(-(common << 1));
        int next = (only & carry) + (only | carry);
        opCursor = next % 128;
        if (this.items.get(position) != null) {
            int cursor = opCursor;
            int sum = (cursor & 0x58) + (cursor | 0x58);
            int after = (sum & ~0) + (sum | 0xffffffff);
            opSeed = after % 128;
            return 0;
        }
        int step = opSeed + 115;
        opCursor = step % 128;
        int cursor = opCursor;
        int shared = cursor & 0xf;
        int merged = -(-(cursor ^ 0xf | shared));
        int after = (shared ^ merged) + ((merged & shared) << 1);
        opSeed = after % 128;
        if ((after % 2 != 0 ? 6 : 33) != 33) {
            int crash = 92 / 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int cursor = opCursor;
        int either = cursor | 0x41;
        int doubled = either << 1;
        int negated = -(~(cursor & 0x41) & either);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        opSeed = next % 128;
        boolean isLocationHolder;
        if (next % 2 != 0) {
            isLocationHolder = holder instanceof LocationViewHolder;
            int crash = 35 / 0;
        } else {
            isLocationHolder = holder instanceof LocationViewHolder;
        }
        if (!isLocationHolder) {
            if (holder instanceof LoadMoreViewHolder) {
                int seed = opSeed;
                int step = ((seed | 0x64) << 1) - (seed ^ 0x64);
                int stepped = (step & ~0) + (step | 0xffffffff);
                opCursor = stepped % 128;
                // The flag check and the listener check both must pass before a request is sent;
                // with a null listener the flag stays false.
                if (!loading.get()) {
                    int check = opCursor + 101;
                    opSeed = check % 128;
                    if (listener != null) {
                        int request = opCursor + 46 - 1;
                        opSeed = request % 128;
                        if (request % 2 == 0) {
                            listener.onLoadMoreRequested();
                            // The flag is set after the callback returns, so it remains true even
                            // if the callback itself called setLoading(false).
                            loading.set(true);
                        } else {
                            listener.onLoadMoreRequested();
                            loading.set(true);
                        }
                        int current = opCursor;
                        int bits = current | 0x3b;
                        int shifted = bits << 1;
                        int negatedBits = -(~(current & 0x3b) & bits);
                        int after = (shifted & negatedBits) + (negatedBits | shifted);
                        opSeed = after % 128;
                        if (after % 2 != 0) {
                            ((LocationListAdapter) null).superHashCode();
                        }
                    }
                }
            }
            // Reached for the spinner row and for any other non-place holder, which are left
            // unbound.
            int done = opCursor + 102 - 1;
            opSeed = done % 128;
            return;
        }

        // Place rows come from non-null entries, so item is expected to be non-null when bindItem
        // calls equals on it.
        Place item = this.items.get(position);
        LocationViewHolder locationViewHolder = (LocationViewHolder) holder;
        locationViewHolder.bindItem(item);
        int seedNow = opSeed;
        int shared = seedNow & 0x43;
        int merged = seedNow ^ 0x43 | shared;
        int tail = ((shared | merged) << 1) - (merged ^ shared);
        opCursor = tail % 128;
        if ((tail % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        int crash = 11 / 0;
    }

    @Override
    public int getItemCount() {
        int seed = opSeed;
        int common = seed & 5;
        int either = -(-(seed ^ 5 | common));
        int next = (common ^ either) + ((either & common) << 1);
        opCursor = next % 128;
        int size;
        if ((next % 2 == 0 ? 17 : 65) != 17) {
            size = this.items.size();
        } else {
            size = this.items.size();
            int length = ((Object[]) null).length;
        }
        return size;
    }

    /**
     * The caller clears the flag once a page has arrived so the next binding of the spinner row
     * can request again.
     */
    public void setLoading(boolean loading) {
        int seed = opSeed;
        int doubled = (seed ^ 0x15 | seed & 0x15) << 1;
        int negated = -(~seed & 0x15 | seed & ~0x15);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        opCursor = next % 128;
        this.loading.set(loading);
        int cursor = opCursor;
        int after = ((cursor ^ 0x41 | cursor & 0x41) << 1) - (~cursor & 0x41 | cursor & ~0x41);
        opSeed = after % 128;
    }

    /**
     * onItemSelected receives null when the tap cleared the selection; onLoadMoreRequested is
     * called when the spinner row is bound while not loading.
     */
    public interface SelectionListener {
        void onItemSelected(Place item);

        void onLoadMoreRequested();
    }

    /**
     * Inner class so it can reach the adapter's selection, listener and notifyDataSetChanged.
     */
    class LocationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * Counters kept per holder class, shared by all holder instances and updated on bind and
         * click.
         */
        private static int clickSeed;
        private static int clickCursor = 1;

        private J8LocationViewGroup view;
        private Place item;


        public LocationViewHolder(J8LocationViewGroup view) {
            super(view);
            this.view = view;
            // The whole row is the click target, with this holder as its handler.
            this.view.setOnClickListener(this);
        }

        /**
         * Keeps the item so onClick knows which place was tapped, then lets the view draw it and
         * sets the highlight by comparing with the current selection.
         */
        public void bindItem(Place item) {
            int seed = clickSeed;
            int next = ((seed ^ 0x31 | seed & 0x31) << 1) - ~-(~seed & 0x31 | seed & ~0x31) - 1;
            clickCursor = next % 128;
            if ((next % 2 == 0 ? 9 : 59) != 9) {
                this.item = item;
                this.view.bindItem(item);
                this.view.setSelected(item.equals(selectedItemOf(LocationListAdapter.this)));
            } else {
                this.item = item;
                this.view.bindItem(item);
                this.view.setSelected(item.equals(selectedItemOf(LocationListAdapter.this)));
                int crash = 57 / 0;
            }
            int after = clickCursor + 121;
            clickSeed = after % 128;
            if ((after % 2 != 0 ? 10 : 20) != 10) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        @Override
        public void onClick(View v) {
            int seed = clickSeed;
            int common = seed & 0x19;
            int next = ((seed ^ 0x19 | common) << 1) - ((seed | 0x19) & ~common);
            clickCursor = next % 128;
            boolean deselect = false;
            if (selectedItemOf(LocationListAdapter.this) != null) {
                int cursor = clickCursor;
                int step = ((cursor | 7) << 1) - (cursor ^ 7);
                clickSeed = step % 128;
                if ((step % 2 != 0 ? 0 : 1) != 1) {
                    deselect = selectedItemOf(LocationListAdapter.this).equals(item);
                    int length = ((Object[]) null).length;
                } else {
                    deselect = selectedItemOf(LocationListAdapter.this).equals(item);
                }
            }
            // Tapping the selected place clears the selection; any other place becomes selected.
            if (deselect) {
                assignSelectedItem(LocationListAdapter.this, null);
                int seedNow = clickSeed;
                int sum = (seedNow ^ 0x32) + ((seedNow & 0x32) << 1);
                int after = (sum & ~0) + (sum | 0xffffffff);
                clickCursor = after % 128;
            } else {
                assignSelectedItem(LocationListAdapter.this, this.item);
                int cursorNow = clickCursor;
                int doubled = (cursorNow ^ 0x2b | cursorNow & 0x2b) << 1;
                int negated = -(~cursorNow & 0x2b | cursorNow & ~0x2b);
                int after = (doubled ^ negated) + ((negated & doubled) << 1);
                clickSeed = after % 128;
                if ((after % 2 != 0 ? 94 : 74) != 74) {
                    int crash = 81 / 0;
                }
            }
            // Rebinds every row so the previously highlighted row loses its highlight and the
            // tapped row gains it.
            notifyDataSetChanged();
            if (listenerOf(LocationListAdapter.this) != null) {
                int seedNow = clickSeed;
                int step = ((seedNow | 0x27) << 1) - (seedNow ^ 0x27);
                clickCursor = step % 128;
                // The listener gets the selection after assignment, so it is null when the tap
                // cleared it and the tapped item otherwise.
                listenerOf(LocationListAdapter.this).onItemSelected(selectedItemOf(LocationListAdapter.this));
                int cursorNow = clickCursor;
                int shared = cursorNow & 0x23;
                int merged = -(-(cursorNow ^ 0x23 | shared));
                int after = ((shared | merged) << 1) - (merged ^ shared);
                clickSeed = after % 128;
                if ((after % 2 != 0 ? 44 : 28) == 44) {
                    int crash = 44 / 0;
                }
            }
            int seedNow = clickSeed;
            int last = (seedNow ^ 0x2f) + ((seedNow & 0x2f) << 1);
            clickCursor = last % 128;
            if (last % 2 != 0) {
                return;
            }
            ((LocationViewHolder) null).superHashCode();
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Row showing an indeterminate spinner whose drawable is tinted by multiplying it with the
     * theme colour.
     */
    class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        public LoadMoreViewHolder(Context context, View itemView) {
            super(itemView);
            // The spinner layout must contain a view with this id; otherwise findViewById returns
            // null and the tint call throws NullPointerException.
            ProgressBar progressBar = itemView.findViewById(CameraViewIds.progressBar1);
            progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, ColorRes.jet_8_ternary_color)
                    , PorterDuff.Mode.MULTIPLY);
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
