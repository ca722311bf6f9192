/*
 * Shows a paged list of places for the share's order. On create, the activity is injected and
 * built, then waits for location permission, which is either already granted or answered in
 * onRequestPermissionsResult. With permission, a background task reads the location and
 * setLocation loads the first page on the UI thread. Each page stores its next-page token and is
 * appended to the adapter, and the adapter's load-more request fetches the following page with
 * that token. Selecting a place enables the toolbar's proceed button, which returns the place with
 * RESULT_OK; back returns RESULT_CANCELED.
 */
package com.talbedor.sdk.activity.location;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talbedor.sdk.widget.share.J8DenyPermissionView;
import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;

import java.util.HashMap;
import java.util.Map;

import app.api.client.ApiClient;
import app.api.client.ApiConfig;
import app.api.client.BrandGroup;
import app.api.client.Jet8Client;
import app.api.client.PermissionHelper;
import app.location.BaseActivity;
import app.location.LocationClient;
import app.parcel.ShareTemplate;
import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;
import okhttp3.OkHttpClient;

/**
 * Location picker: lists the places near the device for the share's order, page by page, and
 * returns the picked one under "extra-location".
 */
public class J8LocationActivity extends BaseActivity implements LocationListAdapter.SelectionListener,
        OrderPlacesLoader.PlacesCallback, J8ShareScreenToolbar.UserInteractionListener, J8DenyPermissionView.PermissionHandler {
    /**
     * Written by startForResult and read in onCreate; the template supplies the order id for every
     * page request.
     */
    static final String EXTRA_SHARE_TEMPLATE = "extra-share-template";
    static final String EXTRA_LOCATION = "extra-location";

    // Set by LocationActivityInjector.
    OkHttpClient okHttpClient;
    BrandGroup themeColors;
    /**
     * listener holds the ApiConfig, callback the ApiClient and eventHandler the LocationClient;
     * the first two build the places loader.
     */
    ApiConfig listener;
    ApiClient callback;
    LocationClient eventHandler;

    private ShareTemplate shareData;
    /**
     * Null until setLocation receives a location; loadPage reads it without a check.
     */
    private Location location;
    /**
     * Token from the most recent page; when it is null, loadPage sends no next_page_token
     * parameter.
     */
    private String nextPageToken;
    /**
     * While null, the proceed button stays disabled and onProgressionClicked does nothing.
     */
    private Place selectedPlace;
    private OrderPlacesLoader placesLoader;
    private LocationListAdapter adapter;
    private J8ShareScreenToolbar toolbar;
    /**
     * Inflated from the ViewStub on the first denial and reused after that.
     */
    private J8DenyPermissionView denyPermissionView;

    /**
     * The picked place comes back to the caller's onActivityResult under the given requestCode.
     */
    public static void startForResult(final Activity activity, final ShareTemplate shareData, final int requestCode) {
        final Intent intent = new Intent(activity, J8LocationActivity.class);
        intent.putExtra(EXTRA_SHARE_TEMPLATE, shareData);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection must come before the loader is built below, and requestWindowFeature must run
        // before setContentView.
        Jet8Client.getClient().inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(CameraLayouts.jet_8_activity_location);
        shareData = getIntent().getParcelableExtra(EXTRA_SHARE_TEMPLATE);
        placesLoader = new OrderPlacesLoader(okHttpClient, listener, callback);

        toolbar = findViewById(CameraViewIds.jet_8_toolbar);
        toolbar.setUserInteractionListener(this);
        // Disabled until onItemSelected gets a place.
        toolbar.setProgressionButtonEnabled(false);
        addObserver(toolbar);

        final RecyclerView recyclerView = findViewById(CameraViewIds.jet_8_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LocationListAdapter(this, this);
        recyclerView.setAdapter(adapter);

        // hasLocationPermission asks for the permission itself when it is missing; the answer comes to onRequestPermissionsResult.
        if (PermissionHelper.hasLocationPermission(this)) {
            refreshLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Other request codes belong to other permissions.
        if (requestCode != PermissionHelper.locationRequestCode) {
            return;
        }
        // grantResults is empty when the request was cancelled, which counts as a denial here.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (denyPermissionView != null) {
                denyPermissionView.setVisible(false);
            }
            refreshLocation();
        } else {
            showDenyPermission();
        }
    }

    /**
     * The last known location is read off the main thread, since LocationClient blocks.
     */
    private void refreshLocation() {
        // Each call queues a new task on the shared pool.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new LocationRefreshTask(this));
    }

    private void showDenyPermission() {
        // A ViewStub can be inflated only once, so the view is kept and reused.
        if (denyPermissionView == null) {
            final ViewStub stub = findViewById(CameraViewIds.j8_camera_viewstub);
            denyPermissionView = stub.inflate().findViewById(CameraViewIds.j8_camera_denypermissionview);
            denyPermissionView.setConfigurationType(1);
            denyPermissionView.setDenyPermissionListener(this);
        }
        denyPermissionView.setVisible(true);
    }

    LocationClient getRepository() {
        return eventHandler;
    }

    ApiConfig getConfig() {
        return listener;
    }

    /**
     * Starts the list over for the given location; may be called from any thread.
     */
    void setLocation(final Location newLocation) {
        // UI fields and the adapter are touched only on the UI thread; runOnUiThread runs at once
        // when already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                location = newLocation;
                // A null location shows a toast and leaves the list unloaded.
                if (location == null) {
                    Toast.makeText(J8LocationActivity.this, StringResources.jet_8_permission_deny_location_description, Toast.LENGTH_LONG).show();
                    return;
                }
                // A null token requests the first page.
                loadPage(null);
            }
        });
    }

    private void loadPage(final String pageToken) {
        // For order "o1" at 52.1, 4.3, the parameters are order_id=o1, lat=52.1, lng=4.3, plus
        // next_page_token only when a token is given.
        final Map<String, Object> params = new HashMap<>();
        params.put("order_id", shareData.getOrderId());
        params.put("lat", location.getLatitude());
        params.put("lng", location.getLongitude());
        if (pageToken != null) {
            params.put("next_page_token", pageToken);
        }
        // The task reports to onResult or onError on this activity.
        placesLoader.createTask(params, this).execute();
    }

    @Override
    public void onResult(final PlacesPage result) {
        nextPageToken = result.getNextPageToken();
        // Pages are appended, not replacing earlier items.
        adapter.addItems(result);
        adapter.setLoading(false);
    }

    @Override
    public void onError(final Exception error) {
        // Loading is cleared here as in onResult, so a failed page does not leave the list marked
        // as loading.
        adapter.setLoading(false);
        Toast.makeText(this, StringResources.jet_8_empty_location_response, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreRequested() {
        loadPage(nextPageToken);
    }

    @Override
    public void onItemSelected(final Place item) {
        selectedPlace = item;
        // A null item deselects and disables the button again.
        toolbar.setProgressionButtonEnabled(item != null);
    }

    @Override
    public void onProgressionClicked() {
        if (selectedPlace == null) {
            return;
        }
        final Intent result = new Intent();
        result.putExtra(EXTRA_LOCATION, selectedPlace);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public void onBackClicked() {
        // No data is attached to a cancel.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onOpenSettingsClick() {
        PermissionHelper.showOpenSettingsDialog(this);
    }
}
