/*
 * Runs on the business executor after NavigationModelObserver has shown the loader, and turns a
 * ShowLoaderAndDoWork request into at most one view effect. Only GetCommunityTile work is handled,
 * and other work posts nothing. A community item stored for the active flat and tile type takes
 * priority. Otherwise the request's default model is used. Both effects pass true as their last
 * argument, which FlutterViewEffectObserver reads as the flag to hide the loader.
 */
package app.background.tasks

import com.selrivo.user.common.entity.CommonViewEffect
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.navigation.enum_.WorkEnum
import com.selrivo.user.common.navigation.model.ShowLoaderAndDoWork
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.modules.apartment.manager.ApartmentManager
import com.selrivo.user.utilities.logging.Log

/** Looks up the community tile for the given model and posts the matching redirect effect. */
class ShowLoaderWorkRunnable(
  private val model: ShowLoaderAndDoWork,
  private val viewModel: CommonBaseViewModel
) : Runnable {

  override fun run() {
    val work = model.work
    if (work is WorkEnum.GetCommunityTile) {
      val apartmentManager = ApartmentManager.instance
      val flatId = model.activeFlat?.flatId
      val tileType = work.tileType
      Log.debug("ApartmentManager", "getCommunityDataTileModel")
      // Without a flat or a stored tile, the default model is used.
      val communityItem = flatId?.let { apartmentManager.dbController.getCommunityItem(it, tileType) }
      if (communityItem != null) {
        // postValue may be called from this executor thread, whereas setValue requires the main
        // thread.
        viewModel.viewEffect.postValue(
          ContentWrapper(
            CommonViewEffect
              .RedirectToCommunityTile(
                communityItem,
                model.source,
                model.context,
                model.activeFlat,
                true
              )
          )
        )
      } else {
        // With no default model either, no effect is posted.
        model.defaultModel?.let {
          viewModel.viewEffect.postValue(
            ContentWrapper(
              CommonViewEffect
                .RedirectNavigationModel(
                  it,
                  model.source,
                  model.context,
                  model.activeFlat,
                  true
                )
            )
          )
        }
      }
    }
  }
}
