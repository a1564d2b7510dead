// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter:flutter_embedding). With no Dart
// code running, messages are MethodCall objects, not encoded bytes: send delivers a call as the Dart
// side would, to the handler set for that channel.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    void send(String channel, MethodCall call, MethodChannel.Result result);
}
