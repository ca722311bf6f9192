package com.belvadex

import android.app.Activity
import android.app.Application
import android.content.pm.ApplicationInfo
import androidx.work.Configuration
import androidx.work.Worker
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.belvadex.apng.ApngViewPackage
import com.belvadex.camera.CameraPackage
import com.belvadex.injection.NativeModuleInjectorProvider
import com.belvadex.injection.WorkerInjectorProvider
import com.belvadex.injection2.DaggerAppComponent
import com.belvadex.jet8sdk.JET8SdkPackage
import com.belvadex.render.RenderPackage
import com.belvadex.util.UtilsPackage
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

/**
 * The program's start: builds the Dagger graph that injects the native modules and the render
 * workers, starts WorkManager, and hands React Native the five packages.
 */
class MainApplication : Application(), ReactApplication, NativeModuleInjectorProvider, WorkerInjectorProvider {

    /**
     * Set by MainApplicationMembersInjector during the inject call in onCreate; null before that.
     */
    @JvmField
    var activityInjector: DispatchingAndroidInjector<Activity>? = null

    @JvmField
    var workerInjector: DispatchingAndroidInjector<Worker>? = null

    @JvmField
    var reactNativeModuleInjector: DispatchingAndroidInjector<ReactNativeModuleWithExposedContext>? = null

    private val reactNativeHost = object : ReactNativeHost(this) {
        // Developer support is on only when the installed app is debuggable, as read from its
        // application flags.
        override fun getUseDeveloperSupport(): Boolean =
            (this@MainApplication.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        // Each call builds a new list of new package objects.
        override fun getPackages(): List<ReactPackage> = listOf(
            JET8SdkPackage(),
            CameraPackage(),
            RenderPackage(),
            UtilsPackage(),
            ApngViewPackage()
        )
    }

    override fun onCreate() {
        super.onCreate()
        // Injection runs before WorkManager starts, so workerInjector is already set when a worker
        // first asks for it.
        DaggerAppComponent.builder().mainApplication(this).build().inject(this)
        // WorkManager's own initializer provider is not in this manifest, so the application starts
        // WorkManager as WorkManager.initialize does, but as the delegate instance: an application
        // created again in the same process (tests) replaces it instead of failing.
        val configuration = Configuration.Builder().build()
        // setDelegate replaces any instance already there, and WorkManager.getInstance returns
        // this one afterwards.
        WorkManagerImpl.setDelegate(
            WorkManagerImpl(this, configuration, WorkManagerTaskExecutor(configuration.taskExecutor))
        )
    }

    override fun getReactNativeHost(): ReactNativeHost = reactNativeHost

    /**
     * All three injectors return null if asked before onCreate has injected.
     */
    override fun getNativeModuleInjector(): AndroidInjector<ReactNativeModuleWithExposedContext>? =
        reactNativeModuleInjector

    override fun getWorkerInjector(): AndroidInjector<Worker>? = workerInjector
}
