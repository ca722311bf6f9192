package com.belvadex.apng.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * The app's generated Glide entry point (Glide's GlideApp, under the name the code uses). Glide
 * builds GlideRequestManager through the generated request manager factory.
 */
public final class GlideAppFactory {
  private GlideAppFactory() {
  }

  @NonNull
  public static GlideRequestManager with(@NonNull Context context) {
    // The cast holds only while Glide builds managers through GeneratedRequestManagerFactory;
    // otherwise it throws ClassCastException.
    return (GlideRequestManager) Glide.with(context);
  }
}
