package com.peldenia.anaunt.utils;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peldenia.anaunt.bean.UserBean;

/**
 * The application (manifest android:name). Keeps flags such as "is_login" and the logged-in user in
 * SharedPreferences, so both survive a restart.
 */
public class MyApplication extends Application {
	private static final String PREFS_NAME = "anaunt";
	private static final String KEY_USER = "user_bean";
	private static MyApplication instance;
	private UserBean userBean;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static MyApplication getInstance() {
		return instance;
	}

	private SharedPreferences getPreferences() {
		return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	}

	public void setBooleanValue(String key, boolean value) {
		getPreferences().edit().putBoolean(key, value).commit();
	}

	public boolean getBoolValue(String key) {
		return getPreferences().getBoolean(key, false);
	}

	/**
	 * Remembers the logged-in user; null forgets it.
	 */
	public void setUserBean(UserBean userBean) {
		this.userBean = userBean;
		if (userBean == null) {
			getPreferences().edit().remove(KEY_USER).commit();
		} else {
			getPreferences().edit().putString(KEY_USER, new Gson().toJson(userBean)).commit();
		}
	}

	/**
	 * The logged-in user, read back from the preferences after a restart; null when none.
	 */
	public UserBean getUserBean() {
		if (userBean == null) {
			String json = getPreferences().getString(KEY_USER, null);
			if (json != null) {
				userBean = new Gson().fromJson(json, UserBean.class);
			}
		}
		return userBean;
	}
}
