/*
 * Transformer that subscribes upstream on the scheduler given at construction and delivers every
 * item, error and completion on the Android main thread; RxHelper.toMain creates a new one per
 * call.
 */
package com.syridex.common.net;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.reactivestreams.Publisher;

public final class MainThreadTransformer implements FlowableTransformer {
  private final Scheduler scheduler;

  public MainThreadTransformer(Scheduler scheduler) {
    this.scheduler = scheduler;
  }

  @Override
  public Publisher apply(Flowable upstream) {
    return upstream.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
  }
}
