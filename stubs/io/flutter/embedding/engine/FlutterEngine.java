// Stand-in for Flutter's io.flutter.embedding.engine.FlutterEngine: no renderer and no Dart VM; it
// starts the app's Dart side as its stand-in (DartVault) on the engine's Dart-side messenger.
package io.flutter.embedding.engine;

import android.content.Context;

import com.briridor.app.dart.DartVault;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final DartVault dartProgram;

    public FlutterEngine(Context context) {
        dartProgram = new DartVault(context, dartExecutor.getDartSide());
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The running Dart side, where a test does what the app's user would set up in its screens. */
    public DartVault getDartProgram() {
        return dartProgram;
    }
}
