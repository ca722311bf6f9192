/*
 * A ResultHolder whose run does nothing, used as the Builder's default callback.
 */
package app.fetch.uri;

final class EmptyRunnable extends AsyncCallTask.ResultHolder {
    @Override
    public final void run() {
    }
}
