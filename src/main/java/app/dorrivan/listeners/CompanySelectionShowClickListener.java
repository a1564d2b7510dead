package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.utilities.CommonUtility;

/**
 * Switches the company sheet from the recent list to search mode.
 */
public final class CompanySelectionShowClickListener implements View.OnClickListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionShowClickListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CompanySelectionBottomSheet companySelectionBottomSheet = this.bottomSheet;
        // 8 is View.GONE and 0 is View.VISIBLE.
        companySelectionBottomSheet.binding.recentLayout.setVisibility(8);
        companySelectionBottomSheet.binding.searchEditText.setVisibility(0);
        companySelectionBottomSheet.binding.clearButton.setVisibility(0);
        // Focus and keyboard are requested only after the field is visible, because a gone view
        // cannot take focus.
        CommonUtility.requestFocusAndShowKeyboard(companySelectionBottomSheet.getHostActivity(), companySelectionBottomSheet.binding.searchEditText);
    }
}
