/*
 * Click handler that leaves the visiting help fragment's other-category editor and chooses which
 * layout to show next.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;
import com.selrivo.user.utilities.CommonUtility;

public final class VisitingHelpEditToggleListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpEditToggleListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A visible editor label brings the category list back. Otherwise an isMulti of 1 or a
        // sourceFrequency of "1" shows the frequent layout.
        if (fragment.binding.otherCategoryLayout.labelText.getVisibility() == View.VISIBLE) {
            fragment.binding.listLayout.rootLayout.setVisibility(View.VISIBLE);
        } else if (fragment.preApproveData.getIsMulti() == 1 || "1".equals(fragment.sourceFrequency)) {
            fragment.showFrequentLayout();
        } else {
            // Otherwise the summary replaces the category list.
            fragment.binding.summaryLayout.rootLayout.setVisibility(View.VISIBLE);
            fragment.binding.listLayout.rootLayout.setVisibility(View.GONE);
        }
        // The editor is hidden and the keyboard closed from its description input in every branch.
        fragment.binding.otherCategoryLayout.rootLayout.setVisibility(View.GONE);
        CommonUtility.hideKeyboardForView(fragment.binding.otherCategoryLayout.descriptionInput);
    }
}
