/*
 * Hosts a marketplace screen where a caller picks an asset and gets it back as an activity result.
 * The static start method launches it at most once at a time, guarded by a flag that onDestroy
 * clears. onCreate builds the views, feeds the intent's Uri to the preview image and adds the root
 * MarketplaceFragment. bindAsset takes a product and the view it was tapped from: the preview
 * zooms out of that view and shows either a countdown blockade or a continue/cancel panel plus
 * social icons, and back or up closes that preview before leaving. finishWithResult ends the
 * screen with the product wrapped in a FeedSummary, while every method also advances the two
 * shared static counters whose parity picks a branch.
 */
package com.talbedor.sdk.activity.marketplace;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.sdk.core.AnimRes;
import app.resources.AppTheme;
import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.ColorRes;
import app.sdk.core.DimenRes;
import app.sdk.core.DrawableRes;
import app.resources.StringResources;
import app.api.client.Jet8Client;
import app.api.client.BrandGroup;
import app.catalog.api.ConfigStore;
import app.catalog.api.FeedSummary;
import app.catalog.api.NetworkInfo2;
import app.catalog.api.Product;
import app.catalog.api.Product2;
import app.location.BaseActivity;

import com.talbedor.sdk.widget.share.J8RoundIconView;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The three color getters and getUri implement MarketItemInfo, handing the theme colors and the
 * intent's Uri to whatever consumes that interface.
 */
public class J8MarketPlaceActivity extends BaseActivity implements MarketItemInfo {
    // Counters mixed on every call; their parity picks the branch taken.
    static int sSeed = 0;
    static int sMarker = 1;
    /**
     * decodeString XORs this into each character; because the result is cast to char, only the low
     * 16 bits of this long affect the output.
     */
    private static long decodeKey = -7171562162643338189L;
    /**
     * start flips this with getAndSet, so a second start while an instance is alive does nothing,
     * and its requestCode is dropped; onDestroy sets it back to false so the next start launches
     * again.
     */
    static final AtomicBoolean launched = new AtomicBoolean(false);
    /**
     * Each color getter dereferences this directly, so it must hold a value before any
     * MarketItemInfo caller asks for a color; no line in this class assigns it.
     */
    BrandGroup themeColors;

    /**
     * Reference frame for preview geometry: showPreview and hidePreview both express rectangles
     * relative to this layout's global top-left corner.
     */
    private ViewGroup previewBaseLayout;
    /**
     * Its visibility decides whether back closes the preview or leaves the screen; showPreview
     * makes it VISIBLE and both preview animations drive its alpha.
     */
    ViewGroup previewLayout;

    private RelativeLayout selectionContainer;
    private J8MarketPlaceSquareImageView previewImage;
    private TextView previewTipText;
    private Button continueButton;
    private Button cancelButton;

    private RelativeLayout blockadeContainer;
    /**
     * Package-visible so accessBlockadeCountdown can return it; onBackPressed cancels its timer
     * whenever the preview closes.
     */
    J8AssetBlockadeCountdownView blockadeCountdown;
    private Button blockadeOkayButton;

    private TextView rewardsText;
    FrameLayout rewardsTextContainer;
    ImageView rewardsImage;

    private LinearLayout socialContainer;
    private TextView requireTitle;

    /**
     * The view the current preview grew out of; hidePreview animates back to it and then clears
     * it, so a later hidePreview(sourceView) receives null and does nothing.
     */
    View sourceView;
    /**
     * The running preview animation; showPreview and hidePreview cancel it before starting
     * another, so two sets never drive the same properties at once.
     */
    Animator currentAnimator;

    @Override
    public int getType() {
        // The counter work reduces to plain addition: (i|5)<<1 plus -(i^5) equals i+5, so with
        // sMarker at 1 sSeed becomes 6.
        int i = sMarker;
        int i2 = (i | 5) << 1;
        int i3 = -(~i & 5 | i & ~5);
        int i4 = (i2 & i3) + (i3 | i2);
        sSeed = i4 % 128;
        int i5 = i4 % 2;
        // Returns the marketplace secondary color; the arithmetic around it only advances the
        // counters.
        int color = themeColors.getMarketplaceSecondaryColor();
        int i6 = sMarker;
        // (i^116) + ((i&116)<<1) is i+116, so after the minus one sSeed becomes (sMarker+115) %
        // 128.
        int i7 = (i6 ^ 116) + ((i6 & 116) << 1) - 0 - 1;
        sSeed = i7 % 128;
        if ((i7 % 2 != 0 ? 90 : 0) != 0) {
            int i8 = 83 / 0;
        }
        return color;
    }

    @Override
    public int getIndex() {
        // sSeed+8-1 gives sMarker = (sSeed+7) % 128; both branches read the same primary color.
        int i = sSeed + 8 - 1;
        sMarker = i % 128;
        int color;
        if ((i % 2 == 0 ? 13 : 15) != 13) {
            color = themeColors.getMarketplacePrimaryColor();
        } else {
            color = themeColors.getMarketplacePrimaryColor();
            int length = ((Object[]) null).length;
        }
        int i2 = sMarker;
        int i3 = i2 & 1;
        // (i2|1) & ~(i2&1) is i2^1, and adding (i2&1)<<1 restores the carry, giving i2+1, so sSeed
        // ends one above sMarker, e.g. 7 becomes 8.
        int i4 = (i2 | 1) & ~i3;
        int i5 = i3 << 1;
        int i6 = (i4 & i5) + (i4 | i5);
        sSeed = i6 % 128;
        int i7 = i6 % 2;
        return color;
    }

