/*
 * Opens the payment details screen for the daily help whose attendance is shown, after recording a
 * "record transaction" metric. A new HelpProfilePojo is filled with only the help id, name and
 * type name and passed as the "mHelpProfile" extra. The screen is started for a result with
 * request code 1404.
 */
package app.elvedex.listeners;

import android.content.Intent;
import android.view.View;

import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.ui.DailyHelpAttendanceActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity;
import com.selrivo.user.utilities.CommonUtility;

public final class PaymentDetailsClickListener implements View.OnClickListener {
    public final DailyHelpAttendanceActivity activity;

    @Override
    public final void onClick(View view) {
        DailyHelpAttendanceActivity dailyHelpAttendanceActivity = this.activity;
        dailyHelpAttendanceActivity.savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("record transaction", CommonUtility.toLowerCaseOrEmpty(dailyHelpAttendanceActivity.dailyHelpTypeName), "calendar", null, ""));
        Intent intent = new Intent(dailyHelpAttendanceActivity, PaymentDetailsActivity.class);
        // With SINGLE_TOP and CLEAR_TOP, an existing PaymentDetailsActivity in the task is brought
        // to the front and the activities above it are finished, instead of a second copy being
        // stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        HelpProfilePojo helpProfilePojo = new HelpProfilePojo();
        helpProfilePojo.setDhelpid(dailyHelpAttendanceActivity.dailyHelpId);
        helpProfilePojo.setDhelpname(dailyHelpAttendanceActivity.dailyHelpName);
        helpProfilePojo.setDhelptypename(dailyHelpAttendanceActivity.dailyHelpTypeName);
        intent.putExtra("mHelpProfile", helpProfilePojo);
        dailyHelpAttendanceActivity.startActivityForResult(intent, 1404);
    }

    public PaymentDetailsClickListener(DailyHelpAttendanceActivity dailyHelpAttendanceActivity) {
        this.activity = dailyHelpAttendanceActivity;
    }
}
