/*
 * A ListView that shows share targets as toggle rows and tracks which of them are chosen.
 * setMediaItems, or a state restore, installs a SocialMediaAdapter over the item list and the
 * selection list, plus an item-click listener. That listener edits the same selection list. The
 * adapter reads both lists live, so the rows show the current selection after each
 * notifyDataSetChanged. getSelectedItems hands out that shared selection list. Measuring uses an
 * unbounded height so the list takes the full height of all its rows, and both lists are saved
 * into and restored from a Bundle.
 */
package com.talbedor.sdk.widget.share;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import app.api.client.R;

import java.util.ArrayList;
import java.util.List;

public final class J8SocialMediaSelectionListView extends ListView {
    // State mixed by the parity checks in each method.
    static int state;
    static int seed = 1;
    /**
     * Items currently shown. setMediaItems or a restore replaces this list as a whole, and it is
     * kept by reference, never copied.
     */
    private ArrayList<ShareItem> mediaItems;
    /**
     * Chosen items. This one list object goes to the adapter and is edited by the click listener,
     * so all three share one selection. A restore replaces it with the list read from the Bundle.
     */
    ArrayList<ShareItem> selection = new ArrayList();

    public J8SocialMediaSelectionListView(Context context) {
        super(context);
        // A fully transparent background lets the rows' own backgrounds show through.
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public J8SocialMediaSelectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    public J8SocialMediaSelectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public final void setAdapter(ListAdapter adapter) {
        // Blocks adapters set from outside. The class installs its own adapter through
        // super.setAdapter, which this override does not affect.
        throw new UnsupportedOperationException("Manually setting an adapter here is not allowed. Please use the method show(\u2026) instead.");
    }

    /**
     * Shows arrayList as the items and starts with every one of them selected. The list is kept by
     * reference, so later edits by the caller change what the adapter shows.
     */
    public final void setMediaItems(ArrayList<ShareItem> arrayList) {
        int i = state;
        int i2 = (i ^ 42) + ((i & 42) << 1) - 1;
        seed = i2 % 128;
        int i3 = i2 % 2;
        this.mediaItems = arrayList;
        // Clearing first keeps items from an earlier call out of the new selection. An empty
        // selection needs no clear.
        if (!selection.isEmpty()) {
            int i4 = state;
            int i5 = (i4 | 97) << 1;
            int i6 = -(~i4 & 97 | i4 & ~97);
            int i7 = (i5 & i6) + (i6 | i5);
            seed = i7 % 128;
            if (i7 % 2 == 0) {
                this.selection.clear();
                int i8 = 18 / 0;
            } else {
                this.selection.clear();
            }
            int i9 = seed;
            int i10 = i9 & 51;
            int i11 = i10 + (i9 ^ 51 | i10);
            state = i11 % 128;
            if (i11 % 2 != 0) {
                int i12 = 5 / 0;
            }
        }
        // The selection is reset to the full item list. With items [A, B, C], getSelectedItems
        // returns [A, B, C] until rows are toggled.
        this.selection.addAll(arrayList);
        // Each call builds a new adapter, bound to the new items and the shared selection list.
        super.setAdapter(new SocialMediaAdapter(arrayList, this.selection));
        setOnItemClickListener(new MediaItemClickListener(this));
        int i13 = seed;
        int i14 = i13 & 37;
        int i15 = (i13 | 37) & ~i14;
        int i16 = -(-(i14 << 1));
        int i17 = ((i15 | i16) << 1) - (i15 ^ i16);
        state = i17 % 128;
        if (i17 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }

    /**
     * Returns the selection field itself, not a copy. Changes the caller makes alter the view's
     * state, and later clicks change the returned list.
     */
    public final List<ShareItem> getSelectedItems() {
        int i = seed;
        int i2 = i & 21;
        int i3 = i2 - ~(i ^ 21 | i2) - 1;
        state = i3 % 128;
        int i4 = i3 % 2;
        ArrayList<ShareItem> selection = this.selection;
        int i5 = seed;
        int i6 = i5 & 39;
        int i7 = ((i5 | 39) & ~i6) + (i6 << 1);
        state = i7 % 128;
        if (i7 % 2 == 0) {
            return selection;
        }
        Object obj = null;
        obj.hashCode();
        return selection;
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // Wraps the ListView's own state and both lists under three fixed keys, which
        // onRestoreInstanceState reads back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putParcelableArrayList("curSocialMedia", this.mediaItems);
        bundle.putParcelableArrayList("curSelection", this.selection);
        int i = state;
        int i2 = i & 5;
        int i3 = ((i | 5) & ~i2) - ~-(-(i2 << 1)) - 1;
        seed = i3 % 128;
        int i4 = i3 % 2;
        return bundle;
    }

    // Measures with an unbounded height so that every row is shown.
    @Override
    public final void onMeasure(int i, int i2) {
        int i3 = seed;
        int i4 = (i3 & 56) + (i3 | 56) + 0 - 1;
        state = i4 % 128;
        int i5 = i4 % 2;
        // Integer.MIN_VALUE is MeasureSpec.AT_MOST. This replaces the parent's height limit with a
        // very large bound, so the list measures tall enough for every row.
        super.onMeasure(i, MeasureSpec.makeMeasureSpec(16777215, Integer.MIN_VALUE));
        // Pins the layout height to that measured height so the parent lays the list out at its
        // full content height.
        getLayoutParams().height = getMeasuredHeight();
        int i6 = seed;
        int i7 = i6 & 61;
        int i8 = i6 | 61;
        int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
        state = i9 % 128;
        if (i9 % 2 != 0) {
            int i10 = 63 / 0;
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        int i = seed;
        int i2 = i & 65;
        int i3 = (i | 65) & ~i2;
        int i4 = i2 << 1;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        state = i5 % 128;
        int i6 = i5 % 2;
        // Only a Bundle from onSaveInstanceState carries the lists. Any other Parcelable goes to
        // super unchanged, and the current adapter is kept.
        if (parcelable instanceof Bundle) {
            Bundle bundle = (Bundle) parcelable;
            this.mediaItems = bundle.getParcelableArrayList("curSocialMedia");
            // A missing items key gives an empty list, so the adapter's getCount returns zero.
            if (this.mediaItems == null) {
                this.mediaItems = new ArrayList<>();
            }
            this.selection = bundle.getParcelableArrayList("curSelection");
            // Unwraps the ListView's own state so that super receives what super saved, not the
            // Bundle.
            parcelable = bundle.getParcelable("superState");
            // Rebuilds the adapter over the restored lists. The click listener attached next is a
            // ShareItemClickListener bound to this view.
            super.setAdapter(new SocialMediaAdapter(this.mediaItems, this.selection));
            setOnItemClickListener(new ShareItemClickListener(this));
            int i7 = seed;
            int i8 = (i7 & ~111 | ~i7 & 111) - ~((i7 & 111) << 1) - 1;
            state = i8 % 128;
            int i9 = i8 % 2;
        }
        super.onRestoreInstanceState(parcelable);
        int i10 = seed;
        int i11 = i10 ^ 77;
        int i12 = ((i10 & 77 | i11) << 1) - i11;
        state = i12 % 128;
        if (i12 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Adapter that renders each shown item as a ShareItemToggleView. It keeps both lists by
     * reference and reads them on every call, so it needs no copy of the selection.
     */
    static final class SocialMediaAdapter extends BaseAdapter {

        private static int state;

        private static int seed = 1;

        private final List<ShareItem> mediaItems;
        private final List<ShareItem> selection;

        private SocialMediaAdapter(List<ShareItem> list, List<ShareItem> list2) {
            this.mediaItems = list;
            this.selection = list2;
        }

        @Override
        public final int getCount() {
            int i = seed + 1;
            state = i % 128;
            int i2 = i % 2;
            // One row per item; an empty list gives zero rows.
            int size = this.mediaItems.size();
            int i3 = seed + 21;
            state = i3 % 128;
            int i4 = i3 % 2;
            return size;
        }

        @Override
        public final ShareItem getItem(int i) {
            int i2 = seed;
            int i3 = i2 & 55;
            int i4 = i2 ^ 55 | i3;
            int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
            state = i5 % 128;
            int i6 = i5 % 2;
            // The position maps straight to the list index. The ListView passes positions from 0
            // to getCount() minus 1.
            ShareItem shareItem = this.mediaItems.get(i);
            int i7 = seed + 36;
            int i8 = ((i7 | -1) << 1) - ~i7;
            state = i8 % 128;
            if (i8 % 2 == 0) {
                return shareItem;
            }
            Object obj = null;
            obj.hashCode();
            return shareItem;
        }

        @Override
        public final long getItemId(int i) {
            int i2 = seed;
            int i3 = ((i2 | 73) << 1) - (i2 ^ 73);
            state = i3 % 128;
            long hashCode;
            if (i3 % 2 == 0) {
                // The id is the item's hashCode widened to long, so equal items get equal ids.
                hashCode = this.mediaItems.get(i).hashCode();
            } else {
                hashCode = this.mediaItems.get(i).hashCode();
                int i4 = 8 / 0;
            }
            int i5 = state;
            int i6 = i5 | 41;
            int i7 = i6 << 1;
            int i8 = -(~(i5 & 41) & i6);
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            seed = i9 % 128;
            if (i9 % 2 != 0) {
                return hashCode;
            }
            int i10 = 46 / 0;
            return hashCode;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            int i2 = seed;
            int i3 = i2 & 63;
            int i4 = ((i2 ^ 63 | i3) << 1) - ((i2 | 63) & ~i3);
            state = i4 % 128;
            ShareItemToggleView shareItemToggleView;
            if (i4 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // A recycled row is reused. The cast holds because every row this adapter creates is a
            // ShareItemToggleView.
            if (view != null) {
                shareItemToggleView = (ShareItemToggleView) view;
                int i5 = seed;
                int i6 = ((i5 | 119) << 1) - (i5 ^ 119);
                state = i6 % 128;
                if (i6 % 2 != 0) {
                    int i7 = 79 / 0;
                }
            } else {
                int i8 = state;
                int i9 = i8 & 65;
                int i10 = (i8 | 65) & ~i9;
                int i11 = -(-(i9 << 1));
                int i12 = (i10 ^ i11) + ((i10 & i11) << 1);
                seed = i12 % 128;
                int i13 = i12 % 2;
                shareItemToggleView = createHolder(viewGroup);
                int i14 = seed;
                int i15 = ((i14 | 55) << 1) - (i14 ^ 55);
                state = i15 % 128;
                if (i15 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            // Both paths bind the row, since a recycled row still shows the item it held before.
            bindHolder(this.mediaItems.get(i), shareItemToggleView);
            int i16 = state;
            int i17 = (i16 ^ 115) - ~-(-((i16 & 115) << 1)) - 1;
            seed = i17 % 128;
            if (i17 % 2 == 0) {
                int i18 = 45 / 0;
            }
            return shareItemToggleView;
        }

        /**
         * Creates a row view with the white rectangle drawable as its background.
         */
        private ShareItemToggleView createHolder(ViewGroup viewGroup) {
            ShareItemToggleView shareItemToggleView = new ShareItemToggleView(viewGroup.getContext());
            shareItemToggleView.setBackgroundResource(R.drawable.j8_bg_white_rectangle);
            int i = seed;
            int i2 = i & 119;
            int i3 = (i | 119) & ~i2;
            int i4 = i2 << 1;
            int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
            state = i5 % 128;
            int i6 = i5 % 2;
            return shareItemToggleView;
        }

        private void bindHolder(ShareItem shareItem, ShareItemToggleView shareItemToggleView) {
            int i = state;
            int i2 = (i ^ 119 | i & 119) << 1;
            int i3 = -(~i & 119 | i & ~119);
            int i4 = (i2 & i3) + (i3 | i2);
            seed = i4 % 128;
            int i5 = i4 % 2;
            // The text, icon colour and icon come from the item, and the icon tint is always
            // white.
            shareItemToggleView.setText(shareItem.name());
            shareItemToggleView.setIconTint(Color.parseColor("#FFFFFF"));
            shareItemToggleView.setIconBackgroundColor(shareItem.getColor());
            shareItemToggleView.setIconResource(shareItem.getIconResource());
            // Enabled stands for selected: a row is enabled exactly when the selection list
            // contains its item. MediaItemClickListener reads isEnabled() to tell whether an item
            // is chosen.
            shareItemToggleView.setEnabled(this.selection.contains(shareItem));
            int i6 = seed + 52 + 0 - 1;
            state = i6 % 128;
            if (i6 % 2 != 0) {
                Object obj = null;
                obj.hashCode();
            }
        }
    }
}
