/*
 * Supplies UserSessionManager by resolving UserPrefs and UserApi from their providers and passing
 * them to UserSessionModule.createManager. Both get and getManager go through provideManager,
 * which calls both providers on every request. Each call therefore gets whatever the module
 * builds, which here is a new manager. A null manager fails the not-null check instead of being
 * returned.
 */
package app.inject.data;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserSessionManagerFactory implements Factory<UserSessionManager> {
    private final UserSessionModule module;
    private final Provider<UserPrefs> prefsProvider;
    private final Provider<UserApi> apiProvider;

    public UserSessionManagerFactory(
            UserSessionModule module,
            Provider<UserPrefs> prefsProvider,
            Provider<UserApi> apiProvider) {
        this.module = module;
        this.prefsProvider = prefsProvider;
        this.apiProvider = apiProvider;
    }

    public static UserSessionManagerFactory create(
            UserSessionModule module,
            Provider<UserPrefs> prefsProvider,
            Provider<UserApi> apiProvider) {
        return new UserSessionManagerFactory(module, prefsProvider, apiProvider);
    }

    /**
     * Prefs are resolved before the API because Java evaluates arguments from left to right.
     */
    public static UserSessionManager provideManager(
            UserSessionModule module,
            Provider<UserPrefs> prefsProvider,
            Provider<UserApi> apiProvider) {
        return provideManagerChecked(module, prefsProvider.get(), apiProvider.get());
    }

    /**
     * The holders are typed as Object and cast here, so an argument of the wrong type throws
     * ClassCastException before the module is called.
     */
    public static UserSessionManager provideManagerChecked(
            UserSessionModule module, Object prefsHolder, Object apiHolder) {
        UserSessionManager manager = module.createManager((UserPrefs) prefsHolder, (UserApi) apiHolder);
        Preconditions.checkNotNull(manager, "Cannot return null from a non-@Nullable @Provides method");
        return manager;
    }

    @Override
    public final UserSessionManager get() {
        return getManager();
    }

    public final UserSessionManager getManager() {
        return provideManager(module, prefsProvider, apiProvider);
    }
}
