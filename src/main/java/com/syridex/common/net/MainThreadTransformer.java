package com.syridex.common.net;

import d.a.i_2;
import d.a.s;

public final class MainThreadTransformer implements i_2 {
  private final s scheduler;

  /**
   * Keeps the scheduler passed to RxHelper.toMain; each call gets its own instance.
   */
  public MainThreadTransformer(s scheduler) {
    this.scheduler = scheduler;
  }
}
