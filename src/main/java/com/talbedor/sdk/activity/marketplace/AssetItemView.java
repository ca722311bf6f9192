/*
 * Presents one marketplace asset as a clickable list item and routes taps on it. bindAsset stores
 * the asset and its Uri, fills the title and description, and picks a layout by type: a
 * rectangular image for most types, or a square photo with a frame image for Product2 and
 * ContentItem. It then starts the image loads through PageLoadListener and sets the badge. onClick
 * later reads the same stored asset and Uri to open a preview or a MarketplaceMoreFragment in the
 * hosting J8MarketPlaceActivity.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.shared.core.DrawableResources;
import app.resources.StringResources;
import app.api.client.Jet8Client;
import app.catalog.api.Banner;
import app.catalog.api.CollectionItem;
import app.catalog.api.ContentItem;
import app.catalog.api.ItemTypes;
import app.catalog.api.Product;
import app.catalog.api.Product2;
import app.catalog.api.ThemeItem;
import app.fetch.uri.PageLoadListener;

import com.talbedor.sdk.core.event.J8Event;
import com.talbedor.sdk.widget.J8SquareAssetFrameLayout;

/**
 * Holds the asset from the last bindAsset call so that onClick can act on it; clicks before any
 * binding do nothing.
 */
class AssetItemView extends RelativeLayout implements View.OnClickListener {
    final ImageView photoSquareImageView;
    private final ImageView frameSquareImageView;
    private final J8SquareAssetFrameLayout squareAssetFrame;
    private final ImageView photoRectImageView;
    private final TextView titleTextView;
    private final TextView descriptionTextView;
    private final ImageView availableImageView;
    private Product asset;
    private Uri assetUri;
    /**
     * Each view creates its two load callbacks once, holding a reference back to itself, and
     * reuses them for every later bind.
     */
    private PageLoadListener.LoadCallback photoLoadCallback = new PhotoLoadListener(this);
    private PageLoadListener.LoadCallback frameLoadCallback = new FrameLoadListener(this);

    public AssetItemView(Context context) {
        super(context);
        RelativeLayout.inflate(getContext(), CameraLayouts.jet_8_asset_manager_item_vertical, this);
        photoSquareImageView = this.findViewById(CameraViewIds.jet_8_photo_square_image_view);
        frameSquareImageView = this.findViewById(CameraViewIds.jet_8_frame_square_image_view);
        squareAssetFrame = this.findViewById(CameraViewIds.jet_8_square_asset_frame_layout);
        photoRectImageView = this.findViewById(CameraViewIds.jet_8_photo_rect_image_view);
        titleTextView = this.findViewById(CameraViewIds.jet_8_title_text_view);
        descriptionTextView = this.findViewById(CameraViewIds.jet_8_description_text_view);
        availableImageView = this.findViewById(CameraViewIds.jet_8_available_image_view);
        // The square photo's dark grey background is set only here; stopPhotoAnimation replaces it
        // with transparent only when it finds a running AnimationDrawable there.
        photoSquareImageView.setBackgroundColor(Color.parseColor("#393939"));
        this.setOnClickListener((View.OnClickListener) this);
    }

    @Override
    public void onClick(View v) {
        // A click is ignored when no asset has been bound yet, or when the view's context is not a
        // J8MarketPlaceActivity.
        if (asset != null) {
            if (v.getContext() instanceof J8MarketPlaceActivity) {
                J8MarketPlaceActivity activity = (J8MarketPlaceActivity) v.getContext();
                // The last argument of newInstance selects the kind of list to open
                if (asset instanceof Product2) {
                    // A Product2 opens in the activity's own preview and records a preview_asset
                    // event with its id and type label. Each other type opens
                    // MarketplaceMoreFragment with the Uri saved at bind time. A type matching
                    // none of the branches does nothing.
                    activity.bindAsset((Product2) asset, v);
                    J8Event event = new J8Event("preview_asset");
                    event.addAttribute("asset_id", String.valueOf(asset.getId()));
                    event.addAttribute("asset_type", ItemTypes.typeLabel(((Product2) asset).getTypeId()));
                    Jet8Client.trackEvent(event);
                } else if (asset instanceof ThemeItem) {
                    activity.showFragment(MarketplaceMoreFragment.newInstance(assetUri, asset.getId(), asset.getName(), 304));
                } else if (asset instanceof Banner) {
                    activity.showFragment(MarketplaceMoreFragment.newInstance(assetUri, asset.getId(), asset.getName(), 305));
                } else if (asset instanceof ContentItem) {
                    activity.showFragment(MarketplaceMoreFragment.newInstance(assetUri, asset.getId(), asset.getName(), 307));
                } else if (asset instanceof CollectionItem) {
                    activity.showFragment(MarketplaceMoreFragment.newInstance(assetUri, asset.getId(), asset.getName(), 303));
                }
            }
        }
    }

