package app.fetch.uri;

import java.util.concurrent.Callable;

/**
 * Default work for the builder. It returns null as its result.
 */
final class VoidCallable implements Callable {
    @Override
    public final Object call() {
        Void result = callVoid();
        return result;
    }

    public final Void callVoid() {
        return null;
    }
}
