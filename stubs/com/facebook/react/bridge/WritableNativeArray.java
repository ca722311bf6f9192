/* Stand-in for React Native (the host, which no JVM here can load): an array passed between JS and native code, kept
 * as a plain list. */
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.List;

public class WritableNativeArray implements ReadableArray {
  private final List<Object> values = new ArrayList<>();

  public void pushString(String value) {
    values.add(value);
  }

  public void pushDouble(double value) {
    values.add(value);
  }

  public void pushBoolean(boolean value) {
    values.add(value);
  }

  public void pushNull() {
    values.add(null);
  }

  public void pushMap(WritableNativeMap value) {
    values.add(value);
  }

  public void pushArray(WritableNativeArray value) {
    values.add(value);
  }

  @Override
  public int size() {
    return values.size();
  }

  @Override
  public int getInt(int index) {
    return ((Number) values.get(index)).intValue();
  }

  @Override
  public ArrayList<Object> toArrayList() {
    ArrayList<Object> list = new ArrayList<>();
    for (Object value : values) {
      list.add(toPlain(value));
    }
    return list;
  }

  /** JS numbers reach Java as Double; nested maps and arrays become plain ones. */
  static Object toPlain(Object value) {
    if (value instanceof Number) {
      return ((Number) value).doubleValue();
    }
    if (value instanceof ReadableMap) {
      return ((ReadableMap) value).toHashMap();
    }
    if (value instanceof ReadableArray) {
      return ((ReadableArray) value).toArrayList();
    }
    return value;
  }

  @Override
  public String toString() {
    return values.toString();
  }
}
