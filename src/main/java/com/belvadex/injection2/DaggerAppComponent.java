/*
 * Builds the application dependency graph and gives MainApplication three dispatching injectors:
 * one for activities backed by an empty map, one for workers keyed by eight worker classes, and
 * one for React Native modules keyed by three module classes. Each map value is a provider that
 * makes a fresh inner builder per get; the builder is seeded with the object to fill, build checks
 * the seed was set, and the returned injector writes fields through the matching MembersInjector
 * helpers. RenderTaskViewModel, the application Context and CameraConfigManager are each created
 * once on first use and shared by the inner injectors that read them, while worker input data and
 * image loaders are cached only inside the injector that made them. initialize runs in the
 * constructor, before any map is built from the provider fields.
 */
package com.belvadex.injection2;

import static dagger.internal.Preconditions.checkNotNull;

import android.app.Activity;
import android.content.Context;

import androidx.work.Worker;

import com.belvadex.MainApplication;
import com.belvadex.MainApplicationMembersInjector;
import com.belvadex.ReactNativeModuleWithExposedContext;
import com.belvadex.apng.ApngImageLoader;
import com.belvadex.camera.CameraConfigFactory;
import com.belvadex.camera.CameraConfigManager;
import com.belvadex.camera.CameraModule;
import com.belvadex.camera.CameraModuleMembersInjector;
import com.belvadex.injection.module.ApplicationContextFactory;
import com.belvadex.injection.module.ApplicationContextModule;
import com.belvadex.injection.module.ImageLoaderFactory;
import com.belvadex.injection.module.ImageLoaderModule;
import com.belvadex.jet8sdk.JET8SdkModule;
import com.belvadex.jet8sdk.JET8SdkModuleMembersInjector;
import com.belvadex.render.AbstractRenderWorker;
import com.belvadex.render.AbstractRenderWorkerMembersInjector;
import com.belvadex.render.RenderModule;
import com.belvadex.render.RenderModuleMembersInjector;
import com.belvadex.render.RenderTaskViewModel;
import com.belvadex.render.RenderTaskViewModelFactory;
import com.belvadex.render.WorkInput;
import com.belvadex.render.assetworker.AnimatedAssetWorker;
import com.belvadex.render.assetworker.AnimatedAssetWorkerForImage;
import com.belvadex.render.assetworker.AnimatedAssetWorkerForImageMembersInjector;
import com.belvadex.render.assetworker.AnimatedAssetWorkerMembersInjector;
import com.belvadex.render.assetworker.AssetInputFactory;
import com.belvadex.render.assetworker.AssetWorkerInput;
import com.belvadex.render.assetworker.DefaultAssetWorker;
import com.belvadex.render.assetworker.DefaultAssetWorkerMembersInjector;
import com.belvadex.render.assetworker.WorkRequestFactory;
import com.belvadex.render.contentworker.CombineVideoWorker;
import com.belvadex.render.contentworker.CombineVideoWorkerMembersInjector;
import com.belvadex.render.contentworker.ImageWorker;
import com.belvadex.render.contentworker.ImageWorkerMembersInjector;
import com.belvadex.render.contentworker.ResizeVideoWorker;
import com.belvadex.render.contentworker.ResizeVideoWorkerMembersInjector;
import com.belvadex.render.contentworker.ResizingImageWorker;
import com.belvadex.render.contentworker.ResizingImageWorkerMembersInjector;
import com.belvadex.render.contentworker.VideoInputMapper;
import com.belvadex.render.contentworker.VideoWorkerInput;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private and calls initialize
 * before the object is returned.
 */
public final class DaggerAppComponent implements MainApplicationComponent {
  /**
   * This and the ten builder providers below are assigned once in initialize; every get returns a
   * new inner builder, so state seeded for one injection does not carry into the next.
   */
  private Provider<RenderModuleComponent.RenderModuleComponentBuilder> renderSubcomponentBuilder;

  private Provider<JET8SdkModuleComponent.JET8SdkModuleComponentBuilder> jet8SubcomponentBuilder;

  private Provider<CameraModuleComponent.CameraModuleComponentBuilder> cameraSubcomponentBuilder;

  private Provider<AbstractRenderWorkerComponent.AbstractRenderWorkerComponentBuilder> renderWorkerSubcomponentBuilder;

  private Provider<DefaultAssetWorkerComponent.DefaultAssetWorkerComponentBuilder> defaultAssetWorkerSubcomponentBuilder;

