package app.elvedex.listeners;

import android.view.View;

import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity;

public final class ExpandSectionClickListener implements View.OnClickListener {
    public final DailyHelpProfileRevampActivity activity;

    public ExpandSectionClickListener(DailyHelpProfileRevampActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A true isLoaded collapses the history and turns the expand icon back to 0°; false expands it,
        // turns it to 180° and refills the tenure.
        if (activity.isLoaded) {
            activity.binding.recyclerWI.setVisibility(View.GONE);
            activity.binding.workExpandCollapseIcon.setRotation(0f);
            // The tenure line is hidden only on collapse.
            activity.binding.workingTenure.setVisibility(View.GONE);
        } else {
            activity.binding.recyclerWI.setVisibility(View.VISIBLE);
            activity.binding.workExpandCollapseIcon.setRotation(180f);
            activity.populateTenure();
        }
        activity.isLoaded = !activity.isLoaded;
    }
}
