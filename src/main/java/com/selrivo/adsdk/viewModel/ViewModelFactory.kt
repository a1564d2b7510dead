/*
 * Builds view models for a ViewModelProvider, creating MainViewModel with a MainRepository and a
 * MetricMainRepository over the two injected API helpers.
 */
package com.selrivo.adsdk.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selrivo.adsdk.api.ApiHelper
import com.selrivo.adsdk.api.MetricApiHelper
import com.selrivo.adsdk.repo.MainRepository
import com.selrivo.adsdk.repo.MetricMainRepository

class ViewModelFactory(val apiHelper: ApiHelper, val metricApiHelper: MetricApiHelper) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts any supertype of MainViewModel; every other class throws
        // IllegalArgumentException.
        return if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            MainViewModel(MainRepository(apiHelper), MetricMainRepository(metricApiHelper)) as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
