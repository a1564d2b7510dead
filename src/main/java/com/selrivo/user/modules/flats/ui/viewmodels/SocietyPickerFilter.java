/*
 * An Android Filter for society lists. Filter runs performFiltering on a worker thread and
 * publishResults on the UI thread. performFiltering logs the constraint and prepares a results
 * holder, with a separate branch for non-empty text. publishResults casts the result values to a
 * society list and falls back to an empty list when the results or their values are null.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import android.widget.Filter;

import com.selrivo.user.modules.flats.entity.SocietyPojo;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class SocietyPickerFilter extends Filter {

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        Log.instance.log("SocietyPickerFilter", "performFiltering: " + constraint);
        FilterResults filteredSocietyList = new FilterResults();

        if (constraint != null && constraint.length() > 0) {
            ArrayList<SocietyPojo> filterList = new ArrayList<>();
            throw null;
        }
        throw null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void publishResults(CharSequence constraint, FilterResults filterResults) {
        ArrayList<SocietyPojo> finalList = new ArrayList<>();
        if (filterResults != null) {
            finalList = (ArrayList<SocietyPojo>) filterResults.values;
            if (finalList == null) {
                finalList = new ArrayList<>();
            }
        }
        throw null;
    }

    public interface SocietyPickerFilterCallBack {
    }
}
