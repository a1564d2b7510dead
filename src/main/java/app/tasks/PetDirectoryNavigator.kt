/*
 * Opens the pet_directory Flutter route for the model's active flat. It gets or creates the engine
 * for the navigation mode and that flat, and then starts the intent. A null active flat still
 * reaches the engine call but launches nothing.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.PetDirectory
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class PetDirectoryNavigator(
    private val petDirectoryModel: PetDirectory,
) : Runnable {
    override fun run() {
        val petDirectoryModel = petDirectoryModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), petDirectoryModel.activeFlat)

        val petDirectoryIntent =
            petDirectoryModel.activeFlat?.let {
                BaseFlutterActivity.createIntent(
                    petDirectoryModel.context,
                    it,
                    "pet_directory",
                )
            }
        petDirectoryIntent?.let {
            petDirectoryModel.context.startActivity(it)
        }
    }
}
