package app.testenv.listeners

import android.widget.RadioGroup
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity

class EnvironmentRadioListener(private val activity: TestEnvironmentSelectionActivity) : RadioGroup.OnCheckedChangeListener {

    /**
     * Fills the base URL and environment fields to match the checked preset. Any other id,
     * including the custom option, leaves whatever was typed.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == activity.binding.radioAlpha.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnvironment.setText("alpha")
        } else if (checkedId == activity.binding.radioApi2.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnvironment.setText("api2")
        } else if (checkedId == activity.binding.radioStaging.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnvironment.setText("staging")
        } else if (checkedId == activity.binding.radioGamma.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnvironment.setText("gamma")
        } else if (checkedId == activity.binding.radioOmega.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnvironment.setText("omega")
        } else if (checkedId == activity.binding.radioDevopsIntg.id) {
            // The last two presets use the secondary host. The five above share the primary one.
            activity.binding.etBaseUrl.setText("https://api.secondary.example/")
            activity.binding.etEnvironment.setText("devops-intg")
        } else if (checkedId == activity.binding.radioDev01.id) {
            activity.binding.etBaseUrl.setText("https://api.secondary.example/")
            activity.binding.etEnvironment.setText("dev-01")
        }
    }
}
