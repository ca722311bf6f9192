/*
 * Declares a way to register and remove LoadObserver instances, each notified through a single
 * onUpdate callback.
 */
package app.fetch.uri;

public interface LoadObservable {

    void removeObserver(LoadObserver observer);

    void addObserver(LoadObserver observer);

    interface LoadObserver {
        void onUpdate();
    }
}
