/*
 * Click handler that hides the keyboard through the visiting help fragment and then dismisses that
 * fragment, in that order.
 */
package app.dorrivan.listeners;

import android.view.View;

import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment;

public final class VisitingHelpCloseClickListener implements View.OnClickListener {

    private final VisitingHelpApprovalFragment fragment;

    public VisitingHelpCloseClickListener(VisitingHelpApprovalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.closeKeyboard();
        fragment.dismiss();
    }
}
