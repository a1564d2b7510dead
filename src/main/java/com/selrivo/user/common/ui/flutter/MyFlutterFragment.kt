/*
 * A FlutterFragment subclass that adds nothing beyond clearing its own view map when its view is
 * destroyed.
 */
package com.selrivo.user.common.ui.flutter

import android.view.View
import io.flutter.embedding.android.FlutterFragment

class MyFlutterFragment : FlutterFragment() {
    private val viewCache: MutableMap<Int?, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
    companion object

}
