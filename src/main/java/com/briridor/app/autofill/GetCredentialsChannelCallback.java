/*
 * Checks the Dart reply to a credential lookup and passes a username and password pair to a
 * CredentialsCallback, turning every other outcome into onError. Channel errors keep Dart's code
 * and message, an unimplemented method becomes NOT_IMPLEMENTED, and a success without usable
 * fields becomes INVALID_RESULT.
 */
package com.briridor.app.autofill;

import autofill.AutofillCredentialsResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Platform channel callback for the credential lookups of {@link CredentialsAutofill}
 * ({@link CredentialsAutofill#getCredentials}, {@link CredentialsAutofill#biometricGetCredentials}
 * and {@link CredentialsAutofill#verifyPinAndGetCredentials}).
 */
final class GetCredentialsChannelCallback implements MethodChannel.Result {
    private final CredentialsAutofill.CredentialsCallback callback;

    GetCredentialsChannelCallback(CredentialsAutofill.CredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(@Nullable Object result) {
        Map<?, ?> m = result instanceof Map<?, ?> ? (Map<?, ?>) result : null;
        Object u = m != null ? m.get("username") : null;
        Object p = m != null ? m.get("password") : null;
        String username = u instanceof String ? (String) u : null;
        String password = p instanceof String ? (String) p : null;

        // Both values must be non-blank Strings: a non-map or null reply, a missing key, a number,
        // or a whitespace-only password such as "  " all end here as INVALID_RESULT.
        if (username == null || StringsKt.isBlank(username) || password == null || StringsKt.isBlank(password)) {
            callback.onError("INVALID_RESULT", "missing username/password");
        } else {
            callback.onSuccess(new AutofillCredentialsResult(username, password));
        }
    }

    @Override
    public void error(@NotNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // errorDetails is dropped; only the code and message reach the callback.
        callback.onError(errorCode, errorMessage);
    }

    @Override
    public void notImplemented() {
        callback.onError("NOT_IMPLEMENTED", "Method not implemented in Flutter");
    }
}
