/*
 * Checks that destroying a BaseFragment cancels the AsyncCallTasks created for it before their
 * background work runs.
 */
package app.location;

import static org.junit.Assert.assertEquals;

import app.fetch.uri.AsyncCallTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseFragmentTest {

    @Test
    public void destroyCancelsEveryTaskStillRunning() {
        BaseFragment screen = new BaseFragment() {
        };
        List<Runnable> queued = new ArrayList<>();
        AtomicInteger ran = new AtomicInteger();
        for (int i = 0; i < 3; i++) {
            // The executor only queues each runnable, so no work runs until after onDestroy. All
            // three tasks must then skip their background step, leaving the counter at 0.
            AsyncCallTask.create(screen).background(ran::incrementAndGet).executeOn(queued::add);
        }

        screen.onDestroy();
        for (Runnable work : queued) {
            work.run();
        }

        assertEquals(0, ran.get());
    }
}
