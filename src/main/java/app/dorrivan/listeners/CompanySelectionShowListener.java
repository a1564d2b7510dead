package app.dorrivan.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet$8;

/**
 * Attaches the sheet's state callback when the dialog is shown, once the bottom sheet container
 * can be looked up.
 */
public final class CompanySelectionShowListener implements DialogInterface.OnShowListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionShowListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        CompanySelectionBottomSheet companySelectionBottomSheet = this.bottomSheet;
        // The cast assumes a BottomSheetDialog. The container lookup can return null, so it is
        // checked.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            // A new CompanySelectionBottomSheet$8 is built on each show. The contains check
            // prevents duplicates only if it compares equal to earlier ones.
            CompanySelectionBottomSheet$8 companySelectionBottomSheet$8 = new CompanySelectionBottomSheet$8(companySelectionBottomSheet);
            // register the sheet's state callback only once
            if (!behavior.X.contains(companySelectionBottomSheet$8)) {
                behavior.X.add(companySelectionBottomSheet$8);
            }
        }
    }
}
