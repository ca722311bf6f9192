package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.belvadex.apng.glide.GlideRequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Hand-kept copy of Glide's generated factory: every RequestManager that Glide creates is the
 * app's GlideRequestManager.
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    // Every RequestManager Glide makes is a GlideRequestManager; this is what lets GlideAppFactory
    // cast the result of Glide.with.
    return new GlideRequestManager(glide, lifecycle, treeNode, context);
  }
}
