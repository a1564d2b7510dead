/*
 * Click handler that saves the delivery fragment's pre-approval only when the fragment's flat has
 * a usable id.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.ApprovalPendingModel;
import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment;
import com.selrivo.user.utilities.KotlinUtils;

public final class DeliveryFlatCheckListener implements View.OnClickListener {

    private final DeliveryFragment fragment;

    public DeliveryFlatCheckListener(DeliveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // With no flat the click does nothing.
        if (fragment.flat != null) {
            // If the id passes, relativeLayout3 is shown, preApproveData is saved through the kid
            // view model and the event is logged. Otherwise an approval-pending model tagged
            // "DeliveryFragment" is posted.
            if (KotlinUtils.isNotNullOrMinusOne(fragment.flat.getFlatId())) {
                fragment.binding.relativeLayout3.getRoot().setVisibility(View.VISIBLE);
                fragment.kidViewModel.savePreApproveData(fragment.preApproveData);
                fragment.logPreApprovalEvent();
            } else {
                fragment.navigationViewModel.navigationLiveData.postValue(new ApprovalPendingModel(
                        "DeliveryFragment",
                        fragment.requireActivity()));
            }
        }
    }
}
