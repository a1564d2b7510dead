/*
 * Lets the user see and change which server environment the app talks to. onCreate fills the base
 * URL and environment fields and the matching radio button from ReadPref, then hands the submit
 * button and the radio group to listener objects that each receive this activity. applyEnvironment
 * writes a base URL and an environment name into the global ServerAddresses fields, so any code
 * that reads ServerAddresses afterwards sees the new values. The activity holds no state of its
 * own besides the lazily created binding and preference helpers.
 */
package com.selrivo.user.utilities

import android.os.Bundle
import android.view.ViewGroup

import com.selrivo.user.bah.R
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.databinding.ActivityTestEnvBinding
import com.selrivo.user.lib.BasicActivity

import app.text.AppHelpers
import app.testenv.listeners.EnvironmentRadioListener
import app.testenv.listeners.SubmitEnvironmentListener

class TestEnvironmentSelectionActivity : BasicActivity() {
    /**
     * Created on first access, which is the setContentView call in onCreate; attachToRoot is
     * false, so the root joins the window only through setContentView.
     */
    val binding by lazy {ActivityTestEnvBinding.inflate(layoutInflater, findViewById<ViewGroup>(R.id.hostLayout), false)}
    val savePref by lazy { SavePref() }
    val readPref by lazy { ReadPref() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both text fields start with the stored values, so the user edits what is saved rather
        // than a blank form.
        binding.etBaseUrl.setText(readPref.baseUrl)
        binding.etEnv.setText(readPref.env)
        binding.submit.setOnClickListener(SubmitEnvironmentListener(this))
        // Exact, case-sensitive match on the stored environment name: for example "alpha" checks
        // the alpha button, and "Alpha" falls through to custom.
        when (readPref.env) {
            "staging" -> binding.staging.isChecked = true
            "dev-01" -> binding.dev01.isChecked = true
            "devops-intg" -> binding.devops.isChecked = true
            "api2" -> binding.api2.isChecked = true
            "alpha" -> binding.alpha.isChecked = true
            "gamma" -> binding.gamma.isChecked = true
            "omega" -> binding.omega.isChecked = true
            else -> {
                // Any value that is not one of the seven names, an empty string included, selects
                // the custom button.
                binding.custom.isChecked = true
            }
        }
        // The listener is attached only after the button has been checked in code, so that initial
        // selection never reaches EnvironmentRadioListener.
        binding.rgEnv.setOnCheckedChangeListener(EnvironmentRadioListener(this))
    }
    // Points every server address at the chosen environment
    fun applyEnvironment(baseUrl: String, env: String) {
        // Every version field gets the same environment name, so env "gamma" leaves each of them
        // holding "gamma".
        ServerAddresses.versionA = env
        ServerAddresses.versionB = env
        ServerAddresses.versionC = env
        ServerAddresses.versionD = env
        ServerAddresses.versionE = env
        ServerAddresses.versionF = env
        ServerAddresses.versionG = env
        ServerAddresses.versionH = env
        ServerAddresses.versionI = env
        ServerAddresses.versionJ = env
        ServerAddresses.versionK = env
        ServerAddresses.versionL = env
        ServerAddresses.versionM = env
        ServerAddresses.versionN = env
        ServerAddresses.versionO = env
        ServerAddresses.versionP = env
        // These paths join a fixed prefix with env through AppHelpers rather than taking env
        // alone.
        ServerAddresses.cmpPath = AppHelpers.concatTwoStrings("cmp_", env)
        ServerAddresses.seekInvitePath  = AppHelpers.concatTwoStrings("/seekinvite_", env)
        ServerAddresses.homePath = AppHelpers.concatTwoStrings("/home_", env)
        ServerAddresses.filePath = AppHelpers.concatTwoStrings("/file_", env)
        ServerAddresses.versionT  = env
        ServerAddresses.versionU  = env


        // Both base URL fields take the same value, and this is the only use of the baseUrl
        // parameter.
        ServerAddresses.appBaseUrl = baseUrl
        ServerAddresses.APP_BASE_URL = baseUrl
        ServerAddresses.VERSION_A = env
        ServerAddresses.VERSION_B = env
        ServerAddresses.VERSION_C = env
        ServerAddresses.VERSION_D = env
        ServerAddresses.VERSION_E = env
        ServerAddresses.VERSION_G = env
        ServerAddresses.VERSION_I = env
        ServerAddresses.versionW  = env
        ServerAddresses.versionX = env

        // Only these two exact names take the first branch, and "staging", "alpha" or a custom
        // name go to else. Each branch assigns the same seven URL fields, so none keeps a value
        // left over from an earlier environment.
        if (env == "devops-intg" || env == "dev-01"){
            ServerAddresses.chatP2pUrl = AppHelpers.concatThreeStrings("https://octo-chat-",env,".kappa.devnet.example/p2pConversations?businessCode=R2R")
            ServerAddresses.cmpMobileUrl = AppHelpers.concatThreeStrings("https://cep-", env, ".kappa.devnet.example/mobile/")
            ServerAddresses.localStoreUrl = AppHelpers.concatThreeStrings("https://store-", env, ".kappa.devnet.example")
            ServerAddresses.classifiedsNewLpUrl = AppHelpers.concatThreeStrings("https://homes-ui-", env, ".kappa.devnet.example/new-lp")
            ServerAddresses.classifiedsLpUrl = AppHelpers.concatThreeStrings("https://homes-ui-", env, ".kappa.devnet.example/classifieds/new-lp")
            if (readPref.env == "dev-01") {
                ServerAddresses.utilPayAdminUrl = AppHelpers.concatThreeStrings("https://rap-ui-", readPref.env, ".kappa.devnet.example/adminConsole")
            } else {
                ServerAddresses.utilPayAdminUrl = AppHelpers.concatThreeStrings("https://rap-be-", env, ".kappa.devnet.example/adminConsole")
            }

            // The jobs URL is a fixed string in each branch and does not depend on env.
            ServerAddresses.passportJobsUrl = "https://jobs-cdn.example/postAJob"
        } else {
            ServerAddresses.chatP2pUrl = AppHelpers.concatThreeStrings("https://octo-chat-",env,".kappa.devnet.example/p2pConversations?businessCode=R2R")
            ServerAddresses.utilPayAdminUrl = AppHelpers.concatThreeStrings("https://rap-be-", env, ".kappa.devnet.example/adminConsole")
            ServerAddresses.cmpMobileUrl = AppHelpers.concatThreeStrings("https://cmp.", env, ".devnet.example/mobile/")
            ServerAddresses.localStoreUrl = AppHelpers.concatThreeStrings("https://storeui-", env, ".qanet.example")
            ServerAddresses.classifiedsNewLpUrl = AppHelpers.concatThreeStrings("https://homes-ui-", env, ".qanet.example/new-lp")
            ServerAddresses.classifiedsLpUrl = AppHelpers.concatThreeStrings("https://homes-ui-", env, ".qanet.example/classifieds/new-lp")
            ServerAddresses.passportJobsUrl = "https://me-passport-jobs.service.example/postAJob"
        }
        // Assigned after the branch with a fixed value, so it is the same for every environment
        // passed in.
        ServerAddresses.neighbourhoodUrl = "https://neighbourhood-gamma.qanet.example"

    }
    companion object {
        const val initialValue = 0
    }
}
