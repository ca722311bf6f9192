/*
 * Supplies a new ApngImageLoader built from the given Context.
 */
package com.belvadex.injection.module

import android.content.Context
import com.belvadex.apng.ApngImageLoader

class ImageLoaderModule {
    fun provideImageLoader(context: Context): ApngImageLoader = ApngImageLoader(context)
}
