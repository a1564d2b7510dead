/*
 * Reads the saved recommend popup string from preferences, parses it and posts the result, or
 * null, to the view model's live data, then saves null as the popup data.
 */
package app.apartment.task

import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.modules.apartment.entity.RecommendPopupData
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel

class RecommendPopupLoadTask(val viewModel: SocietyInfoCentreViewModel) : Runnable {
    override fun run() {
        val readPref = ReadPref()
        var dataString: String? =  null
        try {
            dataString =  readPref.prefs.getString("RECOMMEND_POPUP_DATA", null)
        } catch (e: ClassCastException) {}
        val data = if (dataString == null) null else RecommendPopupData.fromString(dataString)
        viewModel.recommendPopupLiveData.postValue(data)
        SavePref().setRecommendPopupData(null)
    }
}
