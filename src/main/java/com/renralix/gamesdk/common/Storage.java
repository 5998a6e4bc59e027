/*
 * Typed get, save and delete helpers over one private SharedPreferences file named NAME, fetched
 * from the SDK's application context on every call. When that context is null, getters return the
 * caller's default and saves and deletes are dropped without notice. Writes use apply, so the
 * change is visible in memory at once and reaches disk in the background.
 */
package com.renralix.gamesdk.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.renralix.gamesdk.Gamesdk;

public class Storage {
	public static final String AGREEMENT = "agreement";
	public static final String NAME = "renralix_game_sdk";
	public static final String NAME_USER_INFO = "user_info";
	public static final String NAME_REAL_AUTH = "real_auth";

	public static void del(String key) {
		SharedPreferences.Editor editor = getEditor();
		if (editor != null)
			editor.remove(key).apply();
	}

	/**
	 * Returns a boxed Long, so callers unboxing it get the primitive default when no preferences
	 * are available.
	 */
	public static Long getLong(String key, long defVal) {
		SharedPreferences sp = getSharedPreferences();
		if (sp == null)
			return defVal;
		// If the key was saved with a different type, SharedPreferences throws ClassCastException
		// instead of returning defVal.
		return sp.getLong(key, defVal);
	}

	public static int getInt(String key, int defVal) {
		SharedPreferences sp = getSharedPreferences();
		if (sp == null)
			return defVal;
		return sp.getInt(key, defVal);
	}

	public static boolean getBoolean(String key, boolean defVal) {
		SharedPreferences sp = getSharedPreferences();
		if (sp == null)
			return defVal;
		return sp.getBoolean(key, defVal);
	}

	public static String getString(String key, String defVal) {
		SharedPreferences sp = getSharedPreferences();
		if (sp == null)
			return defVal;
		return sp.getString(key, defVal);
	}

	public static void save(String key, long value) {
		SharedPreferences.Editor editor = getEditor();
		// apply does not report failure, so a write that never reaches disk goes unnoticed by the
		// caller.
		if (editor != null)
			editor.putLong(key, value).apply();
	}

	public static void save(String key, int value) {
		SharedPreferences.Editor editor = getEditor();
		if (editor != null)
			editor.putInt(key, value).apply();
	}

	public static void save(String key, boolean value) {
		SharedPreferences.Editor editor = getEditor();
		if (editor != null)
			editor.putBoolean(key, value).apply();
	}

	public static void save(String key, String value) {
		SharedPreferences.Editor editor = getEditor();
		if (editor != null)
			editor.putString(key, value).apply();
	}

	private static SharedPreferences getSharedPreferences() {
		// The context is looked up on each call, so storage works only once the SDK implementation
		// has its context.
		Context context = Gamesdk.getInstance().getImpl().getAppContext();
		if (context == null) return null;
		return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
	}

	private static SharedPreferences.Editor getEditor() {
		SharedPreferences sharedPreferences = getSharedPreferences();
		if (sharedPreferences == null) return null;
		// A fresh editor is made for each save or delete, so each call commits on its own.
		return sharedPreferences.edit();
	}

}
