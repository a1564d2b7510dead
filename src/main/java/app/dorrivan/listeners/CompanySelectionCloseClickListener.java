package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;

/**
 * Despite the name, a tap only calls setExpanded(true) on the sheet.
 */
public final class CompanySelectionCloseClickListener implements View.OnClickListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionCloseClickListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.bottomSheet.setExpanded(true);
    }
}
