/*
 * End-to-end Robolectric tests of RenderModule's combineVideo, flipImage and mergeImages. Each
 * test builds input photos, videos or stickers on disk or on a MockWebServer and calls the module
 * with two callbacks that only store their arguments. It then waits on the main looper until a
 * callback has fired and checks the output's size and pixel colours with loose thresholds. Videos
 * are made and inspected by running ffmpeg and ffprobe, so both must be runnable. tearDown shuts
 * the server and Glide down so the next test starts fresh.
 */
package com.belvadex.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import com.belvadex.ReactHost;
import com.belvadex.camera.CameraModule;
import com.bumptech.glide.Glide;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.UIManagerModule;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * RenderManager as the host calls it: MainApplication's graph, the workers that RenderTaskEnqueuer
 * enqueues on WorkManager, ffmpeg for the video steps, the asset served by MockWebServer.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FfprobeMetadataRetrieverShadow.class)
public class RenderModuleTest {
  private final MockWebServer server = new MockWebServer();
  private ReactHost host;
  private RenderModule render;
  private File dir;
  /**
   * Arguments of the success and error callbacks; each stays null until its callback fires, which
   * is what await polls.
   */
  private final AtomicReference<Object[]> ok = new AtomicReference<>();
  private final AtomicReference<Object[]> err = new AtomicReference<>();

  @Before
  public void setUp() throws Exception {
    server.start();
    host = new ReactHost();
    // Every input file the tests write goes into the app's cache directory.
    dir = RuntimeEnvironment.getApplication().getCacheDir();
    render = host.module(RenderModule.class);
    WritableNativeMap camera = new WritableNativeMap();
    camera.putInt("videoMinDuration", 1);
    camera.putInt("videoMaxDuration", 30);
    for (String key : new String[] {"acceptsPicture", "acceptsVideo", "acceptsFrontCamera", "acceptsBackCamera"}) {
      camera.putBoolean(key, true);
    }
    camera.putBoolean("isAssetOptional", false);
    camera.putArray("assetTypes", new WritableNativeArray());
    camera.putArray("filterTypes", new WritableNativeArray());
    // Each test gets a CameraModule set up with a 1 to 30 second video range, empty type lists and
    // a required asset.
    host.module(CameraModule.class).setup(camera);
  }

  @After
  public void tearDown() throws Exception {
    server.shutdown();
    // Glide is a process singleton; the next test starts a new MainApplication.
    Glide.tearDown();
  }

