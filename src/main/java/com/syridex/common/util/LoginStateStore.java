/*
 * Reads and writes primitive values and Gson-encoded lists in the USER_LOGIN_STATE preferences
 * file. Typed access picks its getter or setter from the runtime type of the default or value
 * argument. Lists are stored as one JSON string. A null or empty list is written as an empty
 * string, which both getList overloads turn back into an empty list. With a null context, getValue
 * returns null, getList returns an empty list, and putValue and putList do nothing.
 */
package com.syridex.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class LoginStateStore {
  /**
   * Requires a non-null context.
   */
  public static String getString2(Context context, String key, String defaultValue){
    SharedPreferences prefs = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE);
    return prefs.getString(key, defaultValue);
  }
  
    public static Object getValue(Context context, String key, Object defaultValue) {

        if (context == null) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE);
        // The default's runtime type picks the getter, so getValue(ctx, k, 0) reads an int. A null
        // or other-typed default returns null, and a key stored with a different type makes the
        // getter throw ClassCastException.
        if (defaultValue instanceof String) {
            return prefs.getString(key, (String)defaultValue);
        } else if (defaultValue instanceof Integer) {
            return prefs.getInt(key, (Integer)defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return prefs.getBoolean(key, (Boolean)defaultValue);
        } else if (defaultValue instanceof Float) {
            return prefs.getFloat(key, (Float)defaultValue);
        } else if (defaultValue instanceof Long) {
            return prefs.getLong(key, (Long)defaultValue);
        }
        return null;
    }

    public static <T> List<T> getList(Context context, String key){
        List<T> arrayList = new ArrayList<>();
        if (context == null) {
            return arrayList;
        }
        SharedPreferences prefs = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE);
        String result = prefs.getString(key,null);
        if (TextUtils.isEmpty(result)) {
            return arrayList;
        }
        Gson gson = new Gson();
        // Elements come back as Gson's default types for untyped JSON, such as maps and doubles,
        // not as T; use the Class overload for typed elements.
        arrayList = (List)gson.fromJson(result,
                new ListTypeToken().getType()
        );
        return arrayList;
    }

    public static<T> List<T> getList(Context context, String key, Class<T> clazz){
        List<T> list = new ArrayList<>();
        if (context == null) {
            return list;
        }
        SharedPreferences prefs = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE);
        String result = prefs.getString(key,null);
        if(TextUtils.isEmpty(result)){
            return list;
        }
        Gson gson = new Gson();
        // The stored string must be a JSON array; each element is converted to clazz separately.
        JsonArray array = new JsonParser().parse(result).getAsJsonArray();
        for(final JsonElement elem : array){
            list.add(gson.fromJson(elem, clazz));
        }
        return list;
    }

    public static <T> void  putList(Context context,String key, List<T> mClassModel){
        if (context == null) {
            return;
        }
        SharedPreferences.Editor prefs = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE).edit();
        // A null or empty list is stored as "", which both readers treat like an absent key.
        prefs.putString(key,mClassModel==null || mClassModel.size()<=0 ? "" : new Gson().toJson(mClassModel));
        prefs.commit();
        EditorCompat.applyEditor(prefs);
    }

    public static void putValue(Context context,String key, Object value){
        if (context == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences("USER_LOGIN_STATE", Context.MODE_PRIVATE).edit();
        // Values of other types are stored as their toString text and null as "", so they read
        // back only as strings.
        if (value instanceof String) {
            editor.putString(key,(String)value);
        } else if (value instanceof Integer) {
            editor.putInt(key,(Integer)value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean)value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float)value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long)value);
        } else {
            String temp = "";
            if(value == null){
                temp = "";
            }else {
                temp = value.toString();
            }
            editor.putString(key,temp);
        }
        // commit writes synchronously on the calling thread.
        editor.commit();
    }

    /**
     * Resolves Editor.apply by reflection once, at class initialization, and falls back to commit
     * when the method is missing or its invocation fails.
     */
    private static class EditorCompat {

        private static final Method applyMethod = findApplyMethod();
        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
                // fall through
            }  catch (IllegalAccessException | InvocationTargetException e) {
                // fall through
            }
            // 无法通过反射调用apply时改用commit
            editor.commit();
        }
    }
}
