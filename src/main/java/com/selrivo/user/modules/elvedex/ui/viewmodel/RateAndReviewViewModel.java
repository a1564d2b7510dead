package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

/**
 * The rating view model as the rate-and-review screens use it: sends a rating with its review and
 * the four aspects, and reports the outcome in editSuccess or editFailure.
 */
public class RateAndReviewViewModel extends RatingViewModel {

    public final MutableLiveData<NetworkResponseData> editSuccess;
    public final MutableLiveData<NetworkResponseData> editFailure;

    public RateAndReviewViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
        editSuccess = successLiveData;
        editFailure = failureLiveData;
    }

    /** Rates the helper (rating as text) with a review and which aspects (1 or 0) were good. */
    public void editRating(final String review, final String rating, final String dhelpId,
                            final int punctual, final int regular, final int service, final int attitude) {
        businessExecutor.execute(() -> ElveDexManager.instance.editRating(review, rating, dhelpId, punctual, regular, service, attitude));
    }
}
