/*
 * Reacts to view effects delivered in a wrapper by unwrapping the value and acting on two redirect
 * types. Each type can first post false to the navigation view model's boolean live data. A
 * community tile is converted to a community and opened with the effect's context, source and
 * active flat, and a navigation effect goes to the feature navigator. A null wrapper or any other
 * effect type does nothing.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.entity.CommonViewEffect;
import com.selrivo.user.common.entity.ContentWrapper;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.apartment.ui.CommunityAdapterOnClickUtil;
import com.selrivo.user.modules.dashboard.ui.CommunityUtils;

/// Handles [CommonViewEffect]s posted to the [CommonBaseActivity].
/// A community tile redirect opens the tile, a navigation redirect navigates to its model;
/// both can hide the loader first.
public final class CommonViewEffectObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonViewEffectObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ContentWrapper wrapper = (ContentWrapper) obj;
        // A null unwrapped value fails both instanceof checks, so it is ignored.
        if (wrapper != null) {
            CommonViewEffect effect = (CommonViewEffect) wrapper.getValue();
            if (effect instanceof CommonViewEffect.RedirectToCommunityTile) {
                CommonViewEffect.RedirectToCommunityTile tileEffect = (CommonViewEffect.RedirectToCommunityTile) effect;
                if (tileEffect.getHideLoader()) {
                    // postValue delivers on the main thread later, so the loader may still show
                    // when the redirect below starts.
                    this.activity.navigationViewModel.getBooleanLiveData().postValue(Boolean.FALSE);
                }
                // The effect's source is passed as two separate arguments, together with the
                // activity's navigation view model.
                CommunityAdapterOnClickUtil.openCommunityItem(CommunityUtils.INSTANCE.toCommunity(tileEffect.getCommunityTile()),
                        tileEffect.getContext(), tileEffect.getSource(), tileEffect.getActiveFlat(),
                        this.activity.navigationViewModel, tileEffect.getSource());
            }
            if (effect instanceof CommonViewEffect.RedirectNavigationModel) {
                CommonViewEffect.RedirectNavigationModel navigationEffect = (CommonViewEffect.RedirectNavigationModel) effect;
                if (navigationEffect.getHideLoader()) {
                    this.activity.navigationViewModel.getBooleanLiveData().postValue(Boolean.FALSE);
                }
                FeatureNavigation.navigate(navigationEffect.getNavigationModel());
            }
        }
    }
}
