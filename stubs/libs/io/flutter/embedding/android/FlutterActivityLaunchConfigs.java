// Stand-in for the Flutter embedding's FlutterActivityLaunchConfigs (io.flutter:flutter_embedding).
package io.flutter.embedding.android;

public class FlutterActivityLaunchConfigs {
    static final String EXTRA_CACHED_ENGINE_ID = "cached_engine_id";
    static final String EXTRA_BACKGROUND_MODE = "background_mode";

    public enum BackgroundMode {
        opaque,
        transparent
    }
}
