/*
 * Backs a daily-help attendance screen with LiveData outputs. Each request method queues a
 * Runnable task on the business executor and returns at once, and the tasks call into the manager
 * layer. Results reach this class as event-bus events, handled by the @Subscribe methods. Each
 * handler only logs and posts into a LiveData field. It uses postValue, so it may be called from a
 * background thread while observers still receive the value on the main thread.
 */
package com.selrivo.user.modules.elvedex.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.AttendanceWithDay;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IDailyHelpVisitDetailsManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IGetHelpAttendanceManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IUpdateAttendanceManagerSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class AttendanceViewModel extends BaseViewModel {
    public MutableLiveData<Attendance> attendanceLiveData = new MutableLiveData<>();
    public MutableLiveData<String> attendanceError = new MutableLiveData<>();

    /**
     * Both the attendance-success handler and the visit-details-success handler write here, so
     * observers see whichever of the two posted last.
     */
    public MutableLiveData<AttendanceWithDay> attendanceWithDayLiveData = new MutableLiveData<>();
    public MutableLiveData<String> visitDetailsError = new MutableLiveData<>();
    public MutableLiveData<Flat> flatLiveData = new MutableLiveData<>();
    public MutableLiveData<String> updateSuccessMessage = new MutableLiveData<>();
    public MutableLiveData<String> updateError = new MutableLiveData<>();

    public AttendanceViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    /**
     * Queues a one-day attendance fetch and returns nothing, so callers read the outcome from the
     * LiveData fields rather than from this call.
     */
    public void getVisitHistory(String dailyHelpId, String societyId, long dayTimestamp) { businessExecutor.execute(new AttendanceViewModelDayAttendanceTask(this, dailyHelpId, societyId, dayTimestamp)); }

    /**
     * The active flat is read on the executor thread when the task runs, not when this method is
     * called.
     */
    public void getActiveFlat() { businessExecutor.execute(new AttendanceViewModelActiveFlatTask(this)); }

    public void getVisitDetails(String dailyHelpId, long dayTimestamp) { businessExecutor.execute(new AttendanceViewModelAttendanceHistoryTask(this, dailyHelpId, dayTimestamp)); }

    public void fetchScreenContent(String screenName) { businessExecutor.execute(new AttendanceViewModelDeviceInfoTask(this, screenName)); }

    @Subscribe
    public void onGetHelpAttendanceManagerFailure(IGetHelpAttendanceManagerFailureEvent failureEvent) {
        Log.instance.debug("AttendanceViewModel", "onGetHelpAttendanceManagerFailure");
        attendanceError.postValue(failureEvent.getMessage());
    }

    @Subscribe
    public void onGetHelpAttendanceManagerSuccess(IGetHelpAttendanceManagerSuccessEvent successEvent){
        Log.instance.debug("AttendanceViewModel", "onGetHelpAttendanceManagerSuccess");
        // The attendance is posted without a null check, so observers of attendanceLiveData must
        // handle a null value.
        attendanceLiveData.postValue(successEvent.getAttendance());

        // The combined AttendanceWithDay is built only when both the current visit details and the
        // attendance are non-null. Otherwise attendanceWithDayLiveData keeps its previous value.
        // Its day and daily-help id come from the attendance, and a trailing false goes to the
        // four-argument constructor.
        if (successEvent.getCurrentVisitDetails() != null) {
            if (successEvent.getAttendance() != null) {
                attendanceWithDayLiveData.postValue(new AttendanceWithDay(successEvent.getCurrentVisitDetails(), successEvent.getAttendance().getDay(), successEvent.getAttendance().getDhelpid(), false));
            }
        }
    }

    @Subscribe
    public void onVisitDetailsManagerFailure(IDailyHelpVisitDetailsManagerFailureEvent failureEvent) {
        Log.instance.debug("AttendanceViewModel", "onVisitDetailsManagerFailure");
        visitDetailsError.postValue(failureEvent.getMessage());
    }

    @Subscribe
    public void onVisitDetailsManagerSuccess(IDailyHelpVisitDetailsManagerSuccessEvent successEvent){
        Log.instance.debug("AttendanceViewModel", "onVisitDetailsManagerSuccess : ");
        // Uses the three-argument constructor, taking the day and the daily-help id from the event
        // rather than from an attendance record.
        attendanceWithDayLiveData.postValue(new AttendanceWithDay( successEvent.getVisitLogs(), successEvent.getDayTimestamp(), successEvent.getDailyHelpId()));
    }

    @Subscribe
    public void updateAttendanceManagerFailureEvent(IUpdateAttendanceManagerFailureEvent failureEvent) {
        Log.instance.debug("AttendanceViewModel", "updateAttendanceManagerFailureEvent");
        updateError.postValue(failureEvent.getMessage());
    }

    @Subscribe
    public void updateAttendanceSuccessEvent(IUpdateAttendanceManagerSuccessEvent successEvent){
        Log.instance.debug("AttendanceViewModel", "updateAttendanceManagerSuccessEvent: ");
        // Observers get the fixed text "Success" whatever the event carries.
        updateSuccessMessage.postValue("Success");
    }
}
