package com.talbedor.sdk.activity.marketplace;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;
import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.Jet8Client;
import app.catalog.api.CatalogApi;
import app.location.BaseFragment;
import app.fetch.uri.AsyncCallTask;
import app.fetch.uri.DrawableTintHelper;

import okhttp3.OkHttpClient;

public class MarketplaceMoreFragment extends BaseFragment {

    int assetId;
    Uri url;
    ApiClient pageObserver;
    private int pageType;
    CatalogApi adapter;
    RecyclerView recyclerView;
    private String title;
    String urlPath;
    private Toolbar toolbar;
    private MarketItemInfo listener;
    ApiConfig pageLoader;
    String unexpectedErrorLabel;
    String connectionErrorLabel;
    private ProgressBar progressBar;
    private TextView placeholderText;
    OkHttpClient httpClient;

    public static MarketplaceMoreFragment newInstance(Uri url, int assetId, String title, int pageType) {
        MarketplaceMoreFragment fragment = new MarketplaceMoreFragment();
        Bundle args = new Bundle();
        args.putInt(decodeString(new int[]{}, false, "").intern(), assetId);
        args.putParcelable(decodeString(new int[]{}, false, "").intern(), url);
        args.putString(decodeString(new int[]{}, true, "").intern(), title);
        args.putInt(decodeString(new int[]{}, true, "").intern(), pageType);
        fragment.setArguments(args);
        return fragment;
    }

    static void accessShowLoading(MarketplaceMoreFragment fragment) {
        fragment.showLoading();
    }

    static String accessUnexpectedErrorLabel(MarketplaceMoreFragment fragment) {
        return fragment.unexpectedErrorLabel;
    }

    static String accessConnectionErrorLabel(MarketplaceMoreFragment fragment) {
        return fragment.connectionErrorLabel;
    }

    static void accessShowPlaceholder(MarketplaceMoreFragment fragment) {
        fragment.showPlaceholder();
    }

    static void accessShowContent(MarketplaceMoreFragment fragment) {
        fragment.showContent();
    }

    static RecyclerView accessRecyclerView(MarketplaceMoreFragment fragment) {
        return fragment.recyclerView;
    }

    static String accessUrlPath(MarketplaceMoreFragment fragment) {
        return fragment.urlPath;
    }

    static Uri accessUrl(MarketplaceMoreFragment fragment) {
        return fragment.url;
    }

    static int accessAssetId(MarketplaceMoreFragment fragment) {
        return fragment.assetId;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MarketItemInfo) {
            listener = (MarketItemInfo) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            assetId = args.getInt(decodeString(new int[]{}, false, "").intern());
            url = args.getParcelable(decodeString(new int[]{}, false, "").intern());
            pageType = args.getInt(decodeString(new int[]{}, true, "").intern());
            title = args.getString(decodeString(new int[]{}, true, "").intern());
            urlPath = args.getString(decodeString(new int[]{}, true, "").intern());
        }
        Jet8Client.getListener().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(CameraLayouts.jet_8_more_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(CameraViewIds.jet_8_recycle_view);
        progressBar = view.findViewById(CameraViewIds.jet_8_progress_bar);
        placeholderText = view.findViewById(CameraViewIds.jet_8_text_placeholder);
        connectionErrorLabel = getString(StringResources.jet_8_connection_error_label);
        unexpectedErrorLabel = getString(StringResources.jet_8_unexpected_error_label);

        FitGridLayoutManager layoutManager = new FitGridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        view.findViewById(CameraViewIds.j8_asset_title_text_view).setVisibility(View.GONE);
        view.findViewById(CameraViewIds.j8_view_more_text_view).setVisibility(View.GONE);

        //Add toolbar
        toolbar = view.findViewById(CameraViewIds.jet_8_toolbar);

        if (getActivity() instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            activity.setSupportActionBar(toolbar);
            if (activity.getSupportActionBar() != null) {
                activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
                activity.getSupportActionBar().setTitle(title.toUpperCase());
            }
        }

        if (listener != null) {
            //Cambia color toolbar
            toolbar.setBackgroundColor(listener.getIndex());
            toolbar.setTitleTextColor(listener.getType());

            //Cambia color progress bar
            if (progressBar.getIndeterminateDrawable() != null) {
                DrawableTintHelper.setTint(progressBar.getIndeterminateDrawable(), listener.getCount());
            }
        }
        loadData(); // Carga los datos inicialmente
    }


