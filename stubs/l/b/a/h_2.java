/* Stand-in for Anko (commons), which no registry serves, under the name the code calls: windowManager, the context's
 * window manager service. */
package l.b.a;

import android.content.Context;
import android.view.WindowManager;

public final class h_2 {
  private h_2() {
  }

  public static WindowManager a(Context context) {
    return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
  }
}
