/*
 * Reports the outcome of a send-reminder request to the screen. The request is started elsewhere,
 * for example by FetchReminderTask. The two @Subscribe handlers turn success and failure events
 * into one NetworkResponseData on reminderResult, posted so they may run on any thread.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderSuccessEvent;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import org.greenrobot.eventbus.Subscribe;

public class UnApprovedViewModel extends BaseViewModel {

  /**
   * This is a plain MutableLiveData, so the last result stays stored and a new observer receives
   * it again.
   */
  public MutableLiveData<NetworkResponseData> reminderResult = new MutableLiveData();

  public UnApprovedViewModel(IEventbus iEventbus, IBusinessExecutor iBusinessExecutor) {
    super(iEventbus, iBusinessExecutor);
  }

  @Subscribe
  public void onSendReminderFailure(ISendReminderFailureEvent reminderFailureEvent) {
    Log.INSTANCE.log("UnApprovedViewModel", "onSendReminderFailure");
    // A failure carries the event's message with false, and a success carries a null message with
    // true.
    reminderResult.postValue(new NetworkResponseData(reminderFailureEvent.getMessage(), false));
  }

  @Subscribe
  public void onSendReminderSuccess(ISendReminderSuccessEvent reminderSuccessEvent) {
    Log.INSTANCE.log("UnApprovedViewModel", "onSendReminderSuccess");
    reminderResult.postValue(new NetworkResponseData(null, true));
  }

}
