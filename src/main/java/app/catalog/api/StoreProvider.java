package app.catalog.api;

import android.content.Context;

import f.b.Factory;
import f.b.Preconditions;

public final class StoreProvider implements Factory<ConfigStore> {
    private static int state = 1;
    private static int lastIndex = 0;

    public static ConfigStore provideStore(StoreFactory factory, Context context) {
        lastIndex = (state + 0x2b) % 128;
        ConfigStore store = factory.createStore(context);
        Preconditions.checkNotNull(store,
                "Cannot return null from a non-@Nullable @Provides method");
        state = (lastIndex + 5) % 128;
        return store;
    }
}
