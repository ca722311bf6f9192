/*
 * Toggles a share target in the selection of a J8SocialMediaSelectionListView when its row is
 * clicked. It takes the item from the list's SocialMediaAdapter and uses the clicked row's enabled
 * state, which bindHolder sets from the selection, as the item's current membership. It then adds
 * the item to or removes it from the view's shared selection list. Finally it asks the adapter to
 * rebind so the rows show the new state.
 */
package com.talbedor.sdk.widget.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class MediaItemClickListener implements AdapterView.OnItemClickListener {

    private static int state;

    private static int seed = 1;

    final J8SocialMediaSelectionListView listView;

    MediaItemClickListener(J8SocialMediaSelectionListView j8SocialMediaSelectionListView) {
        this.listView = j8SocialMediaSelectionListView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = seed;
        int i3 = ((i2 | 87) << 1) - (i2 ^ 87);
        state = i3 % 128;
        // The cast requires the list's adapter to be a SocialMediaAdapter, which setMediaItems
        // installs.
        J8SocialMediaSelectionListView.SocialMediaAdapter socialMediaAdapter = (J8SocialMediaSelectionListView.SocialMediaAdapter) adapterView.getAdapter();
        ShareItem shareItem = socialMediaAdapter.getItem(i);
        boolean isSelected = shareItem.isSelected();
        if (i3 % 2 != 0) {
            int i4 = 80 / 0;
        }
        // Items whose isSelected() returns true are handled as mandatory: they can be added but
        // never removed.
        if (isSelected) {
            int i5 = seed;
            int i6 = i5 & 41;
            int i7 = ((i5 | 41) & ~i6) + (i6 << 1);
            state = i7 % 128;
            int i8 = i7 % 2;
            // A mandatory item cannot be deselected.
            if (view.isEnabled()) {
                // A duration of 0 is Toast.LENGTH_SHORT. Returning here skips
                // notifyDataSetChanged, since the selection is unchanged.
                Toast.makeText(this.listView.getContext(), "Sharing to " + shareItem.name() + " is mandatory", 0).show();
                int i9 = state;
                int i10 = i9 & 125;
                int i11 = (i9 ^ 125 | i10) << 1;
                int i12 = -((i9 | 125) & ~i10);
                int i13 = ((i11 | i12) << 1) - (i12 ^ i11);
                seed = i13 % 128;
                int i14 = i13 % 2;
                return;
            }
            // A mandatory item whose row is not enabled is missing from the selection, so it is
            // put back.
            this.listView.selection.add(shareItem);
            int i15 = seed;
            int i16 = (i15 & 120) + (i15 | 120);
            int i17 = ~i16 + ((i16 & ~0) << 1);
            state = i17 % 128;
            if (i17 % 2 != 0) {
                int i18 = 0 / 0;
            }
        } else {
            int i19;
            // A row that is not enabled is not selected, so the click adds its item. Otherwise the
            // click removes the item from the selection, matching by equals.
            if (!view.isEnabled()) {
                this.listView.selection.add(shareItem);
                int i20 = seed;
                i19 = ((i20 | 81) << 1) - (i20 ^ 81);
                state = i19 % 128;
            } else {
                int i21 = state;
                int i22 = i21 & 47;
                int i23 = (i21 | 47) & ~i22;
                int i24 = i22 << 1;
                int i25 = (i23 & i24) + (i23 | i24);
                seed = i25 % 128;
                int i26 = i25 % 2;
                this.listView.selection.remove(shareItem);
                int i27 = state;
                i19 = (i27 ^ 1) + ((i27 & 1) << 1);
                seed = i19 % 128;
            }
            int i28 = i19 % 2;
        }
        // Rebinding updates each row's enabled state from the edited selection, so the next click
        // sees the new membership.
        socialMediaAdapter.notifyDataSetChanged();
        int i29 = seed + 62 - 1;
        state = i29 % 128;
        if (i29 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
