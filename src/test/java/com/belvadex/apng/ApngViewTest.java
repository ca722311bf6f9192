/*
 * Checks APNG handling in two steps. First, the decoder must turn the bundled sticker into frames
 * with their delays and pixels. Second, the ApngView manager's view must draw it at the requested
 * size. A ReactHost provides the context and Activity, and the test samples bitmaps drawn from the
 * view.
 */
package com.belvadex.apng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.belvadex.ReactHost;
import com.belvadex.apng.animation.AnimationFrame;
import com.belvadex.apng.view.StickerView;
import com.facebook.react.uimanager.ThemedReactContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApngViewTest {
  private final ReactHost host = new ReactHost();

  /** sticker.apng: 8x8, a red frame (100 ms, disposed to background), then a blue 4x4 at (4,4) blended over (250 ms). */
  private File sticker() throws Exception {
    // The resource is copied to a temp file because the decoder and the view both take a file.
    // REPLACE_EXISTING is needed since createTempFile has already created the file.
    File file = File.createTempFile("sticker", ".apng");
    try (InputStream in = getClass().getResourceAsStream("/apng/sticker.apng")) {
      Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    return file;
  }

  @Test
  public void decodesFramesWithTheirDelays() throws Exception {
    AnimationFrame[] frames = new AnimationDecoderBuilder().setContext(host.context).setFile(sticker())
        .setExtension("apng").build().getFrames();

    assertEquals(2, frames.length);
    assertEquals(100, frames[0].getDuration());
    assertEquals(250, frames[1].getDuration());
    assertEquals(Color.RED, frames[0].getBitmap().getPixel(0, 0));
    // Frame 0 is disposed to background, so outside the blue square frame 1 shows transparent 0
    // rather than red.
    assertEquals(0, frames[1].getBitmap().getPixel(0, 0));
    // (5,5) lies inside the blue 4x4 square placed at (4,4).
    assertEquals(Color.BLUE, frames[1].getBitmap().getPixel(5, 5));
  }

  @Test
  public void apngViewShowsTheSticker() throws Exception {
    ApngView manager = host.module(ApngView.class);
    StickerView view = manager.createView(new ThemedReactContext(host.context, host.activity));
    manager.setSize(view, 50);
    manager.setFilePath(view, sticker().getPath());
    view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, 200, 200);

    float density = host.context.getResources().getDisplayMetrics().density;
    // At density 1, size is 50 and inside is 37. That is about 5.9 of the sticker's 8 pixels,
    // inside the 4 to 7 square that frame 1 paints blue.
    int size = (int) (50 * density);
    int inside = size * 3 / 4;
    Bitmap shown = draw(view);
    // The sticker is decoded on a background thread (doAsync); wait for it, bounded.
    for (int i = 0; i < 200 && shown.getPixel(inside, inside) == 0; i++) {
      // Up to 200 rounds of 50 ms, about 10 s, each idling the main looper so the decoded result
      // can be posted and redrawn.
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      shown = draw(view);
    }
    // Frame 0 is red there, frame 1 blue; nothing is drawn past the sticker's size.
    int color = shown.getPixel(inside, inside);
    assertTrue(Integer.toHexString(color), color == Color.RED || color == Color.BLUE);
    // size + 5 lies past the sticker's drawn side but still inside the 200 by 200 view.
    assertEquals(0, shown.getPixel(size + 5, size + 5));
  }

  /**
   * Renders the view into a bitmap of its laid-out size, here 200 by 200.
   */
  private static Bitmap draw(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    return bitmap;
  }
}
