/*
 * Holds two shared channels, a NavigationModel stream and a Boolean stream, with no logic of its
 * own: callers set the values and observers react. Both are plain MutableLiveData, so an observer
 * that attaches later still receives the last value set.
 */
package com.selrivo.user.common.navigation.viewmodel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selrivo.user.common.navigation.model.NavigationModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * ViewModel responsible for passing navigation events
 */

@HiltViewModel
class NavigationViewModel @Inject constructor() : ViewModel(), LifecycleObserver {

    @JvmField val navigationLiveData: MutableLiveData<NavigationModel> = MutableLiveData()
    @JvmField val booleanLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /** Java callers read these both as fields and through getters. */
    fun getNavigationLiveData(): MutableLiveData<NavigationModel> = navigationLiveData
    fun getBooleanLiveData(): MutableLiveData<Boolean> = booleanLiveData

}
