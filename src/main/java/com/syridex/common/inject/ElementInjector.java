/*
 * Contract for reflection-based injectors: matches filters annotated elements, and inject binds
 * views into them.
 */
package com.syridex.common.inject;

import android.view.View;

import java.lang.reflect.AnnotatedElement;

public interface ElementInjector<T extends AnnotatedElement> {

  void inject(Object targetObj, View view, T element);

  boolean matches(AnnotatedElement element);

}
