/*
 * Unwraps each ContentWrapper and acts on three effect types, ignoring anything else. The two
 * redirect effects can first post false to the navigation view model's boolean live data;
 * NavigationModelObserver posts true to it before starting background work. After that they
 * navigate. Screen close can pop the Flutter route, then either finishes the activity or pops the
 * fragment back stack, and finishing takes precedence.
 */
package d.h.b.b.d.flutter

import androidx.lifecycle.Observer
import com.selrivo.user.common.entity.CommonViewEffect
import com.selrivo.user.common.entity.ContentWrapper
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.flutter.BaseFlutterActivity
import com.selrivo.user.modules.apartment.ui.CommunityAdapterOnClickUtil
import com.selrivo.user.modules.dashboard.ui.CommunityUtils

/**
 * Observer for the view effects of the Flutter activity: redirects to a community tile or
 * navigation model, and closes the screen.
 */
class FlutterViewEffectObserver(private val activity: BaseFlutterActivity) : Observer<ContentWrapper<*>?> {
  override fun onChanged(contentWrapper: ContentWrapper<*>?) {
    contentWrapper?.let { wrapper ->
      val effect: CommonViewEffect? = wrapper.getValue() as CommonViewEffect?
      if (effect is CommonViewEffect.RedirectToCommunityTile) {
        // The destructuring follows the constructor order used in ShowLoaderWorkRunnable: item,
        // source, context, flat, resetLoader.
        val (item, source, hostActivity, flat, resetLoader) = effect
        if (resetLoader) {
          activity.navigationViewModel.booleanLiveData.postValue(false)
        }
        // The same source value fills both source parameters.
        CommunityAdapterOnClickUtil.openCommunityItem(
          CommunityUtils.toCommunity(item),
          hostActivity,
          source,
          flat,
          activity.navigationViewModel,
          source
        )
      }
      if (effect is CommonViewEffect.RedirectNavigationModel) {
        val (model, _, _, _, resetLoader) = effect
        if (resetLoader) {
          activity.navigationViewModel.booleanLiveData.postValue(false)
        }
        FeatureNavigation.performFeatureNavigation(model)
      }
      if (effect is CommonViewEffect.HandleScreenClose) {
        val (clearEngine, finishActivity, popBackStack) = effect
        // If flutterEngine or its navigation channel is null, the route pop is skipped.
        if (clearEngine) {
          activity.flutterEngine?.navigationChannel?.popRoute()
        }
        if (finishActivity) {
          activity.finish()
        } else if (popBackStack) {
          activity.supportFragmentManager.popBackStack()
        }
      }
    }
  }
}
