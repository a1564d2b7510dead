// Stand-in for the Flutter tool's GeneratedPluginRegistrant (made from the Flutter module's plug-ins):
// no plug-in has a platform side here, so there is nothing to register.
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
    }
}
