/*
 * Opens the guest_invite Flutter route for editing a once-only entry for the model's flat, passing
 * its gatheringId. It prepares the engine for the navigation mode and flat first, and then builds
 * and starts the intent. With a null flat, no intent is built and nothing starts.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.GuestOnceAdvanceEditModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class GuestOnceAdvanceEditNavigator(
    private val guestOnceAdvanceEditModel: GuestOnceAdvanceEditModel,
) : Runnable {
    override fun run() {
        val guestOnceAdvanceEditModel = guestOnceAdvanceEditModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), guestOnceAdvanceEditModel.flat)

        val onceAdvanceEditIntent =
            guestOnceAdvanceEditModel.flat?.let {
                // gatheringId goes in the tenth positional slot after six nulls; the pre-approval
                // navigator uses the same route with null there.
                BaseFlutterActivity.createIntent(
                    guestOnceAdvanceEditModel.context,
                    it,
                    "guest_invite",
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    guestOnceAdvanceEditModel.gatheringId,
                )
            }
        onceAdvanceEditIntent?.let {
            guestOnceAdvanceEditModel.context.startActivity(it)
        }
    }
}
