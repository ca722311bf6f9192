package app.fetch.uri;

/**
 * A value that may be absent. Listeners are called with the value at once when it is present,
 * and not at all when it is absent.
 */
public final class EventChannel<T> {

    private final T value;

    private EventChannel(T value) {
        this.value = value;
    }

    /**
     * A null value gives an empty channel.
     */
    public static <T> EventChannel<T> of(T value) {
        return new EventChannel<>(value);
    }

    public static <T> EventChannel<T> empty() {
        return new EventChannel<>(null);
    }

    public boolean hasValue() {
        return value != null;
    }

    public T getValue() {
        return value;
    }

    /**
     * The listener's type parameter plays no part; it receives the raw value as Object.
     */
    public void subscribe(EventListener<?> listener) {
        if (value != null) {
            listener.accept(value);
        }
    }

    /**
     * accept takes Object whatever T is, so any listener can subscribe to any channel.
     */
    public interface EventListener<T> {
        void accept(Object value);
    }
}
