package com.briridor.app;

import androidkeystore.AndroidKeyStoreProvider;

/**
 * Robolectric's test application for MainApplication: the host installs the Android Keystore
 * stand-in, as a device has its keystore, before the app starts.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        AndroidKeyStoreProvider.install();
        super.onCreate();
    }
}
