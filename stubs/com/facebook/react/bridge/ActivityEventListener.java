/* Stand-in for React Native (the host, which no JVM here can load): receives the activity results that the host forwards. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Intent;

public interface ActivityEventListener {
  void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);
}
