/*
 * Launches a Flutter screen at the given route to show a resident profile and passes the userId
 * and curProfileId values. The engine is picked using the constructor's flat, while the intent
 * uses the model's activeFlat and context.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.ResidentProfileModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class ResidentProfileNavigator(
    private val flat: Flat,
    private val residentProfileModel: ResidentProfileModel,
    private val route: String,
    private val userId: String?,
    private val curProfileId: String?,
) : Runnable {
    override fun run() {
        val flat = flat
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), flat)

        // userId and curProfileId fill positional slots six and seven, after two nulls; a null
        // intent means nothing is started.
        val flutterIntent =
            BaseFlutterActivity.createIntent(
                residentProfileModel.context,
                residentProfileModel.activeFlat,
                route,
                null,
                null,
                userId,
                curProfileId,
            )
        flutterIntent?.let {
            residentProfileModel.context.startActivity(it)
        }
    }
}
