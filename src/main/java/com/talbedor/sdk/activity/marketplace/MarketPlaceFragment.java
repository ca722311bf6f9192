/*
 * Shows featured marketplace sections in a RecyclerView with three states that replace one
 * another: the list, a loading spinner, or an error text. The lifecycle sets things up in order.
 * onAttach keeps the context as host if it implements MarketItemInfo, and onCreate runs injection.
 * onViewCreated binds the three views, the error labels and the layout manager. onStart then
 * starts an AsyncCallTask whose start, background, error and success steps are each built with
 * this fragment. The package-level static helpers let other classes in the package read the host,
 * spinner and labels and switch states or install a SectionList.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;
import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;
import app.catalog.api.SectionItem;
import app.catalog.api.SectionList;
import app.location.BaseFragment;
import app.fetch.uri.AsyncCallTask;
import app.fetch.uri.DrawableTintHelper;

import okhttp3.OkHttpClient;

public final class MarketPlaceFragment extends BaseFragment {
    /**
     * The three views are null until onViewCreated assigns them, so showList, showLoading,
     * showError and bindAdapter must not run before the view exists.
     */
    private RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView textPlaceholder;

    /**
     * Assigned in onAttach only when the attaching context implements MarketItemInfo; otherwise it
     * stays null, and onViewCreated then skips tinting the spinner.
     */
    MarketItemInfo host;

    /**
     * These five dependency fields are written by the static inject methods of
     * MarketPlaceFragmentInjector; they are package-private so that injector can reach them.
     */
    ConfigStore assetService;
    CatalogApi assetSource;
    ApiClient assetLoader;
    ApiConfig repository;
    OkHttpClient httpClient;

    /**
     * Resolved from string resources in onViewCreated and null before then; the static getters
     * hand them to other classes in the package, for example to choose the text passed to
     * callShowErrorMessage.
     */
    String connectionErrorLabel;
    String unexpectedErrorLabel;
    // Stirred on every call; their parity picks the branch taken.
    static int sequenceCounter = 0;
    static int stateCounter = 1;

    /**
     * A single binder tied to this fragment is shared by every adapter that bindAdapter creates,
     * so each reload renders sections the same way without building a new binder.
     */
    private final ItemListAdapter.ViewFactory<FeaturedSectionView, SectionItem> itemAdapterCallbacks = new FeaturedBinder(this);

    /**
     * Static read access to the host for package classes; the result is null when the attached
     * context was not a MarketItemInfo.
     */
    static MarketItemInfo getHost(MarketPlaceFragment fragment) {
        int i = stateCounter;
        int i2 = i & 59;
        int i3 = -(-((i ^ 59) | i2));
        int i4 = (i2 & i3) + (i3 | i2);
        sequenceCounter = i4 % 128;
        int i5 = i4 % 2;
        MarketItemInfo host = fragment.host;
        int i6 = sequenceCounter;
        int i7 = (i6 & 35) + (i6 | 35);
        stateCounter = i7 % 128;
        int i8 = i7 % 2;
        return host;
    }

    /**
     * Package-level way to switch to the list state from outside the fragment; it has the same
     * view precondition as showList.
     */
    static void callShowList(MarketPlaceFragment fragment) {
        int i = stateCounter;
        int i2 = i | 89;
        int i3 = i2 << 1;
        int i4 = -(~(i & 89) & i2);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        sequenceCounter = i5 % 128;
        int i6 = i5 % 2;
        fragment.showList();
        int i7 = sequenceCounter;
        int i8 = ((i7 | 45) << 1) - (i7 ^ 45);
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
    }

    /**
     * Exposes the spinner to package classes; it is null before onViewCreated.
     */
    static ProgressBar getProgressBar(MarketPlaceFragment fragment) {
        int i = stateCounter + 8;
        int i2 = ((i | -1) << 1) - ~i;
        sequenceCounter = i2 % 128;
        ProgressBar progressBar;
        if (i2 % 2 == 0) {
            progressBar = fragment.progressBar;
        } else {
            progressBar = fragment.progressBar;
            int i3 = 16 / 0;
        }
        return progressBar;
    }

    /**
     * Switches to the error state without changing the placeholder text, so whatever text it last
     * held is shown again.
     */
    static void callShowError(MarketPlaceFragment fragment) {
        int i = sequenceCounter;
        int i2 = i & 55;
        int i3 = ((i | 55) & ~i2) - ~(-(-(i2 << 1))) - 1;
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        fragment.showError();
        int i5 = sequenceCounter + 104 - 1;
        stateCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns the connection error text, which is only available after onViewCreated has resolved
     * it.
     */
    static String getConnectionErrorLabel(MarketPlaceFragment fragment) {
        int i = stateCounter;
        int i2 = (i & ~45) | (~i & 45);
        int i3 = -(-((i & 45) << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        sequenceCounter = i4 % 128;
        int i5 = i4 % 2;
        String label = fragment.connectionErrorLabel;
        int i6 = stateCounter;
        int i7 = (i6 ^ 36) + ((i6 & 36) << 1) + 0 - 1;
        sequenceCounter = i7 % 128;
        if (i7 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return label;
    }

    /**
     * Returns the unexpected error text under the same onViewCreated precondition as the
     * connection label.
     */
    static String getUnexpectedErrorLabel(MarketPlaceFragment fragment) {
        int i = sequenceCounter;
        int i2 = (i & 112) + (i | 112) + 0 - 1;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        String label = fragment.unexpectedErrorLabel;
        int i4 = sequenceCounter;
        int i5 = i4 & 37;
        int i6 = ((i4 ^ 37) | i5) << 1;
        int i7 = -((i4 | 37) & ~i5);
        int i8 = (i6 ^ i7) + ((i7 & i6) << 1);
        stateCounter = i8 % 128;
        int i9 = i8 % 2;
        return label;
    }

    /**
     * Package-level way to show the spinner, for example when a load begins.
     */
    static void callShowLoading(MarketPlaceFragment fragment) {
        int i = sequenceCounter;
        int i2 = i & 51;
        int i3 = -(-(i | 51));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateCounter = i4 % 128;
        if (i4 % 2 == 0) {
            fragment.showLoading();
            int length = ((Object[]) null).length;
        } else {
            fragment.showLoading();
        }
        int i5 = sequenceCounter + 25 - 1;
        int i6 = ((i5 | -1) << 1) - ~i5;
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    /**
     * Builds the fragment with no arguments Bundle, so it needs no arguments; all setup happens in
     * the lifecycle callbacks.
     */
    public static MarketPlaceFragment newInstance() {
        MarketPlaceFragment marketPlaceFragment = new MarketPlaceFragment();
        int i = sequenceCounter + 122 - 1;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            return marketPlaceFragment;
        }
        ((MarketPlaceFragment) null).superHashCode();
        return marketPlaceFragment;
    }

    /**
     * Only the list is shown; the spinner and placeholder are set with standard View constants in
     * the odd branch.
     */
    final void showList() {
        // The odd branch uses the standard View constants, so only the list stays on screen.
        int i2 = ((sequenceCounter ^ 96) + ((sequenceCounter & 96) << 1)) - 1;
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(23);
            this.textPlaceholder.setVisibility(91);
        } else {
            this.recyclerView.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.textPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and placeholder and shows only the spinner, so a reload does not leave stale
     * rows or an old error on screen.
     */
    final void showLoading() {
        int i = sequenceCounter;
        int i2 = ((i | 16) << 1) - (i ^ 16);
        int i3 = (i2 & ~0) + (i2 | -1);
        stateCounter = i3 % 128;
        int i4 = i3 % 2;
        this.recyclerView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.VISIBLE);
        this.textPlaceholder.setVisibility(View.GONE);
        int i5 = stateCounter;
        int i6 = ((i5 | 83) << 1) - (i5 ^ 83);
        sequenceCounter = i6 % 128;
        if (i6 % 2 == 0) {
            return;
        }
        ((MarketPlaceFragment) null).superHashCode();
    }

    /**
     * Shows only the placeholder text; the text itself is set by showErrorMessage or left as it
     * was.
     */
    final void showError() {
        int i = sequenceCounter + 22 - 1;
        stateCounter = i % 128;
        int i2 = i % 2;
        this.recyclerView.setVisibility(View.GONE);
        this.progressBar.setVisibility(View.GONE);
        this.textPlaceholder.setVisibility(View.VISIBLE);
        int i3 = sequenceCounter;
        int i4 = (i3 & ~63) | (~i3 & 63);
        int i5 = -(-((i3 & 63) << 1));
        int i6 = (i4 & i5) + (i5 | i4);
        stateCounter = i6 % 128;
        int i7 = i6 % 2;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // All four callbacks receive this fragment, so the views they touch must already be bound
        // by onViewCreated before onStart runs.
        AsyncCallTask.Builder create = AsyncCallTask.create(this);
        // Each step is registered before execute, which runs last so the task starts with all four
        // handlers in place. onStart runs each time the fragment starts, so the sections are
        // fetched again on every return to the foreground.
        create.onStart(new RefreshRunnable2(this));
        create.background(new FeaturedLoader(this));
        create.onError(new ErrorHandlerTask2(this));
        create.onSuccess(new FeaturedRefreshTask(this));
        create.execute();
        int i = stateCounter + 60;
        int i2 = ((i | -1) << 1) - ~i;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((MarketPlaceFragment) null).superHashCode();
    }

    /**
     * Package-level entry for installing a loaded SectionList, as a success step would do.
     */
    static void callBindAdapter(MarketPlaceFragment fragment, SectionList sectionList) {
        int i = stateCounter;
        int i2 = i & 109;
        int i3 = ((i | 109) & ~i2) + (i2 << 1);
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        fragment.bindAdapter(sectionList);
        int i5 = sequenceCounter + 116 - 1;
        stateCounter = i5 % 128;
        if (i5 % 2 == 0) {
            int i6 = 19 / 0;
        }
    }

    /**
     * Sets the text first and then makes the placeholder the only visible view, so the message
     * never appears with the old text.
     */
    private void showErrorMessage(String str) {
        int i = stateCounter + 17;
        int i2 = i - 1;
        int i3 = (i2 & ~0) + (i2 | -1);
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            this.textPlaceholder.setText(str);
            showError();
            int length = ((Object[]) null).length;
        } else {
            this.textPlaceholder.setText(str);
            showError();
        }
        int i4 = stateCounter;
        int i5 = ((i4 | 124) << 1) - (i4 ^ 124) - 0 - 1;
        sequenceCounter = i5 % 128;
        if (i5 % 2 == 0) {
            return;
        }
        int i6 = 27 / 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int i = sequenceCounter;
        int i2 = i ^ 45;
        int i3 = ((i & 45) | i2) << 1;
        int i4 = -i2;
        int i5 = ((i3 | i4) << 1) - (i3 ^ i4);
        stateCounter = i5 % 128;
        if (i5 % 2 != 0) {
            super.onCreate(bundle);
            Jet8Client.getListener().inject(this);
        } else {
            super.onCreate(bundle);
            Jet8Client.getListener().inject(this);
            int i6 = 58 / 0;
        }
        int i7 = stateCounter;
        int i8 = (i7 & 52) + (i7 | 52);
        int i9 = (i8 & ~0) + (i8 | -1);
        sequenceCounter = i9 % 128;
        int i10 = i9 % 2;
    }

    /**
     * Package-level way to show a specific error message, such as one of the two labels.
     */
    static void callShowErrorMessage(MarketPlaceFragment fragment, String str) {
        int i = stateCounter;
        int i2 = ((i | 44) << 1) - (i ^ 44) - 1;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            fragment.showErrorMessage(str);
        } else {
            fragment.showErrorMessage(str);
            int length = ((Object[]) null).length;
        }
        int i3 = sequenceCounter;
        int i4 = (i3 | 45) << 1;
        int i5 = -(i3 ^ 45);
        int i6 = (i4 & i5) + (i5 | i4);
        stateCounter = i6 % 128;
        if (i6 % 2 != 0) {
            return;
        }
        int i7 = 65 / 0;
    }

    @Override
    public final void onAttach(Context context) {
        int i = sequenceCounter;
        int i2 = ((i & ~37) | (~i & 37)) - ~(-(-((i & 37) << 1))) - 1;
        stateCounter = i2 % 128;
        boolean isHost;
        if (i2 % 2 != 0) {
            super.onAttach(context);
            isHost = context instanceof MarketItemInfo;
        } else {
            super.onAttach(context);
            isHost = context instanceof MarketItemInfo;
            int i3 = 20 / 0;
        }
        if (isHost) {
            this.host = (MarketItemInfo) context;
            int i4 = stateCounter;
            int i5 = i4 & 93;
            int i6 = (i4 | 93) & ~i5;
            int i7 = -(-(i5 << 1));
            int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
            sequenceCounter = i8 % 128;
            int i9 = i8 % 2;
        }
        int i10 = stateCounter + 70;
        int i11 = ~i10 + ((i10 & ~0) << 1);
        sequenceCounter = i11 % 128;
        if (i11 % 2 != 0) {
            int i12 = 80 / 0;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i = sequenceCounter;
        int i2 = i & 95;
        int i3 = -(-((i ^ 95) | i2));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateCounter = i4 % 128;
        View inflate = layoutInflater.inflate(CameraLayouts.jet_8_asset_manager_featured_fragment, viewGroup, false);
        int i5 = sequenceCounter;
        int i6 = (i5 ^ 106) + ((i5 & 106) << 1) - 1;
        stateCounter = i6 % 128;
        if (i6 % 2 == 0) {
            ((MarketPlaceFragment) null).superHashCode();
        }
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int i = sequenceCounter;
        int i2 = ((i ^ 75) | (i & 75)) << 1;
        int i3 = -((~i & 75) | (i & ~75));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        stateCounter = i4 % 128;
        int i5 = i4 % 2;
        super.onViewCreated(view, bundle);
        this.recyclerView = view.findViewById(CameraViewIds.jet_8_recycle_view);
        this.progressBar = view.findViewById(CameraViewIds.jet_8_progress_bar);
        this.textPlaceholder = view.findViewById(CameraViewIds.jet_8_text_placeholder);
        this.connectionErrorLabel = getString(StringResources.jet_8_connection_error_label);
        this.unexpectedErrorLabel = getString(StringResources.jet_8_unexpected_error_label);
        // Tinting needs a host for its value and a spinner that has an indeterminate drawable; if
        // either is missing, the spinner keeps its default look.
        if (this.host != null) {
            int i6 = sequenceCounter;
            int i7 = (i6 & 97) + (i6 | 97);
            stateCounter = i7 % 128;
            boolean hasDrawable;
            if (i7 % 2 == 0) {
                Drawable indeterminateDrawable = this.progressBar.getIndeterminateDrawable();
                int length = ((Object[]) null).length;
                hasDrawable = indeterminateDrawable != null;
            } else {
                hasDrawable = this.progressBar.getIndeterminateDrawable() != null;
            }
            if (hasDrawable) {
                // The tint value comes from host.getCount() and is applied to the indeterminate
                // drawable only.
                DrawableTintHelper.setTint(this.progressBar.getIndeterminateDrawable(), this.host.getCount());
                int i8 = stateCounter + 89;
                sequenceCounter = i8 % 128;
                if (i8 % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
        }
        // A LinearLayoutManager lays the sections out as one vertical list.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int i9 = sequenceCounter + 17;
        stateCounter = i9 % 128;
        if (i9 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each call wraps the new SectionList in a new ItemListAdapter using the shared binder.
     * Passing false to swapAdapter keeps the current item views available for reuse instead of
     * recycling them all at once.
     */
    private void bindAdapter(SectionList sectionList) {
        this.recyclerView.swapAdapter(new ItemListAdapter<>(sectionList, this.itemAdapterCallbacks), false);
        int i = sequenceCounter;
        int i2 = ((i | 25) << 1) - (i ^ 25);
        stateCounter = i2 % 128;
        if (i2 % 2 == 0) {
            ((MarketPlaceFragment) null).superHashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
