/*
 * Shows the marketplace asset list as a two-column grid and switches among three views: the list,
 * a progress bar and a message text. Android calls onAttach, onCreate, onCreateView and
 * onViewCreated before onStart, so the view fields and labels are set by the time onStart launches
 * the load; the show methods dereference those fields and must not run earlier. onStart wires an
 * async call whose start hook shows progress, whose background step is AssetLoadTask2 reading
 * assetClient and assetCache, and whose success and error hooks go to SectionLoadTask and
 * SectionErrorTask. showAssets installs a new adapter for a loaded list, and showErrorMessage
 * replaces the list with a message.
 */
package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.OkHttpClient;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.core.sdk.Dimens;
import app.resources.StringResources;
import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.catalog.api.AssetList;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;
import app.catalog.api.Product2;
import app.fetch.uri.AsyncCallTask;
import app.fetch.uri.DrawableTintHelper;
import app.location.BaseFragment;

public final class MarketplaceFragment3 extends BaseFragment {

    /**
     * One page source shared by every PagedLoader that showAssets creates, so each adapter swap
     * reuses it instead of building a new one.
     */
    private final PagedLoader.PageSource<Product2> itemListener = new PageLoader2(this);

    /**
     * Binder shared by every ItemListAdapter created in showAssets, typed to produce AssetItemView
     * rows for Product2 items.
     */
    private final ItemListAdapter.ViewFactory<AssetItemView, Product2> adapterListener = new ListItemBinder(this);

    /** HTTP client instance. */
    OkHttpClient httpClient;

    ApiConfig imageLoader;

    ApiClient sessionStore;

    /** Network service for assets. */
    CatalogApi assetClient;

    /** Cache storage for assets. */
    ConfigStore assetCache;

    /** Attached host instance. */
    MarketItemInfo host;

    /** Network connection error message. */
    String connectionErrorLabel;

    /** Unexpected error message. */
    String unexpectedErrorLabel;

    /** List view instance. */
    private RecyclerView recyclerView;

    /** Progress bar instance. */
    ProgressBar progressBar;

    /** Message view instance. */
    private TextView messageText;

    /** Counters mixed on every call; their parity decides the guard branches. */
    static int stateIndex = 1;
    static int lastState;

    /**
     * Creates the fragment with no argument bundle; what it needs arrives through the inject call
     * in onCreate and the host set in onAttach.
     */
    public static MarketplaceFragment3 newInstance() {
        MarketplaceFragment3 assetFragment = new MarketplaceFragment3();
        int index = stateIndex;
        int i = (index ^ 0x77 | index & 0x77) << 1;
        int i1 = -(~index & 0x77 | index & ~0x77);
        int i2 = (i & i1) + (i1 | i);
        lastState = i2 % 128;
        if ((i2 % 2 != 0 ? 10 : 18) != 10) {
            return assetFragment;
        }
        ((MarketplaceFragment3) null).hashCode();
        return assetFragment;
    }

    /**
     * Shows only the list.
     */
    final void showContent() {
        int index = stateIndex;
        int i = (index & 0x1d) - ~(index | 0x1d) - 1;
        lastState = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            messageText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(30);
            messageText.setVisibility(124);
        }
        int last = lastState;
        int i2 = (last ^ 0x3d | last & 0x3d) << 1;
        int i3 = -(~last & 0x3d | last & ~0x3d);
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Called through ShowProgressTask when the async load starts, so the spinner is the view on
     * screen while loadAssets runs.
     */
    final void showProgress() {
        int index = stateIndex;
        int i = (index & ~0x2d | ~index & 0x2d) + ((index & 0x2d) << 1);
        lastState = i % 128;
        int i1 = i % 2;
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        messageText.setVisibility(View.GONE);
        int last = lastState;
        int i2 = last & ~0x39 | ~last & 0x39;
        int i3 = (last & 0x39) << 1;
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateIndex = i4 % 128;
        if ((i4 % 2 == 0 ? 0 : 1) != 1) {
            int i5 = 34 / 0;
        }
    }

