// Stand-in for Flutter's io.flutter.plugin.common.BinaryMessenger (Flutter is not served as a
// package). Calls pass as objects, with no codec, from one side of the engine to the other.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Hands the call to the handler that the other side set on this channel. */
    void send(String channel, MethodCall call, MethodChannel.Result reply);

    /** Sets (or, with null, removes) this side's handler for calls from the other side. */
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);
}
