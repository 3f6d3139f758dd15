/*
 * Sends autofill, save and unlock requests from native code to Dart over one MethodChannel and
 * passes each reply back through a small callback interface. Every public method first reads the
 * current BinaryMessenger from PendingRequestHolder; if it is null nothing is sent and the
 * callback is answered at once with ENGINE_UNAVAILABLE, or with false, false for the biometric
 * check, while setHandler just returns. Otherwise a new MethodChannel is built for the call, and
 * the reply is parsed by one MethodChannel.Result class per reply shape: credentials, save status,
 * no data, or the two biometric flags. Arguments travel as maps with String keys.
 */
package com.briridor.app.autofill;

import autofill.AutofillCredentialsResult;
import autofill.PendingRequestHolder;
import autofill.SaveResult;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CredentialsAutofill {
    /**
     * The name every call and setHandler use, so the Dart side must listen on this exact string
     * for requests to reach it.
     */
    @NotNull
    public static final String CHANNEL_NAME = "com.briridor.app/autofill_credentials";

    private CredentialsAutofill() {
    }

    /**
     * Shared instance; the private constructor keeps it the only one, and the class has no
     * instance fields, so the messenger state lives in PendingRequestHolder.
     */
    @NotNull
    public static final CredentialsAutofill INSTANCE = new CredentialsAutofill();

    /**
     * Answered either by GetCredentialsChannelCallback or directly with ENGINE_UNAVAILABLE when no
     * messenger is present.
     */
    public interface CredentialsCallback {
        void onSuccess(@NotNull AutofillCredentialsResult credentials);

        void onError(@NotNull String errorCode, @Nullable String errorMessage);
    }

    public interface VoidCallback {
        void onSuccess();

        void onError(@NotNull String errorCode, @Nullable String errorMessage);
    }

    /**
     * Has no error path: callers cannot tell a failed call from both flags being false.
     */
    public interface BooleanPairCallback {
        void onResult(boolean enabled, boolean hasKEK);
    }

    public interface SaveCredentialsCallback {
        void onSuccess(@NotNull SaveResult result);

        void onError(@NotNull String errorCode, @Nullable String errorMessage);
    }

    // ---- Autofill methods ----

    public void getCredentials(@NotNull String entryId, @NotNull CredentialsCallback callback) {
        invokeForCredentials(
                "getCredentials",
                MapsKt.mapOf(TuplesKt.to("entryId", entryId)),
                callback);
    }

    public void saveCredentials(
            @NotNull String sessionId,
            @NotNull String username,
            @NotNull String password,
            @NotNull String name,
            @NotNull String packageName,
            @Nullable String domain,
            @NotNull SaveCredentialsCallback callback) {
        // When no engine is attached the callback fires synchronously, before this method returns,
        // and nothing is sent to Dart.
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) {
            callback.onError("ENGINE_UNAVAILABLE", "Main Flutter engine unavailable");
            return;
        }
        MethodChannel ch = new MethodChannel(messenger, CHANNEL_NAME);
        // A null domain is sent as an empty string, so Dart never receives null for this key.
        String d = domain != null ? domain : "";
        ch.invokeMethod("saveCredentials", MapsKt.mapOf(
                TuplesKt.to("sessionId", sessionId),
                TuplesKt.to("username", username),
                TuplesKt.to("password", password),
                TuplesKt.to("name", name),
                TuplesKt.to("packageName", packageName),
                TuplesKt.to("domain", d)), new SaveCredentialsChannelCallback(callback));
    }

    public void verifyPinAndSaveCredentials(
            @NotNull String pin,
            @NotNull String sessionId,
            @NotNull String username,
            @NotNull String password,
            @NotNull String name,
            @NotNull String packageName,
            @Nullable String domain,
            @NotNull SaveCredentialsCallback callback) {
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) {
            callback.onError("ENGINE_UNAVAILABLE", "Main Flutter engine unavailable");
            return;
        }
        MethodChannel ch = new MethodChannel(messenger, CHANNEL_NAME);
        String d = domain != null ? domain : "";
        ch.invokeMethod(
                "verifyPinAndSaveCredentials",
                MapsKt.mapOf(
                        TuplesKt.to("pin", pin),
                        TuplesKt.to("sessionId", sessionId),
                        TuplesKt.to("username", username),
                        TuplesKt.to("password", password),
                        TuplesKt.to("name", name),
                        TuplesKt.to("packageName", packageName),
                        TuplesKt.to("domain", d)),
                new VerifyPinSaveChannelCallback(callback));
    }

    /**
     * A new MethodChannel on the current messenger and this name installs handler for incoming
     * Dart calls; with no messenger it returns silently and nothing is registered.
     */
    public void setHandler(@NotNull MethodChannel.MethodCallHandler handler) {
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) return;
        new MethodChannel(messenger, CHANNEL_NAME).setMethodCallHandler(handler);
    }

    // ---- Biometric lock methods ----

    public void isBiometricEnabled(@NotNull BooleanPairCallback callback) {
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) {
            callback.onResult(false, false);
            return;
        }
        MethodChannel ch = new MethodChannel(messenger, CHANNEL_NAME);
        // The Dart method name, isBiometricEnabledForAutofill, differs from this Java name; an
        // empty map is passed as the arguments.
        ch.invokeMethod("isBiometricEnabledForAutofill", MapsKt.emptyMap(), new BiometricStatusChannelCallback(callback));
    }

    public void unlockWithBiometric(@NotNull VoidCallback callback) {
        // UnlockChannelCallback ignores the reply value, so any success from Dart reaches
        // onSuccess.
        invokeForVoid("biometricUnlock", MapsKt.emptyMap(), callback);
    }

    public void verifyPinAndUnlock(@NotNull String pin, @NotNull VoidCallback callback) {
        invokeForVoid("verifyPinAndUnlock", MapsKt.mapOf(TuplesKt.to("pin", pin)), callback);
    }

    public void attachContext(
            @NotNull String entryId,
            @NotNull String username,
            @NotNull String password,
            @NotNull String packageName,
            @Nullable String domain,
            @NotNull VoidCallback callback) {
        String d = domain != null ? domain : "";
        // Sent as attachContextToEntry; unlike saveCredentials it carries an entryId but no name,
        // and reports only success or failure.
        invokeForVoid(
                "attachContextToEntry",
                MapsKt.mapOf(
                        TuplesKt.to("entryId", entryId),
                        TuplesKt.to("username", username),
                        TuplesKt.to("password", password),
                        TuplesKt.to("packageName", packageName),
                        TuplesKt.to("domain", d)),
                callback);
    }

    public void getBiometricCredentials(@NotNull String entryId, @NotNull CredentialsCallback callback) {
        // Sent as biometricGetCredentials, with replies checked exactly as for getCredentials.
        invokeForCredentials(
                "biometricGetCredentials",
                MapsKt.mapOf(TuplesKt.to("entryId", entryId)),
                callback);
    }

    public void verifyPinAndGetCredentials(
            @NotNull String pin,
            @NotNull String entryId,
            @NotNull CredentialsCallback callback) {
        invokeForCredentials(
                "verifyPinAndGetCredentials",
                MapsKt.mapOf(
                        TuplesKt.to("pin", pin),
                        TuplesKt.to("entryId", entryId)),
                callback);
    }

    // ---- Channel helpers ----

    public void invokeForCredentials(
            String method,
            Map<String, ?> args,
            CredentialsCallback callback) {
        // Shared path for every credential lookup: a missing messenger gives ENGINE_UNAVAILABLE at
        // once, otherwise a fresh channel sends method with args and GetCredentialsChannelCallback
        // validates the reply.
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) {
            callback.onError("ENGINE_UNAVAILABLE", "Main Flutter engine messenger unavailable");
            return;
        }
        MethodChannel ch = new MethodChannel(messenger, CHANNEL_NAME);
        ch.invokeMethod(method, args, new GetCredentialsChannelCallback(callback));
    }

    public void invokeForVoid(
            String method,
            Map<String, ?> args,
            VoidCallback callback) {
        // Same flow as invokeForCredentials but for calls whose reply carries no data, handled by
        // UnlockChannelCallback.
        BinaryMessenger messenger = PendingRequestHolder.INSTANCE.getCurrent();
        if (messenger == null) {
            callback.onError("ENGINE_UNAVAILABLE", "Main Flutter engine messenger unavailable");
            return;
        }
        MethodChannel ch = new MethodChannel(messenger, CHANNEL_NAME);
        ch.invokeMethod(method, args, new UnlockChannelCallback(callback));
    }
}
