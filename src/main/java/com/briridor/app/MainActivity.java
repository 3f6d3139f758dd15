package com.briridor.app;

import androidx.annotation.NonNull;

import autofill.AutofillRuntimeBridge;
import autofill.PendingRequestHolder;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Hosts the Flutter front end. Its engine's messenger carries the DEK cache bridge and, through
 * PendingRequestHolder, the vault calls of the autofill sheet.
 */
public class MainActivity extends FlutterActivity {
    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        AutofillRuntimeBridge.INSTANCE.register(flutterEngine.getDartExecutor());
        PendingRequestHolder.INSTANCE.setCurrent(flutterEngine.getDartExecutor());
    }

    @Override
    public void cleanUpFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        PendingRequestHolder.INSTANCE.setCurrent(null);
        super.cleanUpFlutterEngine(flutterEngine);
    }
}
