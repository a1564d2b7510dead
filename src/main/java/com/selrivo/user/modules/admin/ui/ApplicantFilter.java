/*
 * Narrows an applicant list to entries whose name or mobile contains the typed text, ignoring
 * case, and hands the result to a callback. As with any android.widget.Filter, performFiltering
 * runs on a worker thread and publishResults on the UI thread.
 */
package com.selrivo.user.modules.admin.ui;

import android.widget.Filter;

import com.selrivo.user.modules.admin.entity.Applicant;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;
import java.util.List;

public class ApplicantFilter extends Filter {

    public interface ApplicantFilterCallback {
        void onFilterResult(ArrayList<Applicant> applicants);
    }

    /**
     * The constructor stores the caller's list itself, not a copy, so later changes to that list
     * affect the next filter run.
     */
    public List<Applicant> applicants = new ArrayList<>();
    public ApplicantFilterCallback callback;

    public ApplicantFilter(List<Applicant> applicants, ApplicantFilterCallback callback){
        this.applicants = applicants;
        this.callback = callback;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Log.instance.debug("ApplicantFilter","performFiltering");
        FilterResults results = new FilterResults();
        // A null or empty constraint returns the source list itself as the result.
        if (constraint != null && constraint.length() > 0) {
            ArrayList<Applicant> filteredArrayNames = new ArrayList<Applicant>();


            for (Applicant g : applicants) {
                // The else-if adds an applicant once even when both fields match. For the text
                // "98", an applicant whose name lacks it but whose mobile is "98123" matches on
                // the second branch.
                if (g.getUname() != null && g.getUname().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredArrayNames.add(g);
                } else if (g.getMobile() != null && g.getMobile().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    filteredArrayNames.add(g);
                }
            }
            results.count = filteredArrayNames.size();
            results.values = filteredArrayNames;
        } else {
            results.count = applicants.size();
            results.values = applicants;
        }
        return results;
    }

    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // The callback always gets a non-null list: a null result, a zero count or null values
        // each yield a new empty list.
        if( (results == null || results.count == 0) ) {
            callback.onFilterResult(new ArrayList<Applicant>());
        } else {
            ArrayList<Applicant> returnValues = (ArrayList<Applicant>) results.values;
            if (returnValues == null) {
                returnValues = new ArrayList<Applicant>();
            }
            callback.onFilterResult(returnValues);
        }
    }
}
