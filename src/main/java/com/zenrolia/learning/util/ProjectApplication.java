/*
 * Keeps a static reference to the running Application so code without a context can reach it.
 */
package com.zenrolia.learning.util;

import android.app.Application;

/**
 * The app's Application (the manifest names it): code that has no context of its own, such as
 * UserPrefs, reaches the app through getInstance().
 */
public class ProjectApplication extends Application {
    public static ProjectApplication instance;

    public static ProjectApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set in onCreate, so getInstance returns null until the application has been created.
        instance = this;
    }
}
