/*
 * Toggle handler for the languages section; it flips the visibility of recyclerLanguages and the
 * arrow rotation, keeping state only in the activity's languagesExpanded flag.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

/**
 * Expands or collapses the languages list. languagesExpanded is true while that list is shown.
 */
public class DailyHelpProfileEnhancedActivityLanguagesExpandClickListener implements View.OnClickListener {
    public final DailyHelpProfileEnhancedActivity activity;

    public DailyHelpProfileEnhancedActivityLanguagesExpandClickListener(DailyHelpProfileEnhancedActivity dailyHelpProfileEnhancedActivity) {
        this.activity = dailyHelpProfileEnhancedActivity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.languagesExpanded) {
            this.activity.recyclerLanguages.setVisibility(View.GONE);
            this.activity.languageExpandCollapseIcon.setRotation(0.0f);
        } else {
            this.activity.recyclerLanguages.setVisibility(View.VISIBLE);
            this.activity.languageExpandCollapseIcon.setRotation(180.0f);
        }
        // The flag flips after the views change, so the next click takes the other branch; nothing
        // here resyncs the flag with the view if they ever differ.
        this.activity.languagesExpanded = !this.activity.languagesExpanded;
    }
}
