/* Stand-in for React Native (the host, which no JVM here can load): an array that JS passed in. */
package com.facebook.react.bridge;

import java.util.ArrayList;

public interface ReadableArray {
  int size();

  int getInt(int index);

  ArrayList<Object> toArrayList();
}
