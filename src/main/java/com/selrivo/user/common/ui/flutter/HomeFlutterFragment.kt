/*
 * Hosts the home Flutter screen by attaching to an engine HomeActivity caches in advance, rather
 * than starting its own engine, and logs the activity results it receives.
 */
package com.selrivo.user.common.ui.flutter

import android.content.Intent
import android.view.View
import com.selrivo.user.utilities.logging.Log
import io.flutter.embedding.android.FlutterFragment

class HomeFlutterFragment : FlutterFragment() {
    private val viewCache: MutableMap<Int?, View> = LinkedHashMap()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Calls through to FlutterFragment first so its own result handling still runs, then only logs
     * the request and result codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.instance.d(
            "HomeFlutterFragment", "onActivityResult: $requestCode resultCode: $resultCode")
    }
    companion object {
        /** The Flutter home tab, shown on the engine HomeActivity caches as "home_act". */
        fun newInstance(): HomeFlutterFragment =
            FlutterFragment.CachedEngineFragmentBuilder(HomeFlutterFragment::class.java, "home_act").build()
    }

}