    public void bindAsset(final Product asset, Uri assetUri) {
        // The badge and the description are hidden first, so that a badge or text from an earlier
        // bind on this view does not remain when the new asset lacks one.
        this.availableImageView.setVisibility(View.GONE);
        this.descriptionTextView.setVisibility(View.GONE);

        this.asset = asset;
        this.assetUri = assetUri;

        titleTextView.setText(asset.getName());
        if (!TextUtils.isEmpty(asset.getDescription())) {
            descriptionTextView.setVisibility(View.VISIBLE);
            descriptionTextView.setText(asset.getDescription());
        }

        // Every asset type other than Product2 and ContentItem takes the rectangular layout. For
        // example, a Banner shows only photoRectImageView, while a ContentItem takes the square
        // branch below.
        if (!(asset instanceof Product2) && !(asset instanceof ContentItem)) {
            photoSquareImageView.setVisibility(View.GONE);
            frameSquareImageView.setVisibility(View.GONE);
            photoRectImageView.setVisibility(View.VISIBLE);
            squareAssetFrame.setVisibility(View.GONE);
            availableImageView.setVisibility(View.GONE);

            PageLoadListener.loadRequest(photoRectImageView.getContext(), asset, photoRectImageView, frameLoadCallback);

            if (asset instanceof CollectionItem) {
                descriptionTextView.setVisibility(View.VISIBLE);
                // For a collection, the description is replaced with its item count followed by
                // the localized assets label, for example "12 " plus that label. This overwrites
                // any description set above.
                descriptionTextView.setText(String.format("%d " + getContext().getString(StringResources.jet_8_title_assets), ((CollectionItem) asset).getItemsCount()));

                // A badge appears only for a rewardable collection. Otherwise it stays hidden from
                // the reset at the top.
                if (((CollectionItem) asset).getRewardable()) {
                    availableImageView.setVisibility(View.VISIBLE);
                    availableImageView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), DrawableResources.ic_jets_symbol));
                }
            }
        } else {
            photoSquareImageView.setVisibility(View.VISIBLE);
            frameSquareImageView.setVisibility(View.VISIBLE);
            photoRectImageView.setVisibility(View.GONE);
            squareAssetFrame.setVisibility(View.VISIBLE);

            // Items of type 102, items with a thumbnail and content items show no photo
            if ((asset instanceof Product2
                    && (((Product2) asset).getTypeId() == 102 || ((Product2) asset).getThumbnail() != null))
                    || asset instanceof ContentItem) {
                PageLoadListener.clear(photoSquareImageView);
                stopPhotoAnimation();
            } else {
                // Only a Product2 that is not type 102 and has no thumbnail loads its photo here,
                // from the Uri passed to bindAsset.
                PageLoadListener.loadFile(photoSquareImageView.getContext(), assetUri, photoSquareImageView, photoLoadCallback);
            }

            if ((asset instanceof Product2)) {
                // The view_asset event is sent on every bind of a Product2 inside the marketplace
                // activity, so binding the same asset again records it again.
                if (getContext() instanceof J8MarketPlaceActivity) {
                    J8Event event = new J8Event("view_asset");
                    event.addAttribute("asset_id", String.valueOf(asset.getId()));
                    event.addAttribute("asset_type", ItemTypes.typeLabel(((Product2) asset).getTypeId()));
                    Jet8Client.trackEvent(event);
                }
                Product2 product = (Product2) asset;
                // Unavailable takes precedence over branded: a product that is both shows only the
                // unavailable badge.
                if (product.isUnavailable()) {
                    availableImageView.setVisibility(View.VISIBLE);
                    availableImageView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), DrawableResources.j8_ic_unavailable));
                } else if (product.isBranded()) {
                    availableImageView.setVisibility(View.VISIBLE);
                    availableImageView.setImageDrawable(ContextCompat.getDrawable(this.getContext(), DrawableResources.ic_jets_symbol));
                }
            } else {
                // This branch runs only for ContentItem. It hides the description even when the
                // check near the top had just shown it.
                availableImageView.setVisibility(View.GONE);
                descriptionTextView.setVisibility(View.GONE);
            }

            // A frame animation still running from an earlier bind is stopped, and the background
            // is cleared to transparent before the new frame image loads. A stopped animation, or
            // a background that is not animated, is left as is.
            Drawable animationFrameDrawable = frameSquareImageView.getBackground();
            if (animationFrameDrawable != null) {
                if (animationFrameDrawable instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawable = (AnimationDrawable) animationFrameDrawable;
                    if (animationDrawable.isRunning()) {
                        animationDrawable.stop();
                        frameSquareImageView.setBackgroundDrawable(null);
                        frameSquareImageView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                    }
                }
            }

            // A Product2 with a thumbnail loads its frame from that URL. Every other square-layout
            // asset loads its frame through the default request built from the asset itself.
            if ((asset instanceof Product2) && ((Product2) asset).getThumbnail() != null) {
                PageLoadListener.loadUrl(frameSquareImageView.getContext(), ((Product2) asset).getThumbnail(), frameSquareImageView, frameLoadCallback);
            } else {
                PageLoadListener.loadRequestDefault(frameSquareImageView.getContext(), asset, frameSquareImageView, frameLoadCallback);
            }

        }
    }

    /**
     * Used only when the square photo is cleared instead of loaded. It stops a running photo
     * background animation and makes the background transparent, matching what bindAsset does for
     * the frame view.
     */
    private void stopPhotoAnimation() {
        // Stop animation
        Drawable animationDrawable = photoSquareImageView.getBackground();
        if (animationDrawable != null) {
            if (animationDrawable instanceof AnimationDrawable) {
                if (((AnimationDrawable) animationDrawable).isRunning()) {
                    ((AnimationDrawable) animationDrawable).stop();
                    photoSquareImageView.setBackgroundDrawable(null);
                    photoSquareImageView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
                }
            }
        }
    }

}
