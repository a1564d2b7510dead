package app.background.tasks2

import com.selrivo.user.modules.flats.entity.MixedCityModel
import com.selrivo.user.modules.flats.ui.viewmodels.CitySearchViewModel

class CitySearchTask(private val viewModel: CitySearchViewModel,
                                 private val query: String?) : Runnable {
    override fun run() {
        val model = viewModel.cityResult.value
        // Only entries with gridType 0 are searched; a missing city result yields an empty grid,
        // never null.
        val filteredList = model?.filteredList?.filter { it.gridType == 0 }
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
