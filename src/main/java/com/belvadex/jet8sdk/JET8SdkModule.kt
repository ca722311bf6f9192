/*
 * Bridges JS to Jet8Client. setup initializes the client, identifyWithUser sets the user and
 * starts core initialization on a background thread, each send method records one analytics event,
 * and showShop and showWallet open client pages on the current activity. startMarketplace stores
 * the JS callback and opens a page tracker with request code 123. MarketplaceActivityListener,
 * registered at construction, later receives the activity result, calls buildCallbackMap and
 * invokes that stored callback.
 */
package com.belvadex.jet8sdk

import com.belvadex.ReactNativeModuleWithExposedContext
import com.belvadex.camera.CameraConfigManager
import com.belvadex.injection.NativeModuleInjectorHolder
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

import app.api.client.ApiConfig
import app.api.client.Jet8Client
import app.api.client.UserProfile
import app.catalog.api.FeedSummary
import com.talbedor.sdk.core.event.J8Event

import java.util.concurrent.TimeUnit

class JET8SdkModule(context: ReactApplicationContext) : ReactNativeModuleWithExposedContext(context) {

    /**
     * Holds at most one pending marketplace callback. A second startMarketplace replaces an
     * earlier callback without invoking it, and the listener clears the field after invoking. It
     * is internal so that the listener can read and reset it.
     */
    internal var marketplaceCallback: Callback? = null

    /**
     * Only startMarketplace reads this. Nothing in this class assigns it, so reading it before it
     * is set throws.
     */
    lateinit var cameraConfigManager: CameraConfigManager

    /**
     * Registering here means results reach the listener from construction on, before any
     * startMarketplace call.
     */
    init {
        context.addActivityEventListener(MarketplaceActivityListener(this))
    }

    /**
     * Converts the chosen FeedSummary into the map handed to the marketplace callback. Scalar
     * fields go in first, then the four tag and share lists as string arrays in their original
     * order, then brandDescriptions as an array of maps with id and description. type comes from
     * mapAssetType, so a revision outside 100..108 throws and no map is returned.
     */
    fun buildCallbackMap(assetData: FeedSummary): WritableNativeMap {
        val map = WritableNativeMap()
        map.putInt("id", assetData.id)
        map.putString("type", mapAssetType(assetData.getRevision()))
        map.putString("url", assetData.getUrl())
        map.putString("extension", assetData.getTitle())
        map.putString("placeholder", assetData.getAuthor())

        val mandatoryTagsArray = WritableNativeArray()
        val optionalTagsArray = WritableNativeArray()
        val socialNetworkShareArray = WritableNativeArray()
        val mandSocialNetworkShareArray = WritableNativeArray()

        for (item in assetData.mandatoryTags) mandatoryTagsArray.pushString(item)
        for (item in assetData.optionalTags) optionalTagsArray.pushString(item)
        for (item in assetData.socialNetworkShare) socialNetworkShareArray.pushString(item)
        for (item in assetData.mandatorySocialNetworkShare) mandSocialNetworkShareArray.pushString(item)

        map.putArray("mandatoryTags", mandatoryTagsArray)
        map.putArray("optionalTags", optionalTagsArray)
        map.putArray("socialNetworkShare", socialNetworkShareArray)
        map.putArray("mandatorySocialNetworkShare", mandSocialNetworkShareArray)

        val brandsArray = WritableNativeArray()
        val textItems = assetData.brandDescriptions

        for (item in textItems) {

            val brandDescriptionMap = WritableNativeMap()
            brandDescriptionMap.putString("id", item.id)
            brandDescriptionMap.putString("description", item.text)

            brandsArray.pushMap(brandDescriptionMap)
        }

        map.putArray("brandDescriptions", brandsArray)
        return map
    }


    /**
     * Maps the numeric type to its name, so for example 102 gives sticker and 108 gives episode.
     * Any value outside 100..108 throws IllegalArgumentException.
     */
    private fun mapAssetType(assetType: Int): String {
        when (assetType) {
            100 -> return "episode_image"
            101 -> return "frame"
            102 -> return "sticker"
            103 -> return "collection"
            104 -> return "theme"
            105 -> return "jingle"
            106 -> return "question"
            107 -> return "comic"
            108 -> return "episode"
            else -> throw IllegalArgumentException("Invalid asset type!")
        }
    }


    /**
     * The user and its token are set on Jet8Client before the thread starts, so they are in place
     * when SdkInitRunnable runs. Each call starts a new thread, and all of them share the same
     * field-less runnable.
     */
    @ReactMethod
    fun identifyWithUser(userId: String, token: String) {
        val user = UserProfile(userId)
        user.token = token
        Jet8Client.setUser(user)
        Thread(SdkInitRunnable).start()
    }

