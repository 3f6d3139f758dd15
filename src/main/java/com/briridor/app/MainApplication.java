package com.briridor.app;

import android.app.Application;

import autofill.LocaleManager;

/**
 * Sets up LocaleManager's preferences before any activity attaches its base context.
 */
public class MainApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        LocaleManager.INSTANCE.initPrefs(this);
    }
}
