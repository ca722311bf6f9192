/*
 * RelativeLayout that shows one catalog item. The constructor inflates the layout and caches its
 * child views. bind stores the item and image URI, resets the badge and description, then picks
 * one of two layouts. Product2 and ContentItem items use the square photo and frame pair; every
 * other type uses the single rectangular image. Images load through PageLoadListener. onClick
 * reads the stored item: a Product2 goes to the activity's bindAsset, while the other listed types
 * open MarketplaceMoreFragment. A click before any bind does nothing, because asset is still null.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.sdk.core.DrawableIds;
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

/**
 * Holds a view for an individual asset. Includes code for image loading and binding.
 */
class MarketplaceItemView extends RelativeLayout implements View.OnClickListener {

    /**
     * bind shows either the square photo and frame pair or the rectangular view, never both at
     * once.
     */
    final ImageView photoSquareView;
    private final ImageView frameSquareView;
    private final ImageView photoRectView;

    private final TextView titleView;
    private final TextView descriptionView;
    private final ImageView availableView;

    /**
     * Both fields are null until bind runs and are replaced on each bind; onClick reads them.
     */
    private Product asset;
    private Uri imageUri;
    /**
     * Both callbacks are created once per view and reused on every bind. photoCallback is used
     * only for the local-file photo load; frameCallback is used for the rectangular and frame
     * loads.
     */
    private PageLoadListener.LoadCallback photoCallback = new ImageLoadCallback(this);
    private PageLoadListener.LoadCallback frameCallback = new EmptyImageLoadCallback(this);

    /**
     * Inflates the item layout and looks up its child views
     */
    public MarketplaceItemView(Context context) {
        super(context);
        inflate(getContext(), CameraLayouts.jet_8_asset_manager_item, this);
        photoSquareView = findViewById(CameraViewIds.jet_8_photo_square_image_view);
        frameSquareView = findViewById(CameraViewIds.jet_8_frame_square_image_view);
        photoRectView = findViewById(CameraViewIds.jet_8_photo_rect_image_view);
        titleView = findViewById(CameraViewIds.jet_8_title_text_view);
        descriptionView = findViewById(CameraViewIds.jet_8_description_text_view);
        availableView = findViewById(CameraViewIds.jet_8_available_image_view);
        // Gives the square photo area a fixed fill colour before any image is loaded.
        photoSquareView.setBackgroundColor(Color.parseColor("#393939"));
        // The whole item is clickable; onClick receives this view as v, so v.getContext() is this
        // view's context.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The Product2 check comes first. The last argument to newInstance is a type code; for
        // example, a Banner opens the fragment with 305. An item that matches none of the listed
        // types is ignored.
        if(asset != null && v.getContext() instanceof J8MarketPlaceActivity) {
            J8MarketPlaceActivity activity = (J8MarketPlaceActivity) v.getContext();
            if(asset instanceof Product2) {
                activity.bindAsset((Product2) asset, v);
            } else if(asset instanceof ThemeItem) {
                activity.showFragment(MarketplaceMoreFragment.newInstance(imageUri, asset.getId(), asset.getName(), 304));
            } else if(asset instanceof Banner) {
                activity.showFragment(MarketplaceMoreFragment.newInstance(imageUri, asset.getId(), asset.getName(), 305));
            } else if(asset instanceof ContentItem){
                activity.showFragment(MarketplaceMoreFragment.newInstance(imageUri, asset.getId(), asset.getName(), 307));
            } else if(asset instanceof CollectionItem) {
                activity.showFragment(MarketplaceMoreFragment.newInstance(imageUri, asset.getId(), asset.getName(), 303));
            }
        }
    }

