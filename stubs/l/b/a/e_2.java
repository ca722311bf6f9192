/* Stand-in for Anko (commons), which no registry serves, under the name the code calls: doAsync. Runs the task on
 * a background thread; an exception goes to the handler, or is dropped when there is none. */
package l.b.a;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class e_2 {
  private static final ExecutorService EXECUTOR =
      Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

  private e_2() {
  }

  public static <T> Future<Unit> a(T receiver, final Function1<? super Throwable, Unit> exceptionHandler,
      final Function1<? super AnkoAsyncContext<T>, Unit> task) {
    final AnkoAsyncContext<T> context = new AnkoAsyncContext<>();
    return EXECUTOR.submit(new Callable<Unit>() {
      @Override
      public Unit call() {
        try {
          return task.invoke(context);
        } catch (Throwable thr) {
          if (exceptionHandler != null) {
            exceptionHandler.invoke(thr);
          }
          return Unit.INSTANCE;
        }
      }
    });
  }
}
