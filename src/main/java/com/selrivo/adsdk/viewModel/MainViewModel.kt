/*
 * Exposes ad loading, lead capture, metric reporting and DCM click tracking as LiveData streams
 * whose work runs on the IO dispatcher. Each stream first emits a loading state, then either a
 * success wrapping the repository or utility result, or an error carrying the exception message.
 * Ad and lead calls read the access key and properties map from SelrivoAdSdk, so that key must be
 * set before observing; metrics use a separate metric access key.
 */
package com.selrivo.adsdk.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.selrivo.adsdk.SelrivoAdSdk
import com.selrivo.adsdk.network.ApiMainHeadersProvider
import com.selrivo.adsdk.pojo.AdResponse
import com.selrivo.adsdk.pojo.CaptureLead
import com.selrivo.adsdk.repo.MainRepository
import com.selrivo.adsdk.repo.MetricMainRepository
import com.selrivo.adsdk.utils.DCMUtils
import com.selrivo.adsdk.utils.MetricsUtils
import com.selrivo.adsdk.utils.Resource
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import retrofit2.Response

/**
 * Both repositories are injected, so this view model only wraps their results and never talks to
 * the network itself.
 */
class MainViewModel(
    private val mainRepository: MainRepository,
    private val metricMainRepository: MetricMainRepository
) : ViewModel() {

    /**
     * The liveData block starts only once the returned LiveData gains an active observer, and each
     * call builds a new stream, so each observed call makes its own request.
     */
    fun getAds (placementCategory: String,placementLocation: String ): LiveData<Resource<Response<AdResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val accessKey = SelrivoAdSdk.accessKey
            // With no key the stream ends on an error, and no request is made.
            if (accessKey == null) {
                emit(Resource.error(data = null, message = "No Access key found"))
                return@liveData
            }

            emit(
                Resource.success(
                    data = mainRepository.getAllAds(
                        accessKey, SelrivoAdSdk.propertiesMap,placementCategory,placementLocation
                    )
                )
            )
        } catch (exception: Exception) {
            // Exceptions with a null message still reach observers as an error, with the fixed
            // fallback text.
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }


    /**
     * Callers that omit campaignId and timeSpent send an empty string and zero.
     */
    fun sendMetrics(
        eventName: String?, visitorType: String, adPlacementName: String,
        referenceScreen: String, sourcePage: String?, errorMsg: String?,campaignId: String? = "",timeSpent: Long = 0
    ): LiveData<Resource<Response<JSONObject>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val accessKey = SelrivoAdSdk.metricAccessKey
            // Unlike getAds, a missing metric key ends the stream with no error, so observers are
            // left with the loading state.
            if (accessKey == null) {
                return@liveData
            }

            emit(
                Resource.success(
                    data = metricMainRepository.sendMetrics(
                        ApiMainHeadersProvider().getMetricsAuthenticatedAccessKeyHeaders(accessKey),
                        MetricsUtils.getMetricData(
                            eventName,
                            visitorType, adPlacementName,
                            referenceScreen,
                            sourcePage,
                            errorMsg,campaignId,timeSpent
                        )
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    /**
     * The tracker's returned string becomes the success data unchanged.
     */
    fun fireDcmEvent(url: String): LiveData<Resource<String>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            "dcm url = ${url}"
            emit(
                Resource.success(
                    data = DCMUtils.fireDCMTrackerClickEvent(url)
                )
            )
        } catch (exception: Exception) {
            "dcm event exception ${exception.message}"
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }

    fun captureLead(captureLead: CaptureLead): LiveData<Resource<Response<AdResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))

        try {
            val accessKey = SelrivoAdSdk.accessKey
            // Same key check as getAds: no key gives an error and no request.
            if (accessKey == null) {
                emit(Resource.error(data = null, message = "No Access key found"))
                return@liveData
            }

            emit(
                Resource.success(
                    data = mainRepository.captureLead(
                        accessKey, SelrivoAdSdk.propertiesMap, captureLead
                    )
                )
            )
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.message ?: "Error Occurred!"))
        }
    }
}
