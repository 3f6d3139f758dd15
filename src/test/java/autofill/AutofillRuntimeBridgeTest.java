/*
 * Drives AutofillRuntimeBridge.handleCall with a recording MethodChannel.Result to check the
 * cached key's lifecycle. Setting stores a copy, reads hand out copies, and clearing or setting an
 * empty key removes it. Any other method name gets notImplemented.
 */
package autofill;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AutofillRuntimeBridgeTest {
    private final List<Object> replies = new ArrayList<>();
    private final MethodChannel.Result result = new MethodChannel.Result() {
        @Override
        public void success(Object value) {
            replies.add(value);
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            replies.add("error " + errorCode);
        }

        @Override
        public void notImplemented() {
            replies.add("notImplemented");
        }
    };

    /**
     * Passes bytes under the "bytes" argument and returns the newest reply, whether a success
     * value, error text or notImplemented.
     */
    private Object call(String method, byte[] bytes) {
        AutofillRuntimeBridge.handleCall(new MethodCall(method, Collections.singletonMap("bytes", bytes)), result);
        return replies.get(replies.size() - 1);
    }

    @Test
    public void cachesACopyOfTheKeyHandsOutCopiesAndClearsIt() {
        byte[] key = {1, 2, 3};
        assertEquals(true, call("setCachedDEK", key));
        // Changing the caller's array after setting shows the bridge kept its own copy.
        key[0] = 9;
        assertTrue(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());

        byte[] read = (byte[]) call("getCachedDEK", null);
        assertArrayEquals(new byte[]{1, 2, 3}, read);
        // Changing a returned array leaves the cached key as it was.
        read[1] = 9;
        assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) call("getCachedDEK", null));

        assertEquals(true, call("clearCachedDEK", null));
        assertFalse(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());
        assertEquals(null, call("getCachedDEK", null));

        call("setCachedDEK", key);
        // An empty array clears the key instead of caching it.
        assertEquals(true, call("setCachedDEK", new byte[0]));
        assertFalse(AutofillRuntimeBridge.INSTANCE.getHasCachedKey());
    }

    @Test
    public void answersNotImplementedToAnyOtherMethod() {
        assertEquals("notImplemented", call("getCachedKEK", null));
        assertEquals("notImplemented", call(null, null));
    }
}
