/*
 * Toggle for the works-in section: expanding shows the list and, when the profile has a
 * working-since value, a line "Working in your society for " followed by that value in bold;
 * collapsing hides both and resets the arrow.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;

/**
 * Expands or collapses the "works in" list. worksInExpanded is true while the section is
 * expanded.
 */
public class DailyHelpProfileEnhancedActivityWorksInExpandClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityWorksInExpandClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.worksInExpanded) {
            this.activity.recyclerWI.setVisibility(View.GONE);
            this.activity.workInHouseText.setVisibility(View.GONE);
            this.activity.workExpandCollapseIcon.setRotation(0.0f);
        } else {
            this.activity.recyclerWI.setVisibility(View.VISIBLE);
            // Example: workingSince "2 years" gives "Working in your society for 2 years", with
            // only "2 years" in bold.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Working in your society for ");
            String workingSince = this.activity.profile.getWorkingSince();
            // With no working-since value the extra line stays hidden while the list still opens.
            if (TextUtils.isEmpty(workingSince)) {
                this.activity.workInHouseText.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder(workingSince);
                spannableStringBuilder2.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableStringBuilder2.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableStringBuilder.append(spannableStringBuilder2);
                this.activity.workInHouseText.setText(spannableStringBuilder);
                this.activity.workInHouseText.setVisibility(View.VISIBLE);
            }
            this.activity.workExpandCollapseIcon.setRotation(180.0f);
        }
        // The flag flips once per click after the views change; collapsing hides workInHouseText
        // whether or not it was shown.
        this.activity.worksInExpanded = !this.activity.worksInExpanded;
    }
}
