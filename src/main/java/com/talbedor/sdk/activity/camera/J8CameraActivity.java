/*
 * Runs a full-screen camera screen that shows an optional asset image over a live camera preview,
 * captures a frame, and composites it with the asset into a saved picture. Control starts in
 * onCreate, which builds the views and asks for camera permission. Once the permission is granted,
 * showAssetPreview attaches the camera fragment. A captured bitmap comes back through
 * onBitmapCaptured, and ImageSaveTask writes the composite off the main thread. The result then
 * either goes to the static CameraListener or is passed to a share or reward screen, whose answer
 * returns through onActivityResult.
 */
package com.talbedor.sdk.activity.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.talbedor.sdk.activity.brandreward.J8BrandRewardActivity;
import com.talbedor.sdk.activity.share.J8ShareActivity;
import com.talbedor.sdk.widget.J8CameraButton;
import com.talbedor.sdk.widget.share.J8DenyPermissionView;

import app.core.sdk.AnimationResources;
import app.resources.AppTheme;
import app.resources.CameraLayouts;
import app.resources.CameraViewIds;
import app.resources.ColorRes;
import app.resources.StringResources;
import app.location.BaseActivity;
import app.api.client.PermissionHelper;
import app.api.client.Jet8Client;
import app.api.client.BrandGroup;
import app.binding.Target;
import app.fetch.uri.PageLoadListener;
import app.parcel.Asset;
import app.parcel.PhotoSize;
import app.parcel.ShareContent;
import app.parcel.ShareContentImpl;
import app.parcel.ShareTemplate;
import app.parcel.UserInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receives captured bitmaps from the camera fragment, button clicks from the confirmation dialogs
 * (told apart by request id), and the open-settings action from the permission-denied view.
 */
public class J8CameraActivity extends BaseActivity implements BaseCameraFragment.BitmapCallback, Target.ActionListener, J8DenyPermissionView.PermissionHandler {

    private Toolbar toolbar;
    private Button backButton, nextButton;
    private ImageView previewImageView;
    ImageView assetImageView;
    ProgressBar progressBar;
    private ViewStub denyPermissionStub;
    private J8DenyPermissionView denyPermissionView;


    /**
     * Taken from themeColors in onCreate: backTextColor holds the primary color, primaryColor the
     * secondary color used for the bars, and accentColor the ternary color used for the capture
     * and next buttons.
     */
    private int primaryColor, backTextColor, accentColor;


    J8CameraButton captureButton;
    View flashBlinds;
    Animation flashAnimation;
    BaseCameraFragment previewFragment;

    /**
     * Set by fileSaveComplete and onRestoreInstanceState, and read by confirm, retake and
     * onSaveInstanceState, so it may be null before the first save finishes.
     */
    File imageFile;
    private File photoFolder;

    /**
     * True while a finished capture is on screen; updateCaptureControls keeps it in step with the
     * controls, and retakePhoto uses it to pick between retaking and going back.
     */
    private boolean isCapturing = false;
    /**
     * One-shot guard: showCameraPreview flips it to false, so the camera fragment is added only on
     * its first call.
     */
    private AtomicBoolean captureEnabled = new AtomicBoolean(true);

    /**
     * Its title is set to the saved image path just before it is handed to a listener or the next
     * screen.
     */
    private ShareContent postData = new ShareContentImpl();

    BrandGroup themeColors;

    private Asset assetData;

    /**
     * Shows a short failure message and returns to the live camera with capture re-enabled;
     * ImageSaveTask calls it when saving yields no file or the task was cancelled.
     */
    final void onCaptureFailed() {
        Toast.makeText(this, StringResources.jet_8_failed_capture_image, Toast.LENGTH_SHORT).show();
        updateCaptureControls(false);
        previewFragment.resetCamera();
    }

