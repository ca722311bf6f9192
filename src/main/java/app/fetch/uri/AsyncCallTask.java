package app.fetch.uri;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs a Callable off the main thread and reports the result or the exception on the main thread.
 * The task observes the LoadObservable while running and stops observing it afterward.
 */
public class AsyncCallTask<RT> extends AsyncTask<Void, Void, RT> implements LoadObservable.LoadObserver {
    private final Runnable preExecuteHook;
    private final Callable<RT> work;
    private final ResultHolder<RT> successCallback;
    private final ResultHolder<Exception> errorCallback;
    private final LoadObservable listener;

    public static class Builder<RT> {
        private LoadObservable listener;
        private final static Callable<Void> noOpWork = new VoidCallable();
        private final static ResultHolder noOpCallback = new EmptyRunnable();
        private Runnable preExecute;
        private Callable work;
        private ResultHolder<Exception> errorCallback;
        private ResultHolder<RT> successCallback;

        /**
         * Every slot starts as a no-op, so a built task never holds a null hook or callback.
         */
        private Builder(LoadObservable listener) {
            preExecute = noOpCallback;
            work = noOpWork;
            errorCallback = noOpCallback;
            successCallback = noOpCallback;
            this.listener = listener;
        }

        /**
         * Null arguments are ignored here and in the setters below, which keeps the current value
         * in place.
         */
        public Builder<RT> background(Callable work) {
            if (work != null) {
                this.work = work;
            }
            return this;
        }

        public Builder<RT> onStart(Runnable preExecute) {
            if (preExecute != null) {
                this.preExecute = preExecute;
            }
            return this;
        }

        public Builder<RT> onSuccess(ResultHolder<RT> successCallback) {
            if (successCallback != null) {
                this.successCallback = successCallback;
            }
            return this;
        }

        public Builder<RT> onError(ResultHolder<Exception> errorCallback) {
            if (errorCallback != null) {
                this.errorCallback = errorCallback;
            }
            return this;
        }

        public void execute() {
            executeOn(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        /**
         * Each call builds a new task, because an AsyncTask can execute only once.
         */
        public void executeOn(Executor executor) {
            new AsyncCallTask<>(listener, preExecute, work, errorCallback, successCallback).executeOnExecutor(executor, new Void[0]);
        }
    }

    private AsyncCallTask(LoadObservable listener, Runnable preExecuteHook, Callable work, ResultHolder<Exception> errorCallback, ResultHolder<RT> successCallback) {
        this.listener = listener;
        this.preExecuteHook = preExecuteHook;
        this.work = work;
        this.successCallback = successCallback;
        this.errorCallback = errorCallback;
    }

    @Override
    protected RT doInBackground(Void[] voids) {
        return doWork(voids);
    }

    @Override
    protected void onPostExecute(RT result) {
        successCallback.setValue(result);
        successCallback.run();
        // The task stops observing after success. On failure, onPostExecute is skipped because of
        // the cancel call, so the task is removed by the next update instead.
        listener.removeObserver(this);
    }

    @Override
    protected void onPreExecute() {
        // The task is added before it runs, so an update (the fragment's or activity's
        // onDestroy) cancels it while the work is in progress.
        listener.addObserver(this);
        preExecuteHook.run();
    }

    /**
     * On exception, the task is cancelled, so onPostExecute will not run. The error callback is
     * posted to the main looper, and null is returned.
     */
    protected RT doWork(Void... voids) {
        RT result;
        try {
            result = work.call();
        } catch (Exception e) {
            cancel(true);
            errorCallback.setValue(e);
            new Handler(Looper.getMainLooper()).post(errorCallback);
            return null;
        }
        return result;
    }

    @Override
    public void onUpdate() {
        // An update cancels the task, which then stops observing.
        cancel(true);
        listener.removeObserver(this);
    }

    /**
     * The value is set by the task just before run is called. Its setter is private and reachable
     * only from AsyncCallTask.
     */
    public static abstract class ResultHolder<PT> implements Runnable {
        private PT value;

        public PT getValue() {
            return value;
        }

        private void setValue(PT value) {
            this.value = value;
        }
    }

    public static <RT> AsyncCallTask.Builder<RT> create(LoadObservable listener) {
        return new Builder(listener);
    }
}
