/*
 * React Native module exposed to JavaScript as "Utils" that maps a few social app names to Android
 * package names, checks whether a package is installed, and opens a store page. Lookups lowercase
 * the given name before matching, and unknown names resolve the promise with false rather than
 * rejecting it.
 */
package com.belvadex.util

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class UtilsModule(context: ReactApplicationContext) : ReactContextBaseJavaModule(context) {
  override fun getName() = "Utils"

  @ReactMethod
  fun getSocialAppPackageName(socialApp: String, promise: Promise) {
    when (socialApp.toLowerCase()) {
      INSTAGRAM -> promise.resolve(INSTAGRAM_PACKAGE_NAME)
      FACEBOOK -> promise.resolve(FACEBOOK_PACKAGE_NAME)
      TWITTER -> promise.resolve(TWITTER_PACKAGE_NAME)
      else -> promise.resolve(false)
    }
  }

  @ReactMethod
  fun goToPlayStore(packageName: String) {
    currentActivity?.run {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    }
  }

  @ReactMethod
  fun isPackageInstalled(packageName: String, promise: Promise) {
    reactApplicationContext.packageManager.run {
      val intent = getLaunchIntentForPackage(packageName)
      if (intent == null) {
        promise.resolve(false)
        return
      }

      val list = queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
      promise.resolve(list.size > 0)
    }
  }

  @ReactMethod
  fun isSocialAppInstalled(socialApp: String, promise: Promise) {
    when (socialApp.toLowerCase()) {
      INSTAGRAM -> isPackageInstalled(INSTAGRAM_PACKAGE_NAME, promise)
      FACEBOOK -> isPackageInstalled(FACEBOOK_PACKAGE_NAME, promise)
      TWITTER -> isPackageInstalled(TWITTER_PACKAGE_NAME, promise)
      else -> promise.resolve(false)
    }
  }

  /**
   * The name keys are lowercase because input is lowercased before the when branches compare it.
   */
  companion object {
    private const val INSTAGRAM = "instagram"
    private const val FACEBOOK = "facebook"
    private const val TWITTER = "twitter"
    private const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
    private const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
    private const val TWITTER_PACKAGE_NAME = "com.twitter.android"
  }
}
