/*
 * A Callable that returns null, used as the Builder's default background work when none is set.
 */
package app.fetch.uri;

import java.util.concurrent.Callable;

final class VoidCallable implements Callable {
    @Override
    public final Object call() {
        return callVoid();
    }

    public final Void callVoid() {
        return null;
    }
}
