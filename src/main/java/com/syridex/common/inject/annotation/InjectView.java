/*
 * Marks a field for ViewInjector; runtime retention lets reflection read value, the id passed to
 * findViewById.
 */
package com.syridex.common.inject.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标注View，允许私有、公共
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface InjectView {
  int value();
}
