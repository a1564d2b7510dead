package app.background.tasks

import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel

/** Reads a value from the shared preferences and posts it to the view model. */
class ReadPrefRunnable(private val viewModel: CommonBaseViewModel) : Runnable {

  override fun run() {
    // postValue may be called from any thread, unlike setValue.
    viewModel.recentSearches.postValue(ReadPref().exclusionUrls)
  }
}
