/*
 * For each array it accepts, subscribes a new DiffListener holding that array to the source
 * channel, and that listener pairs it with values it later receives.
 */
package app.api.client;

import app.fetch.uri.EventChannel;

final class SourceForwarder implements EventChannel.EventListener<int[]> {

    final EventChannel source;

    SourceForwarder(EventChannel source) {
        this.source = source;
    }

    public final void forward(final int[] value) {
        source.subscribe(new DiffListener(this, value));
    }

    @Override
    public final void accept(final Object value) {
        forward((int[]) value);
    }
}
