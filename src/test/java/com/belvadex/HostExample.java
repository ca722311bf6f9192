/*
 * Drives a React Native host by hand under Robolectric and replays scripted calls against it.
 * Module calls are matched by reflection to @ReactMethod methods, and their JSON arguments are
 * converted to bridge types. View entries create a view, apply its @ReactProp setters and draw it.
 * After each call the main looper is run until a callback or promise answers, the view draws
 * something, or the wait runs out. handedOut and answered are reset per call and shared between
 * convert and callMethod.
 */
package com.belvadex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.annotations.ReactProp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The React Native host example (not a test: the default test run skips it). It does React
 * Native's part: starts MainApplication, creates the modules and view managers of its host's
 * packages, then runs the calls of a JSON file (-Dcalls=FILE) and prints what each callback or
 * promise receives. A call is {"module": NAME, "method": NAME, "args": [...]} (a callback or
 * promise argument is any label) or {"view": NAME, "props": {...}}. The SDK's HTTP calls go to a
 * local server unless -Djet8.api.url is given.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = com.belvadex.render.FfprobeMetadataRetrieverShadow.class)
public class HostExample {
  /**
   * Default wait per call is 60 s, overridden by -Dcalls.wait; a call's own "wait" key takes
   * precedence over both.
   */
  private static final long WAIT_MILLIS = Long.getLong("calls.wait", 60000);

  /** The callbacks and promises handed to the current call, and how many of them answered. */
  private int handedOut;

  /**
   * The Callback and Promise lambdas increment this on whatever thread the module answers from,
   * and await reads it on the test thread. handedOut is only touched on the test thread.
   */
  private final AtomicInteger answered = new AtomicInteger();

  @Test
  public void run() throws Exception {
    MockWebServer server = null;
    // A server is started only when no URL is given, and only then shut down at the end. It logs
    // every request and answers each with an empty JSON object.
    if (System.getProperty("jet8.api.url") == null) {
      server = new MockWebServer();
      server.setDispatcher(new Dispatcher() {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
          System.out.println("  server got " + request.getMethod() + " " + request.getPath());
          return new MockResponse().setBody("{}");
        }
      });
      server.start();
      System.setProperty("jet8.api.url", server.url("/").toString());
    }
    MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
    ReactHost host = new ReactHost();
    ReactApplicationContext context = host.context;
    Activity activity = host.activity;
    context.registerNativeModule(new UIManagerModule(context));

