/*
 * On each show of the company selection dialog, finds the material bottom sheet container, takes
 * its BottomSheetBehavior, stores it on the sheet and registers a CompanySelectionSheetCallback
 * for state changes.
 */
package app.dorrivan.listeners;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionSheetCallback;

public final class CompanySelectionShowListener implements DialogInterface.OnShowListener {
    public final CompanySelectionBottomSheet bottomSheet;

    public CompanySelectionShowListener(CompanySelectionBottomSheet companySelectionBottomSheet) {
        this.bottomSheet = companySelectionBottomSheet;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        CompanySelectionBottomSheet companySelectionBottomSheet = this.bottomSheet;
        // The cast requires the shown dialog to be a BottomSheetDialog; design_bottom_sheet is the
        // container id that dialog uses for its content.
        FrameLayout frameLayout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
        // When the container is not found, nothing is stored or registered, so the sheet's
        // behavior field keeps whatever value it had before.
        if (frameLayout != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
            // A new callback is added on each show; the sheet keeps the behavior for setExpanded.
            companySelectionBottomSheet.behavior = behavior;
            behavior.addBottomSheetCallback(new CompanySelectionSheetCallback(companySelectionBottomSheet));
        }
    }
}
