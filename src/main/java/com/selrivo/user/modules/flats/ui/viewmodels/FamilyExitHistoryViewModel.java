/*
 * Turns family exit history results from the event bus into LiveData. A success posts the event's
 * list to visits, and either outcome may also post a state object to listMetaLiveData. That state
 * is posted only when no list is held, the held list is empty, or isRefreshing is true. Once items
 * are showing, a failure posts nothing and leaves them in place.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Visit;
import com.selrivo.user.modules.flats.events.manager.IFamilyExitFetchFailureEvent;
import com.selrivo.user.modules.flats.events.manager.IFamilyExitFetchSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class FamilyExitHistoryViewModel extends BaseViewModel {

    public MutableLiveData<List<Visit>> visits = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> listMetaLiveData=new MutableLiveData<>();
    /**
     * Set by the caller. Nothing in this class clears it, so while it stays true every result
     * posts a state object.
     */
    public boolean isRefreshing=false;
    public FamilyExitHistoryViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
        super(iEventbus, iBusinessExecutor);
    }
    @Subscribe
    public void onVisitListSuccess(IFamilyExitFetchSuccessEvent event) {
        Log.instance.debug("FamilyExitHistoryViewModel","onVisitListSuccess");

        // getValue returns the last value already set, not one still pending from postValue, so
        // two quick results can both see an empty list. Success posts ListMetaLiveData(3, null).
        if (visits.getValue() == null || visits.getValue().size() == 0||isRefreshing) {
            listMetaLiveData.postValue(new ListMetaLiveData(3,null));
        }
        visits.postValue(event.getHistory());
    }

    @Subscribe
    public void onVisitListFailure(IFamilyExitFetchFailureEvent event) {
        Log.instance.debug("FamilyExitHistoryViewModel","onVisitListFailure");
        // Failure posts ListMetaLiveData(2, message) and never touches visits.
        if (visits.getValue() == null || visits.getValue().size() == 0||isRefreshing) {
            listMetaLiveData.postValue(new ListMetaLiveData(2,event.getMessage()));
        }
    }
}
