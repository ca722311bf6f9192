/*
 * Supplies UserPrefs to Dagger by passing the Context from the provider to
 * UserSessionModule.createPrefs. Each get() call goes through getPrefs, providePrefs and
 * providePrefsChecked, resolving the Context again and asking the module for a new instance, so
 * nothing is cached here.
 */
package app.inject.data;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsStoreFactory implements Factory<UserPrefs> {
    private final UserSessionModule module;
    private final Provider<Context> contextProvider;

    public PrefsStoreFactory(UserSessionModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static PrefsStoreFactory create(UserSessionModule module, Provider<Context> contextProvider) {
        return new PrefsStoreFactory(module, contextProvider);
    }

    public static UserPrefs providePrefs(UserSessionModule module, Provider<Context> contextProvider) {
        return providePrefsChecked(module, contextProvider.get());
    }

    @Override
    public final UserPrefs get() {
        return getPrefs();
    }

    /**
     * If the module returns null, checkNotNull throws a NullPointerException with this message
     * instead of returning it.
     */
    public static UserPrefs providePrefsChecked(UserSessionModule module, Context context) {
        UserPrefs prefs = module.createPrefs(context);
        Preconditions.checkNotNull(prefs, "Cannot return null from a non-@Nullable @Provides method");
        return prefs;
    }

    public final UserPrefs getPrefs() {
        return providePrefs(module, contextProvider);
    }
}
