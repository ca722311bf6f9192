/*
 * Dagger factory for the application Context: each get() asks applicationProvider for the
 * MainApplication and passes it to the module's provideContext, caching nothing itself.
 */
package com.belvadex.injection.module;

import android.content.Context;

import com.belvadex.MainApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the application Context by calling provideContext on the module with the graph's
 * MainApplication.
 */
public final class ApplicationContextFactory implements Factory<Context> {
  private final ApplicationContextModule module;

  private final Provider<MainApplication> applicationProvider;

  public ApplicationContextFactory(ApplicationContextModule module, Provider<MainApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A null from provideContext throws NullPointerException with this message instead of reaching
    // the graph.
    return Preconditions.checkNotNull(module.provideContext(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationContextFactory create(ApplicationContextModule module, Provider<MainApplication> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }
}
