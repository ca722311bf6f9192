/*
 * Handles a click on a social-media row by adding its item to the list view's selection or
 * removing it, according to the row's switch state, then tells the adapter to redraw.
 */
package com.talbedor.sdk.widget.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

class ShareItemClickListener implements AdapterView.OnItemClickListener {

  private final J8SocialMediaSelectionListView listView;

  ShareItemClickListener(J8SocialMediaSelectionListView listView) {
    this.listView = listView;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view,
      int position, long id) {
    J8SocialMediaSelectionListView.SocialMediaAdapter adapter =
        (J8SocialMediaSelectionListView.SocialMediaAdapter) parent.getAdapter();
    final ShareItem item = adapter.getItem(position);

    // The row's isEnabled() reports the state of its switch.
    if (!item.isSelected()) {
      if (!view.isEnabled()) {
        listView.selection.add(item);
      } else {
        listView.selection.remove(item);
      }
    } else {
      // Items whose isSelected() is true are mandatory: when their switch is on, a click only
      // shows a toast and leaves the selection unchanged.
      if (view.isEnabled()) {
        Toast.makeText(listView.getContext(), "Sharing to " + item.name() + " is mandatory",
            Toast.LENGTH_SHORT).show();
        return;
      }
      listView.selection.add(item);
    }

    adapter.notifyDataSetChanged();
  }

}
