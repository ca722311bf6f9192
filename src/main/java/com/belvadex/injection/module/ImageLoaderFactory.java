/*
 * Dagger factory for ApngImageLoader: get() takes a Context from contextProvider and passes it to
 * the module's provideImageLoader; the factory keeps only the module and the provider.
 */
package com.belvadex.injection.module;

import android.content.Context;

import com.belvadex.apng.ApngImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides an ApngImageLoader by calling provideImageLoader on the module with the graph's
 * Context; each get() makes a new loader.
 */
public final class ImageLoaderFactory implements Factory<ApngImageLoader> {
  private final ImageLoaderModule module;

  private final Provider<Context> contextProvider;

  public ImageLoaderFactory(ImageLoaderModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApngImageLoader get() {
    // contextProvider.get() runs on every call; a null loader from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideImageLoader(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ImageLoaderFactory create(ImageLoaderModule module, Provider<Context> contextProvider) {
    return new ImageLoaderFactory(module, contextProvider);
  }
}
