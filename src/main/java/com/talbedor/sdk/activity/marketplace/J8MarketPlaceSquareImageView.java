/*
 * Square image tile of four stacked layers: thumbnail, gray placeholder, overlay and a progress
 * spinner on top. Thumbnails load from a Uri or a product's placeholder URL, product models load
 * into the overlay, and each request shows the spinner and passes this view to a callback.
 * pendingUri holds the last requested thumbnail, and refreshImage compares it with loadedUri so a
 * product display first restores a missing thumbnail.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.resources.ColorRes;
import app.catalog.api.Product;
import app.catalog.api.Product2;
import app.fetch.uri.DrawableTintHelper;
import app.fetch.uri.PageLoadListener;

public class J8MarketPlaceSquareImageView extends FrameLayout {
	private ImageView thumbnailView;
	private View placeholderView;
	private ImageView overlayView;
	private ProgressBar progressBar;
    private MarketItemInfo host;
	private Uri pendingUri;
	/**
	 * Package-visible; within this class it is only reset to null, which makes refreshImage reload
	 * the pending thumbnail.
	 */
	Uri loadedUri;

    public J8MarketPlaceSquareImageView(Context context) {
		super(context);
		initViews();
	}

	private void initViews() {
		thumbnailView = new ImageView(getContext());
		placeholderView = new View(getContext());
		overlayView = new ImageView(getContext());
		progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyle);

		thumbnailView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		placeholderView.setBackgroundResource(ColorRes.jet_8_background_gray);
		overlayView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		LayoutParams progressBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		progressBarParams.gravity = Gravity.CENTER;
		progressBar.setLayoutParams(progressBarParams);

		// Child indexes set the drawing order, so the spinner is drawn over every image layer.
		addView(thumbnailView, 0);
		addView(placeholderView, 1);
		addView(overlayView, 2);
		addView(progressBar, 3);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Tints the spinner on each attach from the host's getIndex value; other contexts keep the
		// default color.
		if (getContext() instanceof MarketItemInfo) {
			host = (MarketItemInfo) getContext();
			if (progressBar.getIndeterminateDrawable() != null) {
				DrawableTintHelper.setTint(progressBar.getIndeterminateDrawable(), host.getIndex());
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Cancels or clears the thumbnail load as the view leaves the window; the null loadedUri
		// makes the next refreshImage reload pendingUri.
		PageLoadListener.clear(thumbnailView);
		loadedUri = null;
        thumbnailView.setBackgroundColor(Color.parseColor("#393939"));
    }

	// Keeps the view and its layers square, sized by the measured width.
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a measured width of 240 px makes each image layer 240 by 240 and the view 240
		// by 240, whatever height was offered; the spinner keeps its MATCH_PARENT params.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int widthSize = getMeasuredWidth();
		thumbnailView.getLayoutParams().height = widthSize;
		thumbnailView.getLayoutParams().width = widthSize;
		placeholderView.getLayoutParams().height = widthSize;
		placeholderView.getLayoutParams().width = widthSize;
		overlayView.getLayoutParams().height = widthSize;
		overlayView.getLayoutParams().width = widthSize;
		setMeasuredDimension(widthSize, widthSize);
	}

	public J8MarketPlaceSquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public J8MarketPlaceSquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	final void hideProgressBar() {
		progressBar.setVisibility(GONE);

	}

	private void showProgressBar() {
		progressBar.setVisibility(VISIBLE);
	}

	final void clearImage() {
		loadedUri = null;
		thumbnailView.setImageBitmap(null);
        thumbnailView.setBackgroundColor(Color.parseColor("#393939"));
	}

	void clearOverlay() {
		overlayView.setImageResource(android.R.color.transparent);
	}

	/**
	 * Loads the product into the overlay with the placeholder layer visible beneath it.
	 */
	public void showImageModel(Product item) {
		refreshImage();
		showProgressBar();
		placeholderView.setVisibility(VISIBLE);
		PageLoadListener.loadRequestDefault(getContext(), item, overlayView, new SquareImageCallback(this));
	}

	/**
	 * Same as showImageModel except the placeholder layer is hidden and SquareImageStateCallback
	 * gets the result.
	 */
	public void showPlaceholderModel(Product item) {
		refreshImage();
		showProgressBar();
		placeholderView.setVisibility(GONE);
		PageLoadListener.loadRequestDefault(getContext(), item, overlayView, new SquareImageStateCallback(this));
	}

	/**
	 * pendingUri is stored before the null check, so null also clears what refreshImage would
	 * restore; a null Uri hides the spinner, empties the thumbnail and cancels its load.
	 */
	public void setImageUri(Uri uri) {
		pendingUri = uri;
		if (uri != null) {
			PageLoadListener.loadFile(thumbnailView.getContext(), uri,
					thumbnailView, new SquareImageLoadCallback(this, uri));
		} else {
			hideProgressBar();
			clearImage();
			PageLoadListener.clear(thumbnailView);
		}
	}

	/**
	 * Loads into the thumbnail, not the overlay, which is cleared first; the callback also gets
	 * the URL parsed as a Uri, and pendingUri stays unchanged.
	 */
	public void setImageFromItem(Product2 item) {
		clearOverlay();
		showProgressBar();
		placeholderView.setVisibility(GONE);
		Uri imageUri = Uri.parse(item.getPlaceholder());
		PageLoadListener.loadUrl(thumbnailView.getContext(), item.getPlaceholder(), thumbnailView,
				new ImageUriCallback(this, imageUri));
	}

	// Reloads the thumbnail when the requested Uri is not the one already loaded.
	private void refreshImage() {
		// Example: pending A with loaded B or null reloads A; pending A with loaded A, or pending
		// null, does nothing.
		if (pendingUri != null && !pendingUri.equals(loadedUri)) {
			setImageUri(pendingUri);
		}
	}
}
