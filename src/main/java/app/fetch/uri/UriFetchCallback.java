/*
 * Adapts a Glide request listener to a page-load callback. Glide calls the raw-typed overrides,
 * which cast the model to Uri and the resource to Drawable and hand off to the typed overloads.
 * Those overloads report failure through onError with the exception and success through
 * onComplete. Every path returns false, so Glide still updates the target itself, and the static
 * counters, shared by all instances, are reassigned on each call.
 */
package app.fetch.uri;

import android.net.Uri;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

final class UriFetchCallback
implements RequestListener {
    /**
     * Receives every outcome; it is set once in the constructor and never replaced.
     */
    final PageLoadListener.LoadCallback callback;
    // Counters stepped on every call; only their parity is ever checked.
    private static int cursor = 0;
    private static int seed = 1;

    UriFetchCallback(PageLoadListener.LoadCallback loadCallback) {
        this.callback = loadCallback;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        int current = seed;
        int step = (current & ~3 | ~current & 3) - ~((current & 3) << 1) - 1;
        cursor = step % 128;
        int parity = step % 2;
        // The casts assume the request was started with a Uri model, and the GlideException is
        // passed on as a plain Exception.
        boolean handled = onLoadFailed((Exception) exception, (Uri) model, target, isFirstResource);
        int next = seed;
        int both = next & 0x3d;
        int either = -(-(next ^ 0x3d | both));
        int nextStep = ((both | either) << 1) - (either ^ both);
        cursor = nextStep % 128;
        // Throws when the step is odd.
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            int trap = 58 / 0;
        }
        return handled;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        int current = seed;
        int both = current & 0x59;
        int either = -(-(current | 0x59));
        int step = ((both | either) << 1) - (either ^ both);
        cursor = step % 128;
        int parity = step % 2;
        // The data source is reduced to one flag, true only when Glide served the image from its
        // memory cache and false for any other source.
        boolean handled = onResourceReady((Drawable) resource, (Uri) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
        int next = seed;
        int nextStep = (next ^ 0x25) + ((next & 0x25) << 1);
        cursor = nextStep % 128;
        int nextParity = nextStep % 2;
        return handled;
    }

    public final boolean onLoadFailed(Exception exception, Uri uri, Target<Drawable> target, boolean isFirstResource) {
        int current = seed;
        int step = (current ^ 0x2b) + ((current & 0x2b) << 1);
        cursor = step % 128;
        int parity = step % 2;
        this.callback.onError(exception);
        int last = cursor;
        int flipped = last & ~9 | ~last & 9;
        int carry = -(-((last & 9) << 1));
        int nextStep = (flipped ^ carry) + ((carry & flipped) << 1);
        seed = nextStep % 128;
        int nextParity = nextStep % 2;
        // Returning false lets Glide run its default failure handling on the target, such as
        // showing an error placeholder.
        return false;
    }

    public final boolean onResourceReady(Drawable resource, Uri uri, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        int current = seed;
        int step = (current & 0x65) + (current | 0x65);
        cursor = step % 128;
        int parity = step % 2;
        // onComplete takes no arguments, so the drawable, uri and cache flag go no further than
        // this method.
        this.callback.onComplete();
        int sum = cursor + 125 - 1;
        int nextStep = ((sum | 0xffffffff) << 1) - ~sum;
        seed = nextStep % 128;
        // Throws when the step is even.
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            int trap = 58 / 0;
        }
        // Returning false lets Glide still set the drawable on the target itself.
        return false;
    }
}
