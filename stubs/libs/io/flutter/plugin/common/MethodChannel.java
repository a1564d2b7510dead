// Stand-in for the Flutter embedding's MethodChannel (io.flutter:flutter_embedding). Calls that reach
// the channel go to its handler; no Dart code runs here, so a call to the Dart side finds no handler
// and its result is told notImplemented, as Flutter does for an unhandled method.
package io.flutter.plugin.common;

import android.util.Log;

public class MethodChannel {
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        Log.d("MethodChannel", name + " -> Dart: " + method + " " + arguments);
        if (callback != null) callback.notImplemented();
    }
}
