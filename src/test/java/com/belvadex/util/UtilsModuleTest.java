/*
 * Robolectric tests of UtilsModule's helpers for looking up social apps and opening the store
 * page. Each call passes answers::add as its callback, so answers records the results in call
 * order and the assertions compare whole lists. Installed-app checks depend on the activities and
 * filters registered in Robolectric's package manager. The store test reads the intent started
 * from the host's activity.
 */
package com.belvadex.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.belvadex.ReactHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsModuleTest {
  private final ReactHost host = new ReactHost();
  private final UtilsModule utils = host.module(UtilsModule.class);
  private final List<Object> answers = new ArrayList<>();

  @Test
  public void resolvesSocialAppPackageNames() {
    // Known names map to package names, the capitalised first name included; an unknown name
    // answers false instead of a string.
    utils.getSocialAppPackageName("Twitter", answers::add);
    utils.getSocialAppPackageName("facebook", answers::add);
    utils.getSocialAppPackageName("myspace", answers::add);

    assertEquals(List.of("com.twitter.android", "com.facebook.katana", false), answers);
  }

  @Test
  public void reportsOnlyLaunchableInstalledApps() {
    ComponentName launcher = new ComponentName("com.instagram.android", "com.instagram.android.MainActivity");
    // Only this package gets a launcher activity with MAIN, LAUNCHER and DEFAULT, so it alone
    // counts as installed and launchable.
    shadowOf(host.context.getPackageManager()).addActivityIfNotPresent(launcher);
    IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
    filter.addCategory(Intent.CATEGORY_LAUNCHER);
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    shadowOf(host.context.getPackageManager()).addIntentFilterForActivity(launcher, filter);

    utils.isSocialAppInstalled("instagram", answers::add);
    utils.isSocialAppInstalled("twitter", answers::add);
    // isPackageInstalled takes a package name directly, where isSocialAppInstalled takes an app
    // name.
    utils.isPackageInstalled("com.instagram.android", answers::add);
    utils.isSocialAppInstalled("myspace", answers::add);

    assertEquals(List.of(true, false, true, false), answers);
  }

  @Test
  public void goToPlayStoreOpensTheStorePageFromTheCurrentActivity() {
    utils.goToPlayStore("com.instagram.android");

    Intent started = shadowOf(host.activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    // A market: URI with the package as the id query parameter.
    assertEquals("market://details?id=com.instagram.android", started.getDataString());
  }
}
