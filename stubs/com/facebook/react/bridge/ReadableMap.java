/* Stand-in for React Native (the host, which no JVM here can load): a map that JS passed in. Numbers come as JS
 * numbers: getInt narrows them, toHashMap gives them as Double, as the bridge does. */
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
  String getString(String name);

  int getInt(String name);

  double getDouble(String name);

  boolean getBoolean(String name);

  ReadableArray getArray(String name);

  ReadableMap getMap(String name);

  HashMap<String, Object> toHashMap();
}
