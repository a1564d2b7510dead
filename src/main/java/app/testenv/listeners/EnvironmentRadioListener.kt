/*
 * Fills the base URL and environment text fields when a preset radio button is picked in the test
 * environment selection screen. The values written here are what SubmitEnvironmentListener
 * validates before saving, so picking a preset makes the submit checks pass without typing.
 */
package app.testenv.listeners

import android.widget.RadioGroup
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity

class EnvironmentRadioListener(private val activity: TestEnvironmentSelectionActivity) : RadioGroup.OnCheckedChangeListener {

    /**
     * Five presets share the first base URL and the last two share the second. Any other id, such
     * as the custom button or the -1 a RadioGroup reports when cleared, leaves both fields as they
     * are, so typed text survives.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == activity.binding.alpha.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnv.setText("alpha")
        } else if (checkedId == activity.binding.api2.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnv.setText("api2")
        } else if (checkedId == activity.binding.staging.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnv.setText("staging")
        } else if (checkedId == activity.binding.gamma.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnv.setText("gamma")
        } else if (checkedId == activity.binding.omega.id) {
            activity.binding.etBaseUrl.setText("https://api.primary.example/")
            activity.binding.etEnv.setText("omega")
        } else if (checkedId == activity.binding.devops.id) {
            activity.binding.etBaseUrl.setText("https://api.secondary.example/")
            activity.binding.etEnv.setText("devops-intg")
        } else if (checkedId == activity.binding.dev01.id) {
            activity.binding.etBaseUrl.setText("https://api.secondary.example/")
            activity.binding.etEnv.setText("dev-01")
        }
    }
}
