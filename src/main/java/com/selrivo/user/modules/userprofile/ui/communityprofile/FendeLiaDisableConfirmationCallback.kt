package com.selrivo.user.modules.userprofile.ui.communityprofile

import com.selrivo.user.modules.apartment.ui.FendeLiaDisableConfirmationFragment

/**
 * The resident kept in-app calls on in the confirmation: the profile's switch goes back on.
 */
class FendeLiaDisableConfirmationCallback(private val activity: ResidentProfileActivity) :
    FendeLiaDisableConfirmationFragment.IP2PCallDisableConfirmationFragmentCallback {
    override fun onCancel() {
        activity.viewModel.isLoading.value = true
    }
}
