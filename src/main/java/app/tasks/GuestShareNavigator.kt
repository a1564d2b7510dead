/*
 * Opens the invite_share Flutter route for the model's flat and hands over its shareInviteModel.
 * The engine is chosen for the navigation mode and flat before the intent is built and started. If
 * the flat is null, no intent is created and no screen opens.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.NEWGuestShareModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class GuestShareNavigator(
    private val guestShareModel: NEWGuestShareModel,
) : Runnable {
    override fun run() {
        // Ensure the correct engine is selected/created before launching the screen
        val guestShareModel = guestShareModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), guestShareModel.flat)

        // Create the Intent after ensuring the engine exists
        val guestShareIntent =
            guestShareModel.flat?.let {
                // shareInviteModel fills the eighth positional slot, after four nulls.
                BaseFlutterActivity.createIntent(
                    guestShareModel.context,
                    it,
                    "invite_share",
                    null,
                    null,
                    null,
                    null,
                    guestShareModel.shareInviteModel,
                )
            }
        guestShareIntent?.let {
            guestShareModel.context.startActivity(it)
        }
    }
}
