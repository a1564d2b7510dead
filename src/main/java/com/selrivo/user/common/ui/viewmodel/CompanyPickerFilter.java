/*
 * Android Filter for a company picker; the framework runs performFiltering on a worker thread and
 * then hands its FilterResults to publishResults on the UI thread.
 */
package com.selrivo.user.common.ui.viewmodel;

import android.widget.Filter;

import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class CompanyPickerFilter extends Filter {

    public interface CompanyPickerFilterCallBack {
    }


    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Log.instance.log("CompanyPickerFilter", "performFiltering");
        FilterResults results = new FilterResults();

        // A null or empty constraint skips this branch.
        if(constraint != null && constraint.length() >0) {
            new ArrayList<>();
            throw null;
        }
        throw null;
    }


    @Override
    public void publishResults(CharSequence constraint, FilterResults results) {
        // A null result and a result with count 0 take the same path.
        if(results == null || results.count == 0) {
            new ArrayList<>();
            throw null;
        } else {
            // values must be an ArrayList here, or this cast throws ClassCastException.
            ArrayList filteredData = (ArrayList) results.values;
            for(int i=0;i<filteredData.size();i++) {
            }
            throw null;
        }
    }
}
