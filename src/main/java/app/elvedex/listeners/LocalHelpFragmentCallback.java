/*
 * Turns a tapped local help item into navigation from LocalHelpListFragment. An item with an id
 * opens LocalServicesListActivity for that id. An item without an id but with a feature action
 * becomes a widget navigation model, which is posted to the fragment's navigation LiveData.
 */
package app.elvedex.listeners;

import android.content.Intent;
import android.util.Log;

import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.entity.Widgets;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.ui.AdapterLocalServiceStart;
import com.selrivo.user.modules.elvedex.ui.LocalHelpListFragment;
import com.selrivo.user.modules.elvedex.ui.LocalServicesListActivity;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class LocalHelpFragmentCallback implements AdapterLocalServiceStart.AdapterCallback {
    public final LocalHelpListFragment fragment;

    @Override
    public final void onItemClick(LocalHelpsPojo localHelpsPojo) {
        LocalHelpListFragment fragment = this.fragment;
        // Throws NullPointerException right away if the callback was built with a null fragment. A
        // null item fails on the next line.
        Objects.requireNonNull(fragment);
        if (localHelpsPojo.getId() != null) {
            Log.d("LocalHelpListFragment", "onClick: item " + localHelpsPojo);
            // An id takes priority over any feature action the item also carries. The list screen
            // gets the id, the item name as typeName, and isShowAll set to true.
            Intent intent = new Intent(fragment.getContext(), LocalServicesListActivity.class);
            intent.putExtra("id", localHelpsPojo.getId());
            intent.putExtra("typeName", localHelpsPojo.getName());
            intent.putExtra("isShowAll", true);
            fragment.startActivity(intent);
        } else if (localHelpsPojo.getFeatureAction() != null && fragment.getActivity() != null) {
            // Items without an id open a feature screen through the launch pad action
            fragment.navigationViewModel.navigationLiveData.setValue(
                FeatureNavigation.Companion.getWidgetNavigationModel(
                        Widgets.Companion.getWidgetFromLaunchPadAction(localHelpsPojo.getFeatureAction(), "LocalHelpListFragment"),
                        fragment.getActivity(),
                        fragment.flat,
                        "LocalHelpListFragment"
                )
            );
        }
        // This runs after both branches, so the metric is still posted for an item with neither an
        // id nor a feature action, and for a fragment with no host activity.
        fragment.postCustomMetricEvent("Local services", CommonUtility.buildNavigationMap(null, null, localHelpsPojo.getName(), null));
    }

    public LocalHelpFragmentCallback(LocalHelpListFragment fragment) {
        this.fragment = fragment;
    }
}
