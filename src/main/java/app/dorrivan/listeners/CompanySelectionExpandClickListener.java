/*
 * Holds one company selection sheet and turns each tap on the bound view into an expand request,
 * keeping no state of its own.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;

/**
 * A tap calls setExpanded(true) on the sheet.
 */
public final class CompanySelectionExpandClickListener implements View.OnClickListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionExpandClickListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // setExpanded works with the behavior that CompanySelectionShowListener stores when the
        // dialog shows, so a tap before that point has no stored behavior.
        this.bottomSheet.setExpanded(true);
    }
}
