package media.photo.image.bitmap.util.decoding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes an image file sampled down by a power of two, so that it is no larger than needed for the
 * requested size.
 */
public final class BitmapDecoder {
  private BitmapDecoder() {
  }

  /**
   * Returns the image at path with the largest power-of-two sample size that keeps both sides at
   * least reqWidth and reqHeight (or the whole image when it is smaller).
   */
  public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass only fills outWidth and outHeight. No pixels are decoded. On an unreadable
    // file both are -1, the sample size stays 1, and the second decode returns null.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(path, options);
    options.inSampleSize = calculateInSampleSize(options.outWidth, options.outHeight, reqWidth, reqHeight);
    // Must be reset, or the second pass would also decode bounds only and return no bitmap.
    options.inJustDecodeBounds = false;
    return BitmapFactory.decodeFile(path, options);
  }

  private static int calculateInSampleSize(int width, int height, int reqWidth, int reqHeight) {
    int inSampleSize = 1;
    // Only an image larger than the request on some side is sampled. Otherwise it is decoded
    // whole.
    if (height > reqHeight || width > reqWidth) {
      int halfHeight = height / 2;
      int halfWidth = width / 2;
      // Example: 4000x3000 asked at 1000x750 gives halves of 2000x1500. Size 1 passes, size 2
      // passes (1000, 750), size 4 fails (375 < 750), so the result is 4 and the bitmap is
      // 1000x750.
      while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }
}