  @Test
  public void photoWithStaticStickerIsDrawnWhereThePostPlacesIt() throws Exception {
    File photo = png(solid(200, 100, Color.BLUE), "photo.png");
    // The response is queued before combineVideo runs, so the sticker download is answered with a
    // 40x40 red PNG.
    server.enqueue(new MockResponse().setBody(new Buffer().write(pngBytes(solid(40, 40, Color.RED)))));
    // A 100x100 sticker centred at (300, 200) of the 1024 output: that pixel is red, while (200,
    // 200) and (300, 300) are 100 away on one axis, beyond the half-size of 50, and show the blue
    // photo.
    WritableNativeMap post = sticker("/sticker.png", "png", 300, 200);
    post.putString("type", "image");
    // The crop covers the whole 200x100 photo at scale 1, yet the output is still the 1024 square
    // asserted below.
    crop(post, 200, 100);

    render.combineVideo(photo.getPath(), post, this::ok, this::err);

    Bitmap out = BitmapFactory.decodeFile(awaitFile());
    assertEquals(1024, out.getWidth());
    assertEquals(1024, out.getHeight());
    // Confirms the sticker was fetched from the path given in the post's assetUrl.
    assertEquals("/sticker.png", server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
    assertRed(out.getPixel(300, 200));
    assertBlue(out.getPixel(200, 200));
    assertBlue(out.getPixel(300, 300));
  }

  @Test
  public void videoWithoutStickerIsCroppedSquareAndScaled() throws Exception {
    // Red 8-pixel strips at both edges of a 64x48 blue video; the centred 48x48 square crop covers
    // x = 8 to 55, so both strips fall outside it.
    File video = video("drawbox=x=0:y=0:w=8:h=48:c=red:t=fill,drawbox=x=56:y=0:w=8:h=48:c=red:t=fill");
    WritableNativeMap post = new WritableNativeMap();
    post.putBoolean("hasAsset", false);
    post.putString("type", "video");
    post.putBoolean("hasPhotoCropInfo", false);
    post.putBoolean("frontCamera", false);

    render.combineVideo(video.getPath(), post, this::ok, this::err);

    File out = new File(awaitFile());
    assertEquals("1024x1024", probeSize(out));
    // The red side strips lie outside the centred square crop.
    byte[] frame = firstFrame(out);
    // x = 10 and 1013 lie near the left and right edges of the 1024 frame, where kept strips would
    // show red.
    assertBlue(rgbAt(frame, 10, 512));
    assertBlue(rgbAt(frame, 1013, 512));
  }

  @Test
  public void videoWithAnimatedStickerIsOverlaid() throws Exception {
    // The "null" filter leaves the video plain blue.
    File video = video("null");
    serveRedGifSticker();
    // Centred at (512, 512), the middle of the output, so that pixel is red and (200, 200),
    // outside the sticker, stays blue.
    WritableNativeMap post = sticker("/sticker.gif", "gif", 512, 512);
    post.putString("type", "video");
    post.putBoolean("hasPhotoCropInfo", false);

    render.combineVideo(video.getPath(), post, this::ok, this::err);

    File out = new File(awaitFile());
    assertEquals("1024x1024", probeSize(out));
    byte[] frame = firstFrame(out);
    assertRed(rgbAt(frame, 512, 512));
    assertBlue(rgbAt(frame, 200, 200));
  }

  @Test
  public void photoWithAnimatedStickerBecomesAVideoOfAtLeastThreeSeconds() throws Exception {
    File photo = png(solid(200, 100, Color.BLUE), "photo.png");
    serveRedGifSticker();
    // On this route the sticker is placed on the cropped photo, before both are scaled to 1024.
    WritableNativeMap post = sticker("/sticker.gif", "gif", 100, 50);
    post.putString("type", "image");
    // The sticker centre (100, 50) is the middle of the 200x100 crop, so after scaling it lands at
    // (512, 512); its 100-pixel width spans x = 256 to 768, leaving x = 100 on the blue photo.
    crop(post, 200, 100);

    render.combineVideo(photo.getPath(), post, this::ok, this::err);

    File out = new File(awaitFile());
    assertEquals("1024x1024", probeSize(out));
    // The 0.3 s sticker clip is repeated (VideoLooper) up to 3 s.
    String seconds = new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0",
        out.getPath())).trim();
    // 2.9 rather than 3 leaves a margin in the duration ffprobe reports.
    assertTrue(seconds, Double.parseDouble(seconds) >= 2.9);
    byte[] frame = firstFrame(out);
    assertRed(rgbAt(frame, 512, 512));
    assertBlue(rgbAt(frame, 100, 512));
  }

  @Test
  public void failedAssetDownloadReachesTheErrorCallback() throws Exception {
    File photo = png(solid(200, 100, Color.BLUE), "photo.png");
    // The sticker download gets a 404, so the render has no asset to place.
    server.enqueue(new MockResponse().setResponseCode(404));
    WritableNativeMap post = sticker("/sticker.gif", "gif", 300, 200);
    post.putString("type", "image");
    crop(post, 200, 100);

    render.combineVideo(photo.getPath(), post, this::ok, this::err);

    // Plain await rather than awaitFile, because awaitFile asserts that no error callback fired.
    await();
    assertNull(ok.get());
    assertNotNull("no error callback", err.get());
    assertEquals(true, err.get()[0]);
  }

  @Test
  public void flipImageMirrorsThePixels() throws Exception {
    // Left half red and right half blue; after a horizontal flip and a 2x scale to 80x40, x = 10
    // must be blue and x = 70 red.
    Bitmap source = solid(40, 20, Color.RED);
    for (int x = 20; x < 40; x++) {
      for (int y = 0; y < 20; y++) {
        source.setPixel(x, y, Color.BLUE);
      }
    }
    File photo = png(source, "halves.png");

    // No await here: ok is read right after the call, so flipImage must have called back before it
    // returns.
    render.flipImage(photo.getPath(), 80, 40, this::ok);

    Bitmap out = BitmapFactory.decodeFile((String) ok.get()[0]);
    assertEquals(80, out.getWidth());
    assertBlue(out.getPixel(10, 20));
    assertRed(out.getPixel(70, 20));
  }

  @Test
  public void mergeImagesPlacesTheAssetWithOffsetAndRotation() throws Exception {
    host.context.registerNativeModule(new UIManagerModule(host.context));
    File photo = png(solid(200, 200, Color.GREEN), "photo.png");
    File asset = png(solid(60, 20, Color.RED), "asset.png");

    // The asset centre is the photo centre (100, 100) moved by (30, -20), giving (130, 80); the
    // points 24 above and below lie inside the 60-high asset, the points 24 left and right lie
    // beyond its half-width of 10.
    render.mergeImages(mergePost(photo.getPath(), asset.getPath()), this::ok, this::err);

    Bitmap out = BitmapFactory.decodeFile(awaitFile());
    // Rotated by 90 degrees the asset is 20 wide and 60 high, centred at (130, 80).
    assertRed(out.getPixel(130, 56));
    assertRed(out.getPixel(130, 104));
    assertGreen(out.getPixel(106, 80));
    assertGreen(out.getPixel(154, 80));
  }

  @Test
  public void mergeImagesReportsAnUnreadablePhotoToTheErrorCallback() throws Exception {
    host.context.registerNativeModule(new UIManagerModule(host.context));
    File asset = png(solid(60, 20, Color.RED), "asset.png");

    // missing.png is never written, so the photo cannot be read and only the error callback fires.
    render.mergeImages(mergePost(new File(dir, "missing.png").getPath(), asset.getPath()), this::ok, this::err);

    await();
    assertNull(ok.get());
    assertNotNull("no error callback", err.get());
  }

  /**
   * The mergeImages input: a 200x200 photo and a 60x20 asset rotated by 90 degrees and offset (30,
   * -20) from the photo's centre.
   */
  private static WritableNativeMap mergePost(String photoPath, String assetPath) {
    WritableNativeMap image = new WritableNativeMap();
    image.putString("uri", photoPath);
    image.putDouble("width", 200);
    image.putDouble("heigh", 200);
    WritableNativeMap assetMap = new WritableNativeMap();
    assetMap.putString("uri", assetPath);
    assetMap.putDouble("width", 60);
    assetMap.putDouble("height", 20);
    assetMap.putDouble("rotation", 90);
    assetMap.putDouble("xOffset", 30);
    assetMap.putDouble("yOffset", -20);
    WritableNativeMap post = new WritableNativeMap();
    post.putMap("image", image);
    post.putMap("asset", assetMap);
    return post;
  }

  /**
   * A 100x100 sticker at scale 1 with no rotation, centred at (centreX, centreY) and fetched from
   * the mock server at the given path; its response must be queued before the render call.
   */
  private WritableNativeMap sticker(String path, String extension, double centreX, double centreY) {
    WritableNativeMap post = new WritableNativeMap();
    post.putBoolean("hasAsset", true);
    post.putString("assetUrl", server.url(path).toString());
    post.putDouble("stickerWidth", 100);
    post.putDouble("stickerHeight", 100);
    post.putString("stickerExtension", extension);
    post.putDouble("stickerX", centreX);
    post.putDouble("stickerY", centreY);
    post.putDouble("stickerScale", 1);
    post.putDouble("stickerRotation", 0);
    post.putBoolean("frontCamera", false);
    return post;
  }

  /**
   * Crop info covering the whole width by height image from its top-left corner at scale 1.
   */
  private static void crop(WritableNativeMap post, int width, int height) {
    post.putBoolean("hasPhotoCropInfo", true);
    for (String key : new String[] {"cropInfoViewImageTop", "cropInfoViewImageLeft", "cropInfoCropTop", "cropInfoCropLeft"}) {
      post.putDouble(key, 0);
    }
    post.putDouble("cropInfoScale", 1);
    post.putDouble("cropInfoViewBitmapWidth", width);
    post.putDouble("cropInfoCropWidth", width);
    post.putDouble("cropInfoCropHeight", height);
  }

  /**
   * Only the latest arguments of each callback are kept.
   */
  private void ok(Object... args) {
    ok.set(args);
  }

  private void err(Object... args) {
    err.set(args);
  }

  /** Lets the main looper run (WorkManager starts workers there) until a callback has fired. */
  private void await() throws InterruptedException {
    // Gives up after two minutes and leaves both fields null, so the caller's assertions fail
    // instead of hanging.
    long end = System.currentTimeMillis() + 120_000;
    while (ok.get() == null && err.get() == null && System.currentTimeMillis() < end) {
      // Each pass runs what is queued on the main looper, then sleeps 10 ms so work on other
      // threads can progress.
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  private String awaitFile() throws InterruptedException {
    await();
    // The failure message holds the error callback's arguments, so a failed render shows why.
    assertNull(err.get() == null ? null : Arrays.toString(err.get()), err.get());
    assertNotNull("no callback", ok.get());
    // The first success argument is the output file's path.
    return (String) ok.get()[0];
  }

  private static Bitmap solid(int width, int height, int color) {
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  private static byte[] pngBytes(Bitmap bitmap) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // PNG is lossless and ignores the quality value, so pixel colours come back unchanged.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    return out.toByteArray();
  }

  private File png(Bitmap bitmap, String name) throws Exception {
    File file = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(pngBytes(bitmap));
    }
    return file;
  }

  /** Serves a red 32x32 GIF of 0.3 s as the next sticker download. */
  private void serveRedGifSticker() throws Exception {
    File gif = new File(dir, "sticker.gif");
    // Colour source of 32x32 red at 10 frames per second for 0.3 s; the .gif extension picks the
    // output format.
    ffmpeg("-f", "lavfi", "-i", "color=c=red:size=32x32:duration=0.3:rate=10", gif.getPath());
    server.enqueue(new MockResponse().setBody(new Buffer().write(Files.readAllBytes(gif.toPath()))));
  }

  /** A blue 64x48 one-second video, passed through the given ffmpeg filter. */
  private File video(String filter) throws Exception {
    File file = new File(dir, "video.mp4");
    // Each call overwrites video.mp4, which -y in ffmpeg() allows.
    ffmpeg("-f", "lavfi", "-i", "color=c=blue:size=64x48:duration=1:rate=10", "-vf", filter,
        "-pix_fmt", "yuv420p", file.getPath());
    return file;
  }

  private static String probeSize(File video) throws Exception {
    // csv=p=0:s=x prints the size as one token such as 1024x1024.
    return new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
        "stream=width,height", "-of", "csv=p=0:s=x", video.getPath())).trim();
  }

  /** The first frame of the video as RGB bytes, decoded once per video. */
  private static byte[] firstFrame(File video) throws Exception {
    // rgb24 gives three bytes per pixel, row by row, written to stdout, which run returns.
    return run("ffmpeg", "-v", "error", "-i", video.getPath(), "-frames:v", "1", "-f", "rawvideo",
        "-pix_fmt", "rgb24", "-");
  }

  /** The colour at (x, y) of a 1024-wide frame (each caller has asserted the size). */
  private static int rgbAt(byte[] rgb, int x, int y) {
    // Row-major index, e.g. (10, 512) starts at (512 * 1024 + 10) * 3 = 1572894.
    int i = (y * 1024 + x) * 3;
    // & 0xff turns Java's signed bytes back into 0..255.
    return Color.rgb(rgb[i] & 0xff, rgb[i + 1] & 0xff, rgb[i + 2] & 0xff);
  }

  private static void ffmpeg(String... args) throws Exception {
    // -y overwrites outputs, since the tests reuse file names; -v error keeps the log to errors.
    List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
    command.addAll(Arrays.asList(args));
    run(command.toArray(new String[0]));
  }

  private static byte[] run(String... command) throws Exception {
    // Stderr goes straight to the test's own stderr, so only stdout needs reading and no pipe can
    // fill up.
    Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
    byte[] out;
    try (InputStream in = process.getInputStream()) {
      out = in.readAllBytes();
    }
    // The command line is the failure message, so a non-zero exit names the command that failed.
    assertEquals(String.join(" ", command), 0, process.waitFor());
    return out;
  }

  /**
   * Loose thresholds allow for compression and colour conversion, e.g. 0xfff00a0a still counts as
   * red.
   */
  private static void assertRed(int color) {
    assertTrue(Integer.toHexString(color), Color.red(color) > 180 && Color.blue(color) < 80 && Color.green(color) < 80);
  }

  private static void assertBlue(int color) {
    assertTrue(Integer.toHexString(color), Color.blue(color) > 180 && Color.red(color) < 80 && Color.green(color) < 80);
  }

  private static void assertGreen(int color) {
    assertTrue(Integer.toHexString(color), Color.green(color) > 180 && Color.red(color) < 80 && Color.blue(color) < 80);
  }
}
