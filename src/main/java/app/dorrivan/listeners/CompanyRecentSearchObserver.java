/*
 * LiveData observer that clears the sheet's recentSearchList and refills it with each emitted
 * company list, then refreshes recentAdapter. The list is changed in place, so the adapter keeps
 * the same list object.
 */
package app.dorrivan.listeners;

import androidx.lifecycle.Observer;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.utilities.logging.Log;

import java.util.List;

public final class CompanyRecentSearchObserver implements Observer {

    private final CompanySelectionBottomSheet sheet;

    public CompanyRecentSearchObserver(CompanySelectionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onChanged(Object obj) {
        List companyList = (List) obj;
        Log.INSTANCE.log("CompanySelectionBottomSheet", "CompanyRecentSearchItem" + companyList.toString());
        sheet.recentSearchList.clear();
        sheet.recentSearchList.addAll(companyList);
        sheet.recentAdapter.notifyDataSetChanged();
    }
}
