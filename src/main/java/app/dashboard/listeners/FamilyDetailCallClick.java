/*
 * Click handler on the family member detail screen. It records a "call" metric under "my family",
 * then dials the shown member's mobile number.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;
import com.selrivo.user.utilities.CommonUtility;

import java.util.Objects;

public final class FamilyDetailCallClick implements View.OnClickListener {
    public final FamilyDetailFragment fragment;

    public FamilyDetailCallClick(FamilyDetailFragment familyDetailFragment) {
        this.fragment = familyDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        FamilyDetailFragment familyDetailFragment = this.fragment;
        Objects.requireNonNull(familyDetailFragment);
        familyDetailFragment.postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("call", null, "profile", null));
        // The metric is posted before dialing, so it is recorded even if dialing fails.
        familyDetailFragment.dialPhoneNumber(familyDetailFragment.getFamilyMember().getFmobile());
    }
}
