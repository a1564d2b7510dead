/*
 * Filters daily temperature history down to the days that hold some reading and posts the result
 * to the view model's LiveData.
 */
package app.elvedex.tasks

import android.text.TextUtils
import com.selrivo.user.modules.elvedex.ui.DailyTemperatureData
import com.selrivo.user.modules.elvedex.ui.viewmodel.CovidSafetyMeterViewModel

class DailyHistoryFilterTask(
        private val dailyHistory: List<DailyTemperatureData>,
        private val viewModel: CovidSafetyMeterViewModel
) : Runnable {

    override fun run() {
        val postValue = ArrayList<DailyTemperatureData>()
        for (data in dailyHistory) {
            val covidMeterEntities = data.covidMeterEntities
            // Days with null or empty entity lists are dropped.
            if (covidMeterEntities != null && !covidMeterEntities.isEmpty()) {
                var containsAny = false
                for (entity in covidMeterEntities) {
                    // A single entity with a non-empty temp or mask is enough to keep the day,
                    // even if every other entity is blank.
                    if (!TextUtils.isEmpty(entity.temp) || !TextUtils.isEmpty(entity.mask)) {
                        containsAny = true
                        break
                    }
                }
                if (containsAny) {
                    postValue.add(data)
                }
            }
        }
        // postValue lets this run off the main thread, and it posts an empty list when no day
        // qualifies.
        viewModel.dailyTemperatureLiveData.postValue(postValue)
    }
}