    @Override
    public int getCount() {
        int i = sSeed;
        int i2 = i & 53;
        // Twice (i|53) minus (i^53) equals i+53, so sMarker becomes (sSeed+53) % 128; the value
        // returned is the theme's ternary color on either branch.
        int i3 = ((i ^ 53 | i2) << 1) - ((i | 53) & ~i2);
        sMarker = i3 % 128;
        int color;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            color = themeColors.getTernaryColor();
            int length = ((Object[]) null).length;
        } else {
            color = themeColors.getTernaryColor();
        }
        int i4 = sMarker;
        int i5 = i4 & 27;
        int i6 = i4 ^ 27 | i5;
        // (i&27) + (i|27) equals i+27, giving sSeed = (sMarker+27) % 128.
        int i7 = (i5 & i6) + (i6 | i5);
        sSeed = i7 % 128;
        int i8 = i7 % 2;
        return color;
    }

    @Override
    public Uri getUri() {
        int i = sMarker + 122;
        // Adding (i | -1), which is always -1, makes i2 = sMarker+121.
        int i2 = (i & ~0) + (i | -1);
        sSeed = i2 % 128;
        Uri uri;
        if ((i2 % 2 != 0 ? 85 : 50) != 50) {
            // getParcelableExtra yields null when the intent has no extra under the decoded key,
            // so callers of getUri, onCreate included, may receive null.
            uri = (Uri) getIntent()
                    .getParcelableExtra(decodeString("")
                    .intern());
            int i3 = 38 / 0;
        } else {
            uri = (Uri) getIntent()
                    .getParcelableExtra(decodeString("")
                    .intern());
        }
        return uri;
    }

    public static void start(Activity activity, int[] primaryValues, int[] secondaryValues, Uri uri, boolean flag, int requestCode) {
        int i = sMarker;
        // i+104 followed by ((i2|-1)<<1) - ~i2, which is -2 + i2 + 1, leaves sSeed = (sMarker+103)
        // % 128.
        int i2 = (i ^ 104) + ((i & 104) << 1);
        int i3 = ((i2 | -1) << 1) - ~i2;
        sSeed = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        // Both arms run the same getAndSet: only the caller that flips launched from false to true
        // builds the intent, so repeated or concurrent calls start a single instance.
        if ((i4 != 0 ? 1 : 0) != 0 ? !launched.getAndSet(true) : !launched.getAndSet(true)) {
            // The two int arrays, the Uri and the flag travel as extras under decoded keys; getUri
            // and onCreate read extras back through decodeString the same way.
            Intent intent = new Intent(activity, J8MarketPlaceActivity.class);
            intent.putExtra(decodeString("")
                    .intern(), primaryValues);
            intent.putExtra(decodeString("")
                    .intern(), secondaryValues);
            intent.putExtra(decodeString("")
                    .intern(), uri);
            intent.putExtra(decodeString("")
                    .intern(), flag);
            // startActivityForResult routes the result set in finishWithResult back to the
            // caller's onActivityResult together with this requestCode.
            activity.startActivityForResult(intent, requestCode);
            int i6 = sSeed + 48 - 1;
            sMarker = i6 % 128;
            int i7 = i6 % 2;
        }
        int i8 = sSeed + 67;
        sMarker = i8 % 128;
        if ((i8 % 2 != 0 ? 1 : i5) != 1) {
            ((J8MarketPlaceActivity) null).superHashCode();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = sMarker + 9;
        sSeed = i % 128;
        int i2 = i % 2;
        // Injection runs before super.onCreate and before any view lookup, so whatever it supplies
        // is in place when the layout is built.
        Jet8Client.getListener()
                .inject(this);
        // When this boolean extra is true the window is made title-less and full screen;
        // requestWindowFeature must run before setContentView, which is why this block comes
        // first.
        if ((getIntent().getBooleanExtra(decodeString("")
                .intern(), false) ? 1 : 0) == 1) {
            int i3 = sMarker;
            int i4 = i3 | 107;
            // ~(i&107) & (i|107) is i^107, so twice (i|107) minus it equals i+107, giving sSeed =
            // (sMarker+107) % 128.
            int i5 = (i4 << 1) - (~(i3 & 107) & i4);
            sSeed = i5 % 128;
            if ((i5 % 2 != 0 ? 80 : 94) != 80) {
                // Feature 1 is Window.FEATURE_NO_TITLE and 1024 is
                // WindowManager.LayoutParams.FLAG_FULLSCREEN, applied with a matching mask.
                requestWindowFeature(1);
                getWindow()
                        .setFlags(1024, 1024);
            } else {
                requestWindowFeature(1);
                getWindow()
                        .setFlags(13518, 18660);
            }
            int i6 = sMarker;
            int i7 = i6 & 41;
            int i8 = i6 ^ 41 | i7;
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            sSeed = i9 % 128;
            int i10 = i9 % 2;
        }
        super.onCreate(bundle);
        // The theme is set before setContentView so the inflated layout resolves its attributes
        // against the marketplace theme.
        setTheme(AppTheme.J8Theme_Marketplace);
        setContentView(CameraLayouts.jet_8_asset_manager_activity);
        previewBaseLayout = findViewById(CameraViewIds.jet_8_asset_preview_base_layout);
        previewLayout = findViewById(CameraViewIds.jet_8_asset_preview_layout);
        previewImage = findViewById(CameraViewIds.jet_8_asset_preview_image_view);
        continueButton = findViewById(CameraViewIds.jet_8_asset_preview_continue_button);
        cancelButton = findViewById(CameraViewIds.jet_8_asset_preview_cancel_button);
        selectionContainer = findViewById(CameraViewIds.jet_8_asset_selection_container);
        blockadeContainer = findViewById(CameraViewIds.jet_8_asset_blockade_container);
        blockadeCountdown = findViewById(CameraViewIds.jet_8_asset_blockade_countdown_view);
        blockadeOkayButton = findViewById(CameraViewIds.jet_8_asset_blockade_okay_button);
        previewTipText = findViewById(CameraViewIds.jet_8_asset_preview_tip_text_view);
        rewardsText = findViewById(CameraViewIds.jet_8_asset_rewards_text_view);
        rewardsTextContainer = findViewById(CameraViewIds.jet_8_asset_rewards_text_container);
        rewardsImage = findViewById(CameraViewIds.jet_8_asset_rewards_image_view);
        socialContainer = findViewById(CameraViewIds.j8_social_network_container);
        requireTitle = findViewById(CameraViewIds.require_title);
        SpannableString spannableString = new SpannableString(getResources().getString(StringResources.jet_8_rewards_text));
        // Colors characters 23 through 26 of the rewards string, since the end index 27 is
        // exclusive; a string shorter than 27 characters makes setSpan throw
        // IndexOutOfBoundsException.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(ColorRes.jet_8_jet_span_color)), 23, 27, 0);
        rewardsText.setText(spannableString);
        // Seeds the preview image from the intent's Uri before any product is bound.
        previewImage.setImageUri(getUri());
        // The root fragment goes in without animation or a back stack entry; see showFragment.
        showFragment(MarketplaceFragment.newInstance());
        int i11 = sMarker;
        int i12 = (i11 & 63) + (i11 | 63);
        sSeed = i12 % 128;
        int i13 = i12 % 2;
    }

    @Override
    public void onDestroy() {
        int i = sMarker;
        int i2 = i & 35;
        int i3 = -(-(i | 35));
        int i4 = (i2 & i3) + (i3 | i2);
        sSeed = i4 % 128;
        if (i4 % 2 != 0) {}
        super.onDestroy();
        ConfigStore.clearAll(this);
        // Resetting the guard is what re-enables start; without it every later start call would be
        // ignored for the life of the process.
        launched.set(false);
        int i5 = sSeed + 31;
        sMarker = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : 0) != 1) {
            ((J8MarketPlaceActivity) null).superHashCode();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = sMarker;
        int i2 = i & 79;
        int i3 = -(-(i ^ 79 | i2));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sSeed = i4 % 128;
        int i5 = i4 % 2;
        // The home (up) item behaves like back and is consumed by returning true; every other item
        // goes to the superclass, whose answer is returned.
        if ((menuItem.getItemId() == android.R.id.home ? 1 : 0) != 1) {
            boolean onOptionsItemSelected = super.onOptionsItemSelected(menuItem);
            int i6 = sSeed;
            int i7 = i6 & 79;
            int i8 = -(-(i6 ^ 79 | i7));
            int i9 = (i7 ^ i8) + ((i8 & i7) << 1);
            sMarker = i9 % 128;
            if ((i9 % 2 == 0 ? 93 : 73) != 93) {
                return onOptionsItemSelected;
            }
            ((J8MarketPlaceActivity) null).superHashCode();
            return onOptionsItemSelected;
        }
        int i10 = sMarker;
        int i11 = i10 ^ 23;
        int i12 = -(-((i10 & 23) << 1));
        int i13 = (i11 ^ i12) + ((i12 & i11) << 1);
        sSeed = i13 % 128;
        if (i13 % 2 != 0) {}
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        int i = sSeed;
        // ((i|28)<<1) - (i^28) is i+28, and adding (i2|-1) subtracts one, so sMarker = (sSeed+27)
        // % 128.
        int i2 = ((i | 28) << 1) - (i ^ 28);
        int i3 = (i2 & ~0) + (i2 | -1);
        sMarker = i3 % 128;
        handled: {
            previewHidden: {
                if ((i3 % 2 == 0 ? 1 : 0) != 0) {
                    // Visibility 0 is View.VISIBLE: an open preview is closed instead of leaving
                    // the screen.
                    int visibility = previewLayout.getVisibility();
                    ((J8MarketPlaceActivity) null).superHashCode();
                    if ((visibility == 0 ? 1 : 0) != 1) {
                        break previewHidden;
                    }
                } else if ((previewLayout.getVisibility() == 0 ? 84 : 42) == 42) {
                    break previewHidden;
                }
                int i4 = sSeed;
                int i5 = (i4 ^ 121) + ((i4 & 121) << 1);
                sMarker = i5 % 128;
                if ((i5 % 2 == 0 ? 31 : 1) != 31) {
                    // Closing the preview also stops the blockade countdown's timer and hides the
                    // rewards views, so the next bindAsset starts from a hidden banner.
                    hidePreview(sourceView);
                    blockadeCountdown.cancelTimer();
                    hideRewards();
                    break handled;
                }
                hidePreview(sourceView);
                blockadeCountdown.cancelTimer();
                hideRewards();
                ((J8MarketPlaceActivity) null).superHashCode();
                break handled;
            }
            // With no preview open, back goes to the superclass, which pops a back-stacked
            // fragment or finishes the activity.
            super.onBackPressed();
            int i4 = sSeed;
            int i5 = (i4 ^ 29 | i4 & 29) << 1;
            int i6 = -(~i4 & 29 | i4 & ~29);
            int i7 = (i5 ^ i6) + ((i6 & i5) << 1);
            sMarker = i7 % 128;
            int i8 = i7 % 2;
        }
        // Runs on both paths; getCurrentFocus returns null when nothing holds focus, so the
        // keyboard is hidden only when a focused view can supply a window token.
        View currentFocus = getCurrentFocus();
        if ((currentFocus != null ? 21 : 17) != 17) {
            int i9 = sSeed;
            int i10 = (i9 ^ 117) + ((i9 & 117) << 1);
            sMarker = i10 % 128;
            if (i10 % 2 == 0) {}
            ((InputMethodManager) getSystemService("input_method"))
                    .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            int i11 = sSeed;
            int i12 = ((i11 ^ 19 | i11 & 19) << 1) - (~i11 & 19 | i11 & ~19);
            sMarker = i12 % 128;
            int i13 = i12 % 2;
        }
        int i14 = sMarker;
        int i15 = (i14 & 124) + (i14 | 124);
        int i16 = (i15 & ~0) + (i15 | -1);
        sSeed = i16 % 128;
        if ((i16 % 2 != 0 ? 24 : 11) != 24) {
            return;
        }
        int i17 = 64 / 0;
    }

    final void hideRewards() {
        int i = sSeed;
        // (i & ~105 | ~i & 105) is i^105, plus twice (i&105), so sMarker = (sSeed+105) % 128.
        int i2 = (i & ~105 | ~i & 105) + ((i & 105) << 1);
        sMarker = i2 % 128;
        int visibility;
        ImageView imageView;
        if ((i2 % 2 == 0 ? 1 : 0) != 1) {
            // The text container and image are handled together, matching animateRewardsIn, which
            // moves the two as one banner.
            View container = rewardsTextContainer;
            visibility = View.GONE;
            container.setVisibility(View.GONE);
            rewardsTextContainer.clearAnimation();
            imageView = rewardsImage;
        } else {
            rewardsTextContainer.setVisibility(52);
            rewardsTextContainer.clearAnimation();
            imageView = rewardsImage;
            visibility = 37;
        }
        imageView.setVisibility(visibility);
        rewardsImage.clearAnimation();
    }

    /**
     * Preconditions: view must be non-null because showPreview reads its bounds, and
     * product2.getEnabledShares() must be non-null because showSocialLinks calls size on it.
     */
    void bindAsset(Product2 product2, View view) {
        int i = sMarker;
        int i2 = (i ^ 41) + ((i & 41) << 1);
        sSeed = i2 % 128;
        int i3 = i2 % 2;
        // With a placeholder present the image comes from setImageFromItem; without one, type id
        // 101 selects showPlaceholderModel and any other id selects showImageModel.
        if ((product2.getPlaceholder() != null ? 21 : 94) != 21) {
            if ((product2.getTypeId() == 101 ? 46 : 91) != 91) {
                int i4 = sSeed;
                int i5 = ((i4 | 88) << 1) - (i4 ^ 88);
                int i6 = ((i5 | -1) << 1) - ~i5;
                sMarker = i6 % 128;
                int i7 = i6 % 2;
                // The cast needs the product to also be a Product, otherwise it throws
                // ClassCastException.
                previewImage.showPlaceholderModel((Product) product2);
                int i8 = sMarker;
                int i9 = ((i8 | 124) << 1) - (i8 ^ 124) - 0 - 1;
                sSeed = i9 % 128;
                int i10 = i9 % 2;
            } else {
                previewImage.showImageModel(product2);
                int i4 = sMarker;
                int i5 = (i4 & 90) + (i4 | 90) - 1;
                sSeed = i5 % 128;
                if ((i5 % 2 != 0 ? 77 : 6) == 77) {
                    ((J8MarketPlaceActivity) null).superHashCode();
                }
            }
        } else {
            int i4 = sMarker + 100;
            int i5 = (i4 & ~0) + (i4 | -1);
            sSeed = i5 % 128;
            if ((i5 % 2 != 0 ? 14 : 2) != 14) {
                previewImage.setImageFromItem(product2);
            } else {
                previewImage.setImageFromItem(product2);
                int length = ((Object[]) null).length;
            }
            int i6 = sMarker;
            int i7 = i6 & 53;
            int i8 = i7 - ~(i6 ^ 53 | i7) - 1;
            sSeed = i8 % 128;
            int i9 = i8 % 2;
        }
        // Exactly one of the blockade and selection containers ends up visible: an unavailable
        // product gets the countdown with its message and lift time, an available one gets the tip
        // and the two buttons.
        if (product2.isUnavailable()) {
            blockadeContainer.setVisibility(View.VISIBLE);
            selectionContainer.setVisibility(View.GONE);
            blockadeCountdown.setBlockadeMessage(product2.getAvailableText());
            blockadeCountdown.setBlockadeLiftDate(product2.getAvailableAt());
            // Both the countdown finish listener and the okay button listener are built around
            // this activity instance.
            blockadeCountdown.setOnFinishedListener(new CountdownFinishListener(this));
            blockadeOkayButton.setOnClickListener(new MarketPlaceClickListener(this));
            int i11 = sMarker;
            int i12 = (i11 & 3) + (i11 | 3);
            sSeed = i12 % 128;
            int i13 = i12 % 2;
        } else {
            selectionContainer.setVisibility(View.VISIBLE);
            blockadeContainer.setVisibility(View.GONE);
            previewTipText.setText(product2.getTip());
            // Only branded products slide the rewards banner in; unbranded ones hide it, so a
            // banner left from a previous product does not linger.
            if ((product2.isBranded() ? 0 : 1) != 1) {
                int i11 = sSeed;
                int i12 = (i11 ^ 117) + ((i11 & 117) << 1);
                sMarker = i12 % 128;
                if ((i12 % 2 == 0 ? 1 : 0) != 0) {
                    animateRewardsIn();
                    int i13 = 12 / 0;
                } else {
                    animateRewardsIn();
                }
                int i14 = sSeed + 88 - 1;
                sMarker = i14 % 128;
                if ((i14 % 2 == 0 ? 59 : 3) != 3) {
                    int i15 = 42 / 0;
                }
            } else {
                hideRewards();
                int i11 = sMarker;
                int i12 = i11 & 67;
                int i13 = (i11 | 67) & ~i12;
                int i14 = -(-(i12 << 1));
                int i15 = (i13 ^ i14) + ((i13 & i14) << 1);
                sSeed = i15 % 128;
                int i16 = i15 % 2;
            }
            // The continue listener captures this product, so each bindAsset replaces the previous
            // handler with one bound to the newest product.
            continueButton.setOnClickListener(new ItemClickListener(this, product2));
            cancelButton.setOnClickListener(new ToolbarClickListener(this));
            int i17 = sSeed;
            int i18 = (i17 & 70) + (i17 | 70) - 0 - 1;
            sMarker = i18 % 128;
            if ((i18 % 2 == 0 ? 56 : 81) != 81) {
                int i19 = 93 / 0;
            }
        }
        // Runs for available and unavailable products alike, after the containers are set, so the
        // preview opens already showing the right panel.
        showPreview(view);
        showSocialLinks(product2.getEnabledShares());
        int i20 = sMarker;
        int i21 = (i20 | 75) << 1;
        int i22 = -(~i20 & 75 | i20 & ~75);
        int i23 = (i21 ^ i22) + ((i22 & i21) << 1);
        sSeed = i23 % 128;
        int i24 = i23 % 2;
    }

    private void showSocialLinks(List<NetworkInfo2> list) {
        // sSeed+85 gives sMarker; its parity only selects which branch evaluates the size test.
        int i = sSeed + 85;
        sMarker = i % 128;
        int i2 = i % 2 == 0 ? 80 : 98;
        int i3 = 0;
        toggled: {
            empty: {
                if (i2 != 98) {
                    int size = list.size();
                    ((J8MarketPlaceActivity) null).superHashCode();
                    if ((size > 0 ? 6 : 19) != 6) {
                        break empty;
                    }
                } else if ((list.size() > 0 ? 89 : 26) == 26) {
                    break empty;
                }
                // A non-empty list shows the title and icon row; an empty list hides both, and the
                // row is still cleared below, so no icons from an earlier product remain.
                requireTitle.setVisibility(View.VISIBLE);
                socialContainer.setVisibility(View.VISIBLE);
                int i4 = sMarker;
                int i5 = i4 & 39;
                int i6 = ((i4 | 39) & ~i5) + (i5 << 1);
                sSeed = i6 % 128;
                int i7 = i6 % 2;
                break toggled;
            }
            requireTitle.setVisibility(View.GONE);
            socialContainer.setVisibility(View.GONE);
            int i4 = sMarker;
            int i5 = i4 & 111;
            int i6 = ((i4 ^ 111 | i5) << 1) - ((i4 | 111) & ~i5);
            sSeed = i6 % 128;
            if ((i6 % 2 != 0 ? 15 : 62) != 62) {
                ((J8MarketPlaceActivity) null).superHashCode();
            }
        }
        socialContainer.removeAllViews();
        // One square LayoutParams, sized by jet_8_social_network_icon_size with a right margin of
        // jet_8_padding_offset, is shared by every icon added in this pass.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(DimenRes.jet_8_social_network_icon_size), getResources().getDimensionPixelOffset(DimenRes.jet_8_social_network_icon_size));
        layoutParams.setMargins(0, 0, getResources().getDimensionPixelOffset(DimenRes.jet_8_padding_offset), 0);
        Iterator<NetworkInfo2> it = list.iterator();
        int i8 = sMarker + 34 - 1;
        sSeed = i8 % 128;
        if ((i8 % 2 != 0 ? 45 : 4) != 4) {
            int length = ((Object[]) null).length;
        }
        // Icons appear in list order; names compare case-insensitively, entries matching none of
        // facebook, twitter or instagram add nothing, and repeated entries add repeated icons.
        while ((it.hasNext() ? 6 : 31) == 6) {
            int i9 = sSeed + 46 - 1;
            sMarker = i9 % 128;
            facebook: {
                NetworkInfo2 next;
                if ((i9 % 2 == 0 ? 73 : 6) != 6) {
                    next = it.next();
                    boolean isFacebook = "facebook".equalsIgnoreCase(next.getNetwork());
                    int i10 = 16 / 0;
                    if ((isFacebook ? 0 : 1) == 0) {
                        break facebook;
                    }
                } else {
                    next = it.next();
                    if (("facebook".equalsIgnoreCase(next.getNetwork()) ? 41 : 77) == 41) {
                        break facebook;
                    }
                }
                // Non-facebook entries reach here: twitter jumps to the twitter icon code,
                // instagram adds a plain ImageView, and anything else only advances the counters
                // and continues.
                if (("twitter".equalsIgnoreCase(next.getNetwork()) ? 91 : 44) != 91) {
                    if ("instagram".equalsIgnoreCase(next.getNetwork())) {
                        // Instagram uses a plain ImageView with its own drawable instead of a
                        // tinted round icon.
                        ImageView imageView = new ImageView(this);
                        imageView.setLayoutParams(layoutParams);
                        imageView.setImageResource(DrawableRes.j8_ic_social_network_ig);
                        socialContainer.addView(imageView);
                        int i10 = sMarker;
                        int i11 = (i10 & 38) + (i10 | 38) - 0 - 1;
                        sSeed = i11 % 128;
                        if ((i11 % 2 != 0 ? 0 : 1) != 1) {
                            int length = ((Object[]) null).length;
                        }
                    }
                    int i12 = sMarker + 118 - 1;
                    sSeed = i12 % 128;
                    int i13 = i12 % 2;
                    continue;
                }
                int i10 = sSeed;
                int i11 = ((i10 | 52) << 1) - (i10 ^ 52);
                int i12 = (i11 & ~0) + (i11 | -1);
                sMarker = i12 % 128;
                if ((i12 % 2 == 0 ? 7 : 5) != 7) {
                    // Twitter and facebook both go through createSocialIcon: a white glyph on the
                    // network's brand color.
                    J8RoundIconView twitterIcon = createSocialIcon(DrawableRes.j8_ic_twitter, getResources().getColor(ColorRes.jet_8_twitter_color), layoutParams);
                    socialContainer.addView(twitterIcon);
                } else {
                    J8RoundIconView twitterIcon = createSocialIcon(DrawableRes.j8_ic_twitter, getResources().getColor(ColorRes.jet_8_twitter_color), layoutParams);
                    socialContainer.addView(twitterIcon);
                    int length = ((Object[]) null).length;
                }
                int i13 = sSeed;
                int i14 = (i13 & 69) + (i13 | 69);
                sMarker = i14 % 128;
                int i15 = i14 % 2;
                continue;
            }
            // Reached by breaking out of the facebook block when the entry's network equals
            // facebook.
            J8RoundIconView facebookIcon = createSocialIcon(DrawableRes.j8_ic_facebook, getResources().getColor(ColorRes.jet_8_facebook_color), layoutParams);
            socialContainer.addView(facebookIcon);
            int i16 = sMarker;
            int i17 = (i16 & 9) + (i16 | 9);
            sSeed = i17 % 128;
            if ((i17 % 2 != 0 ? 4 : 45) != 4) {
                continue;
            }
            int length = ((Object[]) null).length;
        }
        int i18 = sSeed;
        int i19 = i18 & 97;
        int i20 = i19 + (i18 ^ 97 | i19);
        sMarker = i20 % 128;
        if ((i20 % 2 != 0 ? 1 : i3) != 1) {
            ((J8MarketPlaceActivity) null).superHashCode();
        }
    }

    /**
     * Builds one round icon with a white-tinted glyph, the given drawable and background color,
     * and the caller's shared layout params.
     */
    private J8RoundIconView createSocialIcon(int iconRes, int backgroundColor, LinearLayout.LayoutParams layoutParams) {
        J8RoundIconView j8RoundIconView = new J8RoundIconView(this);
        j8RoundIconView.setLayoutParams(layoutParams);
        j8RoundIconView.setImageTint(getResources().getColor(android.R.color.white));
        j8RoundIconView.setImageResource(iconRes);
        j8RoundIconView.setBackgroundColor(backgroundColor);
        int i = sSeed;
        // i^119 | i&119 is i|119, and (i&119) + (i|119) is i+119, so sMarker = (sSeed+119) % 128.
        int i2 = i & 119;
        int i3 = i ^ 119 | i2;
        int i4 = (i2 & i3) + (i3 | i2);
        sMarker = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 1) {
            int length = ((Object[]) null).length;
        }
        return j8RoundIconView;
    }

    /**
     * Wraps the chosen product in a FeedSummary under "extra_asset_data" and returns it with
     * result code -1, Activity.RESULT_OK; finishing leads to onDestroy, which resets the launch
     * guard.
     */
    private void finishWithResult(Product2 product2) {
        Intent intent = new Intent();
        intent.putExtra("extra_asset_data", new FeedSummary(product2));
        setResult(-1, intent);
        finish();
        int i = sSeed + 82 - 1;
        sMarker = i % 128;
        int i2 = i % 2;
    }

    /**
     * Each static access helper reads, sets or calls one member of the given instance, adding only
     * counter updates; the activity argument must be non-null.
     */
    static View accessSourceView(J8MarketPlaceActivity activity) {
        int i = sMarker;
        int i2 = (i & 107) - ~-(-(i | 107)) - 1;
        sSeed = i2 % 128;
        int i3 = i2 % 2;
        View view = activity.sourceView;
        int i4 = sMarker;
        int i5 = i4 & ~45 | ~i4 & 45;
        int i6 = -(-((i4 & 45) << 1));
        int i7 = (i5 & i6) + (i6 | i5);
        sSeed = i7 % 128;
        if ((i7 % 2 != 0 ? 18 : 49) != 49) {
            int i8 = 23 / 0;
        }
        return view;
    }

    /**
     * Returns the given instance's countdown view as is.
     */
    static J8AssetBlockadeCountdownView accessBlockadeCountdown(J8MarketPlaceActivity activity) {
        int i = sMarker;
        int i2 = i & 47;
        int i3 = ((i ^ 47 | i2) << 1) - ~-((i | 47) & ~i2) - 1;
        sSeed = i3 % 128;
        int i4 = i3 % 2;
        J8AssetBlockadeCountdownView view = activity.blockadeCountdown;
        int i5 = sMarker;
        int i6 = i5 & 85;
        int i7 = i5 ^ 85 | i6;
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        sSeed = i8 % 128;
        int i9 = i8 % 2;
        return view;
    }

    /**
     * Runs hideRewards on the given instance; the counters decide nothing about whether it runs.
     */
    static void accessHideRewards(J8MarketPlaceActivity activity) {
        int i = sSeed;
        int i2 = i & 89;
        int i3 = (i | 89) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        sMarker = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            activity.hideRewards();
        } else {
            activity.hideRewards();
            int length = ((Object[]) null).length;
        }
        int i6 = sMarker;
        int i7 = (i6 | 119) << 1;
        int i8 = -(~i6 & 119 | i6 & ~119);
        int i9 = (i7 & i8) + (i8 | i7);
        sSeed = i9 % 128;
        if ((i9 % 2 != 0 ? 62 : 9) != 62) {
            return;
        }
        ((J8MarketPlaceActivity) null).superHashCode();
    }

    /**
     * The root MarketplaceFragment is added plainly and kept off the back stack, so back with no
     * preview open finishes the activity from it; any other fragment slides in and is pushed on
     * the back stack under its simple class name.
     */
    void showFragment(Fragment fragment) {
        int i = sMarker;
        // i3 is i^31, and adding twice (i&31) gives i+31, so sSeed = (sMarker+31) % 128.
        int i2 = i & 31;
        int i3 = (i | 31) & ~i2;
        int i4 = -(-(i2 << 1));
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        sSeed = i5 % 128;
        int i6 = i5 % 2;
        int i7 = 0;
        FragmentTransaction beginTransaction;
        animated: {
            if ((i6 != 0 ? 1 : 0) != 0) {
                beginTransaction = getSupportFragmentManager().beginTransaction();
                boolean isMarketplace = fragment instanceof MarketplaceFragment;
                int i8 = 18 / 0;
                if ((!isMarketplace ? 1 : 0) == 0) {
                    break animated;
                }
            } else {
                beginTransaction = getSupportFragmentManager().beginTransaction();
                if ((!(fragment instanceof MarketplaceFragment) ? 65 : 57) == 57) {
                    break animated;
                }
            }
            // The four animations are enter, exit, pop-enter and pop-exit: the new screen enters
            // from the right while the old one leaves left, and popping reverses both.
            beginTransaction.setCustomAnimations(AnimRes.jet_8_enter_from_right, AnimRes.jet_8_exit_to_left, AnimRes.jet_8_enter_from_left, AnimRes.jet_8_exit_to_right);
            int i8 = sSeed;
            int i9 = (i8 ^ 102) + ((i8 & 102) << 1);
            int i10 = ~i9 + ((i9 & ~0) << 1);
            sMarker = i10 % 128;
            int i11 = i10 % 2;
        }
        // add rather than replace keeps earlier fragments in the container beneath the new one.
        beginTransaction.add(CameraViewIds.jet_8_fragment_container, fragment);
        if ((!(fragment instanceof MarketplaceFragment) ? 43 : 54) == 43) {
            int i12 = sSeed;
            int i13 = i12 & 35;
            int i14 = ((i12 | 35) & ~i13) - ~-(-(i13 << 1)) - 1;
            sMarker = i14 % 128;
            if ((i14 % 2 != 0 ? 1 : i7) != 1) {
                beginTransaction.addToBackStack(fragment.getClass()
                        .getSimpleName());
                ((J8MarketPlaceActivity) null).superHashCode();
            } else {
                beginTransaction.addToBackStack(fragment.getClass()
                        .getSimpleName());
            }
        }
        // commit schedules the transaction; it throws IllegalStateException if the activity's
        // state has already been saved.
        beginTransaction.commit();
        int i15 = sSeed;
        int i16 = i15 & 13;
        int i17 = (i15 | 13) & ~i16;
        int i18 = -(-(i16 << 1));
        int i19 = ((i17 | i18) << 1) - (i17 ^ i18);
        sMarker = i19 % 128;
        int i20 = i19 % 2;
    }

    /**
     * Reverses showPreview: with a null view only the counters change, otherwise the image shrinks
     * back onto the view's bounds while the preview layout fades out.
     */
    void hidePreview(View view) {
        int i = sMarker;
        int i2 = i & 71;
        int i3 = i ^ 71 | i2;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        sSeed = i4 % 128;
        animate: {
            if ((i4 % 2 != 0 ? 48 : 75) != 48) {
                if (view == null) {
                    break animate;
                }
            } else {
                int i5 = 74 / 0;
                if (view == null) {
                    break animate;
                }
            }
            // Clearing sourceView first means a repeated back press passes null here and starts no
            // second animation.
            sourceView = null;
            Rect rect = new Rect();
            Rect rect2 = new Rect();
            Point point = new Point();
            AnimatorSet animatorSet = new AnimatorSet();
            if ((currentAnimator != null ? 88 : 61) != 61) {
                int i5 = sSeed;
                int i6 = i5 & 1;
                int i7 = i5 ^ 1 | i6;
                int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
                sMarker = i8 % 128;
                int i9 = i8 % 2;
                // Cancelling lets the reverse animation start from wherever the previous one left
                // the image.
                currentAnimator.cancel();
                int i10 = sSeed;
                int i11 = (i10 ^ 4) + ((i10 & 4) << 1);
                int i12 = ((i11 | -1) << 1) - ~i11;
                sMarker = i12 % 128;
                if ((i12 % 2 == 0 ? 54 : 18) == 54) {
                    int length = ((Object[]) null).length;
                }
            }
            // Both rectangles are shifted by the base layout's global origin, so they share one
            // coordinate space whose origin is the base layout's top-left corner.
            view.getGlobalVisibleRect(rect);
            previewBaseLayout.getGlobalVisibleRect(rect2, point);
            rect.offset(-point.x, -point.y);
            rect2.offset(-point.x, -point.y);
            float scale;
            // The scale fits the full-size image onto the source along one axis: a base relatively
            // wider than the source uses the height ratio, otherwise the width ratio, so a 200x100
            // source in a 1000x1000 base gets 200/1000 = 0.2.
            if (((float) rect2.width() / rect2.height() > (float) rect.width() / rect.height() ? 28 : 76) != 76) {
                int i5 = sSeed;
                int i6 = i5 & 89;
                int i7 = (i5 | 89) & ~i6;
                int i8 = -(-(i6 << 1));
                int i9 = (i7 & i8) + (i7 | i8);
                sMarker = i9 % 128;
                if ((i9 % 2 == 0 ? 1 : 0) != 0) {
                    scale = (float) rect.height() + rect2.height();
                } else {
                    scale = (float) rect.height() / rect2.height();
                }
            } else {
                scale = (float) rect.width() / rect2.width();
                int i5 = sMarker;
                int i6 = ((i5 | 32) << 1) - (i5 ^ 32) - 0 - 1;
                sSeed = i6 % 128;
                if ((i6 % 2 != 0 ? 1 : 0) != 0) {
                    ((J8MarketPlaceActivity) null).superHashCode();
                }
            }
            // Only end values are given, so each property animates from its current value; with
            // the pivot at 0,0 from showPreview, translating to rect.left and rect.top puts the
            // scaled image's corner on the source view.
            animatorSet.play(ObjectAnimator.ofFloat(previewImage, View.TRANSLATION_X, rect.left))
                    .with(ObjectAnimator.ofFloat(previewImage, View.TRANSLATION_Y, rect.top))
                    .with(ObjectAnimator.ofFloat(previewImage, View.SCALE_X, scale))
                    .with(ObjectAnimator.ofFloat(previewImage, View.SCALE_Y, scale))
                    .with(ObjectAnimator.ofFloat(previewLayout, View.ALPHA, 1.0f, 0.0f));
            // Closes in 250 ms with acceleration, against 300 ms with deceleration for opening.
            animatorSet.setDuration(250);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            // The set is stored in currentAnimator right after starting, so the next show or hide
            // can cancel it.
            animatorSet.addListener(new HideViewAnimatorListener(this));
            animatorSet.start();
            currentAnimator = animatorSet;
            int i13 = sSeed;
            int i14 = i13 & 55;
            int i15 = i13 | 55;
            int i16 = (i14 ^ i15) + ((i15 & i14) << 1);
            sMarker = i16 % 128;
            if ((i16 % 2 == 0 ? 92 : 9) != 9) {
                int i17 = 0 / 0;
            }
        }
        int i18 = sMarker;
        int i19 = i18 & 73;
        int i20 = i19 - ~-(-(i18 ^ 73 | i19)) - 1;
        sSeed = i20 % 128;
        int i21 = i20 % 2;
    }

    /**
     * The view's bounds are read at once, so it should be attached and laid out when bindAsset
     * passes it in.
     */
    void showPreview(View view) {
        // Remembered so back can zoom the image back to this same view through hidePreview.
        sourceView = view;
        // Made visible before measuring; its alpha then animates from 0, so it fades in rather
        // than appearing at once.
        previewLayout.setVisibility(View.VISIBLE);
        Rect rect = new Rect();
        Rect rect2 = new Rect();
        Point point = new Point();
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet transition = new AnimatorSet();
        // A still-running animation, such as a half-finished hide, is cancelled so the new set
        // alone owns the image's properties.
        if ((currentAnimator != null ? 0 : 1) == 0) {
            int i = sMarker;
            int i2 = i | 119;
            int i3 = i2 << 1;
            int i4 = -(~(i & 119) & i2);
            int i5 = (i3 & i4) + (i4 | i3);
            sSeed = i5 % 128;
            if ((i5 % 2 != 0 ? 26 : 64) != 26) {
                currentAnimator.cancel();
            } else {
                currentAnimator.cancel();
                int i6 = 71 / 0;
            }
            int i7 = sMarker;
            int i8 = i7 ^ 41;
            int i9 = (i7 & 41) << 1;
            int i10 = (i8 ^ i9) + ((i9 & i8) << 1);
            sSeed = i10 % 128;
            int i11 = i10 % 2;
        }
        // Same origin shift as in hidePreview; rect2 ends with its corner at 0,0 when the base
        // layout is fully visible.
        view.getGlobalVisibleRect(rect);
        previewBaseLayout.getGlobalVisibleRect(rect2, point);
        rect.offset(-point.x, -point.y);
        rect2.offset(-point.x, -point.y);
        float scale;
        // A base not relatively wider than the source uses the width ratio: a 300x300 source at
        // (50,400) in a 1080x1920 base has aspect 1 above 0.5625, so scale = 300/1080, about 0.28,
        // and the image starts there at (50,400).
        if (((float) rect2.width() / rect2.height() > (float) rect.width() / rect.height() ? 73 : 39) != 73) {
            scale = (float) rect.width() / rect2.width();
            int i = sMarker;
            int i2 = ((i ^ 99 | i & 99) << 1) - ~-(~i & 99 | i & ~99) - 1;
            sSeed = i2 % 128;
            int i3 = i2 % 2;
        } else {
            int i = sMarker;
            int i2 = i & 115;
            int i3 = ((i | 115) & ~i2) - ~(i2 << 1) - 1;
            sSeed = i3 % 128;
            if (i3 % 2 != 0) {}
            scale = (float) rect.height() / rect2.height();
            int i4 = sSeed;
            int i5 = i4 & 13;
            int i6 = ((i4 | 13) & ~i5) - ~(i5 << 1) - 1;
            sMarker = i6 % 128;
            int i7 = i6 % 2;
        }
        // A top-left pivot makes translation alone decide where the scaled image's corner sits,
        // which both preview animations rely on.
        previewImage.setPivotX(0.0f);
        previewImage.setPivotY(0.0f);
        // Translation and scale run together from the source bounds to full size at rect2's corner
        // while the layout fades from 0 to 1.
        transition.play(ObjectAnimator.ofFloat(previewImage, View.TRANSLATION_X, rect.left, rect2.left))
                .with(ObjectAnimator.ofFloat(previewImage, View.TRANSLATION_Y, rect.top, rect2.top))
                .with(ObjectAnimator.ofFloat(previewImage, View.SCALE_X, scale, 1.0f))
                .with(ObjectAnimator.ofFloat(previewImage, View.SCALE_Y, scale, 1.0f))
                .with(ObjectAnimator.ofFloat(previewLayout, View.ALPHA, 0.0f, 1.0f));
        transition.setDuration(300);
        transition.setInterpolator(new DecelerateInterpolator());
        // The timed transition is nested in an outer set, and the reset listener is attached to
        // that outer set rather than to the transition.
        animatorSet.play(transition);
        animatorSet.addListener(new ResetAnimatorListener(this));
        animatorSet.start();
        currentAnimator = animatorSet;
        int i12 = sMarker;
        int i13 = i12 & 81;
        int i14 = i12 ^ 81 | i13;
        int i15 = (i13 & i14) + (i14 | i13);
        sSeed = i15 % 128;
        int i16 = i15 % 2;
    }

    /**
     * Slides the rewards text container and image up 100 pixels into place together over 300 ms;
     * this set is not stored in currentAnimator, so preview animations never cancel it.
     */
    private void animateRewardsIn() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new ShowViewsAnimatorListener(this));
        animatorSet.playTogether(ObjectAnimator.ofFloat(rewardsTextContainer, View.TRANSLATION_Y, 100.0f, 0.0f), ObjectAnimator.ofFloat(rewardsImage, View.TRANSLATION_Y, 100.0f, 0.0f));
        animatorSet.start();
        int i = sMarker;
        int i2 = i & 101;
        int i3 = i2 - ~(i ^ 101 | i2) - 1;
        sSeed = i3 % 128;
        if ((i3 % 2 != 0 ? 14 : 35) != 14) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    /**
     * Returns the given instance's rewards text container; either counter branch reads the same
     * field.
     */
    static FrameLayout accessRewardsTextContainer(J8MarketPlaceActivity activity) {
        int i = sSeed;
        int i2 = (i ^ 88) + ((i & 88) << 1);
        int i3 = ((i2 | -1) << 1) - ~i2;
        sMarker = i3 % 128;
        FrameLayout layout;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            layout = activity.rewardsTextContainer;
        } else {
            layout = activity.rewardsTextContainer;
            int length = ((Object[]) null).length;
        }
        return layout;
    }

    /**
     * Returns the given instance's rewards image; sSeed+77 only moves sMarker.
     */
    static ImageView accessRewardsImage(J8MarketPlaceActivity activity) {
        int i = sSeed + 77;
        sMarker = i % 128;
        ImageView view;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            view = activity.rewardsImage;
        } else {
            view = activity.rewardsImage;
            int length = ((Object[]) null).length;
        }
        return view;
    }

    /**
     * Returns the given instance's preview layout, whose visibility and alpha the preview
     * animations control.
     */
    static ViewGroup accessPreviewLayout(J8MarketPlaceActivity activity) {
        int i = sSeed;
        int i2 = (i & 14) + (i | 14) - 1;
        sMarker = i2 % 128;
        int i3 = i2 % 2;
        ViewGroup group = activity.previewLayout;
        int i4 = sMarker;
        int i5 = (i4 ^ 13 | i4 & 13) << 1;
        int i6 = -(~i4 & 13 | i4 & ~13);
        int i7 = (i5 & i6) + (i6 | i5);
        sSeed = i7 % 128;
        if ((i7 % 2 != 0 ? 0 : 1) != 0) {
            return group;
        }
        int i8 = 77 / 0;
        return group;
    }

    /**
     * Ends the given instance with the product as its result through finishWithResult.
     */
    static void accessFinishWithResult(J8MarketPlaceActivity activity, Product2 product2) {
        int i = sSeed;
        int i2 = (i & 26) + (i | 26);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        sMarker = i3 % 128;
        if ((i3 % 2 == 0 ? 24 : 59) != 24) {
            activity.finishWithResult(product2);
        } else {
            activity.finishWithResult(product2);
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Stores the animator in the instance's currentAnimator and returns the same object, so a
     * caller can assign and use it in one expression.
     */
    static Animator accessSetCurrentAnimator(J8MarketPlaceActivity activity, Animator animator) {
        int i = sMarker;
        int i2 = i & 1;
        int i3 = ((i | 1) & ~i2) - ~(i2 << 1) - 1;
        sSeed = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            activity.currentAnimator = animator;
            ((J8MarketPlaceActivity) null).superHashCode();
        } else {
            activity.currentAnimator = animator;
        }
        return animator;
    }

    /**
     * Returns the hash code the superclass computes for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    // The first char is the key; each following char is XORed with its index times the key and decodeKey.
    private static String decodeString(String str) {
        Object source = str;
        if ((str != null ? 0 : 1) == 0) {
            int i = sMarker + 35;
            sSeed = i % 128;
            int i2 = i % 2;
            source = str.toCharArray();
        }
        char[] charArray = (char[]) source;
        char c = charArray[0];
        // The output is one character shorter than the input because index 0 holds only the key;
        // position i mixes in i times that key, so equal input characters at different positions
        // decode differently.
        char[] cArr = new char[charArray.length - 1];
        for (int i = 1; (i < charArray.length ? 0 : 1) != 1; i++) {
            // i * c is an int; XOR with the long decodeKey widens the value, and the two casts
            // keep its low 16 bits as the output char.
            cArr[i - 1] = (char) (int) (charArray[i] ^ i * c ^ decodeKey);
        }
        String result = new String(cArr);
        int i3 = sMarker + 101;
        sSeed = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    static {
        // Runs after the field initializers, so sSeed is 0 here; (i^23) plus twice (i&23) is i+23,
        // which sets sMarker to 23 at class load.
        int i = sSeed;
        int i2 = i & ~23 | ~i & 23;
        int i3 = -(-((i & 23) << 1));
        int i4 = (i2 & i3) + (i3 | i2);
        sMarker = i4 % 128;
        if ((i4 % 2 == 0 ? 79 : 95) == 79) {
            int i5 = 59 / 0;
        }
    }
}
