// Stand-in for the Flutter embedding's NavigationChannel (io.flutter:flutter_embedding).
package io.flutter.embedding.engine.systemchannels;

import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.MethodChannel;

public class NavigationChannel {
    private final MethodChannel channel;

    public NavigationChannel(DartExecutor dartExecutor) {
        channel = new MethodChannel(dartExecutor, "flutter/navigation");
    }

    public void popRoute() {
        // The stub channel only logs this call.
        channel.invokeMethod("popRoute", null);
    }
}
