/* Stand-in for React Native (the host, which no JVM here can load): a map passed between JS and native code, kept
 * as a plain ordered map. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class WritableNativeMap implements ReadableMap {
  private final Map<String, Object> values = new LinkedHashMap<>();

  public void putString(String key, String value) {
    values.put(key, value);
  }

  public void putInt(String key, int value) {
    values.put(key, value);
  }

  public void putDouble(String key, double value) {
    values.put(key, value);
  }

  public void putBoolean(String key, boolean value) {
    values.put(key, value);
  }

  public void putNull(String key) {
    values.put(key, null);
  }

  public void putArray(String key, WritableNativeArray value) {
    values.put(key, value);
  }

  public void putMap(String key, WritableNativeMap value) {
    values.put(key, value);
  }

  private Object require(String name) {
    Object value = values.get(name);
    if (value == null) {
      // React Native throws NoSuchKeyException here instead of IllegalArgumentException.
      throw new IllegalArgumentException("No value for key " + name);
    }
    return value;
  }

  @Override
  public String getString(String name) {
    // A missing key gives null here, as in getArray and getMap, whereas React Native throws
    // NoSuchKeyException.
    return (String) values.get(name);
  }

  @Override
  public int getInt(String name) {
    return ((Number) require(name)).intValue();
  }

  @Override
  public double getDouble(String name) {
    return ((Number) require(name)).doubleValue();
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) require(name);
  }

  @Override
  public ReadableArray getArray(String name) {
    return (ReadableArray) values.get(name);
  }

  @Override
  public ReadableMap getMap(String name) {
    return (ReadableMap) values.get(name);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> map = new HashMap<>();
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      map.put(entry.getKey(), WritableNativeArray.toPlain(entry.getValue()));
    }
    return map;
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
