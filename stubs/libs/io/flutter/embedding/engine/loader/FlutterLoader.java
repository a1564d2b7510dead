// Stand-in for the Flutter embedding's FlutterLoader (io.flutter:flutter_embedding): no native library
// or Dart snapshot is loaded; it tells where the app's Flutter assets would lie.
package io.flutter.embedding.engine.loader;

import android.content.Context;

public class FlutterLoader {
    private boolean initialized;

    public boolean initialized() {
        return initialized;
    }

    public void startInitialization(Context applicationContext) {
        initialized = true;
    }

    public String findAppBundlePath() {
        return "flutter_assets";
    }
}
