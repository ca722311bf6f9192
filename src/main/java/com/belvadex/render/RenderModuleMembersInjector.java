package com.belvadex.render;

/**
 * Members injection for RenderModule, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class RenderModuleMembersInjector {
  private RenderModuleMembersInjector() {
  }

  /**
   * The taskEnqueuer argument is stored in the field named taskComposer.
   */
  public static void injectTaskEnqueuer(RenderModule instance, RenderTaskEnqueuer taskEnqueuer) {
    instance.taskComposer = taskEnqueuer;
  }

  /**
   * Plain field writes with no null check; the fields must stay visible in this package.
   */
  public static void injectRenderTaskViewModel(RenderModule instance, RenderTaskViewModel renderTaskViewModel) {
    instance.renderTaskViewModel = renderTaskViewModel;
  }
}
