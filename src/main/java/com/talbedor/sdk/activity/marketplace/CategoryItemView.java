/*
 * Shows one category as a clickable card: bindCategory stores the item and its image Uri, colors
 * the title and card from the item's color strings and starts the icon load. A tap on the card
 * opens a MarketplaceMoreFragment for that category in the hosting activity, so binding must
 * happen before any click.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.catalog.api.ThemeItem;
import app.fetch.uri.PageLoadListener;

class CategoryItemView extends RelativeLayout implements View.OnClickListener {
    private CardView cardView;
    private TextView titleView;
    private ImageView iconView;
    private ThemeItem category;
    private Uri imageUri;

    public CategoryItemView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater
                .inflate(CameraLayouts.jet_8_asset_manager_search_category, this, true);
        titleView = view.findViewById(CameraViewIds.j8_search_category_text_view);
        cardView = view.findViewById(CameraViewIds.j8_card_view);
        iconView = view.findViewById(CameraViewIds.jet_8_category_icon_image_view);
        // Only the card, not the whole view, reacts to taps.
        cardView.setOnClickListener(this);
    }

    /**
     * Requires the view's context to be a J8MarketPlaceActivity; the fragment receives the bound
     * image Uri, the category's id and name, and the value 304.
     */
    @Override
    public void onClick(View v) {
        ((J8MarketPlaceActivity)
                v
                        .getContext()).showFragment(MarketplaceMoreFragment.newInstance(this.imageUri, category.getId(), category.getName(), 304));
    }

    public void bindCategory(ThemeItem category, Uri imageUri) {
        this.category = category;
        this.imageUri = imageUri;
        titleView.setText(category.getName());
        // parseColor accepts forms like #RRGGBB or #AARRGGBB and throws IllegalArgumentException
        // otherwise, so a bad tint or background value aborts binding.
        titleView.setTextColor(Color.parseColor(category.getTintColor()));
        cardView.setCardBackgroundColor(Color.parseColor(category.getBackgroundColor()));
        PageLoadListener.loadUrl(iconView.getContext(), category.getUrl(), iconView, new CategoryImageCallback(this));
    }
}
