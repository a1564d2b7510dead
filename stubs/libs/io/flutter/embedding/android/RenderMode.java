// Stand-in for the Flutter embedding's RenderMode (io.flutter:flutter_embedding).
package io.flutter.embedding.android;

public enum RenderMode {
    surface,
    texture,
    image
}
