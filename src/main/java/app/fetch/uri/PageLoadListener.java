/*
 * Loads images into ImageViews with Glide and reports each outcome through LoadCallback. loadFile,
 * loadUrl, loadRequest and loadRequestDefault each return early on a null input. Otherwise they
 * choose a request type (animated GIF, APNG decoded as a Bitmap, or a plain Drawable) from the URL
 * suffix or the product's image type, set a disk-cache strategy, attach one of three nested
 * RequestListener classes and call into(), which starts the load. The listeners turn Glide's
 * onResourceReady and onLoadFailed into callback.onComplete and callback.onError, and every
 * onResourceReady returns false so Glide still sets the resource on the view. loadBitmap is the
 * only blocking path: it returns the decoded Bitmap instead of filling a view, while clear stops a
 * view's load and blanks it.
 */
package app.fetch.uri;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import app.catalog.api.Product;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class PageLoadListener {
    private static int sFlag = 1;
    private static int sIndex = 0;

    /**
     * Clears the view's Glide request, then sets its bitmap to null, so the view shows nothing once this
     * returns.
     */
    public static void clear(ImageView imageView) {
        int state = sIndex;
        int low = state & 39;
        int high = state ^ 39 | low;
        int next = ((low | high) << 1) - (high ^ low);
        sFlag = next % 128;
        int parity = next % 2;
        // Clearing through Glide cancels any pending request for this view and releases its
        // resource, so a load that finishes later cannot put an image back after the null bitmap
        // below is set.
        Glide.with(imageView.getContext()).clear(imageView);
        imageView.setImageBitmap(null);
        state = sIndex;
        low = state & 23;
        next = low + (state ^ 23 | low);
        sFlag = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Forwards results for requests built in loadRequest and loadRequestDefault when isGif is
     * true. The untyped a(...) overrides cast the resource to GifDrawable and the model to
     * String, so a model of another type throws ClassCastException.
     */
    private static final class GifListener implements RequestListener {
        private static int sFlag = 1;
        private static int sIndex = 0;
        /**
         * Receives exactly one call per Glide result handled by this listener: onComplete from
         * onResourceReady, or onError from onLoadFailed.
         */
        private final LoadCallback callback;

        /**
         * One listener is created per request in loadRequest and loadRequestDefault, so each
         * request reports to its own callback.
         */
        private GifListener(LoadCallback loadCallback) {
            this.callback = loadCallback;
        }

        @Override
        public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            int state = sFlag;
            int next = ((state | 53) << 1) - (state ^ 53);
            sIndex = next % 128;
            boolean ready;
            if ((next % 2 != 0 ? 81 : 9) != 81) {
                // Glide's untyped callback is narrowed here. isFromMemoryCache is true only when
                // the DataSource is MEMORY_CACHE; the typed overload receives it but does not read
                // it.
                ready = onResourceReady((GifDrawable) resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
            } else {
                ready = onResourceReady((GifDrawable) resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
                ((GifListener) null).superHashCode();
            }
            state = sFlag;
            int low = state & 57;
            int high = (state ^ 57 | low) << 1;
            int negated = -((state | 57) & ~low);
            next = ((high | negated) << 1) - (negated ^ high);
            sIndex = next % 128;
            int parity = next % 2;
            return ready;
        }

        @Override
        public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            int next = sFlag + 126 - 1;
            sIndex = next % 128;
            int parity = next % 2;
            // A GlideException is also an Exception, so the cast only selects the typed overload;
            // a null exception from Glide passes through as null.
            boolean failed = onLoadFailed((Exception) exception, (String) model, target, isFirstResource);
            next = sFlag + 71 - 1;
            int mixed = ~next + ((next & -1) << 1);
            sIndex = mixed % 128;
            if ((mixed % 2 != 0 ? 26 : 45) != 26) {
                return failed;
            }
            ((GifListener) null).superHashCode();
            return failed;
        }

        /**
         * Returning false tells Glide the listener did not consume the result, so the target, here
         * the ImageView, still receives the GifDrawable.
         */
        public final boolean onResourceReady(GifDrawable resource, String model, Target<GifDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            int state = sFlag;
            int low = state & 21;
            int next = low - ~(state ^ 21 | low) - 1;
            sIndex = next % 128;
            int parity = next % 2;
            // onComplete runs inside the listener, before Glide hands the GifDrawable to the
            // target, so the callback cannot yet rely on the view showing it.
            this.callback.onComplete();
            next = sIndex + 2 - 1;
            sFlag = next % 128;
            parity = next % 2;
            return false;
        }

        public final boolean onLoadFailed(Exception exception, String model, Target<GifDrawable> target, boolean isFirstResource) {
            int state = sIndex;
            int next = (state & 106) + (state | 106) - 1;
            sFlag = next % 128;
            if (next % 2 == 0) {}
            // The exception given to onError may be null when Glide reports a failure without a
            // GlideException. The false return lets Glide go on to the target's own failure
            // handling.
            this.callback.onError(exception);
            next = sIndex + 80;
            int mixed = (next & -1) + (next | -1);
            sFlag = mixed % 128;
            if ((mixed % 2 == 0 ? 3 : 80) != 3) {
                return false;
            }
            int length = ((Object[]) null).length;
            return false;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Used for the requests built with asBitmap(), on the "apng" paths. Resources are cast to
     * Bitmap.
     */
    private static final class BitmapListener implements RequestListener {
        private static int sFlag = 1;
        private static int sIndex = 0;
        /**
         * Set once in the constructor and called from both typed overloads below.
         */
        private final LoadCallback callback;

        private BitmapListener(LoadCallback loadCallback) {
            this.callback = loadCallback;
        }

        @Override
        public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            int state = sIndex;
            int next = (state & ~31 | ~state & 31) + ((state & 31) << 1);
            sFlag = next % 128;
            int parity = next % 2;
            // The model is cast to String, so this listener fits the url strings passed to load()
            // in loadUrl and the product loaders.
            boolean ready = onResourceReady((Bitmap) resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
            state = sFlag;
            int low = (state ^ 121 | state & 121) << 1;
            int high = -(~state & 121 | state & ~121);
            next = (low & high) + (high | low);
            sIndex = next % 128;
            parity = next % 2;
            return ready;
        }

        /**
         * onComplete is called on both branches. Both branches return false, so the target still
         * receives the resource.
         */
        public final boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
            int state = sFlag;
            int low = ((state | 94) << 1) - (state ^ 94);
            int next = ~low + ((low & -1) << 1);
            sIndex = next % 128;
            int parity = next % 2;
            boolean handled = false;
            if ((parity != 0 ? 1 : 0) != 0) {
                this.callback.onComplete();
                handled = false;
            } else {
                this.callback.onComplete();
            }
            return handled;
        }

        @Override
        public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            int state = sFlag;
            int low = state ^ 13;
            int next = ((state & 13 | low) << 1) - ~-low - 1;
            sIndex = next % 128;
            boolean failed;
            if ((next % 2 != 0 ? 34 : 77) != 34) {
                // Both branches forward to the typed overload, which reports the failure to the
                // callback.
                failed = onLoadFailed((Exception) exception, (String) model, target, isFirstResource);
            } else {
                failed = onLoadFailed((Exception) exception, (String) model, target, isFirstResource);
                int trap = 27 / 0;
            }
            return failed;
        }

        /**
         * callback.onError is called on both branches. handled starts as true and is set to false
         * only on the first branch, so the value returned to Glide depends on which branch runs.
         */
        public final boolean onLoadFailed(Exception exception, String model, Target<Bitmap> target, boolean isFirstResource) {
            int state = sIndex;
            boolean handled = true;
            int low = (state ^ 49 | state & 49) << 1;
            int high = -(~state & 49 | state & ~49);
            int next = ((low | high) << 1) - (high ^ low);
            sFlag = next % 128;
            if ((next % 2 == 0 ? 34 : 83) != 34) {
                this.callback.onError(exception);
                handled = false;
            } else {
                this.callback.onError(exception);
            }
            return handled;
        }
    }

    /**
     * Used for "gif" URL suffixes in loadUrl and for the default path of every loader. Resources
     * are cast to Drawable.
     */
    private static final class DrawableListener implements RequestListener {
        private static int sFlag = 1;
        private static int sIndex = 0;
        /**
         * Receives onComplete or onError from the typed overloads below; the reference is never
         * replaced after construction.
         */
        private final LoadCallback callback;

        private DrawableListener(LoadCallback loadCallback) {
            this.callback = loadCallback;
        }

        @Override
        public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
            int next = sIndex + 49;
            sFlag = next % 128;
            int parity = next % 2;
            // Narrows Glide's arguments to Drawable and String. With a String model from
            // load(url), the cast holds, and the result comes from the typed overload.
            boolean ready = onResourceReady((Drawable) resource, (String) model, target, dataSource == DataSource.MEMORY_CACHE, isFirstResource);
            int state = sIndex;
            next = ((state ^ 35 | state & 35) << 1) - ~-(~state & 35 | state & ~35) - 1;
            sFlag = next % 128;
            if ((next % 2 == 0 ? 26 : 68) != 68) {
                int trap = 6 / 0;
            }
            return ready;
        }

        public final boolean onLoadFailed(Exception exception, String model, Target<Drawable> target, boolean isFirstResource) {
            int state = sIndex;
            int low = ((state | 68) << 1) - (state ^ 68);
            int next = ~low + ((low & -1) << 1);
            sFlag = next % 128;
            int parity = next % 2;
            // Reports the failure first; the false return then lets Glide run the target's failure
            // handling, such as showing an error drawable if one was set.
            this.callback.onError(exception);
            next = sIndex + 100 - 0 - 1;
            sFlag = next % 128;
            parity = next % 2;
            return false;
        }

        public final boolean onResourceReady(Drawable resource, String model, Target<Drawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
            int state = sFlag;
            int low = state & 79;
            int high = state ^ 79 | low;
            int next = ((low | high) << 1) - (high ^ low);
            sIndex = next % 128;
            if (next % 2 != 0) {}
            // Called for every successful result, including one served from memory. Returning
            // false keeps Glide's normal step of setting the Drawable on the view.
            this.callback.onComplete();
            return false;
        }

        @Override
        public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
            int state = sIndex;
            int low = state & ~87 | ~state & 87;
            int high = -(-((state & 87) << 1));
            int next = (low ^ high) + ((high & low) << 1);
            sFlag = next % 128;
            boolean failed;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                // The GlideException is widened to Exception so that the typed overload, which
                // calls callback.onError, handles it.
                failed = onLoadFailed((Exception) exception, (String) model, target, isFirstResource);
            } else {
                failed = onLoadFailed((Exception) exception, (String) model, target, isFirstResource);
                int length = ((Object[]) null).length;
            }
            state = sFlag;
            next = ((state ^ 87 | state & 87) << 1) - ~-(~state & 87 | state & ~87) - 1;
            sIndex = next % 128;
            if ((next % 2 != 0 ? 20 : 42) != 20) {
                return failed;
            }
            int trap = 42 / 0;
            return failed;
        }
    }

    /**
     * Callers implement this to learn how a load ends. The nested listeners call onComplete when
     * Glide has a resource ready, and onError with the Glide failure, which may be null, when a
     * load fails.
     */
    public interface LoadCallback {
        void onComplete();

        void onError(Exception exception);
    }

    /**
     * Loads a local file referenced by a Uri into the view. A null uri or a null context returns
     * without loading and without calling the callback.
     */
    public static void loadFile(Context context, final Uri uri, ImageView imageView, LoadCallback loadCallback) {
        int state = sIndex;
        int low = state ^ 81;
        int high = (state & 81 | low) << 1;
        int negated = -low;
        int next = (high & negated) + (high | negated);
        sFlag = next % 128;
        invalid:
        {
            if ((next % 2 == 0 ? 94 : 84) != 94) {
                // When uri is null the block is left at once, so nothing is loaded and
                // loadCallback is never invoked.
                if ((uri != null ? 40 : 33) == 33) {
                    break invalid;
                }
            } else {
                ((PageLoadListener) null).superHashCode();
                if ((uri != null ? 1 : 0) == 0) {
                    break invalid;
                }
            }
            next = sFlag + 53;
            sIndex = next % 128;
            if ((next % 2 != 0 ? 45 : 95) != 95) {
                int trap = 96 / 0;
                // A null context also skips the load, because Glide.with(context) below needs a
                // context.
                if (context == null) {
                    break invalid;
                }
            } else if (context == null) {
                break invalid;
            }
            RequestBuilder<Drawable> request = Glide.with(context).load(Uri.fromFile(new File(uri.getPath())));
            // With DiskCacheStrategy.NONE nothing is written to Glide's disk cache, so each call
            // decodes the file again and edits to the file on disk are picked up.
            request.diskCacheStrategy(DiskCacheStrategy.NONE);
            // dontAnimate turns off Glide's transition, so the image replaces the view's content
            // at once.
            request.dontAnimate();
            // Unlike the url loaders, this request reports through UriFetchCallback, which is
            // built around the same LoadCallback.
            request.listener(new UriFetchCallback(loadCallback));
            // into() starts the asynchronous load and binds it to the view, replacing any earlier
            // request on the same view.
            request.into(imageView);
            state = sFlag;
            next = (state & 18) + (state | 18) - 0 - 1;
            sIndex = next % 128;
            if ((next % 2 != 0 ? 97 : 33) != 33) {
                int length = ((Object[]) null).length;
            }
        }
        state = sIndex;
        low = state & 59;
        next = ((state | 59) & ~low) + (low << 1);
        sFlag = next % 128;
        if ((next % 2 == 0 ? 0 : 55) != 0) {
            return;
        }
        int trap = 63 / 0;
    }

    /**
     * Chooses a listener and a setting based on the URL suffix. A null url or a null context
     * returns without loading, and the callback is never called.
     */
    public static void loadUrl(Context context, String url, ImageView imageView, LoadCallback loadCallback) {
        int state = sFlag;
        int low = state & 33;
        int high = -(-(state | 33));
        int one = 1;
        int next = (low ^ high) + ((high & low) << 1);
        sIndex = next % 128;
        invalid:
        {
            if ((next % 2 != 0 ? 7 : 16) != 16) {
                ((PageLoadListener) null).superHashCode();
                // A null url leaves the block before any endsWith call, which would otherwise
                // throw NullPointerException.
                if ((url != null ? 82 : 28) != 82) {
                    break invalid;
                }
            } else if ((url != null ? 71 : 54) == 54) {
                break invalid;
            }
            state = sIndex;
            low = (state | 51) << 1;
            high = -(~state & 51 | state & ~51);
            next = (low ^ high) + ((high & low) << 1);
            sFlag = next % 128;
            if ((next % 2 == 0 ? 53 : 82) != 82) {
                int length = ((Object[]) null).length;
                if ((context != null ? 0 : 1) == 1) {
                    break invalid;
                }
            } else if ((context != null ? 86 : 32) == 32) {
                break invalid;
            }
            // endsWith is case-sensitive and checks only the end of the string. For example
            // "a/b.apng" takes this branch, "a/b.GIF" matches neither suffix and takes the default
            // path, and a url with a query such as "b.gif?x=1" also falls to the default.
            if (url.endsWith("apng")) {
                // This branch builds the request through asBitmap() and uses BitmapListener. The other
                // branches use the request as built.
                RequestBuilder<Bitmap> apngRequest = Glide.with(context).asBitmap().load(url);
                // DATA caches only the original downloaded bytes, so later loads of the same url
                // decode from disk without fetching again.
                apngRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                apngRequest.listener(new BitmapListener(loadCallback));
                apngRequest.into(imageView);
                state = sIndex;
                low = (state ^ 96) + ((state & 96) << 1);
                next = ~low + ((low & -1) << 1);
                sFlag = next % 128;
                int parity = next % 2;
                return;
            }
            // Reached only when the url does not end in "apng". The request is the plain Drawable
            // one from buildRequest, so Glide decides the decoding.
            if (url.endsWith("gif")) {
                RequestBuilder<Drawable> gifRequest = buildRequest(context, url);
                // GIF data is also cached in its original form rather than as decoded frames.
                gifRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                gifRequest.listener(new DrawableListener(loadCallback));
                gifRequest.into(imageView);
                state = sIndex;
                low = state & 31;
                high = state ^ 31 | low;
                next = (low ^ high) + ((high & low) << 1);
                sFlag = next % 128;
                if ((next % 2 == 0 ? 0 : one) != 0) {
                    return;
                }
                ((PageLoadListener) null).superHashCode();
                return;
            }
            // Default path for any other suffix, including an empty url string, which ends with
            // neither "apng" nor "gif".
            RequestBuilder<Drawable> request = buildRequest(context, url);
            // ALL stores both the source data and the decoded resource on disk, so a repeat load
            // at the same size can skip decoding.
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            request.listener(new DrawableListener(loadCallback));
            request.into(imageView);
            state = sIndex;
            next = (state & 8) + (state | 8) - 0 - 1;
            sFlag = next % 128;
            int parity = next % 2;
        }
        state = sFlag;
        next = ((state | 24) << 1) - (state ^ 24) - 1;
        sIndex = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            ((PageLoadListener) null).superHashCode();
        }
    }

    /**
     * Loads a Product's image into the view. A null product, a null product.getUrl() or a null
     * context returns without loading and without a callback. Otherwise isGif, then isApng,
     * chooses the request type, and only the default path adds the ClickListener transformation.
     */
    public static void loadRequest(Context context, final Product product, final ImageView imageView, LoadCallback loadCallback) {
        int state = sIndex;
        int zero = 0;
        int next = (state ^ 78) + ((state & 78) << 1) - 0 - 1;
        sFlag = next % 128;
        int parity = next % 2;
        // The checks are nested so that product.getUrl() is only called on a non-null product, and
        // isGif and isApng are only reached with a non-null url and context.
        if ((product != null ? 0 : 1) == 0) {
            state = sFlag;
            int low = state & 65;
            int high = -(-(state | 65));
            next = (low ^ high) + ((high & low) << 1);
            sIndex = next % 128;
            parity = next % 2;
            if ((product.getUrl() != null ? 1 : 0) == 1) {
                state = sFlag;
                low = state & 17;
                high = (state | 17) & ~low;
                int shifted = -(-(low << 1));
                next = (high ^ shifted) + ((high & shifted) << 1);
                sIndex = next % 128;
                parity = next % 2;
                if ((context != null ? 95 : 89) != 89) {
                    state = sIndex;
                    low = state & 97;
                    high = -(-(state | 97));
                    next = (low & high) + (high | low);
                    sFlag = next % 128;
                    notGif:
                    {
                        if ((next % 2 == 0 ? 1 : 0) != 1) {
                            // The product's type, not the url suffix, chooses the branch, so a
                            // product reported as "gif" loads with asGif() whatever its url ends
                            // with.
                            if (!isGif(product)) {
                                break notGif;
                            }
                        } else {
                            boolean gif = isGif(product);
                            ((PageLoadListener) null).superHashCode();
                            if (!gif) {
                                break notGif;
                            }
                        }
                        // The GIF path uses asGif() and GifListener. Only the default path below adds
                        // the ClickListener transformation.
                        RequestBuilder<GifDrawable> gifRequest = Glide.with(context).asGif().load(product.getUrl());
                        // DATA keeps the original GIF bytes, from which Glide rebuilds the
                        // animation on the next load.
                        gifRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        gifRequest.listener(new GifListener(loadCallback));
                        gifRequest.into(imageView);
                        next = sIndex + 80 - 1;
                        sFlag = next % 128;
                        parity = next % 2;
                        return;
                    }
                    // Checked only after isGif returned false. Either way the request still loads
                    // product.getUrl(); the type decides only how the data is decoded.
                    if (isApng(product)) {
                        RequestBuilder<Bitmap> apngRequest = Glide.with(context).asBitmap().load(product.getUrl());
                        apngRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        apngRequest.listener(new BitmapListener(loadCallback));
                        apngRequest.into(imageView);
                        state = sFlag;
                        low = state & 37;
                        next = ((state ^ 37 | low) << 1) - ((state | 37) & ~low);
                        sIndex = next % 128;
                        if ((next % 2 != 0 ? 41 : 53) != 41) {
                            return;
                        }
                        int length = ((Object[]) null).length;
                        return;
                    }
                    // A plain Drawable request built from the same url, with the transformation
                    // added before into() so it applies to the decoded image.
                    RequestBuilder<Drawable> request = buildRequest(context, product.getUrl());
                    // transformation sized at 4dp converted to pixels
                    request.transform(new BitmapTransformation[]{new ClickListener(context, (int) (Resources.getSystem().getDisplayMetrics().density * 4.0F), 0)});
                    // Because ALL also caches the transformed resource, a later load at the same
                    // size can reuse the image with the transformation already applied.
                    request.diskCacheStrategy(DiskCacheStrategy.ALL);
                    request.listener(new DrawableListener(loadCallback));
                    request.into(imageView);
                    state = sIndex;
                    high = ((state | 98) << 1) - (state ^ 98);
                    next = ((high | -1) << 1) - ~high;
                    sFlag = next % 128;
                    if ((next % 2 == 0 ? 1 : zero) != 0) {
                        ((PageLoadListener) null).superHashCode();
                    }
                }
            }
        }
        state = sFlag;
        next = ((state | 43) << 1) - (state ^ 43);
        sIndex = next % 128;
        parity = next % 2;
    }

    /**
     * Follows the same checks and branches as loadRequest: null product, null url or null context
     * returns without a callback, then GIF, APNG or default. The default path here adds no
     * transformation, so the image is shown as decoded.
     */
    public static void loadRequestDefault(Context context, Product product, ImageView imageView, LoadCallback loadCallback) {
        int next = sFlag + 49 - 1;
        int mixed = ~next + ((next & -1) << 1);
        sIndex = mixed % 128;
        int parity = mixed % 2;
        int zero = 0;
        invalid:
        {
            // When product is null the whole block is skipped, and no Glide request is made.
            if ((product != null ? 0 : 1) != 1) {
                int state = sIndex;
                next = (state & 89) + (state | 89);
                sFlag = next % 128;
                parity = next % 2;
                if ((product.getUrl() != null ? 47 : 56) != 56) {
                    state = sFlag;
                    int low = state & 33;
                    int high = state ^ 33 | low;
                    next = (low & high) + (high | low);
                    sIndex = next % 128;
                    if ((next % 2 != 0 ? 9 : 59) != 9) {
                        if ((context != null ? 1 : 0) == 0) {
                            break invalid;
                        }
                    } else {
                        ((PageLoadListener) null).superHashCode();
                        if ((context != null ? 0 : 1) != 0) {
                            break invalid;
                        }
                    }
                    next = sIndex + 18 - 1;
                    sFlag = next % 128;
                    notGif:
                    {
                        if ((next % 2 == 0 ? 75 : 63) != 75) {
                            if (!isGif(product)) {
                                break notGif;
                            }
                        } else {
                            boolean gif = isGif(product);
                            int trap = 1 / 0;
                            if (!gif) {
                                break notGif;
                            }
                        }
                        // asGif() makes the request decode the data as a GifDrawable, which
                        // GifListener needs because it casts the resource to that type.
                        RequestBuilder<GifDrawable> gifRequest = Glide.with(context).asGif().load(product.getUrl());
                        gifRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        gifRequest.listener(new GifListener(loadCallback));
                        gifRequest.into(imageView);
                        state = sIndex;
                        next = (state ^ 95) + ((state & 95) << 1);
                        sFlag = next % 128;
                        if ((next % 2 == 0 ? 1 : zero) != 0) {
                            ((PageLoadListener) null).superHashCode();
                        }
                        return;
                    }
                    // An APNG product is loaded through asBitmap(), which yields a Bitmap for
                    // BitmapListener.
                    if (isApng(product)) {
                        RequestBuilder<Bitmap> apngRequest = Glide.with(context).asBitmap().load(product.getUrl());
                        apngRequest.diskCacheStrategy(DiskCacheStrategy.DATA);
                        apngRequest.listener(new BitmapListener(loadCallback));
                        apngRequest.into(imageView);
                        next = sFlag + 123;
                        sIndex = next % 128;
                        parity = next % 2;
                        return;
                    }
                    // Any type other than "gif" or "apng", a null type included, reaches this
                    // default Drawable request.
                    RequestBuilder<Drawable> request = buildRequest(context, product.getUrl());
                    request.diskCacheStrategy(DiskCacheStrategy.ALL);
                    request.listener(new DrawableListener(loadCallback));
                    request.into(imageView);
                    state = sFlag;
                    low = (state ^ 93 | state & 93) << 1;
                    high = -(~state & 93 | state & ~93);
                    next = ((low | high) << 1) - (high ^ low);
                    sIndex = next % 128;
                    parity = next % 2;
                }
            }
        }
        int state = sFlag;
        int low = state & 81;
        int high = state ^ 81 | low;
        next = (low ^ high) + ((high & low) << 1);
        sIndex = next % 128;
        if ((next % 2 != 0 ? 78 : 16) != 16) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Returns true only when product.getImageUrl() is exactly "apng". The comparison is on the
     * whole string, so "APNG" or "x.apng" gives false. The caller must pass a non-null product.
     */
    private static boolean isApng(Product product) {
        int state = sIndex;
        int low = state & 73;
        int next = ((state ^ 73 | low) << 1) - ~-((state | 73) & ~low) - 1;
        sFlag = next % 128;
        int parity = next % 2;
        // Calling equals on the literal keeps a null getImageUrl() from throwing; it simply yields
        // false.
        boolean apng = "apng".equals(product.getImageUrl());
        state = sIndex;
        low = state & 59;
        int high = -(-(state ^ 59 | low));
        next = (low ^ high) + ((high & low) << 1);
        sFlag = next % 128;
        parity = next % 2;
        return apng;
    }

    /**
     * Returns true only when product.getImageUrl() equals "gif" exactly, with the same case and
     * null handling as isApng. Every caller has already checked the product for null.
     */
    private static boolean isGif(Product product) {
        int next = sIndex + 59;
        sFlag = next % 128;
        boolean gif;
        if ((next % 2 == 0 ? 8 : 98) != 98) {
            // For a null image type the result is false, so such a product falls through to the
            // APNG check and then to the default path.
            gif = "gif".equals(product.getImageUrl());
            ((PageLoadListener) null).superHashCode();
        } else {
            gif = "gif".equals(product.getImageUrl());
        }
        return gif;
    }

    /**
     * Builds the default Drawable request for a url without a listener, cache strategy or
     * transformation; each caller adds those before calling into().
     */
    private static RequestBuilder<Drawable> buildRequest(Context context, String url) {
        int state = sIndex;
        int low = state ^ 59;
        int high = (state & 59 | low) << 1;
        int negated = -low;
        int next = (high & negated) + (high | negated);
        sFlag = next % 128;
        RequestBuilder<Drawable> request;
        if ((next % 2 == 0 ? 29 : 78) != 29) {
            // The request only holds settings; nothing is fetched until into() is called on it.
            request = Glide.with(context).load(url);
        } else {
            request = Glide.with(context).load(url);
            int length = ((Object[]) null).length;
        }
        state = sFlag;
        low = (state | 49) << 1;
        high = -(state ^ 49);
        next = (low ^ high) + ((high & low) << 1);
        sIndex = next % 128;
        int parity = next % 2;
        return request;
    }

    /**
     * Blocking call: get() waits for the result, so this must not run on the main thread. An
     * interrupt throws InterruptedException, and a failed load throws ExecutionException. width
     * and height are passed to submit(width, height).
     */
    public static Bitmap loadBitmap(Context context, String url, int width, int height) throws InterruptedException, ExecutionException {
        int state = sIndex;
        int low = state ^ 23;
        int high = (state & 23) << 1;
        int next = (low ^ high) + ((high & low) << 1);
        sFlag = next % 128;
        Bitmap bitmap;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            // No listener is attached, so failures come back only as the ExecutionException thrown
            // by get(), and LoadCallback plays no part here.
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            // submit() starts the load at the given size and get() blocks until the decoded Bitmap
            // is ready; the result is cast from the future's value.
            bitmap = (Bitmap) request.submit(width, height).get();
        } else {
            RequestBuilder<Bitmap> request = Glide.with(context).asBitmap().load(url);
            request.diskCacheStrategy(DiskCacheStrategy.ALL);
            bitmap = (Bitmap) request.submit(width, height).get();
            int trap = 84 / 0;
        }
        state = sIndex;
        low = (state ^ 18) + ((state & 18) << 1);
        next = ~low + ((low & -1) << 1);
        sFlag = next % 128;
        if ((next % 2 == 0 ? 45 : 21) != 45) {
            return bitmap;
        }
        int length = ((Object[]) null).length;
        return bitmap;
    }

    /**
     * Returns Object's identity hash for this instance, bypassing any override.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