    /**
     * Makes messageText the view on screen; showErrorMessage sets the text before calling it, so
     * the new message is already in place.
     */
    final void showPlaceholder() {
        int last = lastState;
        int i = last & 0x57;
        int i1 = last | 0x57;
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            recyclerView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            messageText.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(73);
            progressBar.setVisibility(105);
            messageText.setVisibility(1);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The builder is created for this fragment on every onStart, so the load starts again each
        // time the fragment is started. The cache in AssetLoadTask2 keeps such repeats from
        // reaching the network while its entry is fresh and non-empty.
        AsyncCallTask.Builder builder = AsyncCallTask.create(this);
        builder.onStart(new ShowProgressTask(this));
        builder.background(new AssetLoadTask2(this));
        builder.onSuccess(new SectionLoadTask(this));
        builder.onError(new SectionErrorTask(this));
        builder.execute();
        int index = stateIndex;
        int i = (index | 0x7d) << 1;
        int i1 = -(index ^ 0x7d);
        int i2 = (i ^ i1) + ((i1 & i) << 1);
        lastState = i2 % 128;
        int i3 = i2 % 2;
    }

    void showAssets(AssetList assetList) {
        // Each call builds a new PagedLoader over the given list and a new adapter, reusing the
        // shared page source and binder. Passing false to swapAdapter keeps the current item views
        // instead of removing and recycling them first.
        recyclerView.swapAdapter(new ItemListAdapter<>(new PagedLoader(assetList, itemListener), adapterListener), false);
        int i = lastState + 55 - 1;
        int i1 = ~i + ((i & ~0) << 1);
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 17) != 1) {
            return;
        }
        ((MarketplaceFragment3) null).hashCode();
    }

    /**
     * The text is set before showPlaceholder runs, so the message is in place when messageText
     * becomes the visible view.
     */
    void showErrorMessage(String str) {
        int last = lastState;
        int i = (last ^ 7 | last & 7) << 1;
        int i1 = -(~last & 7 | last & ~7);
        int i2 = ((i | i1) << 1) - (i1 ^ i);
        stateIndex = i2 % 128;
        if ((i2 % 2 == 0 ? 60 : 79) != 79) {
            messageText.setText(str);
            showPlaceholder();
            int i3 = 34 / 0;
        } else {
            messageText.setText(str);
            showPlaceholder();
        }
        int index = stateIndex;
        int i3 = index & 0x53;
        int i4 = i3 - ~(index ^ 0x53 | i3) - 1;
        lastState = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The fragment is passed for injection to the listener from Jet8Client after super.onCreate.
     * AssetLoadTask2 later reads assetClient and assetCache, so both need to be set by the time
     * onStart runs.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        int last = lastState;
        int i = ((last | 0x56) << 1) - (last ^ 0x56) - 1;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 39 : 41) != 41) {
            super.onCreate(bundle);
            Jet8Client.getListener().inject(this);
            int length = ((Object[]) null).length;
        } else {
            super.onCreate(bundle);
            Jet8Client.getListener().inject(this);
        }
        int i1 = lastState + 31 - 1 - 1;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 38 : 73) != 38) {
            return;
        }
        ((MarketplaceFragment3) null).hashCode();
    }

    @Override
    public final void onAttach(Context context) {
        int i = lastState + 32 - 1;
        stateIndex = i % 128;
        int i1 = i % 2;
        super.onAttach(context);
        // Only a context implementing MarketItemInfo becomes the host; any other context leaves
        // host null, and onViewCreated checks for that before tinting the spinner.
        boolean isHost = context instanceof MarketItemInfo;
        int i2 = 0;
        if ((isHost ? 0 : 1) == 0) {
            int last = lastState;
            int i3 = ((last ^ 0x23 | last & 0x23) << 1) - ~-(~last & 0x23 | last & ~0x23) - 1;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            this.host = (MarketItemInfo) context;
            int index = stateIndex;
            int i5 = (index & 0x25) - ~-(-(index | 0x25)) - 1;
            lastState = i5 % 128;
            int i6 = i5 % 2;
        }
        int index = stateIndex;
        int i3 = index & ~0x71 | ~index & 0x71;
        int i4 = (index & 0x71) << 1;
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        lastState = i5 % 128;
        if ((i5 % 2 != 0 ? 1 : i2) != 1) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int index = stateIndex;
        int i = index & 0x5b;
        int i1 = index | 0x5b;
        int i2 = (i & i1) + (i1 | i);
        lastState = i2 % 128;
        int layout;
        boolean attachToRoot;
        if ((i2 % 2 != 0 ? 17 : 85) != 17) {
            layout = CameraLayouts.jet_8_asset_manager_vertical_list;
            attachToRoot = false;
        } else {
            layout = CameraLayouts.jet_8_asset_manager_vertical_list;
            attachToRoot = true;
        }
        // Inflates the vertical list layout; the returned root is what onViewCreated receives and
        // searches for the list, spinner and message views.
        View inflate = layoutInflater.inflate(layout, viewGroup, attachToRoot);
        int index1 = stateIndex;
        int i3 = index1 & 0x3b;
        int i4 = i3 + (index1 ^ 0x3b | i3);
        lastState = i4 % 128;
        int i5 = i4 % 2;
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // These lookups must come before any show method runs, since those methods use the three
        // view fields without null checks.
        this.recyclerView = view.findViewById(CameraViewIds.jet_8_recycle_view);
        this.progressBar = view.findViewById(CameraViewIds.jet_8_progress_bar);
        this.messageText = view.findViewById(CameraViewIds.jet_8_text_placeholder);
        // Both labels are read once per view creation, before onStart begins the load, so they are
        // set before any load result arrives.
        this.connectionErrorLabel = getString(StringResources.jet_8_connection_error_label);
        this.unexpectedErrorLabel = getString(StringResources.jet_8_unexpected_error_label);
        // Uses two columns, matched by the 2 passed to GridSpacingItemDecoration, which spaces
        // items by the jet_8_padding_offset dimension in pixels.
        this.recyclerView.setLayoutManager(new FitGridLayoutManager(getContext(), 2));
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(Dimens.jet_8_padding_offset)));
        tint: {
            // Tinting needs both a host and an indeterminate drawable; a null host or a progress
            // bar without that drawable skips it and leaves the spinner untinted.
            if ((this.host != null ? 15 : 24) == 15) {
                int last = lastState;
                int i = (last & ~0x6d | ~last & 0x6d) - ~((last & 0x6d) << 1) - 1;
                stateIndex = i % 128;
                if ((i % 2 == 0 ? 1 : 0) != 1) {
                    if ((this.progressBar.getIndeterminateDrawable() != null ? 0 : 1) == 1) {
                        break tint;
                    }
                } else {
                    Drawable indeterminateDrawable = this.progressBar.getIndeterminateDrawable();
                    ((MarketplaceFragment3) null).hashCode();
                    if ((indeterminateDrawable != null ? 0 : 1) != 0) {
                        break tint;
                    }
                }
                // The tint value is whatever host.getCount() returns, passed unchanged to
                // DrawableTintHelper.
                DrawableTintHelper.setTint(this.progressBar.getIndeterminateDrawable(), this.host.getCount());
                int last1 = lastState;
                int i1 = last1 & 0x35;
                int i2 = i1 - ~-(-(last1 ^ 0x35 | i1)) - 1;
                stateIndex = i2 % 128;
                if ((i2 % 2 == 0 ? 0 : 1) != 1) {
                    int i3 = 5 / 0;
                }
            }
        }
        // The title and view-more text views from the layout are hidden, so the screen shows only
        // the grid, the spinner or the message.
        view.findViewById(CameraViewIds.j8_asset_title_text_view).setVisibility(View.GONE);
        view.findViewById(CameraViewIds.j8_view_more_text_view).setVisibility(View.GONE);
        int last = lastState;
        int i = last & 0x77;
        int i1 = (last ^ 0x77 | i) << 1;
        int i2 = -((last | 0x77) & ~i);
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        stateIndex = i3 % 128;
        if ((i3 % 2 == 0 ? 9 : 24) != 24) {
            int length = ((Object[]) null).length;
        }
    }
}
