/*
 * Card view that shows one Place (its name, vicinity and formatted distance) and recolors itself
 * when selected. Each constructor runs the client's inject on the new view. Inflation then calls
 * onFinishInflate, which looks up the child views and reads the selected color from themeHelper.
 * bindItem and setSelected use those looked-up fields, so they only work after onFinishInflate has
 * run.
 */
package com.talbedor.sdk.activity.location;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import lib.core.base.ColorIds;
import lib.core.base.ViewIds;
import app.fetch.uri.DistanceFormatter;
import app.api.client.Jet8Client;
import app.api.client.BrandGroup;

public class J8LocationViewGroup extends CardView {
    private TextView titleView;
    private J8LocationViewGroup cardView;
    private TextView descriptionView;
    private TextView distanceView;
    private int selectedColor;

    /**
     * Read in initViews for the selected background color, so it must be set before inflation
     * finishes.
     */
    BrandGroup themeHelper;

    public J8LocationViewGroup(Context context) {
        super(context);
        // Runs before onFinishInflate, which reads themeHelper.
        Jet8Client.getClient().inject(this);
    }

    public J8LocationViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        Jet8Client.getClient().inject(this);
    }

    public J8LocationViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Jet8Client.getClient().inject(this);
    }

    /**
     * Fills the three text views from the place; the distance goes through DistanceFormatter
     * rather than being shown raw.
     */
    public void bindItem(Place entity) {
        titleView.setText(entity.getName());
        descriptionView.setText(entity.getVicinity());
        distanceView.setText(DistanceFormatter.formatDistance(entity.getDistance()));
    }

    private void initViews() {
        cardView = findViewById(ViewIds.jet_8_location_parent_layout);
        titleView = findViewById(ViewIds.jet_8_location_title_text_view);
        descriptionView = findViewById(ViewIds.jet_8_location_description_text_view);
        distanceView = findViewById(ViewIds.jet_8_location_distance_text_view);

        // Read once here, so a later change to the theme color is not picked up by setSelected.
        selectedColor = themeHelper.getTernaryColor();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    @Override
    public void setSelected(final boolean selected) {
        super.setSelected(selected);
        // When selected, the card gets the theme background and all three texts turn white.
        // Otherwise the background is white, the title and distance are black, and the description
        // takes the divider color.
        if (selected) {
            cardView.setCardBackgroundColor(selectedColor);

            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            descriptionView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
            distanceView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        } else {
            cardView.setCardBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.white));

            titleView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
            descriptionView.setTextColor(ContextCompat.getColor(getContext(), ColorIds.jet_8_divider_color));
            distanceView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.black));
        }
    }

}
