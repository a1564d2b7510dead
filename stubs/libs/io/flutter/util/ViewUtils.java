// Stand-in for the Flutter embedding's ViewUtils (io.flutter:flutter_embedding): the visitor type only.
package io.flutter.util;

import android.view.View;

public final class ViewUtils {
    public interface ViewVisitor {
        boolean run(View view);
    }
}
