/*
 * On click, logs a my family edit metric for an adult profile and posts an AddFamilyModel to the
 * navigation view model so the family member can be edited.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.AddFamilyModel;
import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class FamilyEditClickListener implements View.OnClickListener {

    public final FamilyDetailFragment fragment;

    public FamilyEditClickListener(FamilyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FamilyDetailFragment familyDetailFragment = fragment;
        familyDetailFragment.postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("edit", "adult", null, null));
        // isRegTypeUpdate holds only when getOccupantt() is a special registration type and
        // getOccupants() is in the owner group; both values are read from the same flat.
        boolean isRegTypeUpdate = CommonUtility.isSpecialRegType(familyDetailFragment.getFlat().getOccupantt()) && CommonUtility.isRegTypeOwnerGroup(familyDetailFragment.getFlat().getOccupants());
        familyDetailFragment.getNavigationViewModel().navigationLiveData.postValue(new AddFamilyModel("FamilyDetailFragment", familyDetailFragment.requireActivity(), familyDetailFragment.getFamilyMember(), isRegTypeUpdate, familyDetailFragment.getFlat()));
    }
}
