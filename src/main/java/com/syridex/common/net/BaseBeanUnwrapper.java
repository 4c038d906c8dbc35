package com.syridex.common.net;

import d.a.i_2;

public final class BaseBeanUnwrapper implements i_2 {
  /**
   * Single shared instance; the private constructor prevents any other.
   */
  public static final BaseBeanUnwrapper INSTANCE = new BaseBeanUnwrapper();

  private BaseBeanUnwrapper() {
  }
}