    Map<String, NativeModule> modules = new HashMap<>();
    Map<String, ViewManager> viewManagers = new HashMap<>();
    // A later module or view manager with the same name replaces the earlier one in these maps.
    for (ReactPackage reactPackage : application.getReactNativeHost().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        modules.put(module.getName(), module);
        context.registerNativeModule(module);
      }
      for (ViewManager viewManager : reactPackage.createViewManagers(context)) {
        viewManagers.put(viewManager.getName(), viewManager);
      }
    }
    System.out.println("modules: " + modules.keySet() + ", views: " + viewManagers.keySet());

    String path = System.getProperty("calls", "example/calls.json");
    // The file must hold a JSON array, and a relative path resolves against the working directory.
    JSONArray calls = new JSONArray(new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    for (int i = 0; i < calls.length(); i++) {
      JSONObject call = calls.getJSONObject(i);
      // Calls run one at a time in file order. A view entry needs "props", a module entry may omit
      // "args", and either may set "wait" in milliseconds.
      if (call.has("view")) {
        showView(viewManagers.get(call.getString("view")), call.getJSONObject("props"), context, activity,
            call.optLong("wait", WAIT_MILLIS));
      } else {
        callMethod(modules.get(call.getString("module")), call.getString("method"), call.optJSONArray("args"),
            call.optLong("wait", WAIT_MILLIS));
      }
    }
    if (server != null) {
      server.shutdown();
    }
  }

  private void callMethod(NativeModule module, String name, JSONArray args, long waitMillis) throws Exception {
    String label = module.getName() + "." + name;
    // A missing args array counts as no arguments, so only zero-parameter methods can match.
    args = args == null ? new JSONArray() : args;
    System.out.println(label + args);
    for (Method method : module.getClass().getMethods()) {
      if (method.getName().equals(name) && method.isAnnotationPresent(ReactMethod.class)
          && method.getParameterCount() == args.length()) {
        Class<?>[] types = method.getParameterTypes();
        Object[] values = new Object[types.length];
        // Reset before conversion, because convert counts each Callback or Promise it creates.
        handedOut = 0;
        answered.set(0);
        for (int i = 0; i < types.length; i++) {
          // JSON null becomes Java null, except for Callback and Promise parameters, which convert
          // builds before it checks for null.
          values[i] = convert(types[i], args.isNull(i) ? null : args.get(i), label);
        }
        try {
          method.invoke(module, values);
        } catch (InvocationTargetException e) {
          // A method that throws ends the call here, printing the cause and its top three frames;
          // nothing is awaited.
          StackTraceElement[] trace = e.getCause().getStackTrace();
          System.out.println("  threw " + e.getCause());
          for (int i = 0; i < Math.min(3, trace.length); i++) {
            System.out.println("    at " + trace[i]);
          }
          return;
        }
        if (handedOut > 0) {
          // Waits for the first answer only, so a method given two callbacks returns once either
          // one fires.
          await(() -> answered.get() > 0, waitMillis);
        } else {
          // With nothing to answer, one pass of the main looper runs any work the method posted to
          // it.
          shadowOf(Looper.getMainLooper()).idle();
        }
        return;
      }
    }
    // Reached only when no method matched, which includes a wrong argument count.
    System.out.println("  no @ReactMethod " + name + " with " + args.length() + " arguments");
  }

  private void showView(ViewManager manager, JSONObject props, ReactApplicationContext context, Activity activity,
      long waitMillis) throws Exception {
    View view = manager.createView(new ThemedReactContext(context, activity));
    System.out.println(manager.getName() + props);
    for (Iterator<String> keys = props.keys(); keys.hasNext(); ) {
      String prop = keys.next();
      for (Method method : manager.getClass().getMethods()) {
        ReactProp annotation = method.getAnnotation(ReactProp.class);
        if (annotation != null && annotation.name().equals(prop)) {
          // The setter's second parameter receives the converted value; props with no matching
          // setter are skipped without any message.
          method.invoke(manager, view, convert(method.getParameterTypes()[1], props.get(prop), prop));
        }
      }
    }
    view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    // A one-element array lets the lambda keep the last count for the final message.
    int[] drawn = {0};
    await(() -> (drawn[0] = countDrawnPixels(view)) > 0, waitMillis);
    System.out.println("  shows " + drawn[0] + " drawn pixels of " + view.getWidth() + "x" + view.getHeight());
  }

  /**
   * Draws the view into a fresh ARGB bitmap of its laid-out size and counts the pixels other than
   * 0, which is transparent black. A 400 by 400 view gives at most 160000.
   */
  private static int countDrawnPixels(View view) {
    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bitmap));
    int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
    bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
    int count = 0;
    for (int pixel : pixels) {
      if (pixel != 0) {
        count++;
      }
    }
    return count;
  }

  /** Runs the main looper, as React Native's UI thread would, until the condition holds or time runs out. */
  private static void await(BooleanSupplier done, long waitMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + waitMillis;
    // The do-while idles the looper and checks at least once, even when the wait is 0.
    do {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) {
        return;
      }
      // Polls every 50 ms, and the looper is idled again before each check so that posted UI work
      // can run.
      Thread.sleep(50);
    } while (System.currentTimeMillis() < end);
    // Running out of time only prints a note, and the run carries on with the next call.
    System.out.println("  (nothing within " + waitMillis + " ms)");
  }

  /**
   * Turns one JSON argument into what a parameter of the given type needs, with label naming the
   * call in printed output. Callback and Promise parameters get a printing stub that counts its
   * answer, whatever the JSON value was. Numbers are narrowed by type, so 2.9 for an int becomes
   * 2. Objects and arrays become bridge maps and arrays. Any other value, such as a string or
   * boolean, passes unchanged.
   */
  private Object convert(Class<?> type, Object value, String label) throws Exception {
    if (type == Callback.class) {
      handedOut++;
      return (Callback) args -> {
        System.out.println("  " + label + " callback " + value + " received " + describe(args));
        answered.incrementAndGet();
      };
    }
    if (type == Promise.class) {
      handedOut++;
      return (Promise) result -> {
        // Only the resolved value is reported.
        System.out.println("  " + label + " promise resolved " + describe(new Object[] {result}));
        answered.incrementAndGet();
      };
    }
    if (value == null) {
      return null;
    }
    if (type == int.class || type == Integer.class) {
      return ((Number) value).intValue();
    }
    if (type == double.class || type == Double.class) {
      return ((Number) value).doubleValue();
    }
    if (type == float.class || type == Float.class) {
      return ((Number) value).floatValue();
    }
    if (type == ReadableMap.class) {
      return toMap((JSONObject) value);
    }
    if (type == ReadableArray.class) {
      return toArray((JSONArray) value);
    }
    return value;
  }

  /**
   * Copies a JSON object into a bridge map, recursing into nested objects and arrays. Every number
   * is stored as a double, so {"n":3} gives n as 3.0. JSON null becomes a bridge null, and
   * anything else is stored as its string form.
   */
  private static WritableNativeMap toMap(JSONObject json) throws Exception {
    WritableNativeMap map = new WritableNativeMap();
    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = json.get(key);
      if (value instanceof JSONObject) {
        map.putMap(key, toMap((JSONObject) value));
      } else if (value instanceof JSONArray) {
        map.putArray(key, toArray((JSONArray) value));
      } else if (value instanceof Number) {
        map.putDouble(key, ((Number) value).doubleValue());
      } else if (value instanceof Boolean) {
        map.putBoolean(key, (Boolean) value);
      } else if (value == JSONObject.NULL) {
        map.putNull(key);
      } else {
        map.putString(key, value.toString());
      }
    }
    return map;
  }

  /**
   * Follows the same rules as toMap for each element, keeping their order.
   */
  private static WritableNativeArray toArray(JSONArray json) throws Exception {
    WritableNativeArray array = new WritableNativeArray();
    for (int i = 0; i < json.length(); i++) {
      Object value = json.get(i);
      if (value instanceof JSONObject) {
        array.pushMap(toMap((JSONObject) value));
      } else if (value instanceof JSONArray) {
        array.pushArray(toArray((JSONArray) value));
      } else if (value instanceof Number) {
        array.pushDouble(((Number) value).doubleValue());
      } else if (value instanceof Boolean) {
        array.pushBoolean((Boolean) value);
      } else if (value == JSONObject.NULL) {
        array.pushNull();
      } else {
        array.pushString(value.toString());
      }
    }
    return array;
  }

  /**
   * Turns callback arguments into one JSON array string for printing, converting bridge maps and
   * arrays through their plain Java forms. A single "ok" prints as ["ok"].
   */
  private static String describe(Object[] args) {
    List<Object> plain = new ArrayList<>();
    for (Object arg : args) {
      if (arg instanceof ReadableMap) {
        plain.add(new JSONObject(((ReadableMap) arg).toHashMap()));
      } else if (arg instanceof ReadableArray) {
        plain.add(new JSONArray(((ReadableArray) arg).toArrayList()));
      } else {
        plain.add(arg);
      }
    }
    return new JSONArray(plain).toString();
  }
}
