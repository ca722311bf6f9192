/*
 * Shows a two-column grid of catalog items in a RecyclerView and switches among three views: the
 * list, a spinner and a placeholder text. onAttach keeps the host if it implements MarketItemInfo,
 * and onCreate runs member injection. onCreateView and onViewCreated inflate the layout and wire
 * the three views and the grid. onStart then launches a load whose start, success and error
 * handlers are separate task objects. The static access methods let other classes in the package
 * read fields and call private methods. The show and data methods depend on the view fields, so
 * onViewCreated must run before them.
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

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.sdk.core.DimenResources;
import app.resources.StringResources;
import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.catalog.api.BrandList;
import app.catalog.api.CatalogApi;
import app.catalog.api.ConfigStore;
import app.catalog.api.ContentItem;
import app.location.BaseFragment;
import app.fetch.uri.AsyncCallTask;
import app.fetch.uri.DrawableTintHelper;

import okhttp3.OkHttpClient;

public final class MarketplaceFragment4 extends BaseFragment {
    // Rolling counters whose parity selects the branch taken in each method.
    static int stateA;
    static int stateB = 1;

    /**
     * One instance is reused as the page source for every PagedLoader that setDataSource creates,
     * across reloads.
     */
    private final PagedLoader.PageSource<ContentItem> loadCallback = new RecordLoader(this);
    /**
     * One instance is reused as the view factory for every ItemListAdapter that setDataSource
     * installs.
     */
    private final ItemListAdapter.ViewFactory<AssetItemView, ContentItem> adapterCallback = new MarketplaceItemAdapter(this);
    /**
     * Null unless the attached context implements MarketItemInfo. Its getCount value is used to
     * tint the spinner.
     */
    MarketItemInfo hostActivity;
    /**
     * This field and the next four are set by member injection; MarketplaceInjector2 assigns each
     * of them through its static setters.
     */
    ApiClient sessionManager;
    ApiConfig dataManager;
    ConfigStore configHolder;
    CatalogApi cartStore;
    /**
     * Loaded from string resources in onViewCreated, so it is null if read before that.
     */
    String connectionErrorMessage;
    OkHttpClient httpClient;
    /**
     * Assigned in onViewCreated. Calling showContent, showLoading, showPlaceholder or
     * setDataSource before then throws NullPointerException.
     */
    private RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView placeholderText;
    /**
     * Loaded in onViewCreated together with connectionErrorMessage, and also null before then.
     */
    String unexpectedErrorMessage;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process death.
     */
    public MarketplaceFragment4() {
    }

    /**
     * Static getter that lets other classes read hostActivity. It returns null when the host does
     * not implement MarketItemInfo.
     */
    static MarketItemInfo accessHostActivity(MarketplaceFragment4 fragment) {
        int current = stateB;
        // This equals current + 0x51, because ((a|b)<<1) - (a^b) is a + b. With stateB at 1,
        // stateA becomes 82.
        int next = ((current | 0x51) << 1) - (current ^ 0x51);
        stateA = next % 128;
        MarketItemInfo hostActivity = fragment.hostActivity;
        int latest = stateA;
        int low = latest & 0x21;
        int high = latest ^ 0x21 | low;
        int sum = ((low | high) << 1) - (high ^ low);
        stateB = sum % 128;
        return hostActivity;
    }

    /**
     * Static bridge to showContent for classes outside this one, such as the load handlers created
     * in onStart.
     */
    static void accessShowContent(MarketplaceFragment4 fragment) {
        int current = stateA;
        int next = (current ^ 0x17) + ((current & 0x17) << 1);
        stateB = next % 128;
        if (next % 2 != 0) {
            fragment.showContent();
        } else {
            fragment.showContent();
            int trap = 84 / 0;
        }
    }

    static ProgressBar accessProgressBar(MarketplaceFragment4 fragment) {
        // A plain addition. Starting from stateA 0 it gives 69, so stateB becomes 69.
        int next = stateA + 69;
        stateB = next % 128;
        ProgressBar progressBar = fragment.progressBar;
        int latest = stateB;
        int flipped = latest ^ 0x3f;
        int doubled = (latest & 0x3f | flipped) << 1;
        int negated = -flipped;
        int sum = (doubled & negated) + (doubled | negated);
        stateA = sum % 128;
        return progressBar;
    }

    /**
     * Static bridge to showPlaceholder. setPlaceholderText already calls showPlaceholder itself,
     * so this is only needed where the text is left unchanged.
     */
    static void accessShowPlaceholder(MarketplaceFragment4 fragment) {
        int next = stateA + 115;
        stateB = next % 128;
        if (next % 2 != 0) {
            fragment.showPlaceholder();
        } else {
            fragment.showPlaceholder();
            int trap = 36 / 0;
        }
        int after = stateB + 18 - 1;
        stateA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * Returns the label text loaded in onViewCreated, or null if the view has not been created
     * yet.
     */
    static String accessConnectionErrorMessage(MarketplaceFragment4 fragment) {
        int current = stateB;
        int low = current & 0x63;
        int next = low + (current ^ 0x63 | low);
        stateA = next % 128;
        String message;
        if (next % 2 == 0) {
            message = fragment.connectionErrorMessage;
        } else {
            message = fragment.connectionErrorMessage;
            int trap = ((Object[]) null).length;
        }
        return message;
    }

    /**
     * Static getter for the unexpected-error label. Like the connection label, it is null before
     * onViewCreated.
     */
    static String accessUnexpectedErrorMessage(MarketplaceFragment4 fragment) {
        int current = stateA;
        int next = (current ^ 0x1d) + ((current & 0x1d) << 1);
        stateB = next % 128;
        String message = fragment.unexpectedErrorMessage;
        int latest = stateA;
        int flipped = latest ^ 0x69;
        int doubled = (latest & 0x69 | flipped) << 1;
        int negated = -flipped;
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            return message;
        }
        int trap = ((Object[]) null).length;
        return message;
    }

    /**
     * Static bridge to showLoading for classes outside this one.
     */
    static void accessShowLoading(MarketplaceFragment4 fragment) {
        int current = stateA;
        int low = current & 0x49;
        int next = ((current | 0x49) & ~low) + (low << 1);
        stateB = next % 128;
        if (next % 2 == 0) {
            fragment.showLoading();
            int trap = ((Object[]) null).length;
        } else {
            fragment.showLoading();
        }
        int latest = stateB;
        int after = (latest ^ 0x4d) + ((latest & 0x4d) << 1);
        stateA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * No argument Bundle is set, so the fragment needs nothing beyond construction and injection.
     */
    public static MarketplaceFragment4 newInstance() {
        MarketplaceFragment4 fragment = new MarketplaceFragment4();
        int current = stateA;
        int low = current & 0x17;
        int high = -(-(current ^ 0x17 | low));
        int sum = (low & high) + (high | low);
        stateB = sum % 128;
        if (sum % 2 != 0) {
            return fragment;
        }
        int trap = ((Object[]) null).length;
        return fragment;
    }

    /**
     * Shows the list and hides the other two views; GONE views take no layout space.
     */
    final void showContent() {
        int current = stateA;
        int low = current & 0x2f;
        int doubled = (current ^ 0x2f | low) << 1;
        int negated = -((current | 0x2f) & ~low);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateB = next % 128;
        this.recyclerView.setVisibility(View.VISIBLE);
        this.progressBar.setVisibility(View.GONE);
        this.placeholderText.setVisibility(View.GONE);
        int latest = stateB;
        int flipped = latest ^ 0x63;
        int doubledLatest = (latest & 0x63 | flipped) << 1;
        int negatedLatest = -flipped;
        int sum = (doubledLatest & negatedLatest) + (doubledLatest | negatedLatest);
        stateA = sum % 128;
        if (sum % 2 == 0) {
            return;
        }
        int trap = 95 / 0;
    }

    /**
     * Shows only the spinner while a load runs. The list and placeholder are hidden so that stale
     * items or old messages do not show.
     */
    final void showLoading() {
        int current = stateA;
        int next = (current & 0x16) + (current | 0x16) - 1;
        stateB = next % 128;
        if (next % 2 == 0) {
            this.recyclerView.setVisibility(120);
            this.progressBar.setVisibility(View.VISIBLE);
            this.placeholderText.setVisibility(12);
        } else {
            this.recyclerView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            this.placeholderText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows only the placeholder text. setPlaceholderText writes the message before calling this,
     * so the text appears already updated.
     */
    final void showPlaceholder() {
        int current = stateA;
        int low = current & 0x63;
        int next = low + (current ^ 0x63 | low);
        stateB = next % 128;
        if (next % 2 != 0) {
            this.recyclerView.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.GONE);
            this.placeholderText.setVisibility(View.VISIBLE);
        } else {
            this.recyclerView.setVisibility(62);
            this.progressBar.setVisibility(84);
            this.placeholderText.setVisibility(1);
        }
    }

    /**
     * Every start runs a new load. ReloadTask shows the spinner before the work, BrandsLoader does the work,
     * and exactly one of the success or error callbacks runs afterwards.
     */
    @Override
    public final void onStart() {
        super.onStart();
        // Each handler gets this fragment so it can reach the fragment's state. Because the load
        // runs on every start, returning to the screen refetches the list.
        AsyncCallTask.Builder builder = AsyncCallTask.create(this);
        builder.background(new BrandsLoader(this));
        builder.onStart(new ReloadTask(this));
        builder.onError(new ErrorHandlerTask(this));
        builder.onSuccess(new ScreenRefreshTask(this));
        // execute comes last, so the call starts with all four handlers already registered.
        builder.execute();
        int next = stateA + 95;
        stateB = next % 128;
    }

    /**
     * Static bridge that installs a loaded BrandList as the list's data, replacing any earlier
     * adapter.
     */
    static void accessSetDataSource(MarketplaceFragment4 fragment, BrandList page) {
        int shifted = stateB + 120;
        // ~x + 2x is x - 1, so next is stateB + 119. With stateB at 1 this gives 120, which is
        // even.
        int next = ~shifted + ((shifted & ~0) << 1);
        stateA = next % 128;
        if (next % 2 == 0) {
            fragment.setDataSource(page);
        } else {
            fragment.setDataSource(page);
            int trap = ((Object[]) null).length;
        }
        int after = stateB + 19;
        stateA = after % 128;
        if (after % 2 == 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * The text is set before showPlaceholder runs, so the placeholder never appears briefly with
     * the old message.
     */
    private void setPlaceholderText(String text) {
        int current = stateA;
        int low = current & 0x3b;
        int next = ((current ^ 0x3b | low) << 1) - ~-((current | 0x3b) & ~low) - 1;
        stateB = next % 128;
        if (next % 2 != 0) {
            this.placeholderText.setText(text);
            this.showPlaceholder();
        } else {
            this.placeholderText.setText(text);
            this.showPlaceholder();
            int trap = 9 / 0;
        }
        int latest = stateB;
        int after = (latest & ~0x2b | ~latest & 0x2b) + ((latest & 0x2b) << 1);
        stateA = after % 128;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int current = stateB;
        int next = (current & 0x57) + (current | 0x57);
        stateA = next % 128;
        if (next % 2 == 0) {
            super.onCreate(bundle);
            // Injection runs right after super.onCreate, before onCreateView and onStart, so the
            // injected fields are set before the first load starts.
            Jet8Client.getListener().inject(this);
        } else {
            super.onCreate(bundle);
            Jet8Client.getListener().inject(this);
            int trap = ((Object[]) null).length;
        }
        // This is stateA + 41. Starting from stateA 82 it gives 123, so stateB becomes 123.
        int after = stateA + 42 - 1;
        stateB = after % 128;
        if (after % 2 != 0) {
            return;
        }
        int trap = ((Object[]) null).length;
    }

    /**
     * Static bridge to the private setPlaceholderText, used to show a message in place of the
     * list.
     */
    static void accessSetPlaceholderText(MarketplaceFragment4 fragment, String text) {
        int current = stateB;
        int low = current & 0x65;
        int exclusive = (current | 0x65) & ~low;
        // Negating twice leaves the value unchanged, so next is exclusive + carry, which is
        // current + 0x65. With stateB at 1, stateA becomes 102.
        int carry = -(-(low << 1));
        int next = (exclusive ^ carry) + ((exclusive & carry) << 1);
        stateA = next % 128;
        if (next % 2 != 0) {
            fragment.setPlaceholderText(text);
            ((MarketplaceFragment4) null).superHashCode();
        } else {
            fragment.setPlaceholderText(text);
        }
        int latest = stateB;
        int lowLatest = latest & 0x3d;
        int after = ((latest | 0x3d) & ~lowLatest) + (lowLatest << 1);
        stateA = after % 128;
    }

    /**
     * The host is kept only when the context implements MarketItemInfo. Otherwise hostActivity stays
     * null, and onViewCreated skips the progress tint.
     */
    @Override
    public final void onAttach(Context context) {
        int current = stateA;
        int high = current | 0x1f;
        int doubled = high << 1;
        int negated = -(~(current & 0x1f) & high);
        int next = ((doubled | negated) << 1) - (negated ^ doubled);
        stateB = next % 128;
        // Fragment subclasses must call super.onAttach, or the framework raises an error. It runs
        // before the host check.
        super.onAttach(context);
        if (context instanceof MarketItemInfo) {
            int latest = stateA;
            int low = latest & 0x31;
            int step = ((latest ^ 0x31 | low) << 1) - ~-((latest | 0x31) & ~low) - 1;
            stateB = step % 128;
            if (step % 2 == 0) {
                this.hostActivity = (MarketItemInfo) context;
                int trap = ((Object[]) null).length;
            } else {
                this.hostActivity = (MarketItemInfo) context;
            }
            int again = stateA;
            int lowAgain = again & 0x7b;
            int highAgain = -(-(again | 0x7b));
            int sum = (lowAgain & highAgain) + (highAgain | lowAgain);
            stateB = sum % 128;
        }
        int after = stateB + 23;
        stateA = after % 128;
        if (after % 2 != 0) {
            ((MarketplaceFragment4) null).superHashCode();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        int current = stateA;
        int low = current & 0x3d;
        int next = ((current ^ 0x3d | low) << 1) - ((current | 0x3d) & ~low);
        stateB = next % 128;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(CameraLayouts.jet_8_asset_manager_vertical_list, group, false);
        int latest = stateB;
        int after = (latest ^ 0x23) + ((latest & 0x23) << 1);
        stateA = after % 128;
        if (after % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The three views are looked up here because every show method and setDataSource
        // dereference them.
        this.recyclerView = view.findViewById(CameraViewIds.jet_8_recycle_view);
        this.progressBar = view.findViewById(CameraViewIds.jet_8_progress_bar);
        this.placeholderText = view.findViewById(CameraViewIds.jet_8_text_placeholder);
        // Both labels are read once here and kept in fields, so the static getters can hand them
        // to other classes.
        this.connectionErrorMessage = this.getString(StringResources.jet_8_connection_error_label);
        this.unexpectedErrorMessage = this.getString(StringResources.jet_8_unexpected_error_label);
        // The decoration's column count of 2 matches the layout manager's span of 2 on the next
        // line. The gap comes from a dimension resource converted to pixels.
        this.recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, this.getResources().getDimensionPixelSize(DimenResources.jet_8_padding_offset)));
        // Sets a grid of 2 columns. The layout manager must be set before the RecyclerView can lay
        // out any adapter.
        this.recyclerView.setLayoutManager(new FitGridLayoutManager(this.getContext(), 2));
        if (this.hostActivity != null) {
            int current = stateA;
            int doubled = (current | 0x3b) << 1;
            int negated = -(current ^ 0x3b);
            int next = (doubled ^ negated) + ((negated & doubled) << 1);
            stateB = next % 128;
            boolean hasDrawable;
            if (next % 2 != 0) {
                // Some progress bars have no indeterminate drawable. The tint is applied only when
                // one exists.
                hasDrawable = this.progressBar.getIndeterminateDrawable() != null;
            } else {
                Drawable indeterminateDrawable = this.progressBar.getIndeterminateDrawable();
                int trap = ((Object[]) null).length;
                hasDrawable = indeterminateDrawable != null;
            }
            if (hasDrawable) {
                // The int returned by the host's getCount is passed to setTint as the tint value.
                DrawableTintHelper.setTint(this.progressBar.getIndeterminateDrawable(), this.hostActivity.getCount());
                int latest = stateA;
                int sum = (latest & 0x31) + (latest | 0x31);
                stateB = sum % 128;
            }
        }

        // This hides the title and view-more text views that the inflated layout contains.
        view.findViewById(CameraViewIds.j8_asset_title_text_view).setVisibility(View.GONE);
        view.findViewById(CameraViewIds.j8_view_more_text_view).setVisibility(View.GONE);
        int current = stateA;
        int exclusive = current & ~0x57 | ~current & 0x57;
        int carry = -(-((current & 0x57) << 1));
        int next = (exclusive & carry) + (carry | exclusive);
        stateB = next % 128;
        if (next % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
    }

    private void setDataSource(BrandList page) {
        // swapAdapter with false hands the current views to the new adapter to rebind instead of
        // recycling them all at once. PagedLoader receives the loaded list together with
        // loadCallback.
        this.recyclerView.swapAdapter(new ItemListAdapter<>(new PagedLoader(page, this.loadCallback), this.adapterCallback), false);
        int current = stateB;
        int exclusive = current ^ 0x5f;
        int carry = -(-((current & 0x5f) << 1));
        int next = (exclusive & carry) + (carry | exclusive);
        stateA = next % 128;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
