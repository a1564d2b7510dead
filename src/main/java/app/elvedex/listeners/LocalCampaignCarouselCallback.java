/*
 * Handles taps on local campaign carousel items by logging a banner click and forwarding the
 * item's action to the local services screen.
 */
package app.elvedex.listeners;

import android.text.TextUtils;

import com.selrivo.user.modules.dashboard.entity.Action;
import com.selrivo.user.modules.dashboard.entity.Items;
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter;
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class LocalCampaignCarouselCallback implements CarouselAdapter.CarouselClickCallback {
    public final LocalServicesStartActivity activity;

    public LocalCampaignCarouselCallback(LocalServicesStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(Items item) {
        // The metric is saved on every tap, even when the action is then dropped.
        activity.savePropertyForMetrics("Local services", CommonUtility.buildBannerClickMap("local campaign click", null));
        Action action = item.getAction();
        // Forwarding needs a non-null action, a non-empty type and a non-null call to action; an
        // empty type string is skipped.
        if (action != null && !TextUtils.isEmpty(action.getType()) && action.getCalltoAction() != null) {
            activity.handleAction(action.getType(), action.getCalltoAction());
        }
    }
}
