// Stand-in for the Flutter embedding's FlutterSurfaceView (io.flutter:flutter_embedding): an empty
// surface; nothing renders into it.
package io.flutter.embedding.android;

import android.content.Context;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
