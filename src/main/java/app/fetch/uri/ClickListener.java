/*
 * A Glide transformation that paints the loaded bitmap through a shader into a pooled bitmap of
 * the same size, keeping only a rounded rectangle inset from the edges. The cache key, equals and
 * hashCode all derive from radius and margin, so Glide keeps one result per setting.
 */
package app.fetch.uri;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded image: the bitmap is drawn inside a rectangle inset by margin
 * pixels, with corners of the given radius in pixels.
 */
final class ClickListener extends BitmapTransformation {
    private static final String ID = "app.fetch.uri.ClickListener";
    private final int radius;
    private final int margin;

    ClickListener(Context context, int radius, int margin) {
        this.radius = radius;
        this.margin = margin;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source size, not outWidth and outHeight, so the image is neither
        // scaled nor moved.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Pixels outside the rectangle stay transparent. For a 100 by 80 bitmap with margin 4, the
        // painted area runs from 4 to 96 across and 4 to 76 down.
        new Canvas(result).drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Leaving radius or margin out of the key would let the disk cache return an image rounded
        // with other values.
        messageDigest.update((ID + radius + "," + margin).getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClickListener && ((ClickListener) o).radius == radius && ((ClickListener) o).margin == margin;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius * 31 + margin;
    }
}
