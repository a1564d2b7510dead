/*
 * Saves the chosen test environment and restarts the app's Flutter home when the submit view is
 * tapped. Both text fields must be non-empty before anything is stored. The checked radio button
 * then picks the branch: presets store fixed values, and custom stores the typed text. Each branch
 * writes "env" and "baseUrl" to preferences and calls applyEnvironment. Afterwards the cached
 * Flutter engine is dropped and the activity finishes, so the next home screen builds a fresh
 * engine.
 */
package app.testenv.listeners

import android.text.TextUtils
import android.view.View
import app.text.AppHelpers
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.TestEnvironmentSelectionActivity
import io.flutter.embedding.engine.FlutterEngineCache

class SubmitEnvironmentListener(private val activity: TestEnvironmentSelectionActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // These checks read the field text even for presets, whose branches below store constants.
        // A preset therefore still fails here if its field was cleared after selection.
        if (TextUtils.isEmpty(activity.binding.etBaseUrl.getText().toString())) {
            CommonUtility.showErrorMessage("base url cannot be empty")
            return
        }
        if (TextUtils.isEmpty(activity.binding.etEnv.getText().toString())) {
            CommonUtility.showErrorMessage("environment cannot be empty")
            return
        }
        // putStringAndGetSavePref writes "env" and returns a holder whose preferences receive
        // "baseUrl". The env key is therefore written before the URL in every branch.
        if (activity.binding.alpha.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "alpha", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.primary.example/")
            activity.applyEnvironment("https://api.primary.example/", "alpha")
        } else if (activity.binding.api2.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "api2", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.primary.example/")
            activity.applyEnvironment("https://api.primary.example/", "api2")
        } else if (activity.binding.gamma.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "gamma", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.primary.example/")
            activity.applyEnvironment("https://api.primary.example/", "gamma")
        } else if (activity.binding.staging.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "staging", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.primary.example/")
            activity.applyEnvironment("https://api.primary.example/", "staging")
        } else if (activity.binding.omega.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "omega", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.primary.example/")
            activity.applyEnvironment("https://api.primary.example/", "omega")
        } else if (activity.binding.devops.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "devops-intg", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.secondary.example/")
            activity.applyEnvironment("https://api.secondary.example/", "devops-intg")
        } else if (activity.binding.dev01.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", "dev-01", activity)
            AppHelpers.putStringPreference(savePrefEnv.sharedPreferences, "baseUrl", "https://api.secondary.example/")
            activity.applyEnvironment("https://api.secondary.example/", "dev-01")
        } else if (activity.binding.custom.isChecked) {
            val savePrefEnv = AppHelpers.putStringAndGetSavePref(activity.savePref.sharedPreferences, "env", activity.binding.etEnv.getText().toString(), activity)
            val editor = savePrefEnv.sharedPreferences.edit()
            editor.putString("baseUrl", activity.binding.etBaseUrl.getText().toString())
            editor.commit()
            activity.applyEnvironment(activity.binding.etBaseUrl.getText().toString(), activity.binding.etEnv.getText().toString())

        }
        // When no option is checked, nothing is stored, yet the message, engine removal and finish
        // below still run.
        CommonUtility.showMessage("submitted")
        // Discard the cached home engine
        FlutterEngineCache.getInstance().remove("home_act")
        // Finishing after the cache removal means a later home screen must look up "home_act"
        // again and will not find this engine.
        activity.finish()
    }
}
