/*
 * Starts the free-slots edit flow from the profile screen. It switches the shared bottom sheet out
 * of contact mode, sets its header and logs a metric, then picks how the user proves access. With
 * an empty mobile on the profile it goes straight to the code entry view; otherwise it shows a
 * chooser whose two buttons get the code-choice and OTP-choice listeners. In both cases the sheet
 * is expanded last.
 */
package com.selrivo.user.modules.elvedex.ui;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import android.text.TextUtils;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.utilities.CommonUtility;

import app.text.AppHelpers;

public class DailyHelpProfileEnhancedActivityEditFreeSlotsClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityEditFreeSlotsClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.contactMode = false;
        this.activity.dialogHeader.setText(this.activity.getString(R.string.edit_profile_bottom_sheet_header1));
        this.activity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("edit free slots", CommonUtility.toLowerCaseOrEmpty(this.activity.profile.getDhelptypename()), "Profile", null, null));
        // The number 9999999999 is treated exactly like an empty mobile, so only the code path is
        // offered and isSlotOtpMode is set before the code view opens.
        if (TextUtils.isEmpty(this.activity.profile.getDhelpmobile()) || "9999999999".equals(this.activity.profile.getDhelpmobile())) {
            this.activity.isSlotOtpMode = true;
            this.activity.showSelrivoCodeView();
        } else {
            this.activity.showContentLayout(this.activity.verifyModeContentLayout);
            this.activity.verifyModeDesc.setText(this.activity.getString(R.string.verify_mode_helper_text, new Object[]{this.activity.profile.getDhelpname()}));
            // Listeners are attached again on each open, replacing whatever was set earlier on
            // these shared buttons.
            this.activity.selrivoCodeBtn.setOnClickListener(new DailyHelpProfileEnhancedActivitySlotCodeChoiceClickListener(this.activity));
            if (TextUtils.isEmpty(this.activity.profile.getDhelpmobile()) || "9999999999".equals(this.activity.profile.getDhelpmobile())) {
                this.activity.otpBtn.setVisibility(View.GONE);
            } else {
                // Label example: mobile 9876543210 gives "OTP on 9876543210".
                this.activity.otpBtn.setText(AppHelpers.newBuilderFromString("OTP on ").append(this.activity.profile.getDhelpmobile()).toString());
                this.activity.otpBtn.setOnClickListener(new DailyHelpProfileEnhancedActivitySlotOtpChoiceClickListener(this.activity));
            }
        }
        this.activity.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
