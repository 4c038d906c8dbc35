/*
 * Walks the target object's own declared fields and then its declared methods, and hands each
 * member to every registered ElementInjector whose matches accepts it. That injector then binds
 * views found under a root view. The activity overload uses the window's decor view as that root.
 * Members inherited from superclasses are not visited.
 */
package com.syridex.common.inject;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class ViewInjector {
  private static List<? extends ElementInjector<? extends AccessibleObject>> injectors = Arrays.asList(
      new ViewFieldInjector());

  public static void inject(FragmentActivity activity){
    inject(activity,activity.getWindow().getDecorView());
  }

  public static void inject(Object targetObj,View view){
    Class<?> cls = targetObj.getClass();
    Field[] fields = cls.getDeclaredFields();
    for (Field field : fields){
      injectMember(targetObj,field,view);
    }
    Method[] methods = cls.getDeclaredMethods();
    for (Method method : methods){
      injectMember(targetObj,method,view);
    }
  }

  private static void injectMember(Object targetObj, AccessibleObject member, View view) {
    // The raw type lets a Field-typed injector receive any AccessibleObject, so matches must
    // reject any member that inject cannot cast.
    for (ElementInjector injector : injectors){
      if (injector.matches(member)){
        injector.inject(targetObj,view,member);
      }
    }
  }

}
