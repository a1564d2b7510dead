package app.background.tasks2

import com.selrivo.user.modules.flats.entity.MixedCityModel
import com.selrivo.user.modules.flats.ui.viewmodels.CitySearchViewModel

class CitySearchTask(private val viewModel: CitySearchViewModel,
                                 private val query: String?) : Runnable {
    override fun run() {
        // Before the city list has arrived there is nothing to search, and an empty grid posted
        // now could replace the list that is on its way.
        val model = viewModel.cityResult.value ?: return
        // Only entries with gridType 0 are searched.
        val filteredList = model.filteredList?.filter { it.gridType == 0 }
        if (query.isNullOrEmpty()) {
            viewModel.cityGridResult.postValue(MixedCityModel(0, filteredList
                .orEmpty()))
        } else {
            // Case-insensitive substring match; a city with a null name never matches a non-empty
            // query.
            viewModel.cityGridResult.postValue(MixedCityModel(0, filteredList
                ?.filter { it.name?.lowercase().orEmpty().contains(query.lowercase()) }
                .orEmpty()))
        }
    }
}
