/*
 * Produces AssetGroup instances for Dagger by resolving a Context provider and handing that
 * context to the module's providePreferences. The call chain runs get, getPreferences, the static
 * providePreferences and then requirePreferences. The context is fetched from the provider once
 * per request and never stored, so a provider that changes what it returns is honoured on the next
 * call.
 */
package app.api.client;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for AssetGroup. Each get() resolves the context provider and builds a new
 * wrapper over the same preference file.
 */
public final class PreferencesFactory implements Factory<AssetGroup> {
    // Opaque-predicate state, stepped on every call
    private static int lastState;
    private static int counter = 1;

    /**
     * Resolved on every request in providePreferences rather than at construction, so creating the
     * factory does not need a context yet.
     */
    private final Provider<Context> contextProvider;
    /**
     * Owns the providePreferences method that builds the wrapper.
     */
    private final AppModule module;

    /**
     * Instance bridge that hands the stored module and provider to the static providePreferences.
     */
    public final AssetGroup getPreferences() {
        int i = counter;
        int i4 = (i & 3) + (i | 3);
        lastState = i4 % 128;
        AssetGroup providePreferences;
        if ((i4 % 2 == 0 ? '$' : (char) 15) == 15) {
            providePreferences = providePreferences(this.module, this.contextProvider);
            int length = ((Object[]) null).length;
        } else {
            providePreferences = providePreferences(this.module, this.contextProvider);
        }
        int i5 = counter;
        int i6 = (i5 & 7) + (i5 | 7);
        lastState = i6 % 128;
        if (i6 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return providePreferences;
    }

    /**
     * Dagger's entry point; returns a fresh AssetGroup each time, since the module builds one per
     * call.
     */
    @Override
    public final AssetGroup get() {
        int i = counter;
        int i2 = (((i ^ 82) | (i & 82)) << 1) - (i ^ 82) - 1;
        int i3 = i2 % 128;
        lastState = i3;
        int i4 = i2 % 2;
        AssetGroup preferences = getPreferences();
        int i5 = lastState;
        int i6 = i5 & 61;
        int i7 = (i5 | 61) & (~i6);
        int i8 = -(-(i6 << 1));
        counter = ((i7 & i8) + (i7 | i8)) % 128;
        return preferences;
    }

    /**
     * Only stores references; the module and provider are used later, on each get().
     */
    public PreferencesFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.contextProvider = provider;
    }

    /**
     * Static creation helper; it stores the arguments and resolves nothing yet.
     */
    public static PreferencesFactory create(AppModule appModule, Provider<Context> provider) {
        PreferencesFactory preferencesFactory = new PreferencesFactory(appModule, provider);
        int i = counter;
        lastState = ((((i ^ 29) | (i & 29)) << 1) - ((i | 29) & (~(i & 29)))) % 128;
        return preferencesFactory;
    }

    /**
     * Calls provider.get() exactly once per invocation and hands the context to
     * requirePreferences; a null context would fail at the module's getSharedPreferences call.
     */
    public static AssetGroup providePreferences(AppModule appModule, Provider<Context> provider) {
        int i = counter;
        int i2 = (i & 91) + (i | 91);
        int i3 = i2 % 128;
        lastState = i3;
        AssetGroup requirePreferences;
        if ((i2 % 2 != 0 ? ']' : ':') == ':') {
            requirePreferences = requirePreferences(appModule, provider.get());
        } else {
            requirePreferences = requirePreferences(appModule, provider.get());
            ((PreferencesFactory) null).superHashCode();
        }
        int i5 = lastState;
        int i6 = (i5 & 91) + (i5 | 91);
        counter = i6 % 128;
        if (i6 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return requirePreferences;
    }

    /**
     * Rejects a null AssetGroup from the module with NullPointerException.
     */
    public static AssetGroup requirePreferences(AppModule appModule, Context context) {
        int i = counter + 76 - 1;
        lastState = i % 128;
        if (i % 2 != 0) {
            AssetGroup providePreferences = appModule.providePreferences(context);
            Preconditions.checkNotNull(providePreferences, "Cannot return null from a non-@Nullable @Provides method");
            ((PreferencesFactory) null).superHashCode();
            return providePreferences;
        }
        AssetGroup providePreferences2 = appModule.providePreferences(context);
        Preconditions.checkNotNull(providePreferences2, "Cannot return null from a non-@Nullable @Provides method");
        return providePreferences2;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
