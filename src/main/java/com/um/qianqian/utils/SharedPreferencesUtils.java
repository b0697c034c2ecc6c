/*
 * Stores and reads single values in the private preferences file share_date, choosing the typed
 * accessor from the runtime class of the value or default: String, Integer, Boolean, Float or
 * Long.
 */
package com.um.qianqian.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 *	描述：封装SharedPreferences工具类。key-value方式存储，实现数据持久化
 */
public class SharedPreferencesUtils {

	// 文件名
	private static final String FILE_NAME = "share_date";

	/**
	 * 获取从本地sp中存储的数据
	 * 
	 * @param key
	 *            键：sp的key
	 * @param defaultObject
	 *            默认值：决定返回值类型
	 */
	public static Object getParam(Context context, String key, final Object defaultObject) {
		// The default decides the type read; e.g. passing 0 boxes to Integer and calls getInt. A
		// null default throws NullPointerException here, and any other class, such as Double,
		// returns null.
		String type = defaultObject.getClass().getSimpleName();

		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

		if ("String".equals(type)) {
			return sp.getString(key, (String) defaultObject);
		} else if ("Integer".equals(type)) {
			return sp.getInt(key, (Integer) defaultObject);
		} else if ("Boolean".equals(type)) {
			return sp.getBoolean(key, (Boolean) defaultObject);
		} else if ("Float".equals(type)) {
			return sp.getFloat(key, (Float) defaultObject);
		} else if ("Long".equals(type)) {
			return sp.getLong(key, (Long) defaultObject);
		}

		return null;
	}

	/**
	 * 保存数据到本地sp
	 * 
	 * @param key
	 *            键：保存到sp的key
	 * @param object
	 *            值：保存数据
	 */
	public static boolean setParam(Context context, String key, final Object object) {
		String type = object.getClass().getSimpleName();
		SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();

		if ("String".equals(type)) {
			editor.putString(key, (String) object);
		} else if ("Integer".equals(type)) {
			editor.putInt(key, (Integer) object);
		} else if ("Boolean".equals(type)) {
			editor.putBoolean(key, (Boolean) object);
		} else if ("Float".equals(type)) {
			editor.putFloat(key, (Float) object);
		} else if ("Long".equals(type)) {
			editor.putLong(key, (Long) object);
		}

		// apply writes asynchronously; for an unsupported type it applies an empty edit. The
		// method returns false on every path.
		editor.apply();

		return false;
	}


}
