/*
 * Opens a rate and review dialog for each non-null observed helper record. It picks one of two
 * fragment types and passes along the helper's id, name, image and existing rating. An
 * IllegalStateException raised while showing the dialog is logged as a warning rather than thrown.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.selrivo.user.common.ui.CommonBaseActivity;
import com.selrivo.user.modules.elvedex.entity.Dhelp;
import com.selrivo.user.modules.elvedex.ui.RateAndReviewFragment;
import com.selrivo.user.modules.elvedex.ui.RateAndReviewRevampFragment;
import com.selrivo.user.utilities.logging.Log;

public final class CommonBaseActivityRateReviewObserver implements Observer {
    public final CommonBaseActivity activity;

    public CommonBaseActivityRateReviewObserver(CommonBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object arg) {
        Dhelp dhelp = (Dhelp) arg;
        if (dhelp != null) {
            try {
                // Two checks choose the arguments. A passport flag equal to the string 1 picks the
                // revamp fragment; anything else, null included, picks the classic one. The rating
                // is passed as null when the helper has none. Example: no rating and flag 1 gives
                // the revamp fragment with a null rating, while a rating with flag 0 gives the
                // classic fragment with that rating. The last argument is false in all four cases,
                // and the tag is always RateAndReviewFragment.
                activity.showDialogFragment(dhelp.getDhratinguser() == null
                        ? "1".equals(dhelp.getIsPassportEnabled())
                        ? RateAndReviewRevampFragment.newInstance(null, dhelp.getDhelpid(), dhelp.getDhelpname(),
                        dhelp.getDhelpimage(), false)
                        : RateAndReviewFragment.newInstance(null, dhelp.getDhelpid(), dhelp.getDhelpname(),
                        dhelp.getDhelpimage(), false)
                        : "1".equals(dhelp.getIsPassportEnabled())
                        ? RateAndReviewRevampFragment.newInstance(dhelp.getDhratinguser(), dhelp.getDhelpid(),
                        dhelp.getDhelpname(), dhelp.getDhelpimage(), false)
                        : RateAndReviewFragment.newInstance(dhelp.getDhratinguser(), dhelp.getDhelpid(),
                        dhelp.getDhelpname(), dhelp.getDhelpimage(), false), "RateAndReviewFragment");
            } catch (IllegalStateException e) {
                String message = e.getMessage();
                Log.instance.warn("CommonBaseActivity", message, e);
            }
        }
    }
}
