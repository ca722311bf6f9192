package com.belvadex.apng.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * The app's generated request manager (Glide's GlideRequests, under the name the code uses). It
 * adds no extension methods, so it is RequestManager as is.
 */
public class GlideRequestManager extends RequestManager {
  /**
   * This signature must match GeneratedRequestManagerFactory.build, which passes Glide's arguments
   * straight through.
   */
  public GlideRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }
}
