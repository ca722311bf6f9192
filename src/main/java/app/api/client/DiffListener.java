/*
 * Pairs each accepted array with the one given at construction in a StoreFactory; the client's
 * marketplace built from it is installed as Jet8Client's listener.
 */
package app.api.client;

import app.catalog.api.StoreFactory;
import app.fetch.uri.EventChannel;

class DiffListener implements EventChannel.EventListener<int[]> {

    final SourceForwarder owner;
    final int[] previous;

    DiffListener(SourceForwarder owner, final int[] value) {
        this.owner = owner;
        previous = value;
    }

    public void submit(final int[] value) {
        Jet8Client.setListener(Jet8Client.getClient().provideMarketplace(new StoreFactory(previous, value)));
    }

    @Override
    public void accept(Object value) {
        submit((int[]) value);
    }
}
