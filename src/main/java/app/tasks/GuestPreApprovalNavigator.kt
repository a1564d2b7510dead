/*
 * Opens the guest_invite Flutter route for pre-approval and passes the model's isFreq flag. The
 * engine for the navigation mode and flat is prepared first, and then the intent is started. A
 * null flat leaves the intent null, so nothing launches.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.GuestPreApprovalModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class GuestPreApprovalNavigator(
    private val guestPreApprovalModel: GuestPreApprovalModel,
) : Runnable {
    override fun run() {
        // Select or create the engine first
        val guestPreApprovalModel = guestPreApprovalModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), guestPreApprovalModel.flat)

        // Build the intent after ensuring engine exists
        val intent =
            guestPreApprovalModel.flat?.let {
                // isFreq is the ninth positional argument, after five nulls; the once-edit
                // navigator passes null here and puts gatheringId one slot later.
                BaseFlutterActivity.createIntent(
                    guestPreApprovalModel.context,
                    it,
                    "guest_invite",
                    null,
                    null,
                    null,
                    null,
                    null,
                    guestPreApprovalModel.isFreq,
                )
            }
        intent?.let {
            guestPreApprovalModel.context.startActivity(it)
        }
    }
}