    /**
     * Bind the asset to this view and start loading its graphics
     */
    public void bind(Product newAsset, Uri newImageUri) {
        // Reset on every bind so that a repeated bind does not keep the earlier item's badge or
        // description.
        availableView.setVisibility(GONE);
        this.descriptionView.setVisibility(GONE);
        this.asset = newAsset;
        this.imageUri = newImageUri;
        this.titleView.setText(newAsset.getName());

        //
        // Show the appropriate view hierarchy
        //
        if(asset instanceof Product2 || asset instanceof ContentItem) {
            photoSquareView.setVisibility(VISIBLE);
            frameSquareView.setVisibility(VISIBLE);
            photoRectView.setVisibility(GONE);
            // The local imageUri is loaded only for a Product2 with no thumbnail and a type id
            // other than 102. For example, a Product2 with type id 102 and no thumbnail takes the
            // else branch, as does any ContentItem. That branch clears the photo view and stops
            // any running background animation.
            if(asset instanceof Product2 && ((Product2) asset).getTypeId() != 102 &&
                    ((Product2) asset).getThumbnail() == null) {
                PageLoadListener.loadFile(photoSquareView.getContext(), imageUri, photoSquareView, photoCallback);
            } else {
                PageLoadListener.clear(photoSquareView);
                stopPhotoAnimation();
            }
        } else {
            // The rectangular image is requested from the item itself. The early return at the end
            // of this branch skips event tracking, the availability badge and the frame steps.
            availableView.setVisibility(GONE);
            // Hide photo and frame views
            photoSquareView.setVisibility(GONE);
            frameSquareView.setVisibility(GONE);
            photoRectView.setVisibility(VISIBLE);
            PageLoadListener.loadRequest(photoRectView.getContext(), asset, photoRectView, frameCallback);
            if(asset instanceof CollectionItem){
                descriptionView.setVisibility(VISIBLE);
                // Builds the count line, e.g. an item count of 12 gives "12 " followed by the
                // localized assets string.
                descriptionView.setText(String.format("%d "+getContext().getString(StringResources.jet_8_title_assets), ((CollectionItem)asset).getItemsCount()));

                // Only collections flagged as rewardable get the symbol badge; the others keep the
                // badge hidden from the reset at the start of bind.
                if(((CollectionItem) asset).getRewardable()){
                    availableView.setVisibility(VISIBLE);
                    availableView.setImageDrawable(
                            ContextCompat.getDrawable(getContext(), DrawableIds.ic_jets_symbol));
                }

            }
            return;
        }


        //
        // View event and availability badge for products
        //
        if (asset instanceof Product2) { // checks for null
            // In a J8MarketPlaceActivity, each bind of a Product2 sends one view_asset event
            // carrying the item id and the label for its type id.
            if(getContext() instanceof J8MarketPlaceActivity){
                J8Event event = new J8Event("view_asset");
                event.addAttribute("asset_id", String.valueOf(asset.getId()));
                event.addAttribute("asset_type", ItemTypes.typeLabel(((Product2) asset).getTypeId()));
                Jet8Client.trackEvent(event);
            }
            Product2 asset2 = (Product2) asset;
            // Unavailable takes precedence over branded; when neither is true, the badge stays
            // hidden.
            if(asset2.isUnavailable()) {
                availableView.setVisibility(VISIBLE);
                availableView.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), DrawableIds.j8_ic_unavailable));
            } else if(asset2.isBranded()) {
                availableView.setVisibility(VISIBLE);
                availableView.setImageDrawable(
                        ContextCompat.getDrawable(getContext(), DrawableIds.ic_jets_symbol));
            }
        }

        // Stop a running animation on the frame view and clear its background
        Drawable frameDrawable = frameSquareView.getBackground();
        // Only a running AnimationDrawable is stopped and replaced by a transparent fill; any
        // other background is left as it is.
        if (frameDrawable != null && frameDrawable instanceof AnimationDrawable &&
                ((AnimationDrawable) frameDrawable).isRunning()) {
            ((AnimationDrawable) frameDrawable).stop();
            frameSquareView.setBackgroundDrawable(null);
            frameSquareView.setBackgroundColor(
                    getContext().getResources().getColor(android.R.color.transparent));
        }

        // Frame graphic for asset view
        if (asset instanceof Product2 && ((Product2) asset).getThumbnail() != null) {
            PageLoadListener.loadUrl(frameSquareView.getContext(),
                    ((Product2) asset).getThumbnail(), frameSquareView, frameCallback);
        } else {
            PageLoadListener.loadRequestDefault(frameSquareView.getContext(), asset, frameSquareView, frameCallback);
        }

    }

    /**
     * Called when no photo load is started, so a running animation does not keep showing behind
     * the cleared photo.
     */
    private void stopPhotoAnimation() {
        // Stop a running animation on the photo view and clear its background
        Drawable photoSquareDrawable = photoSquareView.getBackground();
        if (photoSquareDrawable != null && photoSquareDrawable instanceof AnimationDrawable &&
                ((AnimationDrawable) photoSquareDrawable).isRunning()) {
            ((AnimationDrawable) photoSquareDrawable).stop();
            photoSquareView.setBackgroundDrawable(null);
            photoSquareView.setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        }
    }
}
