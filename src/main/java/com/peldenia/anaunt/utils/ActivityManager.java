package com.peldenia.anaunt.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * The app's own stack of open activities (not android.app.ActivityManager); BaseActivity adds and
 * removes itself.
 */
public class ActivityManager {
	private static ActivityManager instance;
	private Stack<Activity> activityStack = new Stack<Activity>();

	private ActivityManager() {
	}

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * Finishes the activity on top and takes it off the stack.
	 */
	public void finishCurrentActivity() {
		if (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}

	/**
	 * Finishes every activity on the stack.
	 */
	public void finishAllActivity() {
		while (!activityStack.isEmpty()) {
			activityStack.pop().finish();
		}
	}
}
