package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.profile.ui.listeners.community.ActiveFlatObserver
import app.profile.ui.listeners.community.ErrorHandlerObserver
import app.profile.ui.listeners.community.P2pDisableDialogObserver
import app.profile.ui.listeners.community.SelfProfileDataObserver
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory

/**
 * Hosts a resident's community profile. "InitialFrag" PROFILE_EDIT opens the signed-in resident's
 * own, editable profile; otherwise the profile of the resident named by "rid" and "uid" is shown,
 * and turns editable when it is the user's own.
 */
class ResidentProfileActivity : MgBaseActivity() {

    var flat: Flat? = null

    val viewModel: ResidentProfileViewModel by lazy {
        ViewModelProvider(this, UserProfileViewModelFactory.instance).get(ResidentProfileViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_resident_profile)
        setTitle(getString(R.string.title_resident_profile))
        lifecycle.addObserver(viewModel)
        viewModel.flat.observe(this, ActiveFlatObserver(this))
        viewModel.errorData.observe(this, ErrorHandlerObserver(this))
        viewModel.selfProfileData.observe(this, SelfProfileDataObserver(this))
        viewModel.message.observe(this, P2pDisableDialogObserver(this))
        if (savedInstanceState == null) {
            val fragment = if (intent.getStringExtra("InitialFrag") == ResidentFragType.PROFILE_EDIT.toString()) {
                ResidentProfileCreateFragment()
            } else {
                ResidentProfileViewFragment.newInstance(intent.getStringExtra("rid"), intent.getStringExtra("uid"))
            }
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commit()
        }
    }

    /** Progress shows over the profile; an error message shows in its place. */
    fun handleErrorData(progressVisibility: Boolean, error: String?) {
        showProgress(progressVisibility, error)
    }
}
