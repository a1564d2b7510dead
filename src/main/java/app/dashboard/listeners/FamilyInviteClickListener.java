/*
 * Handles the family member action button. For a missing or inactive member it shares an install
 * invitation and records the invite; for an active one it records a call metric and dials the
 * member's mobile number. Nothing happens while there is no user profile.
 */
package app.dashboard.listeners;

import android.view.View;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dashboard.ui.fragments.FamilyDetailFragment;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.PlayUtils;

import app.text.AppHelpers;

public final class FamilyInviteClickListener implements View.OnClickListener {

    public final FamilyDetailFragment fragment;

    public FamilyInviteClickListener(FamilyDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FamilyDetailFragment familyDetailFragment = fragment;
        // The sender's name in the invite text comes from this profile, so the click is ignored
        // until the profile exists.
        if (AppController.getInstance().userProfile == null) {
            return;
        }
        // Boolean.TRUE.equals treats a null isActive() the same as false, so such members get the
        // invite.
        if (familyDetailFragment.getFamilyMember() == null || !Boolean.TRUE.equals(familyDetailFragment.getFamilyMember().isActive())) {
            String m = CommonUtility.toTitleCase(AppController.getInstance().userProfile.getName()) + " has invited you to download the Gatekeeper for " + familyDetailFragment.getFlat().getBuildingName() + " " + familyDetailFragment.getFlat().getFlatName() + " " + familyDetailFragment.getFlat().getSocietyName() + ". Get the Gatekeeper app from: " + "https://invite.example/app";
            PlayUtils.shareText(familyDetailFragment.requireActivity(), m);
            familyDetailFragment.postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("invite family", null, "profile", null));
            AppController instance = AppController.getInstance();
            // Also queues a member_settings event through AppHelpers.submitTask on the
            // controller's business executor.
            AppHelpers.submitTask(instance, "member_settings", "mg_manageFamilyPage", "mg_selected_invite_to_install_app", instance.businessExecutor);
        } else {
            familyDetailFragment.postCustomMetricEvent("my family", CommonUtility.buildProfileTypeMap("call", null, "profile", null));
            familyDetailFragment.dialPhoneNumber(familyDetailFragment.getFamilyMember().getFmobile());
        }
    }
}
