package com.belvadex.render;

import dagger.internal.Factory;

/**
 * Provides a new RenderTaskViewModel; the Dagger graph (injection2.DaggerAppComponent) keeps one per graph.
 */
public final class RenderTaskViewModelFactory implements Factory<RenderTaskViewModel> {
  /**
   * Stateless, so one factory is shared; each get() makes a new view model, single only through
   * the graph's caching.
   */
  private static final RenderTaskViewModelFactory INSTANCE = new RenderTaskViewModelFactory();

  @Override
  public RenderTaskViewModel get() {
    return new RenderTaskViewModel();
  }

  public static RenderTaskViewModelFactory create() {
    return INSTANCE;
  }
}
