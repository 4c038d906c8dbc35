/*
 * Binds a field marked with InjectView to the child view whose id the annotation holds, looked up
 * under the root view that ViewInjector passes in.
 */
package com.syridex.common.inject;

import android.view.View;

import com.syridex.common.inject.annotation.InjectView;

import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Field;

/**
 * 通过Field注解进行字段注入
 */
public class ViewFieldInjector implements ElementInjector<Field>{

  @Override public void inject(Object targetObj, View view, Field element) {
    InjectView bindView = element.getAnnotation(InjectView.class);
    if (bindView!=null){
      View childView = view.findViewById(bindView.value());
      // Lets private fields be written; findViewById gives null when no child has the id, so a
      // missing id leaves the field set to null.
      element.setAccessible(true);
      try {
        element.set(targetObj,childView);
      } catch (IllegalAccessException e) {
        throw new RuntimeException(e);
      }
    }
  }

  @Override public boolean matches(AnnotatedElement element) {
    return element.isAnnotationPresent(InjectView.class);
  }
}
