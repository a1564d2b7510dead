/*
 * Turns each DailyLocalHelp emission into view state on the activity it holds, writing straight
 * into that activity's list, adapters and views, so they must exist before the observer is
 * registered. The free help list is replaced wholesale. The paid section and its call to action
 * are switched on or off together with their click listeners. The three job-posting views always
 * share one visibility.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.elvedex.entity.DailyLocalHelp;

import app.elvedex.listeners.LocalHelpCtaClickListener;
import app.elvedex.listeners.LocalServicesCtaClickListener;

/**
 * Shows the local services the server returned: the help types (or the empty state), the paid
 * services with their "more" call to action, and the job-posting entries when the server asks.
 */
public class LocalServicesStartActivityLocalHelpObserver implements Observer<DailyLocalHelp> {
    public final LocalServicesStartActivity activity;

    public LocalServicesStartActivityLocalHelpObserver(LocalServicesStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(DailyLocalHelp help) {
        // A null emission changes nothing, not even the progress indicator.
        if (help == null) {
            return;
        }
        activity.showProgress(false, null);
        // Clearing first makes each emission replace the list; a null help list leaves it empty,
        // which shows noResultLayout.
        activity.localHelps.clear();
        if (help.getLocalListsHelp() != null) {
            activity.localHelps.addAll(help.getLocalListsHelp());
        }
        activity.adapter.notifyDataSetChanged();
        activity.noResultLayout.setVisibility(activity.localHelps.isEmpty() ? View.VISIBLE : View.GONE);

        boolean hasPaid = help.getPaidLocalListHelp() != null && !help.getPaidLocalListHelp().isEmpty();
        activity.paidServicesLayout.setVisibility(hasPaid ? View.VISIBLE : View.GONE);
        activity.paidServicesAdapter.submitList(help.getPaidLocalListHelp());
        if (help.getServicesCta() != null) {
            activity.moreText.setVisibility(View.VISIBLE);
            if (help.getServicesCta().getAction_name() != null) {
                activity.moreText.setText(help.getServicesCta().getAction_name());
            }
            activity.moreText.setOnClickListener(new LocalServicesCtaClickListener(this, help));
            activity.paidServicesLayout.setOnClickListener(new LocalHelpCtaClickListener(this, help));
        } else {
            activity.moreText.setVisibility(View.GONE);
            // Removing the listener keeps a tap from acting on the help of an earlier emission.
            activity.paidServicesLayout.setOnClickListener(null);
        }
        // 1: the society lets residents post a job opening for a helper.
        int jobPosting = (help.getShowJobPosting() != null && help.getShowJobPosting() == 1) ? View.VISIBLE : View.GONE;
        // Only a value of exactly 1 shows the views; null or any other number hides all three.
        activity.dailyHelpJobPosting.setVisibility(jobPosting);
        activity.dailyHelpPost.setVisibility(jobPosting);
        activity.backGroundView.setVisibility(jobPosting);
    }
}
