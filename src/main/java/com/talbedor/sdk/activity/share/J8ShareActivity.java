/*
 * Shows a full-screen screen where the user edits a post's message, picks social networks,
 * attaches a location and can save the image to the gallery, then returns the edited post to the
 * caller. A caller launches it through start or createIntent with a ShareTemplate, which supplies
 * hashtags, networks and description length limits, and a ShareContent, whose title is used both
 * as the image source and as the file to save. onCreate reads both from the intent, and the
 * instance-state methods keep them across recreation. Publishing runs validateInput, then either a
 * gallery copy task or submitResult, which returns the post with RESULT_OK. A chosen location
 * comes back from J8LocationActivity through onActivityResult.
 */
package com.talbedor.sdk.activity.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.StringResources;
import app.location.BaseActivity;
import app.binding.Target;
import app.fetch.uri.PageLoadListener;
import app.parcel.ShareContent;
import app.parcel.ShareTemplate;
import app.parcel.TextItem;
import app.api.client.PermissionHelper;

import com.talbedor.sdk.activity.location.J8LocationActivity;
import com.talbedor.sdk.activity.location.J8LocationViewGroup;
import com.talbedor.sdk.activity.location.JsonPlace;
import com.talbedor.sdk.activity.location.Place;
import com.talbedor.sdk.widget.share.J8IconifiedButton;
import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;
import com.talbedor.sdk.widget.share.J8SocialMediaSelectionListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class J8ShareActivity extends BaseActivity implements Target.Listener {
    /**
     * Character table that decodeString copies its source slice from.
     */
    private static char[] encodedChars = {};
    private J8ShareScreenToolbar toolbar;
    ShareTemplate shareData;
    EditText messageEditText;
    TextView counterTextView;
    private ImageView imageView;
    /**
     * Post being edited; setLocation and clearLocation keep its place in step with the location
     * views, and submitResult returns it to the caller.
     */
    private ShareContent postData;
    private J8SocialMediaSelectionListView socialMediaGrid;
    private SwitchCompat saveGallerySwitch;
    private LinearLayout shareLocationLayout;
    private J8LocationViewGroup locationView;
    private ViewStub locationViewStub;
    private J8IconifiedButton addLocationButton;

    /**
     * The template goes under a key built by decodeString and the post under "extra-post-data";
     * onCreate and the instance-state methods read them back with the same keys, so every place
     * must use matching keys.
     */
    public static Intent createIntent(final Context context, final ShareTemplate shareData, final ShareContent postData) {
        final Intent intent = new Intent(context, J8ShareActivity.class);
        intent.putExtra(decodeString(new int[]{}, false,
                "").intern(), shareData);
        intent.putExtra("extra-post-data", postData);
        return intent;
    }

    /**
     * The caller's requestCode comes back with RESULT_OK from submitResult or RESULT_CANCELED from
     * onBackPressed.
     */
    public static void start(final Activity activity, final ShareTemplate shareData, final ShareContent postData, final int requestCode) {
        activity.startActivityForResult(createIntent(activity, shareData, postData), requestCode);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        outState.putParcelable(decodeString(new int[]{}, false,
                "").intern(), shareData);
        outState.putParcelable("extra-post-data", postData);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after onCreate, so the views already exist; the restored postData replaces the one read
     * from the intent, so its place is reapplied to the views or cleared.
     */
    @Override
    protected void onRestoreInstanceState(final Bundle state) {
        shareData = state.getParcelable(decodeString(new int[]{}, false,
                "").intern());
        postData = state.getParcelable("extra-post-data");
        if (postData != null) {
            final Place previousLocation = postData.getPlace();
            if (previousLocation != null) {
                setLocation(previousLocation);
            } else {
                clearLocation();
            }
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * A ViewStub can be inflated only once, so it is inflated on first use and locationView is
     * reused afterwards. Writing the place into postData is what lets validateInput pass its
     * location check.
     */
    private void setLocation(final Place previousLocation) {
        if (locationView == null) {
            locationView = locationViewStub.inflate().findViewById(CameraViewIds.jet_8_location_item);
        }
        locationView.setVisibility(View.VISIBLE);
        addLocationButton.setVisibility(View.GONE);
        locationView.bindItem(previousLocation);
        postData.setPlace(previousLocation);
    }

    /**
     * locationView is still null if the stub was never inflated, hence the check.
     */
    private void clearLocation() {
        addLocationButton.setVisibility(View.VISIBLE);
        if (locationView != null) {
            locationView.setVisibility(View.GONE);
        }
        postData.setPlace(null);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the code onRequestLocation uses to start J8LocationActivity; only a successful
        // result carrying "extra-location" changes the place, so cancelling the picker keeps the
        // previous one.
        if (requestCode == 10001) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("extra-location")) {
                    setLocation((JsonPlace) data.getParcelableExtra("extra-location"));
                }
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before setContentView, since
        // requestWindowFeature must run before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(CameraLayouts.jet_8_activity_share);
        if (getIntent()
                .hasExtra(decodeString(new int[]{}, false,
                "").intern())) {
            shareData = getIntent().getParcelableExtra(decodeString(new int[]{}, false,
                    "").intern());
        }
        if (getIntent().hasExtra("extra-post-data")) {
            postData = getIntent().getParcelableExtra("extra-post-data");
        }
        toolbar = findViewById(CameraViewIds.jet_8_toolbar);
        toolbar.setUserInteractionListener(new ShareToolbarBackListener(this));
        addObserver(toolbar);
        saveGallerySwitch = findViewById(CameraViewIds.jet_8_save_gallery_switch);
        saveGallerySwitch.setOnCheckedChangeListener(new ShareCheckedChangeListener(this));
        shareLocationLayout = findViewById(CameraViewIds.jet_8_share_location_layout);
        shareLocationLayout.setOnClickListener(new ShareLocationClickListener(this));
        locationViewStub = findViewById(CameraViewIds.jet_8_location_item_viewstub);
        addLocationButton = findViewById(CameraViewIds.jet_8_add_location_button);
        socialMediaGrid = findViewById(CameraViewIds.social_media_selection_grid_view);
        // shareData and postData are used without null checks from here on, so the launching
        // intent must carry both extras.
        if (!shareData.getSocialNetworks().isEmpty()) {
            socialMediaGrid.setMediaItems(shareData.getSocialNetworks());
        }
        imageView = findViewById(CameraViewIds.j8_image_view);
        // The post title is loaded as the image source into imageView, and ShareResultListener
        // receives the load outcome.
        PageLoadListener.loadUrl(this, postData.getTitle(), imageView, new ShareResultListener(this));
        messageEditText = findViewById(CameraViewIds.publish_message_edittext_lib);

        // Prefill the message with the template's hashtags, separated by spaces
        final StringBuilder hashtagText = new StringBuilder();
        final Iterator<TextItem> it = shareData.getHashtags().iterator();
        while (it.hasNext()) {
            hashtagText.append("#");
            hashtagText.append(it.next().getText());
            // A space is appended only when another hashtag follows, so hashtags "a" and "b" give
            // "#a #b" with no trailing space.
            if (it.hasNext()) {
                hashtagText.append(" ");
            }
        }
        messageEditText.setText(hashtagText.toString());
        // The filter caps typing at the maximum length, and the counter shows characters left: a
        // maximum of 100 with the 5-character "#a #b" prefill shows 95.
        messageEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(shareData.getMaxDescLength())});
        counterTextView = findViewById(CameraViewIds.j8_text_view);
        counterTextView.setText(String.valueOf(shareData.getMaxDescLength() - messageEditText.length()));
        messageEditText.addTextChangedListener(new ShareTextWatcher(this));
        // The switch starts on only when storage permission is already granted.
        if (PermissionHelper.hasStoragePermission(this)) {
            saveGallerySwitch.setChecked(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request is handled; a grant turns the switch on, while an empty result
        // array, as Android sends when the request is interrupted, or a denial turns it off and
        // shows the denied dialog.
        if (requestCode == PermissionHelper.storageRequestCode) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    saveGallerySwitch.setChecked(true);
                    return;
                }
            }
            saveGallerySwitch.setChecked(false);
            PermissionHelper.showStorageDeniedDialog(this);
        }
    }

    /**
     * Checks stop at the first failure: a message shorter than the minimum shows a toast, and a
     * missing place opens a Target dialog with code 20001, whose answer arrives in
     * onRequestLocation.
     */
    private boolean validateInput() {
        if (messageEditText.getText().toString().length() < shareData.getMinDescLength()) {
            Toast.makeText(this, "Minimum description is " + shareData.getMinDescLength(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (postData.getPlace() == null) {
            Target.newInstance(20001,
                    StringResources.jet_8_hijets,
                    StringResources.jet_8_empty_location,
                    StringResources.jet_8_add_location)
                    .show(getSupportFragmentManager(), null);
            return false;
        }
        return true;
    }

    final void startPublish() {
        if (validateInput()) {
            // With the switch on, a wait dialog that cannot be cancelled is shown and handed to
            // ShareCopyCallback, and the file named by the post title goes to SaveToPicturesTask;
            // submitResult is called here only when the switch is off.
            if (saveGallerySwitch.isChecked()) {
                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(false);
                builder.setMessage(StringResources.jet_8_please_wait);
                final AlertDialog dialog = builder.create();
                dialog.show();
                new SaveToPicturesTask(new ShareCopyCallback(this, dialog)).execute(new File(postData.getTitle()));
            } else {
                submitResult();
            }
        }
    }

    final void submitResult() {
        // Description and selected networks are copied into postData only here, so the result
        // reflects the screen at publish time.
        postData.setDescription(messageEditText.getText().toString());
        postData.setSocialNetworks(socialMediaGrid.getSelectedItems());
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("extra-post-data", postData);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The result is marked cancelled before the default handling finishes the activity, so the
        // caller gets no post data.
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onSelectionChanged(final int pos) {
    }

    @Override
    public void onRequestLocation(final int requestCode) {
        // Reacts only to the 20001 dialog from validateInput and opens the picker with the 10001
        // code that onActivityResult expects.
        if (requestCode == 20001) {
            J8LocationActivity.startForResult(this, shareData, 10001);
        }
    }

    // Rebuilds an obfuscated string from the shared character table
    private static String decodeString(final int[] params, final boolean reverse, final String flags) {
        // When flags is non-null, its ISO-8859-1 bytes line up one per character and must cover
        // the whole length.
        final byte[] flagBytes = flags != null ? flags.getBytes(StandardCharsets.ISO_8859_1) : null;
        // params holds, in order, the start offset into encodedChars, the character count, an
        // amount to subtract and a rotation count.
        final int offset = params[0];
        final int length = params[1];
        final int shift = params[2];
        final int rotation = params[3];
        final char[] source = new char[length];
        System.arraycopy(encodedChars, offset, source, 0, length);
        char[] decoded;
        if (flagBytes != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                if (flagBytes[index] == 1) {
                    // Each output is twice the source char minus the previous output, plus one
                    // when the flag byte is 1: source 50 after previous 0 gives 100, then source
                    // 60 gives 120 - 100 = 20.
                    decoded[index] = (char) ((source[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((source[index] << 1) - previous);
                }
                previous = decoded[index];
            }
        } else {
            decoded = source;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, ABCDE becomes CDEAB.
        if (rotation > 0) {
            final char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            final int tail = length - rotation;
            System.arraycopy(copy, 0, decoded, tail, rotation);
            System.arraycopy(copy, rotation, decoded, 0, tail);
        }
        char[] result;
        // The reverse step runs after the rotation, so the two steps don't commute.
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = decoded[length - index - 1];
            }
        } else {
            result = decoded;
        }
        // params[2] is the same value as shift and is subtracted from every character last.
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                result[index] -= params[2];
            }
        }
        return new String(result);
    }
}
