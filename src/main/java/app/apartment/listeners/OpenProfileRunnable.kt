/*
 * Opens the profile screen in a Flutter activity for the catalog activity's flat. The engine is
 * fetched or created before the intent is started.
 */
package app.apartment.listeners

import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class OpenProfileRunnable(
    private val activity: ResDirCatalogActivity
) : Runnable {
    override fun run() {
        FlutterEngineManager.getOrCreateEngine(
            FlutterEngineManager.getNavigationMode(),
            activity.flat
        )
        // flat!! throws if the activity's flat is null when this runs, although the engine call
        // above accepts it as it is.
        activity.startActivity(
            BaseFlutterActivity.createIntent(
                activity.applicationContext,
                activity.flat!!,
                "profile",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
            )
        )
    }
}
