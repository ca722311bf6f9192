/* Stand-in for Anko (commons), which no registry serves, under the name the code calls: dip, the density-independent
 * pixels of a value, in pixels of this context's display. */
package l.b.a;

import android.content.Context;

public final class g_2 {
  private g_2() {
  }

  public static int a(Context context, int value) {
    return (int) (value * context.getResources().getDisplayMetrics().density);
  }
}