  private Provider<AnimatedAssetWorkerComponent.AnimatedAssetWorkerComponentBuilder> animatedAssetWorkerSubcomponentBuilder;

  private Provider<AnimatedAssetWorkerForImageComponent.AnimatedAssetWorkerForImageComponentBuilder> animatedImageSubcomponentBuilder;

  private Provider<ImageWorkerComponent.ImageWorkerComponentBuilder> imageWorkerSubcomponentBuilder;

  private Provider<ResizingImageWorkerComponent.ResizingImageWorkerComponentBuilder> resizingImageSubcomponentBuilder;

  private Provider<CombineVideoWorkerComponent.CombineVideoWorkerComponentBuilder> combineVideoSubcomponentBuilder;

  private Provider<ResizeVideoWorkerComponent.ResizeVideoWorkerComponentBuilder> resizeVideoSubcomponentBuilder;

  /**
   * Wrapped in DoubleCheck, so the JET8, camera, resize video and combine video injections all
   * receive the same CameraConfigManager, created on its first get.
   */
  private Provider<CameraConfigManager> cameraConfig;

  /**
   * Exposes the MainApplication handed to Builder as a provider, which the context provider is
   * built from.
   */
  private Provider<MainApplication> application;

  /**
   * One RenderTaskViewModel, created on first get and then reused by the render module injector
   * and by every worker injector.
   */
  private Provider<RenderTaskViewModel> renderConfig;

  /**
   * The application Context obtained through ApplicationContextModule and cached; each image
   * loader provider in the worker injectors is built from it.
   */
  private Provider<Context> context;

  /**
   * Builds a new worker map and a new dispatching injector on each call; injectMainApplication
   * calls it once per inject.
   */
  private DispatchingAndroidInjector<Worker> workerBuilderMapMapProvider() {
    return DispatchingAndroidInjector_Factory.<Worker>newDispatchingAndroidInjector(workerBuilderMap());
  }

