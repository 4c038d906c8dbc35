/*
 * Factory for the network transformers: handResult unwraps BaseBean payloads through the shared
 * BaseBeanUnwrapper, and toMain moves results onto the main thread.
 */
package com.syridex.common.net;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;

public class RxHelper {
    public static <T> FlowableTransformer<BaseBean<T>, T> handResult() {
        return BaseBeanUnwrapper.INSTANCE;
    }

    public static <T> FlowableTransformer<T, T> toMain(Scheduler scheduler) {
        return new MainThreadTransformer(scheduler);
    }


    static <T> Flowable<T> createData(final T t) {
        // Emits the single value and then completes. RxJava 2 rejects a null value, so a bean
        // whose data is null ends in an error instead of an item.
        return Flowable.create(e -> {
            e.onNext(t);
            e.onComplete();
        }, BackpressureStrategy.ERROR);
    }
}
