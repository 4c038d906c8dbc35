/*
 * Stateless transformer that replaces each BaseBean in a Flowable with its data. flatMap turns
 * every bean into a one-item Flowable from RxHelper.createData and merges the results. One shared
 * INSTANCE serves all callers.
 */
package com.syridex.common.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

import org.reactivestreams.Publisher;

public final class BaseBeanUnwrapper implements FlowableTransformer {
  public static final BaseBeanUnwrapper INSTANCE = new BaseBeanUnwrapper();

  private BaseBeanUnwrapper() {
  }

  @Override
  public Publisher apply(Flowable upstream) {
    return upstream.flatMap(bean -> RxHelper.createData(((BaseBean) bean).getData()));
  }
}
