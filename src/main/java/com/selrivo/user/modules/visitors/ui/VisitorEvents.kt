package com.selrivo.user.modules.visitors.ui

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.navigation.model.NavigationModel

/**
 * Navigation requests of the visitors screens, for the screen that is showing to carry out.
 */
object VisitorEvents {
    @JvmField
    val liveData: MutableLiveData<NavigationModel> = MutableLiveData()
}
