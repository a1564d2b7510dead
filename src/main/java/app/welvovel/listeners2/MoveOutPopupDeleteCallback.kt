package app.welvovel.listeners2

import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.modules.welvovel.ui.fragment.MoveOutPopupFragment

class MoveOutPopupDeleteCallback(private val fragment: MoveOutPopupFragment): MyBinaryCallBack {
    override fun onActionCalled(where: String?) {
        // Only "YES" records mg_deleted_flat; any other answer, including null, does nothing here.
        when (where) {
            "YES" -> {
                val controller = AppController.getInstance()
                AppHelpers.fireFlatAction(controller, "flat_settings", "mg_myFlatSettingsPage", "mg_deleted_flat", controller.eventProperties)
            }
        }
    }
}
