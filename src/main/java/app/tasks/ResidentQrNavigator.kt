/*
 * Opens the resident_qr Flutter route. It gets or creates the engine for the current navigation
 * mode and the constructor's flat, then builds the intent from the model's context and activeFlat
 * with no extra values.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.ResidentQrCode
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class ResidentQrNavigator(
    private val flat: Flat,
    private val residentQrCode: ResidentQrCode
) :
    Runnable {
    override fun run() {
        val mode = FlutterEngineManager.getNavigationMode()
        FlutterEngineManager.getOrCreateEngine(mode, flat)

        val intent = BaseFlutterActivity.createIntent(
                residentQrCode.context,
                residentQrCode.activeFlat,
                "resident_qr",
                null,
                null,
                null,
                null
            )
        // A null intent from createIntent skips the launch without error.
        intent?.let {
            residentQrCode.context.startActivity(it)
        }
    }
}
