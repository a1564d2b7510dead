/*
 * Opens the Flutter add_pet screen for the model's active flat. It first gets or creates the
 * engine for the current navigation mode and that flat, then builds and starts the intent. A null
 * active flat still reaches the engine call but launches nothing.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.AddPetModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class AddPetNavigator(
    private val addPetModel: AddPetModel,
) : Runnable {
    override fun run() {
        val addPetModel = addPetModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), addPetModel.activeFlat)

        val petAdvanceIntent =
            addPetModel.activeFlat?.let {
                BaseFlutterActivity.createIntent(
                    addPetModel.context,
                    it,
                    "add_pet",
                )
            }
        petAdvanceIntent?.let {
            addPetModel.context.startActivity(it)
        }
    }
}
