/*
 * Launches a Flutter screen at the given route and forwards the feed position and filter values
 * passed to the constructor. The engine is selected using the constructor's flat, but the intent
 * takes its flat from the model's activeFlat, along with the model's context and source.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.FlutterFeedModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class FlutterFeedNavigator(
    private val flat: Flat,
    private val flutterFeedModel: FlutterFeedModel,
    private val route: String,
    private val scrollTo: String?,
    private val userId: String?,
    private val activeTab: String?,
    private val sourceFeedId: String?,
    private val issueId: String?,
) : Runnable {
    override fun run() {
        val flat = flat
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), flat)
        // scrollTo, userId, activeTab and sourceFeedId fill positional slots four to seven, three
        // nulls follow, then issueId and source; a null intent skips the launch.
        val feedIntent =
            BaseFlutterActivity.createIntent(
                flutterFeedModel.context,
                flutterFeedModel.activeFlat,
                route,
                scrollTo,
                userId,
                activeTab,
                sourceFeedId,
                null,
                null,
                null,
                issueId,
                flutterFeedModel.source,
            )
        feedIntent?.let {
            flutterFeedModel.context.startActivity(it)
        }
    }
}
