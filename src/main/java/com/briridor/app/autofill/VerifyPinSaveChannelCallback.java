/*
 * Checks the Dart reply to verifyPinAndSaveCredentials with the same rules as
 * SaveCredentialsChannelCallback, differing only in the NOT_IMPLEMENTED message, and hands a
 * SaveResult to the SaveCredentialsCallback.
 */
package com.briridor.app.autofill;

import autofill.SaveResult;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Platform channel callback for {@link CredentialsAutofill#verifyPinAndSaveCredentials}.
 */
final class VerifyPinSaveChannelCallback implements MethodChannel.Result {
    private final CredentialsAutofill.SaveCredentialsCallback callback;

    VerifyPinSaveChannelCallback(CredentialsAutofill.SaveCredentialsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void success(@Nullable Object result) {
        Map<?, ?> m = result instanceof Map<?, ?> ? (Map<?, ?>) result : null;
        Object s = m != null ? m.get("status") : null;
        String status = s instanceof String ? (String) s : null;
        // A blank or missing status fails as INVALID_RESULT even when an entryId is present, for
        // example a reply of just {entryId: "x"}.
        if (status == null || StringsKt.isBlank(status)) {
            callback.onError("INVALID_RESULT", "missing save status");
        } else {
            Object e = m != null ? m.get("entryId") : null;
            // A missing or non-String entryId becomes null without failing the call.
            String entryId = e instanceof String ? (String) e : null;
            callback.onSuccess(new SaveResult(status, entryId));
        }
    }

    @Override
    public void error(@NotNull String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
        // Dart's error code passes through unchanged, so callers see whatever code the Dart
        // handler raised.
        callback.onError(errorCode, errorMessage);
    }

    @Override
    public void notImplemented() {
        callback.onError("NOT_IMPLEMENTED", "verifyPinAndSaveCredentials not implemented in Flutter");
    }
}
