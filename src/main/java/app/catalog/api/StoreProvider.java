/*
 * Dagger factory that supplies a ConfigStore: get takes a Context from the injected provider and
 * passes it, with the StoreFactory, to the static provideStore, which code can also call directly.
 */
package app.catalog.api;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StoreProvider implements Factory<ConfigStore> {
    private static int state = 1;
    private static int lastIndex = 0;
    private final StoreFactory factory;
    private final Provider<Context> contextProvider;

    public StoreProvider(StoreFactory factory, Provider<Context> contextProvider) {
        this.factory = factory;
        this.contextProvider = contextProvider;
    }

    @Override
    public ConfigStore get() {
        return provideStore(factory, contextProvider.get());
    }

    public static ConfigStore provideStore(StoreFactory factory, Context context) {
        lastIndex = (state + 0x2b) % 128;
        ConfigStore store = factory.createStore(context);
        // Throws NullPointerException with this message if createStore returns null; nothing is
        // cached here, so each get builds a new store.
        Preconditions.checkNotNull(store,
                "Cannot return null from a non-@Nullable @Provides method");
        state = (lastIndex + 5) % 128;
        return store;
    }
}