    /**
     * The name has one-second resolution, so two captures in the same second map to the same file.
     * In that case createNewFile returns false, a warning is logged, and the existing file is
     * returned and later overwritten by the save.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = String.format(Locale.US, "PHOTO_%s.jpg", timeStamp);
        File image = new File(photoFolder, imageFileName);
        if (!image.createNewFile())
            Log.w(decodeString(16, '\0', 49).intern(), String.format(Locale.US, "Asked to create a photo file %s, but is already exists.", imageFileName));
        return image;
    }

    /**
     * Without an asset URL the camera starts at once and the overlay view is hidden. Otherwise a
     * spinner is shown while the asset loads into assetImageView through CameraLoadCallback.
     */
    private void showAssetPreview() {
        if (assetData.getAssetUrl() == null) {
            showCameraPreview();
            assetImageView.setVisibility(View.INVISIBLE);
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        PageLoadListener.loadUrl(this, assetData.getAssetUrl(), assetImageView, new CameraLoadCallback(this));

    }

    /**
     * With no template extra, this only shows confirmation dialog 0: its first button finishes
     * through onFirstButtonClick and its second retakes. With a template, the next screen is
     * started for request 10001, which onActivityResult matches.
     */
    final void onConfirmCapture() {
        if (!getIntent().hasExtra(decodeString(16, '\uaff9', 17).intern())) {
            Target.newInstance(0, StringResources.jet_8_hijets, StringResources.jet_8_confirmation_picture, StringResources.jet_8_asset_preview_accept, StringResources.jet_8_retake).show(getSupportFragmentManager(), null);
            return;
        }

        postData.setTitle(imageFile.getPath());

        ShareTemplate template = getIntent().getParcelableExtra(decodeString(16, '\uaff9', 17).intern());
        UserInfo userInfo = getIntent().hasExtra(decodeString(16, '\u5b10', 33).intern())?
                        (UserInfo) getIntent().getParcelableExtra(decodeString(16, '\u5b10', 33).intern()):
                        null;
        // The reward screen is used only when user info was passed and has user data enabled;
        // otherwise the share screen is used.
        if (userInfo!=null && userInfo.isUserDataEnabled()){
            J8BrandRewardActivity.startForResult(this, userInfo, template,postData, 10001);
        } else {
            J8ShareActivity.start(this, template, postData, 10001);
        }

    }


    /**
     * When a capture is showing, its file is deleted and the camera is reset; when none is, this
     * acts as back. The logged size uses integer division, so a 1,536,000-byte file is reported as
     * 1500 KB.
     */
    final void retakePhoto() {
        if (isCapturing) {
            if (imageFile != null && imageFile.exists() && imageFile.isFile()) {
                long sizeKb = imageFile.length() / 1024L;
                if (!imageFile.delete()) {
                    Log.e(decodeString(16, '\0', 49).intern(),"Retake requested; Trouble when attempting to delete previous image file.");
                } else {
                    Log.i(decodeString(16, '\0', 49).intern(),String.format("Retake requested; previous image file deleted. Was %d KB.", sizeKb));
                }
            } else {
                Log.w(decodeString(16, '\0', 49).intern(),"Retake requested; no previous image file found.");
            }

            updateCaptureControls(false);
            previewFragment.resetCamera();
        } else {
            onBackPressed();
        }
    }
    /**
     * Static, so it is shared by every instance. start replaces it, and it is notified at capture
     * start, on confirmation and on cancel.
     */
    private static CameraListener listener2;
    public interface CameraListener{
        void onCaptureStarted();
        void onConfirmed(ShareContent shareContent);
        void onCancel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 10001 that carries the post data is forwarded to the
        // listener and closes this screen; other results leave it open.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data.hasExtra("extra-post-data")){
            ShareContent data_post = data.getParcelableExtra("extra-post-data");
            if (listener2!=null)  listener2.onConfirmed(data_post);
            finish();
        }

    }

