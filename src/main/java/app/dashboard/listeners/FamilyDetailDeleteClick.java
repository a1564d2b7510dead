/*
 * Click handler on the family member detail screen. It records a "delete" metric for an adult
 * member, then posts a MemberDeleteModel carrying the current member and activity, tagged with
 * "FamilyDetailFragment", to the navigation live data.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.common.navigation.model.MemberDeleteModel;
import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class FamilyDetailDeleteClick implements View.OnClickListener {
    public final FamilyDetailFragment fragment;

    public FamilyDetailDeleteClick(FamilyDetailFragment familyDetailFragment) {
        this.fragment = familyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FamilyDetailFragment familyDetailFragment = this.fragment;
        Objects.requireNonNull(familyDetailFragment);
        familyDetailFragment.postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("delete", "adult", null, null));
        // postValue hands the model to observers later on the main thread, so the delete request
        // is acted on only after this click returns.
        familyDetailFragment.getNavigationViewModel().navigationLiveData.postValue(new MemberDeleteModel("FamilyDetailFragment", familyDetailFragment.requireActivity(), familyDetailFragment.getFamilyMember()));
    }
}
