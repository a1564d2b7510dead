/*
 * Switches the company selection sheet from its recent list into search mode: it hides the recent
 * layout, shows the search field and its clear button, then focuses the field with the keyboard
 * up.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.utilities.CommonUtility;

public final class CompanySelectionShowClickListener implements View.OnClickListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionShowClickListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompanySelectionBottomSheet companySelectionBottomSheet = this.bottomSheet;
        // These visibility changes swap the recent list for the search field;
        // CompanySelectionConfirmClickListener later checks the field's visibility to decide
        // whether to hide the keyboard.
        companySelectionBottomSheet.binding.recentLayout.setVisibility(View.GONE);
        companySelectionBottomSheet.binding.searchEditText.setVisibility(View.VISIBLE);
        companySelectionBottomSheet.binding.clearButton.setVisibility(View.VISIBLE);
        // Focus and keyboard are requested last, after the field is visible, using the sheet's
        // host activity.
        CommonUtility.requestFocusAndShowKeyboard(companySelectionBottomSheet.getHostActivity(), companySelectionBottomSheet.binding.searchEditText);
    }
}
