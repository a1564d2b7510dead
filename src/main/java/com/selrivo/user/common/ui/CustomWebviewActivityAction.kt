/*
 * Posts the stored navigation model to the activity's navigation LiveData on success; failure does
 * nothing.
 */
package com.selrivo.user.common.ui

import com.selrivo.user.common.navigation.model.NavigationModel
import com.selrivo.user.lib.Action

class CustomWebviewActivityAction(@JvmField val activity: CustomWebviewActivity, @JvmField val model: NavigationModel) : Action {
    override fun failure() {
    }

    override fun success(response: Any?) {
        activity.navigationViewModel.navigationLiveData.postValue(model)
    }


}
