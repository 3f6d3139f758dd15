/*
 * Turns the Dart reply to the biometric-status call into two booleans for a BooleanPairCallback;
 * each of its three reply paths calls onResult exactly once, and failures read as false, false.
 */
package com.briridor.app.autofill;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Platform channel callback for {@link CredentialsAutofill#isBiometricEnabled}.
 */
final class BiometricStatusChannelCallback implements MethodChannel.Result {
    private final CredentialsAutofill.BooleanPairCallback callback;

    BiometricStatusChannelCallback(CredentialsAutofill.BooleanPairCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(@Nullable Object result) {
        Map<?, ?> m = result instanceof Map<?, ?> ? (Map<?, ?>) result : null;
        Object e = m != null ? m.get("enabled") : null;
        Object k = m != null ? m.get("hasKEK") : null;
        // A flag is true only for a Boolean true under its key, so a non-map reply, a missing key,
        // null or the string "true" all give false.
        boolean isEnabled = e instanceof Boolean && (Boolean) e;
        boolean hasKEK = k instanceof Boolean && (Boolean) k;
        callback.onResult(isEnabled, hasKEK);
    }

    @Override
    public void error(@NotNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        callback.onResult(false, false);
    }

    @Override
    public void notImplemented() {
        callback.onResult(false, false);
    }
}
