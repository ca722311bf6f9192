/*
 * Runnable that sets the activity's location to the repository's last known location, then
 * disables the activity's config.
 */
package com.talbedor.sdk.activity.location;

class LocationRefreshTask implements Runnable {

  final J8LocationActivity activity;

  LocationRefreshTask(J8LocationActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.setLocation(activity.getRepository().getLastLocation());
    activity.getConfig().setEnabled(false);
  }
}
