package com.talbedor.sdk.widget.webview;

import java.util.ArrayList;
import java.util.List;

/**
 * Broadcast bus between the attached web views: a dispatched message reaches each page as a
 * "broadcastReceive" event.
 */
final class MessageDispatcher {

    private static final MessageDispatcher INSTANCE = new MessageDispatcher();

    private final List<J8WebView> views = new ArrayList<>();

    static MessageDispatcher getInstance() {
        return INSTANCE;
    }

    /**
     * A view registered twice still gets each message only once.
     */
    void register(J8WebView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
    }

    /**
     * Removing a view that was never registered does nothing.
     */
    void unregister(J8WebView view) {
        views.remove(view);
    }

    void dispatch(String message) {
        // Loops over a copy, so a view may register or unregister while it handles a message
        // without breaking the loop.
        for (J8WebView view : new ArrayList<>(views)) {
            view.sendJsonString("broadcastReceive", message);
        }
    }
}