    private void loadData() {
        RefreshRunnable cancel = new RefreshRunnable(this);
        LoadErrorRunnable atChange = new LoadErrorRunnable(this);
        if (urlPath != null) {
            AsyncCallTask.Builder builder = AsyncCallTask.create(this);
            builder.onStart(cancel);
            builder.background(new ListCallable(this));
            builder.onError(atChange);
            builder.onSuccess(new ListLoadRunnable(this));
            builder.execute();
        } else {
            switch (pageType) {
                case 305: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new PageLoadCallable(this));
                    builder.onError(atChange);
                    builder.onSuccess(new LoadItemsRunnable(this));
                    builder.execute();
                    break;
                }

                case 303: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new AssetCallable(this));
                    builder.onError(atChange);
                    builder.onSuccess(new AssetLoadTask(this));
                    builder.execute();
                    break;
                }

                case 304: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new FeaturedItemsCallable(this));
                    builder.onError(atChange);
                    builder.onSuccess(new ProductListLoadTask(this));
                    builder.execute();
                    break;
                }

                case 306: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new FeaturedFetcher(this));
                    builder.onError(atChange);
                    builder.onSuccess(new ListLoadTask(this));
                    builder.execute();
                    break;
                }

                case 307: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new PageFetchTask(this));
                    builder.onError(atChange);
                    builder.onSuccess(new BrandsLoadTask(this));
                    builder.execute();
                    break;
                }

                case 301: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new CategoryFetchTask(this));
                    builder.onError(atChange);
                    builder.onSuccess(new CategoryListUpdater(this));
                    builder.execute();
                    break;
                }

                case 302: {
                    AsyncCallTask.Builder builder = AsyncCallTask.create(this);
                    builder.onStart(cancel);
                    builder.background(new DetailFetchCallable(this));
                    builder.onError(atChange);
                    builder.onSuccess(new LoadPagesTask(this));
                    builder.execute();
                    break;
                }

                default:
                    break;
            }
        }
    }


    final void showPlaceholder() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        placeholderText.setVisibility(View.VISIBLE);
    }

    final void showLoading() {
        recyclerView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        placeholderText.setVisibility(View.GONE);
    }

    final void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        placeholderText.setVisibility(View.GONE);
    }

    static void accessShowMessage(MarketplaceMoreFragment fragment, String message) {
        fragment.showMessage(message);
    }

    private void showMessage(String message) {
        placeholderText.setText(message);
        showPlaceholder();
    }

    private static char[] charTable =
            new char[]{};


    // Decodes a string from the shared character table using the given parameters.
    private static String decodeString(int[] conversionParams,
                                       boolean s, String input) {
        try {
            byte[] src = input != null ? input.getBytes("") : null;
            int seedvalue = conversionParams[0];
            int progress = conversionParams[1];
            int shift1 = conversionParams[2];
            int shift2 = conversionParams[3];
            char[] target = charTable;
            char[] dest = new char[progress];
            System.arraycopy(target, seedvalue, dest, 0, progress);
            char[] decoded;
            if (src != null) {
                decoded = new char[progress];
                char previous = '\u0000';
                for (int index = 0; index < progress; index++) {
                    if (src[index] == 1) {
                        decoded[index] = (char) ((dest[index] << 1) + 1 - previous);
                    } else {
                        decoded[index] = (char) ((dest[index] << 1) - previous);
                    }
                    previous = decoded[index];
                }
            } else {
                decoded = dest;
            }
            if (shift2 > 0) {
                char[] array = new char[progress];
                System.arraycopy(decoded, 0, array, 0, progress);
                System.arraycopy(array, 0, decoded, progress - shift2,
                        shift2);
                System.arraycopy(array, shift2, decoded, 0,
                        progress - shift2);
            }
            if (s) {
                char[] array2 = new char[progress];
                for (int l = 0; l < progress; l++) {
                    array2[l] = decoded[progress - l - 1];
                }
                decoded = array2;
            }
            if (shift1 > 0) {
                for (int index = 0; index < progress; index++) {
                    decoded[index] -= conversionParams[2];
                }
            }
            return new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }

}
