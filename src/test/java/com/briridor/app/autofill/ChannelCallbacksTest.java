/*
 * Unit tests for the channel callbacks that turn a Dart reply, delivered as a
 * MethodChannel.Result, into one CredentialsAutofill callback. Each assertion delivers a single
 * success, error or notImplemented and reads the text Outcome recorded. The expected string
 * therefore shows both which callback fired and with what values. The tests use only plain maps
 * and strings and need no Android runtime.
 */
package com.briridor.app.autofill;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ChannelCallbacksTest {
    /**
     * Builds a map from alternating key and value arguments. A key that is not a String throws
     * ClassCastException, an odd count throws ArrayIndexOutOfBoundsException, and a repeated key
     * keeps its later value. CredentialsAutofillTest reuses it.
     */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /**
     * Every callback in a test reports into this one Outcome, and each helper returns the newest
     * report.
     */
    private final Outcome outcome = new Outcome();

    /**
     * Delivers a Dart success and returns what the callback reported.
     */
    private String success(MethodChannel.Result result, Object reply) {
        result.success(reply);
        return outcome.seen;
    }

    private String error(MethodChannel.Result result) {
        // Dart's error code and message are expected to reach the callback unchanged.
        result.error("PIN_INVALID", "wrong PIN", null);
        return outcome.seen;
    }

    /**
     * The callback's own notImplemented message is what the assertions check.
     */
    private String notImplemented(MethodChannel.Result result) {
        result.notImplemented();
        return outcome.seen;
    }

    @Test
    public void credentialsNeedANonBlankUsernameAndPassword() {
        GetCredentialsChannelCallback callback = new GetCredentialsChannelCallback(outcome);
        assertEquals("AutofillCredentialsResult(username=alice, password=pw)", success(callback, map("username", "alice", "password", "pw")));
        // A blank username, a non-string password or a reply that is not a map each give
        // INVALID_RESULT instead of credentials.
        assertEquals("INVALID_RESULT: missing username/password", success(callback, map("username", " ", "password", "pw")));
        assertEquals("INVALID_RESULT: missing username/password", success(callback, map("username", "alice", "password", 7)));
        assertEquals("INVALID_RESULT: missing username/password", success(callback, "alice"));
        assertEquals("PIN_INVALID: wrong PIN", error(callback));
        assertEquals("NOT_IMPLEMENTED: Method not implemented in Flutter", notImplemented(callback));
    }

    @Test
    public void saveRepliesNeedAStatusAndMayLackTheEntryId() {
        for (MethodChannel.Result callback : new MethodChannel.Result[]{new SaveCredentialsChannelCallback(outcome),
                new VerifyPinSaveChannelCallback(outcome)}) {
            assertEquals("SaveResult(status=created, entryId=e1)", success(callback, map("status", "created", "entryId", "e1")));
            // A non-string entryId is dropped to null and the save still succeeds. Only a missing
            // or empty status, or a null reply, is rejected.
            assertEquals("SaveResult(status=updated, entryId=null)", success(callback, map("status", "updated", "entryId", 3)));
            assertEquals("INVALID_RESULT: missing save status", success(callback, map("status", "", "entryId", "e1")));
            assertEquals("INVALID_RESULT: missing save status", success(callback, null));
            assertEquals("PIN_INVALID: wrong PIN", error(callback));
        }
        // The two save callbacks share every path except this message, which names their Dart
        // method.
        assertEquals("NOT_IMPLEMENTED: saveCredentials not implemented in Flutter", notImplemented(new SaveCredentialsChannelCallback(outcome)));
        assertEquals("NOT_IMPLEMENTED: verifyPinAndSaveCredentials not implemented in Flutter", notImplemented(new VerifyPinSaveChannelCallback(outcome)));
    }

    @Test
    public void biometricStatusReadsEachFlagAndFailsClosed() {
        BiometricStatusChannelCallback callback = new BiometricStatusChannelCallback(outcome);
        assertEquals("true/true", success(callback, map("enabled", true, "hasKEK", true)));
        // "yes" is not a boolean, so hasKEK reads false while enabled stays true.
        assertEquals("true/false", success(callback, map("enabled", true, "hasKEK", "yes")));
        assertEquals("false/false", success(callback, null));
        // Sets the report to true/true first, so the false/false that follows proves error and
        // notImplemented report both flags off. Otherwise the old value could simply have been
        // left in place.
        success(callback, map("enabled", true, "hasKEK", true));
        assertEquals("false/false", error(callback));
        success(callback, map("enabled", true, "hasKEK", true));
        assertEquals("false/false", notImplemented(callback));
    }

    @Test
    public void unlockTakesAnyReplyAsDone() {
        UnlockChannelCallback callback = new UnlockChannelCallback(outcome);
        // Any success counts as done, even a null reply.
        assertEquals("done", success(callback, null));
        assertEquals("PIN_INVALID: wrong PIN", error(callback));
        assertEquals("NOT_IMPLEMENTED: Method not implemented in Flutter", notImplemented(callback));
    }
}
