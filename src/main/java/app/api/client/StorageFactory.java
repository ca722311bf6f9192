/*
 * Builds BrandGroup instances for Dagger from a context provider and the module. get() runs
 * through getStorage to the static provideStorage, which fetches a context from the provider and
 * passes it to requireStorage. requireStorage asks the module for a new BrandGroup and checks it
 * for null.
 */
package app.api.client;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for BrandGroup. Nothing is cached, so each get() builds a new instance from a
 * freshly resolved context.
 */
public final class StorageFactory implements Factory<BrandGroup> {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * Queried once per request inside provideStorage; the factory never stores the context it
     * returns.
     */
    private final Provider<Context> contextProvider;
    /**
     * Its provideStorage does the actual construction, passing the context to the BrandGroup
     * constructor.
     */
    private final AppModule module;

    /**
     * Only stores the two references; neither is used until the first get().
     */
    public StorageFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    /**
     * Instance bridge that hands the stored module and provider to the static provideStorage.
     */
    public final BrandGroup getStorage() {
        int i = counter;
        int i2 = (i & 13) + (i | 13);
        lastState = i2 % 128;
        int i3 = i2 % 2;
        BrandGroup provideStorage = provideStorage(this.module, this.contextProvider);
        int i4 = counter + 27 - 1;
        int i5 = ((i4 | (-1)) << 1) - (~i4);
        lastState = i5 % 128;
        int i6 = i5 % 2;
        return provideStorage;
    }

    /**
     * Static creation helper equivalent to the constructor.
     */
    public static StorageFactory create(AppModule appModule, Provider<Context> provider) {
        StorageFactory storageFactory = new StorageFactory(appModule, provider);
        int i = lastState;
        int i2 = (i ^ 89) + ((i & 89) << 1);
        counter = i2 % 128;
        int i3 = i2 % 2;
        return storageFactory;
    }

    /**
     * Resolves the provider exactly once per call and delegates to requireStorage with that
     * context.
     */
    public static BrandGroup provideStorage(AppModule appModule, Provider<Context> provider) {
        int i = lastState;
        int i2 = (i ^ 44) + ((i & 44) << 1);
        int i3 = i2 - 1;
        counter = i3 % 128;
        if ((i3 % 2 != 0 ? '0' : (char) 29) != 29) {
            return requireStorage(appModule, provider.get());
        }
        BrandGroup requireStorage = requireStorage(appModule, provider.get());
        int i5 = 53 / 0;
        return requireStorage;
    }

    /**
     * Dagger's entry point; each call produces a distinct BrandGroup.
     */
    @Override
    public final BrandGroup get() {
        int i = counter;
        int i2 = (i & 91) + (i | 91);
        lastState = i2 % 128;
        int i3 = i2 % 2;
        BrandGroup storage = getStorage();
        int i4 = lastState;
        int i5 = i4 & 37;
        int i6 = ((i4 | 37) & (~i5)) - (~(i5 << 1));
        int i7 = (i6 ^ (-1)) + ((i6 & (-1)) << 1);
        counter = i7 % 128;
        return storage;
    }

    /**
     * Rejects a null BrandGroup from the module with NullPointerException.
     */
    public static BrandGroup requireStorage(AppModule appModule, Context context) {
        int i = (lastState + 17) - 1;
        int i1 = ((i | (-1)) << 1) - (~i);
        counter = i1 % 128;
        int i2 = i1 % 2;
        // The module builds the BrandGroup from the context handed in here, not from the one
        // AppModule was constructed with.
        BrandGroup provideStorage = appModule.provideStorage(context);
        Preconditions.checkNotNull(provideStorage, "Cannot return null from a non-@Nullable @Provides method");
        int i3 = lastState + 53;
        counter = i3 % 128;
        if (i3 % 2 == 0) {
            ((StorageFactory) null).superHashCode();
        }
        return provideStorage;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
