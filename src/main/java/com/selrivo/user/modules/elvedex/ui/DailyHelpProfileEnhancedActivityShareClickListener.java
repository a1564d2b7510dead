/*
 * Shares a deep link to this helper's profile through the system chooser, then logs a share
 * metric. The text is the link with helpId appended, a newline, and the localized share message.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

public class DailyHelpProfileEnhancedActivityShareClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityShareClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        CommonBaseActivity baseActivity = this.activity;
        // Example: helpId 42 gives a first line ending in "helpid=42", with the share message on
        // the next line.
        String shareText = AppHelpers.newBuilderFromString("https://nestora.example/dl/openhelpprofile?helpid=").append(this.activity.helpId).append("\n").append(this.activity.getString(R.string.daily_help_share_text)).toString();
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.SUBJECT", "Share Invitation");
        intent.putExtra("android.intent.extra.TEXT", shareText);
        intent.setType("text/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            // If no app can handle the chooser, the exception is only logged and the click still
            // goes on to record the metric.
            baseActivity.startActivity(Intent.createChooser(intent, "Share using"));
        } catch (ActivityNotFoundException e) {
            Log.logger.d("DailyHelpProfileEnhancedActivity", e.getMessage(), e);
        }
        this.activity.savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, null, "share"));
    }
}