  /**
   * Private, so a component can only be made by Builder.build after its checks pass.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set the application on the returned builder, then call build.
   */
  public static MainApplicationComponent.MainApplicationComponentBuilder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get returns a new RenderModuleBuilder; being an inner class, it and its injector read
    // this component's shared providers directly.
    this.renderSubcomponentBuilder = new Provider<RenderModuleComponent.RenderModuleComponentBuilder>() {
      @Override
      public RenderModuleComponent.RenderModuleComponentBuilder get() {
        return new RenderModuleBuilder();
      }
    };
    this.jet8SubcomponentBuilder = new Provider<JET8SdkModuleComponent.JET8SdkModuleComponentBuilder>() {
      @Override
      public JET8SdkModuleComponent.JET8SdkModuleComponentBuilder get() {
        return new Jet8ModuleBuilder();
      }
    };
    this.cameraSubcomponentBuilder = new Provider<CameraModuleComponent.CameraModuleComponentBuilder>() {
      @Override
      public CameraModuleComponent.CameraModuleComponentBuilder get() {
        return new CameraModuleBuilder();
      }
    };
    this.renderWorkerSubcomponentBuilder = new Provider<AbstractRenderWorkerComponent.AbstractRenderWorkerComponentBuilder>() {
      @Override
      public AbstractRenderWorkerComponent.AbstractRenderWorkerComponentBuilder get() {
        return new RenderWorkerBuilder();
      }
    };
    this.defaultAssetWorkerSubcomponentBuilder = new Provider<DefaultAssetWorkerComponent.DefaultAssetWorkerComponentBuilder>() {
      @Override
      public DefaultAssetWorkerComponent.DefaultAssetWorkerComponentBuilder get() {
        return new DefaultAssetWorkerBuilder();
      }
    };
    this.animatedAssetWorkerSubcomponentBuilder = new Provider<AnimatedAssetWorkerComponent.AnimatedAssetWorkerComponentBuilder>() {
      @Override
      public AnimatedAssetWorkerComponent.AnimatedAssetWorkerComponentBuilder get() {
        return new AnimatedAssetWorkerBuilder();
      }
    };
    this.animatedImageSubcomponentBuilder = new Provider<AnimatedAssetWorkerForImageComponent.AnimatedAssetWorkerForImageComponentBuilder>() {
      @Override
      public AnimatedAssetWorkerForImageComponent.AnimatedAssetWorkerForImageComponentBuilder get() {
        return new AnimatedImageWorkerBuilder();
      }
    };
    this.imageWorkerSubcomponentBuilder = new Provider<ImageWorkerComponent.ImageWorkerComponentBuilder>() {
      @Override
      public ImageWorkerComponent.ImageWorkerComponentBuilder get() {
        return new ImageWorkerBuilder();
      }
    };
    this.resizingImageSubcomponentBuilder = new Provider<ResizingImageWorkerComponent.ResizingImageWorkerComponentBuilder>() {
      @Override
      public ResizingImageWorkerComponent.ResizingImageWorkerComponentBuilder get() {
        return new ResizingImageWorkerBuilder();
      }
    };
    this.combineVideoSubcomponentBuilder = new Provider<CombineVideoWorkerComponent.CombineVideoWorkerComponentBuilder>() {
      @Override
      public CombineVideoWorkerComponent.CombineVideoWorkerComponentBuilder get() {
        return new CombineVideoWorkerBuilder();
      }
    };
    this.resizeVideoSubcomponentBuilder = new Provider<ResizeVideoWorkerComponent.ResizeVideoWorkerComponentBuilder>() {
      @Override
      public ResizeVideoWorkerComponent.ResizeVideoWorkerComponentBuilder get() {
        return new ResizeVideoWorkerBuilder();
      }
    };
    // Has no dependencies; DoubleCheck turns it into one view model for this whole component.
    this.renderConfig = DoubleCheck.provider(RenderTaskViewModelFactory.create());
    // The application was already checked for null in Builder.application and again in
    // Builder.build.
    this.application = InstanceFactory.create(builder.application);
    // Must come after the application line, because the factory captures the application provider
    // now and would hold null otherwise. builder.applicationContextModule is never null here,
    // since build fills in a default.
    this.context = DoubleCheck.provider(ApplicationContextFactory.create(builder.applicationContextModule, application));
    // No dependencies; one manager is created lazily and shared with every injector that reads
    // cameraConfig.
    this.cameraConfig = DoubleCheck.provider(CameraConfigFactory.create());
  }

  private MainApplication injectMainApplication(MainApplication instance) {
    // Each of the three dispatching injectors is built fresh here and stored on the application;
    // none of the three calls reads the result of another, so their order does not change what is
    // injected.
    MainApplicationMembersInjector.injectActivityInjector(instance, activityInjector());
    MainApplicationMembersInjector.injectWorkerInjector(instance, workerBuilderMapMapProvider());
    MainApplicationMembersInjector.injectReactNativeModuleInjector(instance, reactModuleInjector());
    return instance;
  }

  @Override
  public void inject(MainApplication mainApplication) {
    injectMainApplication(mainApplication);
  }

  private DispatchingAndroidInjector<Activity> activityInjector() {
    // No activity classes are registered, so this injector holds no factory for any activity.
    return DispatchingAndroidInjector_Factory.<Activity>newDispatchingAndroidInjector(Collections.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>emptyMap());
  }

  private DispatchingAndroidInjector<ReactNativeModuleWithExposedContext> reactModuleInjector() {
    // Dispatches by module class to the camera, render or JET8 builder providers built in
    // moduleBuilderMap.
    return DispatchingAndroidInjector_Factory.<ReactNativeModuleWithExposedContext>newDispatchingAndroidInjector(moduleBuilderMap());
  }
  
  private Map<Class<? extends Worker>, Provider<AndroidInjector.Factory<? extends Worker>>> workerBuilderMap() {
    // Eight entries, matching the size hint of 8; each key is a worker class and each value the
    // provider of that worker's builder. The raw Provider cast is needed because Java generics are
    // invariant: a Provider of one builder type is not a Provider of the factory type the map
    // declares, though the value is used as one.
    return MapBuilder.<Class<? extends Worker>, Provider<AndroidInjector.Factory<? extends Worker>>>newMapBuilder(8)
        .put(DefaultAssetWorker.class, (Provider) defaultAssetWorkerSubcomponentBuilder)
        .put(AnimatedAssetWorker.class, (Provider) animatedAssetWorkerSubcomponentBuilder)
        .put(AnimatedAssetWorkerForImage.class, (Provider) animatedImageSubcomponentBuilder)
        .put(ImageWorker.class, (Provider) imageWorkerSubcomponentBuilder)
        .put(ResizingImageWorker.class, (Provider) resizingImageSubcomponentBuilder)
        .put(CombineVideoWorker.class, (Provider) combineVideoSubcomponentBuilder)
        .put(ResizeVideoWorker.class, (Provider) resizeVideoSubcomponentBuilder)
        .put(AbstractRenderWorker.class, (Provider) renderWorkerSubcomponentBuilder)
        .build();
  }

  private Map<Class<? extends ReactNativeModuleWithExposedContext>, Provider<AndroidInjector.Factory<? extends ReactNativeModuleWithExposedContext>>> moduleBuilderMap() {
    // Same pattern for the three React Native modules, with a size hint of 3; here the cast goes
    // through Provider<?> instead of a raw type to reach the declared value type.
    return MapBuilder.<Class<? extends ReactNativeModuleWithExposedContext>, Provider<AndroidInjector.Factory<? extends ReactNativeModuleWithExposedContext>>>newMapBuilder(3)
        .put(CameraModule.class, (Provider<AndroidInjector.Factory<? extends ReactNativeModuleWithExposedContext>>) (Provider<?>) cameraSubcomponentBuilder)
        .put(RenderModule.class, (Provider<AndroidInjector.Factory<? extends ReactNativeModuleWithExposedContext>>) (Provider<?>) renderSubcomponentBuilder)
        .put(JET8SdkModule.class, (Provider<AndroidInjector.Factory<? extends ReactNativeModuleWithExposedContext>>) (Provider<?>) jet8SubcomponentBuilder)
        .build();
  }

  /**
   * Collects the required application and the optional context module, then builds the component.
   */
  static final class Builder implements MainApplicationComponent.MainApplicationComponentBuilder {
    private MainApplication application;

    /**
     * Optional; build substitutes a new ApplicationContextModule when this is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {}

    @Override
    public MainApplicationComponent build() {
      // The context module is defaulted before the application check, so a missing module is not
      // an error, while a missing application always ends in IllegalStateException.
      if (applicationContextModule == null) {
        this.applicationContextModule = new ApplicationContextModule();
      }
      if (application == null) {
        throw new IllegalStateException(MainApplication.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    @Override
    public MainApplicationComponent.MainApplicationComponentBuilder mainApplication(MainApplication application) {
      // Interface form of the setter; delegates to application so both paths share its null check,
      // and returns this for chaining.
      application(application);
      return this;
    }

    public Builder application(MainApplication application) {
      // checkNotNull rejects null with a NullPointerException at set time, so build only has to
      // catch an application that was never set.
      this.application = checkNotNull(application);
      return this;
    }
  }

  /**
   * The module must be set before build(), otherwise IllegalStateException is thrown. seedInstance
   * rejects null through checkNotNull.
   */
  final class Jet8ModuleBuilder extends JET8SdkModuleComponent.JET8SdkModuleComponentBuilder {
    /**
     * Set by seedInstance; build only checks that it was set before making the injector.
     */
    private JET8SdkModule module;

    @Override
    public JET8SdkModuleComponent build() {
      // Throws IllegalStateException when seedInstance was not called before build.
      if (module == null) {
        throw new IllegalStateException(JET8SdkModule.class.getCanonicalName() + " must be set");
      }
      // The injector is an inner class, so it reaches the outer cameraConfig without anything
      // passed in.
      return new Jet8ModuleInjector(this);
    }

    @Override
    public void seedInstance(JET8SdkModule module) {
      this.module = checkNotNull(module);
    }
  }

  private final class Jet8ModuleInjector implements JET8SdkModuleComponent {
    /**
     * Nothing is copied from the builder; the injector works only on the instance passed to
     * inject.
     */
    private Jet8ModuleInjector(Jet8ModuleBuilder builder) {
    }

    private JET8SdkModule injectJET8SdkModule(JET8SdkModule instance) {
      // Reads the outer component's cameraConfig, so the JET8 module and the camera module get the
      // same manager.
      JET8SdkModuleMembersInjector.injectCameraConfigManager(instance, cameraConfig.get());
      return instance;
    }

    @Override
    public void inject(JET8SdkModule jET8SdkModule) {
      injectJET8SdkModule(jET8SdkModule);
    }
  }

  final class RenderModuleBuilder extends RenderModuleComponent.RenderModuleComponentBuilder {
    private RenderModule module;

    @Override
    public RenderModuleComponent build() {
      // Same guard as the other builders: build throws IllegalStateException when no RenderModule
      // was seeded.
      if (module == null) {
        throw new IllegalStateException(RenderModule.class.getCanonicalName() + " must be set");
      }
      return new RenderModuleInjector(this);
    }

    @Override
    public void seedInstance(RenderModule module) {
      this.module = checkNotNull(module);
    }
  }

  private final class RenderModuleInjector implements RenderModuleComponent {
    private RenderModuleInjector(RenderModuleBuilder builder) {
    }

    private RenderModule injectRenderModule(RenderModule instance) {
      // A new RenderTaskEnqueuer is assembled on each injection, while the view model on the next
      // line is the single component-wide one.
      RenderModuleMembersInjector.injectTaskEnqueuer(instance, createRenderModule());
      RenderModuleMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      return instance;
    }

    @Override
    public void inject(RenderModule renderModule) {
      injectRenderModule(renderModule);
    }

    /**
     * Constructs the enqueuer from a new asset work request factory, a new content work request
     * factory, a new image request builder and a new resizing image request factory; none of them
     * is cached.
     */
    private com.belvadex.render.RenderTaskEnqueuer createRenderModule() {
      return new com.belvadex.render.RenderTaskEnqueuer(createAssetWorkerModule(), createContentWorkerModule(), new ImageWorker.ImageWorkerRequestBuilder(), new ResizingImageWorker.ImageWorkRequestFactory());
    }

    /**
     * Asset-side request factory, built around a new AssetInputFactory on each call.
     */
    private WorkRequestFactory createAssetWorkerModule() {
      return new WorkRequestFactory(new AssetInputFactory());
    }

    /**
     * Fully qualified because the imported WorkRequestFactory from the asset worker package
     * already holds the simple name in this file.
     */
    private com.belvadex.render.contentworker.WorkRequestFactory createContentWorkerModule() {
      return new com.belvadex.render.contentworker.WorkRequestFactory(new VideoInputMapper());
    }
  }

  final class CameraModuleBuilder extends CameraModuleComponent.CameraModuleComponentBuilder {
    private CameraModule module;

    @Override
    public CameraModuleComponent build() {
      // Throws IllegalStateException when seedInstance was not called before build.
      if (module == null) {
        throw new IllegalStateException(CameraModule.class.getCanonicalName() + " must be set");
      }
      return new CameraModuleInjector(this);
    }

    @Override
    public void seedInstance(CameraModule module) {
      this.module = checkNotNull(module);
    }
  }

  private final class CameraModuleInjector implements CameraModuleComponent {
    private CameraModuleInjector(CameraModuleBuilder builder) {
    }

    private CameraModule injectCameraModule(CameraModule instance) {
      // Same cameraConfig provider as the JET8 module and the two video worker injectors.
      CameraModuleMembersInjector.injectCameraConfigManager(instance, cameraConfig.get());
      return instance;
    }

    @Override
    public void inject(CameraModule cameraModule) {
      injectCameraModule(cameraModule);
    }
  }

  /**
   * Builder for the injector registered under the AbstractRenderWorker key in the worker map.
   */
  final class RenderWorkerBuilder extends AbstractRenderWorkerComponent.AbstractRenderWorkerComponentBuilder {
    private AbstractRenderWorker worker;

    @Override
    public AbstractRenderWorkerComponent build() {
      // Throws IllegalStateException when no worker was seeded.
      if (worker == null) {
        throw new IllegalStateException(AbstractRenderWorker.class.getCanonicalName() + " must be set");
      }
      return new RenderWorkerInjector(this);
    }

    @Override
    public void seedInstance(AbstractRenderWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class RenderWorkerInjector implements AbstractRenderWorkerComponent {
    private RenderWorkerInjector(RenderWorkerBuilder builder) {
    }

    private AbstractRenderWorker injectAbstractRenderWorker(AbstractRenderWorker instance) {
      // Only the shared render task view model is injected for this key.
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      return instance;
    }

    @Override
    public void inject(AbstractRenderWorker abstractRenderWorker) {
      injectAbstractRenderWorker(abstractRenderWorker);
    }
  }

  final class ResizeVideoWorkerBuilder extends ResizeVideoWorkerComponent.ResizeVideoWorkerComponentBuilder {
    /**
     * Left null unless supplied; build then creates a default ResizeVideoWorkerInputModule.
     */
    private ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule inputModule;

    private ResizeVideoWorker worker;

    @Override
    public ResizeVideoWorkerComponent build() {
      // Optional modules are defaulted first; only a missing worker is an error.
      if (inputModule == null) {
        this.inputModule = new ResizeVideoWorkerComponent.ResizeVideoWorkerInputModule();
      }
      if (worker == null) {
        throw new IllegalStateException(ResizeVideoWorker.class.getCanonicalName() + " must be set");
      }
      return new ResizeVideoWorkerInjector(this);
    }

    @Override
    public void seedInstance(ResizeVideoWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class ResizeVideoWorkerInjector implements ResizeVideoWorkerComponent {
    /**
     * The constructor runs initialize, so both providers below are set before inject can be
     * called.
     */
    private ResizeVideoWorkerInjector(ResizeVideoWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResizeVideoWorkerBuilder builder) {
      // InstanceFactory exposes the seeded worker as a provider, which the input factory needs so
      // it can read the worker when the input is first requested.
      this.workerProvider = InstanceFactory.create(builder.worker);
      // Must come after workerProvider, which it captures now; DoubleCheck builds the
      // VideoWorkerInput once from the seeded worker and reuses it within this injector only.
      this.videoWorkerInputProvider = DoubleCheck.provider(WorkerVideoInputModule_CreateInputDataFactory.create(builder.inputModule, workerProvider));
    }

    private Provider<ResizeVideoWorker> workerProvider;

    private Provider<VideoWorkerInput> videoWorkerInputProvider;

    private ResizeVideoWorker injectResizeVideoWorker(ResizeVideoWorker instance) {
      // The render task view model setter shared by all worker injectors runs first, then the
      // cached video input and the component-wide camera config manager.
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      ResizeVideoWorkerMembersInjector.injectVideoWorkerInput(instance, videoWorkerInputProvider.get());
      ResizeVideoWorkerMembersInjector.injectCameraConfigManager(instance, cameraConfig.get());
      return instance;
    }

    @Override
    public void inject(ResizeVideoWorker resizeVideoWorker) {
      injectResizeVideoWorker(resizeVideoWorker);
    }
  }

  final class CombineVideoWorkerBuilder extends CombineVideoWorkerComponent.CombineVideoWorkerComponentBuilder {
    private CombineVideoWorkerComponent.CombineVideoWorkerInputModule inputModule;

    private CombineVideoWorker worker;

    @Override
    public CombineVideoWorkerComponent build() {
      // Same defaulting as the resize video builder: the input module is created when absent, and
      // a missing worker throws IllegalStateException.
      if (inputModule == null) {
        this.inputModule = new CombineVideoWorkerComponent.CombineVideoWorkerInputModule();
      }
      if (worker == null) {
        throw new IllegalStateException(CombineVideoWorker.class.getCanonicalName() + " must be set");
      }
      return new CombineVideoWorkerInjector(this);
    }

    @Override
    public void seedInstance(CombineVideoWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class CombineVideoWorkerInjector implements CombineVideoWorkerComponent {
    private CombineVideoWorkerInjector(CombineVideoWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final CombineVideoWorkerBuilder builder) {
      this.workerProvider = InstanceFactory.create(builder.worker);
      // Content input and render file input come from two different methods of the same input
      // module, both reading the one seeded worker; each result is cached separately.
      this.videoWorkerInputProvider = DoubleCheck.provider(CombineVideoWorkerInputModule_CreateContentInputDataFactory.create(builder.inputModule, workerProvider));
      // Must also follow workerProvider, for the same reason as the line above.
      this.fileInputProvider = DoubleCheck.provider(CombineVideoWorkerInputModule_CreateRenderInputDataFactory.create(builder.inputModule, workerProvider));
    }

    private Provider<CombineVideoWorker> workerProvider;

    private Provider<VideoWorkerInput> videoWorkerInputProvider;

    private Provider<WorkInput.FileInput> fileInputProvider;

    private CombineVideoWorker injectCombineVideoWorker(CombineVideoWorker instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      CombineVideoWorkerMembersInjector.injectVideoWorkerInput(instance, videoWorkerInputProvider.get());
      // The cached WorkInput.FileInput is written into the asset worker output field.
      CombineVideoWorkerMembersInjector.injectAssetWorkerOutput(instance, fileInputProvider.get());
      CombineVideoWorkerMembersInjector.injectCameraConfigManager(instance, cameraConfig.get());
      return instance;
    }

    @Override
    public void inject(CombineVideoWorker combineVideoWorker) {
      injectCombineVideoWorker(combineVideoWorker);
    }
  }

  final class ResizingImageWorkerBuilder extends ResizingImageWorkerComponent.ResizingImageWorkerComponentBuilder {
    /**
     * Defaulted in build to a new ImageLoaderModule when not supplied.
     */
    private ImageLoaderModule imageLoaderModule;

    private ResizingImageWorker worker;

    @Override
    public ResizingImageWorkerComponent build() {
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      // Throws IllegalStateException when no worker was seeded.
      if (worker == null) {
        throw new IllegalStateException(ResizingImageWorker.class.getCanonicalName() + " must be set");
      }
      return new ResizingImageWorkerInjector(this);
    }

    @Override
    public void seedInstance(ResizingImageWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class ResizingImageWorkerInjector implements ResizingImageWorkerComponent {
    private ResizingImageWorkerInjector(ResizingImageWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ResizingImageWorkerBuilder builder) {
      // The image loader is built from the component-wide context but cached by a DoubleCheck
      // owned by this injector; since the map's provider hands out a new builder on each get, and
      // each build makes a new injector, loaders are not shared between worker instances.
      this.apngImageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.imageLoaderModule, context));
    }

    private Provider<ApngImageLoader> apngImageLoaderProvider;

    private ResizingImageWorker injectResizingImageWorker(ResizingImageWorker instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      // The cached loader goes into the image manager field.
      ResizingImageWorkerMembersInjector.injectImageManager(instance, apngImageLoaderProvider.get());
      return instance;
    }

    @Override
    public void inject(ResizingImageWorker resizingImageWorker) {
      injectResizingImageWorker(resizingImageWorker);
    }
  }

  final class ImageWorkerBuilder extends ImageWorkerComponent.ImageWorkerComponentBuilder {
    private ImageLoaderModule imageLoaderModule;

    private ImageWorker worker;

    @Override
    public ImageWorkerComponent build() {
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (worker == null) {
        // Throws IllegalStateException when no worker was seeded; the loader module was already
        // defaulted above.
        throw new IllegalStateException(ImageWorker.class.getCanonicalName() + " must be set");
      }
      return new ImageWorkerInjector(this);
    }

    @Override
    public void seedInstance(ImageWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class ImageWorkerInjector implements ImageWorkerComponent {
    private ImageWorkerInjector(ImageWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageWorkerBuilder builder) {
      // Same construction as the resizing image worker: one loader per injector, built from the
      // shared context.
      this.apngImageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.imageLoaderModule, context));
    }

    private Provider<ApngImageLoader> apngImageLoaderProvider;

    private ImageWorker injectImageWorker(ImageWorker instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      ImageWorkerMembersInjector.injectImageManager(instance, apngImageLoaderProvider.get());
      return instance;
    }

    @Override
    public void inject(ImageWorker imageWorker) {
      injectImageWorker(imageWorker);
    }
  }

  final class AnimatedImageWorkerBuilder extends AnimatedAssetWorkerForImageComponent.AnimatedAssetWorkerForImageComponentBuilder {
    private ImageLoaderModule imageLoaderModule;

    private AnimatedAssetWorkerForImage worker;

    @Override
    public AnimatedAssetWorkerForImageComponent build() {
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (worker == null) {
        // Throws IllegalStateException when no worker was seeded.
        throw new IllegalStateException(AnimatedAssetWorkerForImage.class.getCanonicalName() + " must be set");
      }
      return new AnimatedImageWorkerInjector(this);
    }

    @Override
    public void seedInstance(AnimatedAssetWorkerForImage worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class AnimatedImageWorkerInjector implements AnimatedAssetWorkerForImageComponent {
    private AnimatedImageWorkerInjector(AnimatedImageWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnimatedImageWorkerBuilder builder) {
      // One loader per injector, built from the shared context, as in the other image worker
      // injectors.
      this.apngImageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.imageLoaderModule, context));
    }

    private Provider<ApngImageLoader> apngImageLoaderProvider;

    private AnimatedAssetWorkerForImage injectAnimatedAssetWorkerForImage(AnimatedAssetWorkerForImage instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      AnimatedAssetWorkerForImageMembersInjector.injectImageManager(instance, apngImageLoaderProvider.get());
      return instance;
    }

    @Override
    public void inject(AnimatedAssetWorkerForImage animatedAssetWorkerForImage) {
      injectAnimatedAssetWorkerForImage(animatedAssetWorkerForImage);
    }
  }

  /**
   * Takes both an input module and an image loader module; build defaults each one when it is
   * absent.
   */
  final class AnimatedAssetWorkerBuilder extends AnimatedAssetWorkerComponent.AnimatedAssetWorkerComponentBuilder {
    private AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule inputModule;

    private ImageLoaderModule imageLoaderModule;

    private AnimatedAssetWorker worker;

    @Override
    public AnimatedAssetWorkerComponent build() {
      if (inputModule == null) {
        this.inputModule = new AnimatedAssetWorkerComponent.AnimatedAssetWorkerInputModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (worker == null) {
        // Throws IllegalStateException when no worker was seeded.
        throw new IllegalStateException(AnimatedAssetWorker.class.getCanonicalName() + " must be set");
      }
      return new AnimatedAssetWorkerInjector(this);
    }

    @Override
    public void seedInstance(AnimatedAssetWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class AnimatedAssetWorkerInjector implements AnimatedAssetWorkerComponent {
    private AnimatedAssetWorkerInjector(AnimatedAssetWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AnimatedAssetWorkerBuilder builder) {
      // Must be assigned before the next line, whose input factory captures this provider.
      this.workerProvider = InstanceFactory.create(builder.worker);
      // The input data is derived from the seeded worker on first get and cached for this
      // injector.
      this.assetWorkerInputProvider = DoubleCheck.provider(AnimatedAssetWorkerInputModule_CreateInputDataFactory.create(builder.inputModule, workerProvider));
      // Independent of the two lines above; the loader is built from the component-wide context.
      this.apngImageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.imageLoaderModule, context));
    }

    private Provider<AnimatedAssetWorker> workerProvider;

    private Provider<AssetWorkerInput> assetWorkerInputProvider;

    private Provider<ApngImageLoader> apngImageLoaderProvider;

    /**
     * Fills the shared view model, then the cached asset input, then the per-injector image
     * loader.
     */
    private AnimatedAssetWorker injectAnimatedAssetWorker(AnimatedAssetWorker instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      AnimatedAssetWorkerMembersInjector.injectAssetWorkerInput(instance, assetWorkerInputProvider.get());
      AnimatedAssetWorkerMembersInjector.injectImageManager(instance, apngImageLoaderProvider.get());
      return instance;
    }

    @Override
    public void inject(AnimatedAssetWorker animatedAssetWorker) {
      injectAnimatedAssetWorker(animatedAssetWorker);
    }
  }

  final class DefaultAssetWorkerBuilder extends DefaultAssetWorkerComponent.DefaultAssetWorkerComponentBuilder {
    private DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule inputModule;

    private ImageLoaderModule imageLoaderModule;

    private DefaultAssetWorker worker;

    @Override
    public DefaultAssetWorkerComponent build() {
      // Both optional modules are defaulted before the worker check, so only a missing worker
      // fails.
      if (inputModule == null) {
        this.inputModule = new DefaultAssetWorkerComponent.DefaultAssetWorkerInputModule();
      }
      if (imageLoaderModule == null) {
        this.imageLoaderModule = new ImageLoaderModule();
      }
      if (worker == null) {
        throw new IllegalStateException(DefaultAssetWorker.class.getCanonicalName() + " must be set");
      }
      return new DefaultAssetWorkerInjector(this);
    }

    @Override
    public void seedInstance(DefaultAssetWorker worker) {
      this.worker = checkNotNull(worker);
    }
  }

  private final class DefaultAssetWorkerInjector implements DefaultAssetWorkerComponent {
    private DefaultAssetWorkerInjector(DefaultAssetWorkerBuilder builder) {
      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DefaultAssetWorkerBuilder builder) {
      // Must be assigned before AssetWorkerFactory captures it on the next line.
      this.workerProvider = InstanceFactory.create(builder.worker);
      // AssetWorkerFactory calls the module's createInputData with the seeded worker and rejects a
      // null result; DoubleCheck caches the result for this injector.
      this.assetWorkerInputProvider = DoubleCheck.provider(AssetWorkerFactory.create(builder.inputModule, workerProvider));
      this.apngImageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.imageLoaderModule, context));
    }

    private Provider<DefaultAssetWorker> workerProvider;

    private Provider<AssetWorkerInput> assetWorkerInputProvider;

    private Provider<ApngImageLoader> apngImageLoaderProvider;

    private DefaultAssetWorker injectDefaultAssetWorker(DefaultAssetWorker instance) {
      AbstractRenderWorkerMembersInjector.injectRenderTaskViewModel(instance, renderConfig.get());
      // The asset input is fetched after the shared view model and before the per-injector image
      // loader, mirroring the animated asset worker injector.
      DefaultAssetWorkerMembersInjector.injectAssetWorkerInput(instance, assetWorkerInputProvider.get());
      DefaultAssetWorkerMembersInjector.injectImageManager(instance, apngImageLoaderProvider.get());
      return instance;
    }

    @Override
    public void inject(DefaultAssetWorker defaultAssetWorker) {
      injectDefaultAssetWorker(defaultAssetWorker);
    }
  }
}
