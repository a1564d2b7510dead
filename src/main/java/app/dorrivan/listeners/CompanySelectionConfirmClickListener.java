/*
 * Confirms the company choice in the selection bottom sheet: it flags the sheet as confirmed,
 * applies the selection, hides the keyboard if the search field is showing, and dismisses the
 * sheet.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.utilities.CommonUtility;

public final class CompanySelectionConfirmClickListener implements View.OnClickListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionConfirmClickListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompanySelectionBottomSheet companySelectionBottomSheet = this.bottomSheet;
        // The confirmed flag is set before applySelection and dismissSheet run, so code they reach
        // can see that this close came from a confirm tap.
        companySelectionBottomSheet.confirmed = true;
        companySelectionBottomSheet.applySelection();
        // The keyboard helper only gets the search field when that field is visible; when search
        // mode was never opened, this step is skipped.
        if (companySelectionBottomSheet.binding.searchEditText.getVisibility() == View.VISIBLE) {
            CommonUtility.hideKeyboardForView(companySelectionBottomSheet.binding.searchEditText);
        }
        companySelectionBottomSheet.dismissSheet();
    }
}
