/*
 * Maps the reply to a call that returns no data onto a VoidCallback: any success, whatever its
 * value, gives onSuccess, while errors keep Dart's code and message.
 */
package com.briridor.app.autofill;

import io.flutter.plugin.common.MethodChannel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Platform channel callback for {@link CredentialsAutofill#unlockWithBiometric},
 * {@link CredentialsAutofill#verifyPinAndUnlock} and {@link CredentialsAutofill#attachContext}.
 */
final class UnlockChannelCallback implements MethodChannel.Result {
    private final CredentialsAutofill.VoidCallback callback;

    UnlockChannelCallback(CredentialsAutofill.VoidCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(@Nullable Object result) {
        // result is ignored, so null and false also reach onSuccess.
        callback.onSuccess();
    }

    @Override
    public void error(@NotNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        callback.onError(errorCode, errorMessage);
    }

    @Override
    public void notImplemented() {
        // The same code and message serve every method this class handles, so the message does not
        // name the method.
        callback.onError("NOT_IMPLEMENTED", "Method not implemented in Flutter");
    }
}
