package app.api.client;

import java.lang.reflect.Field;

/** Test helper: Jet8Client keeps the SDK graph in a static field that outlives one test's application. */
public final class Jet8ClientState {
    private Jet8ClientState() {
    }

    /** Drops the SDK graph, as a new process would have none. */
    public static void clear() throws Exception {
        Field field = Jet8Client.class.getDeclaredField("client");
        field.setAccessible(true);
        field.set(null, null);
    }
}
