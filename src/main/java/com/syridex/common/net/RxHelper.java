package com.syridex.common.net;

import d.a.e_2;
import d.a.i_2;
import d.a.s;

public class RxHelper {
    /**
     * Returns one shared unwrapper for every T, so the raw instance is cast unchecked.
     */
    public static <T> i_2<BaseBean<T>, T> handResult() {
        return BaseBeanUnwrapper.INSTANCE;
    }

    /**
     * Builds a new transformer on each call, bound to the given scheduler.
     */
    public static <T> i_2<T, T> toMain(s scheduler) {
        return new MainThreadTransformer(scheduler);
    }


    private static <T> e_2<T> createData(final T t) {
        return e_2.a(e -> {
            e.onNext(t);
            e.onComplete();
        }, d.a.a_2.ERROR);
    }
}
