/*
 * Keeps one process-wide key byte array in memory and exposes it to Flutter code over a
 * MethodChannel. register binds the channel, and every incoming call passes through handleCall to
 * dispatch, which reads, replaces or wipes the static cachedDek. Writes go through the
 * synchronized setCachedKey and clearCachedKey, which zero the old array before dropping it; reads
 * take the volatile field without locking.
 */
package autofill;

import java.util.Arrays;

import kotlin.jvm.internal.SourceDebugExtension;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import kotlin.jvm.internal.Intrinsics;

/** Android 自动填充运行时的 DEK 缓存桥接。 */
@SourceDebugExtension("SMAP\nAutofillRuntimeBridge.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AutofillRuntimeBridge.kt\ncom/briridor/app/autofill/AutofillRuntimeBridge\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,66:1\n1#2:67\n*E\n")
public final class AutofillRuntimeBridge {

    @cm.l_2
    public static final String channelName = "com.briridor.app/autofill_runtime";

    /**
     * volatile so getHasCachedKey and the getCachedDEK branch see the latest array without taking
     * the lock; null means no key is cached.
     */
    @cm.m_2
    public static volatile byte[] cachedDek;

    @cm.l_2
    public static final AutofillRuntimeBridge INSTANCE = new AutofillRuntimeBridge();

    public final void register(@cm.l_2 BinaryMessenger binaryMessenger) {
        Intrinsics.checkNotNullParameter(binaryMessenger, "binaryMessenger");
        MethodChannel channel = new MethodChannel(binaryMessenger, channelName);
        channel.setMethodCallHandler((call, result) -> handleCall(call, result));
    }

    public final void dispatch(MethodCall call, MethodChannel.Result result) {
        String it = call.method;
        if (it == null) {
            result.notImplemented();
            return;
        }
        // Each case constant is paired with the method name that its equals check confirms; a name
        // that fails the check breaks out to notImplemented.
        switch (it.hashCode()) {
            case -1963471941:
                if (!it.equals("clearCachedDEK")) {
                    break;
                }
                clearCachedKey();
                result.success(true);
                return;
            case -562754350:
                if (!it.equals("getCachedDEK")) {
                    break;
                }
                byte[] cached = cachedDek;
                // Replies with a copy, so the cached array itself is never handed to the channel
                // and can later be zeroed without touching the reply.
                result.success(cached != null ? Arrays.copyOf(cached, cached.length) : null);
                return;
            case 986238278:
                if (!it.equals("setCachedDEK")) {
                    break;
                }
                byte[] bytes = (byte[]) call.argument("bytes");
                // A missing or empty bytes argument clears the key instead of caching an empty
                // array, so getHasCachedKey stays false.
                if (bytes == null || bytes.length == 0) {
                    clearCachedKey();
                } else {
                    setCachedKey(bytes);
                }
                result.success(true);
                return;
        }
        result.notImplemented();
    }

    public static final void handleCall(MethodCall call, MethodChannel.Result result) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(result, "result");
        INSTANCE.dispatch(call, result);
    }

    public final boolean getHasCachedKey() {
        byte[] key = cachedDek;
        return key != null && key.length != 0;
    }

    /**
     * Zeroes and drops the previous key first, then keeps a private copy so later changes to the
     * caller's array do not reach the cache.
     */
    public final synchronized void setCachedKey(byte[] key) {
        clearCachedKey();
        byte[] copy = Arrays.copyOf(key, key.length);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        cachedDek = copy;
    }

    public final synchronized void clearCachedKey() {
        byte[] key = cachedDek;
        if (key != null) {
            // Overwrites the old bytes with zeros before releasing the reference so the key does
            // not remain in that array.
            Arrays.fill(key, (byte) 0);
        }
        cachedDek = null;
    }
}
