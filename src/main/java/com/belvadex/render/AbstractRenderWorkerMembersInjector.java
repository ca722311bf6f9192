package com.belvadex.render;

/**
 * Members injection for AbstractRenderWorker, as the Dagger graph (injection2.DaggerAppComponent) calls it.
 */
public final class AbstractRenderWorkerMembersInjector {
  private AbstractRenderWorkerMembersInjector() {
  }

  /**
   * A direct field write, so the field must stay non-private within this package.
   */
  public static void injectRenderTaskViewModel(AbstractRenderWorker instance, RenderTaskViewModel renderTaskViewModel) {
    instance.renderTaskViewModel = renderTaskViewModel;
  }
}