    /**
     * Each send method builds one J8Event named for its action, adds its attributes and tracks the
     * event immediately.
     */
    @ReactMethod
    fun sendInviteEvent(socialNetwork: String = "contacts") {
        val j8Event = J8Event("invite")
        j8Event.addAttribute("social_network", socialNetwork)
        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun sendPreviewAssetEvent(assetId: String) {
        val j8Event = J8Event("preview_asset")
        j8Event.addAttribute("asset_id", assetId)
        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun sendSelectAssetEvent(assetId: String) {
        val j8Event = J8Event("select_asset")
        j8Event.addAttribute("asset_id", assetId)
        Jet8Client.trackEvent(j8Event)
    }

    /**
     * asset_id is added only when assetId is non-null, so the event carries two or three
     * attributes.
     */
    @ReactMethod
    fun sendShareEvent(postId: String, assetId: String?, socialNetwork: String) {
        val j8Event = J8Event("share")
        j8Event.addAttribute("post_id", postId)

        if (assetId != null) j8Event.addAttribute("asset_id", assetId)

        j8Event.addAttribute("social_network", socialNetwork)
        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun sendViewAssetEvent(assetId: String) {
        val j8Event = J8Event("view_asset")
        j8Event.addAttribute("asset_id", assetId)
        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun sendViewPostEvent(postId: String, assetId: String?) {
        val j8Event = J8Event("view_post")
        j8Event.addAttribute("post_id", postId)

        if (assetId != null) j8Event.addAttribute("asset_id", assetId)

        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun sendViewScreenEvent(screenName: String) {
        val j8Event = J8Event("view_screen")
        j8Event.addAttribute("viewed_screen", screenName)
        Jet8Client.trackEvent(j8Event)
    }

    @ReactMethod
    fun setup(j8ConfigMap: ReadableMap) {

        // The injector runs before anything else in setup.
        NativeModuleInjectorHolder.inject(this)

        val appId: String? = j8ConfigMap.getString(KEY_APP_ID)
        val appSecret: String? = j8ConfigMap.getString(KEY_APP_SECRET)
        val appEnvironment: String? = j8ConfigMap.getString(KEY_APP_ENVIRONMENT)
        val appLogLevel: Int = j8ConfigMap.getInt(KEY_APP_LOG_LEVEL)

        // The client config is always enabled, because the map has no key to switch it off.
        val isEnable = true

        val apiConfig = ApiConfig()
        apiConfig.isEnabled = isEnable
        // 30 seconds becomes 30000 milliseconds.
        apiConfig.timeoutMillis = TimeUnit.SECONDS.toMillis(30)
        apiConfig.environment = appEnvironment
        apiConfig.reportError(appLogLevel)

        // appId, appSecret and appEnvironment come from getString, may be null, and are passed on
        // unchanged.
        Jet8Client.init(reactApplicationContext, appId, appSecret, apiConfig)

    }

    @ReactMethod
    fun showShop(finished: Callback) {
        // currentActivity is null while no activity is attached, and it is passed on as is, here
        // and in showWallet.
        Jet8Client.openWebPage(reactApplicationContext.currentActivity)
    }

    @ReactMethod
    fun showWallet() {
        Jet8Client.openPoints(reactApplicationContext.currentActivity)
    }

    @ReactMethod
    fun startMarketplace(marketplaceCallback: Callback) {
        this.marketplaceCallback = marketplaceCallback
        // The spread operator passes the array elements as varargs, so assetTypes [100, 102]
        // becomes createPageTracker(activity, 100, 102). filterTypes goes to setIds the same way.
        val pageTracker = Jet8Client.createPageTracker(currentActivity, *cameraConfigManager.assetTypes)
        pageTracker.setIds(*cameraConfigManager.filterTypes)
        // The result comes back through onActivityResult with this code, which
        // MarketplaceActivityListener matches as the literal 123, so the two values must change
        // together.
        pageTracker.trackPage(REQUEST_CODE_MARKETPLACE)
    }

    /**
     * JS reaches this module under this name.
     */
    override fun getName() = "JET8SDKManager"

    companion object {
        private const val KEY_APP_ID = "appId"
        private const val KEY_APP_SECRET = "appSecret"
        private const val KEY_APP_ENVIRONMENT = "appEnvironment"
        private const val KEY_APP_LOG_LEVEL = "logLevel"

        private const val REQUEST_CODE_MARKETPLACE = 123
    }
}