    @Override
    public void onBackPressed() {
        // While a captured picture is shown, back first asks through dialog 1, whose second button
        // cancels through onSecondButtonClick.
        if (previewImageView.getVisibility() == View.VISIBLE) {
            Target.newInstance(1, StringResources.jet_8_hijets, StringResources.jet_8_confirmation_exit_camera, StringResources.jet_8_asset_preview_no, StringResources.jet_8_asset_preview_yes).show(getSupportFragmentManager(), null);
        } else {
            if (listener2 !=null)
                listener2.onCancel();

            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, and the no-title feature must be requested before
        // any content is set, or the window call fails.
        Jet8Client.getClient().inject(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        // The asset extra is optional here, so assetData stays null when it is absent.
        if (getIntent().hasExtra(decodeString(17, '\0', 0).intern())) {
            assetData = getIntent().getParcelableExtra(decodeString(17, '\0', 0).intern());
        }

        // The .nomedia marker is created only when the folder is first made; it keeps Android's
        // media scanner from indexing the photos.
        photoFolder = new File(getExternalFilesDir(null), "Acme Photos");
        if (!photoFolder.exists()) {
            if (!photoFolder.mkdirs()) {
                Log.e(decodeString(16, '\0', 49).intern(), "Creation of main photo folder has failed. Expect erroneous operations ahead.");
            }
            try {
                // A false result is turned into an IOException so both failure kinds share the one
                // warning.
                if (!new File(photoFolder, ".nomedia").createNewFile()) throw new IOException();
            } catch (IOException e) {
                Log.w(decodeString(16, '\0', 49).intern(), "Creation of .nomedia file in main photo folder has failed.");
            }
        }

        // The theme is set before setContentView so the layout inflates with it.
        setTheme(AppTheme.J8Theme);

        setContentView(CameraLayouts.jet_8_camera_activity);

        // The fragment is only created here; it is attached later by showCameraPreview, once
        // permission is granted.
        previewFragment = BaseCameraFragment.createCameraFragment(this);

        // themeColors is read without a null check, so it must be populated before this point.
        backTextColor = themeColors.getPrimaryColor();
        primaryColor = themeColors.getSecondaryColor();
        accentColor = themeColors.getTernaryColor();

        toolbar = findViewById(CameraViewIds.jet_8_toolbar);
        toolbar.setBackgroundColor(primaryColor);
        toolbar.setContentInsetsAbsolute(0,0);
        findViewById(CameraViewIds.j8_button_layout).setBackgroundColor(primaryColor);
        flashBlinds = findViewById(CameraViewIds.j8_camera_capture_flash_blinds);
        denyPermissionStub = findViewById(CameraViewIds.j8_camera_viewstub);
        flashAnimation = AnimationUtils.loadAnimation(this, AnimationResources.jet_8_camera_capture_flash);
        flashAnimation.setDuration(300);
        flashAnimation.setAnimationListener(new CameraPreviewAnimationListener(this));
        captureButton = findViewById(CameraViewIds.j8_camera_button);
        captureButton.setColor(accentColor);
        assetImageView = findViewById(CameraViewIds.j8_asset_image_view);
        progressBar = findViewById(CameraViewIds.j8_asset_progress_bar);
        backButton = findViewById(CameraViewIds.jet_8_back_button);
        backButton.setOnClickListener(new ShutterClickListener(this));
        backButton.setTextColor(backTextColor);
        nextButton = findViewById(CameraViewIds.jet_8_next_button);
        nextButton.setOnClickListener(new SwitchCameraClickListener(this));
        nextButton.setTextColor(accentColor);


        // A granted request is handled in onRequestPermissionsResult; if permission is already
        // held, onResumeFragments starts the preview.
        if (!PermissionHelper.hasCameraPermission(this))
            PermissionHelper.requestCameraPermission(this);



        previewImageView = findViewById(CameraViewIds.j8_preview_image_view);

        // Starts in the pre-capture state: capture enabled, next disabled, preview hidden.
        updateCaptureControls(false);
        setSupportActionBar(toolbar);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored. An empty grantResults array, as on a
        // cancelled request, is treated as denied.
        if (requestCode != PermissionHelper.cameraRequestCode)
            return;
        if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            showDenyPermission();
        } else {
            if (denyPermissionView != null) {
                denyPermissionView.setVisible(false);
            }
            showAssetPreview();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs before super so the controls and preview reflect the saved file. A missing or
        // empty path is ignored, and a missing or zero-length file falls back to the live camera.
        String key = savedInstanceState.getString("imageTakenPath");
        if (key != null) {
            if (key.length() > 0) {
                imageFile = new File(key);
                if (!imageFile.exists() || imageFile.length() <= 0) {
                    updateCaptureControls(false);
                    previewFragment.resetCamera();
                } else {
                    updateCaptureControls(true);
                    previewImageView.setVisibility(View.VISIBLE);
                    PageLoadListener.loadFile(this, Uri.fromFile(imageFile), previewImageView, new CameraErrorCallback(this));
                }
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The path is saved only when the file still exists, so a deleted retake leaves nothing to
        // restore.
        if (imageFile != null) {
            if (imageFile.exists()) {
                outState.putString("imageTakenPath", imageFile.getAbsolutePath());
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // This runs on every resume; showAssetPreview reloads the asset each time, while
        // captureEnabled keeps the fragment from being added twice.
        if (PermissionHelper.hasCameraPermission(this)) {
            showAssetPreview();
            if (denyPermissionView != null) {
                denyPermissionView.setVisible(false);
            }
        }
    }

    @Override
    public void onOpenSettingsClick() {
        PermissionHelper.showOpenSettingsDialog(this);
    }

    @Override
    public void onFirstButtonClick(int requestId) {
        // Only dialog 0 (accept the picture) is handled. Without a listener the picture is not
        // delivered, but the screen still closes after a toast.
        if (requestId == 0) {
            if (listener2 !=null){
                postData.setTitle(imageFile.getPath());
                listener2.onConfirmed(postData);
                finish();
                return;
            }
            Toast.makeText(this,"No listener assigned",Toast.LENGTH_LONG).show();
            finish();
        }
    }

    /**
     * The template and user info are added only when non-null, and the presence of the template
     * decides which path onConfirmCapture takes.
     */
    public static Intent newIntent(Context context, Asset asset, ShareTemplate template, UserInfo userInfo) {
        Intent intent = new Intent(context, J8CameraActivity.class);
        intent.putExtra(decodeString(17, '\0', 0).intern(), asset);
        if (template != null)
            intent.putExtra(decodeString(16, '\uaff9', 17).intern(), template);
        if (userInfo != null)
            intent.putExtra(decodeString(16, '\u5b10', 33).intern(), userInfo);
        return intent;
    }

    public static void start(Context context, Asset asset, ShareTemplate template, UserInfo userInfo, CameraListener listener) {
        // The listener is stored statically before launch, because the intent cannot carry it.
        listener2 = listener;
        context.startActivity(newIntent(context, asset, template, userInfo));
    }

    @Override
    public void onBitmapCaptured(Bitmap capturedBitmap) {
        if (listener2 != null)
            listener2.onCaptureStarted();
        // Any save still running is cancelled, so only the latest bitmap is written.
        if (saveTask != null)
            saveTask.cancel(true);
        saveTask = new ImageSaveTask(assetData);
        saveTask.execute(capturedBitmap);
    }

    private ImageSaveTask saveTask;

    /**
     * Records the written file for confirm, retake and state saving.
     */
    final void fileSaveComplete(File file) {
        imageFile = file;
    }

    /**
     * true shows the captured result and enables next; false cancels any pending save and clears
     * the preview. The capture and next buttons are always enabled opposite to each other.
     */
    void updateCaptureControls(boolean postCapture) {
        isCapturing = postCapture;
        if (postCapture) {
            backButton.setText(StringResources.jet_8_retake);
            nextButton.setTextColor(accentColor);
            previewImageView.setVisibility(View.VISIBLE);
        } else {
            if (saveTask != null)
                saveTask.cancel(true);
            backButton.setText(StringResources.jet_8_cancel);
            nextButton.setTextColor(getResources().getColor(ColorRes.jet_8_gray_disable));
            previewImageView.setVisibility(View.INVISIBLE);
            previewImageView.setImageBitmap(null);
        }
        captureButton.setEnabled(postCapture ? false : true);
        nextButton.setEnabled(postCapture ? true : false);
    }

    // request 0 is the picture confirmation dialog, request 1 the exit confirmation dialog
    @Override
    public void onSecondButtonClick(int requestId2) {
        if (requestId2 == 1){
            if (listener2 !=null) listener2.onCancel();
            // Calling super skips this class's own onBackPressed, so the exit dialog is not shown
            // again.
            super.onBackPressed();
        } else if (requestId2 == 0) {
            retakePhoto();
        }
    }

    /**
     * Copies the asset URL and target size when it is built, then composes and writes the image in
     * the background.
     */
    class ImageSaveTask extends AsyncTask<Bitmap, Void, File> {
        final J8CameraActivity activity = J8CameraActivity.this;
        private final String assetUrl;
        private final PhotoSize targetSize;

        public ImageSaveTask(Asset asset) {
            assetUrl = asset.getAssetUrl();
            targetSize = asset.getPhotoSize();
        }

        @Override
        protected File doInBackground(Bitmap... inputBitmap) {
            File imageFile = null;
            FileOutputStream fos = null;
            try {
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);

                // Output takes the asset's photo size, and each input is scaled on each axis
                // separately, so the aspect ratio can change: a 1920x1080 frame drawn into a
                // 1080x1080 target is scaled by 0.5625 on x and 1.0 on y.
                Bitmap bitmap = Bitmap.createBitmap(targetSize.getWidth(),
                        targetSize.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Matrix matrix = new Matrix();

                // Inputs are drawn in order, so later bitmaps cover earlier ones.
                for (int i = 0, l = inputBitmap.length; i < l; ++i) {
                    Bitmap bitmap1 = inputBitmap[i];

                    int width = bitmap1.getWidth();
                    int height = bitmap1.getHeight();

                    matrix.setScale((float) targetSize.getWidth() / width, (float) targetSize.getHeight() / height);
                    canvas.drawBitmap(bitmap1, matrix, paint);
                }

                // the asset is drawn over the captured frames
                if (assetUrl != null) {
                    // A blocking load that is allowed here because the task runs off the main
                    // thread; it is the source of the Interrupted and Execution exceptions.
                    Bitmap assetBitmap = PageLoadListener.loadBitmap(J8CameraActivity.this, assetUrl, targetSize.getWidth(), targetSize.getHeight());

                    int width = assetBitmap.getWidth();
                    int height = assetBitmap.getHeight();

                    matrix.setScale((float) targetSize.getWidth() / width, (float) targetSize.getHeight() / height);
                    canvas.drawBitmap(assetBitmap, matrix, paint);
                }

                imageFile = createImageFile();
                fos = new FileOutputStream(imageFile);
                // For PNG, the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } catch (InterruptedException | ExecutionException e) {
                e.printStackTrace();
            } finally {
                // The stream is closed on every path, including the early return after an
                // IOException.
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            return imageFile;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // A null file or a cancelled task reports failure; otherwise the preview is shown, and
            // FileSaveCallback receives the task and the file.
            if (file != null) {
                if (!isCancelled()) {
                    previewImageView.setVisibility(View.VISIBLE);
                    PageLoadListener.loadFile(J8CameraActivity.this, Uri.fromFile(file), previewImageView, new FileSaveCallback(this, file));
                    return;
                }
            }

            onCaptureFailed();
        }
    }

    private void showDenyPermission() {
        // A ViewStub can be inflated only once, so the inflated view is kept and reused on later
        // denials.
        if (denyPermissionView == null) {
            denyPermissionView = denyPermissionStub.inflate().findViewById(CameraViewIds.j8_camera_denypermissionview);
            denyPermissionView.setConfigurationType(2);
            denyPermissionView.setDenyPermissionListener(this);
        }
        denyPermissionView.setVisible(true);
    }

    private static long stringKey = -6240517971497337154L;

    private static char[] stringData = {};

    // decodes an obfuscated string from the shared data table
    private static String decodeString(int length, char key, int dataOffset) {
        char[] charArray = new char[length];
        for (int counter = 0; counter < length; ++counter) {
            // Each character is the table character at dataOffset plus the index, XORed with the
            // index times stringKey (cut to a char) and with the per-call key. The results are
            // interned at each call site.
            charArray[counter] = (char) (stringData[dataOffset + counter] ^ counter * stringKey ^ key);
        }
        return new String(charArray);
    }

    final void showCameraPreview() {
        // getAndSet makes the add-fragment and capture-listener setup happen only once, although
        // it is reached on every resume and on each permission grant.
        if (captureEnabled.getAndSet(false)) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(CameraViewIds.j8_camera_container, previewFragment);
            ft.commit();
            captureButton.setOnClickListener(new CaptureClickListener(this));
        }
    }
}
