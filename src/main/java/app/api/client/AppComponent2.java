/*
 * Declares the injection contract for the SDK. Its inject overloads fill the dependencies of
 * activities, views, a toolbar, a service and a Target. Its getters hand the API client, session
 * manager, preferences, config and event sender to code that asks for them directly.
 */
package app.api.client;

import app.catalog.api.StoreFactory;
import app.inject.data.UserSessionManager;
import app.binding.Target;
import com.talbedor.sdk.activity.J8WebViewActivity;
import com.talbedor.sdk.activity.camera.J8CameraActivity;
import com.talbedor.sdk.activity.location.J8LocationActivity;
import com.talbedor.sdk.activity.location.J8LocationViewGroup;
import com.talbedor.sdk.activity.marketplace.MarketplaceVisitor;
import com.talbedor.sdk.activity.udep.J8UdepActivity;
import com.talbedor.sdk.core.event.EventSender;
import com.talbedor.sdk.core.udep.J8UdepInquisitorService;
import com.talbedor.sdk.widget.share.J8ShareScreenToolbar;
import com.talbedor.sdk.widget.webview.J8WebView;

public interface AppComponent2 {
    /**
     * Takes the StoreFactory as an argument, so each caller chooses which one backs the visitor.
     */
    MarketplaceVisitor provideMarketplace(StoreFactory domain);

    /**
     * Java selects among the inject overloads by the argument's static type.
     */
    void inject(J8LocationActivity locationActivity);

    void inject(J8LocationViewGroup locationViewGroup);

    void inject(J8ShareScreenToolbar j8ShareScreenToolbar);

    void inject(Target target);

    void inject(J8UdepActivity j8UdepActivity);

    void inject(J8UdepInquisitorService j8UdepInquisitorService);

    void inject(J8WebView j8WebView);

    void inject(J8WebViewActivity j8WebViewActivity);

    void inject(J8CameraActivity j8CameraActivity);

    EventSender getEventBus();

    ApiClient getService();

    UserSessionManager getRepository();

    AssetGroup getPreferences();

    ApiConfig getConfig();
}
