package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvadex.apng.glide.ApngGlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpLibraryGlideModule;

import java.util.Collections;
import java.util.Set;

/**
 * Hand-kept copy of what Glide's annotation processor generates for the app's @GlideModule
 * (ApngGlideModule): Glide finds this class by name and runs the indexed library module
 * (OkHttpLibraryGlideModule), then the app module.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
  private final ApngGlideModule appGlideModule;

  /**
   * Glide builds this class by reflection through a Context constructor, so the constructor must
   * stay public with this signature.
   */
  public GeneratedAppGlideModuleImpl(Context context) {
    appGlideModule = new ApngGlideModule();
  }

  @Override
  public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
    appGlideModule.applyOptions(context, builder);
  }

  @Override
  public void registerComponents(@NonNull Context context, @NonNull Glide glide,
      @NonNull Registry registry) {
    // The library module runs first, so the app module's registrations come later and apply on top
    // of OkHttp's.
    new OkHttpLibraryGlideModule().registerComponents(context, glide, registry);
    appGlideModule.registerComponents(context, glide, registry);
  }

  @Override
  public boolean isManifestParsingEnabled() {
    // If the app module turns this off, Glide skips modules declared in the manifest.
    return appGlideModule.isManifestParsingEnabled();
  }

  @Override
  @NonNull
  public Set<Class<?>> getExcludedModuleClasses() {
    // No annotated modules are excluded.
    return Collections.emptySet();
  }

  @Override
  @NonNull
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    return new GeneratedRequestManagerFactory();
  }
}
