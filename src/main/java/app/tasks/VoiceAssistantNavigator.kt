/*
 * Opens the voice_assistant Flutter route for the model's active flat. It gets or creates the
 * engine for the navigation mode and that flat, and then starts the intent. A null active flat
 * still reaches the engine call but launches nothing.
 */
package app.tasks

import com.selrivo.user.common.navigation.model.VoiceAssistantModel
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.utilities.flutterUtils.FlutterEngineManager

class VoiceAssistantNavigator(
    private val voiceAssistantModel: VoiceAssistantModel,
) : Runnable {
    override fun run() {
        val voiceAssistantModel = voiceAssistantModel
        FlutterEngineManager.getOrCreateEngine(FlutterEngineManager.getNavigationMode(), voiceAssistantModel.activeFlat)

        val voiceIntent =
            voiceAssistantModel.activeFlat?.let {
                BaseFlutterActivity.createIntent(
                    voiceAssistantModel.context,
                    it,
                    "voice_assistant",
                )
            }
        voiceIntent?.let {
            voiceAssistantModel.context.startActivity(it)
        }
    }
}
