/*
 * Turns manager events about sent messages, security alerts and verification SMS resends into
 * LiveData updates, and starts the alert send and the SMS resend on the inherited
 * businessExecutor. A caller starts an action and learns its result only from the matching
 * LiveData: one for success and one for error, except sendMessageResponse, which carries both
 * outcomes with a flag. Handlers post with postValue or AppHelpers.postNetworkData, so they may
 * run on any thread.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IResendSmsContactSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationFailureManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISecurityAlertNotificationSuccessManagerEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.ISendMessageSuccessEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityAlertNotificationResponse;
import com.selrivo.user.modules.dorrivan.ui.pojo.SecurityContact;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DorriVanViewModel extends BaseViewModel {

    /**
     * Success arrives through AppHelpers.postNetworkData with null and true, and failure posts the
     * event message with false.
     */
    public MutableLiveData<NetworkResponseData> sendMessageResponse = new MutableLiveData<>();
    public MutableLiveData<SecurityAlertNotificationResponse> securityAlertResponse = new MutableLiveData<>();
    public MutableLiveData<String> securityAlertError = new MutableLiveData<>();
    public MutableLiveData<String> resendSmsSuccess = new MutableLiveData<>();
    /**
     * Resend outcomes use two separate LiveData, so an observer must watch both to see every
     * result.
     */
    public MutableLiveData<String> resendSmsError = new MutableLiveData<>();

    public DorriVanViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }

    @Subscribe
    public void onSendMessageSuccessEvent(ISendMessageSuccessEvent sendMessageEvent) {
        Log.instance.log("DorriVanViewModel", "onSendMessageSuccessEvent");
        AppHelpers.postNetworkData(null, true, sendMessageResponse);
    }

    @Subscribe
    public void onSendMessageFailureEvent(ISendMessageFailureEvent sendMessageEvent) {
        Log.instance.log("DorriVanViewModel", "onSendMessageFailureEvent");
        sendMessageResponse.postValue(new NetworkResponseData(sendMessageEvent.getMessage(), false));
    }

    /**
     * The response object from the event is posted as is. On failure only securityAlertError
     * changes, and securityAlertResponse keeps its last value.
     */
    @Subscribe
    public void onSendSecurityAlertSuccessEvent(ISecurityAlertNotificationSuccessManagerEvent securityAlertNotificationSuccessManagerEvent) {
        Log.instance.log("DorriVanViewModel", "onSendSecurityAlertSuccessEvent");
        securityAlertResponse.postValue(securityAlertNotificationSuccessManagerEvent.getSecurityAlertNotificationResponse());
    }

    @Subscribe
    public void onSendSecurityAlertFailueEvent(ISecurityAlertNotificationFailureManagerEvent sendMessageEvent) {
        Log.instance.log("DorriVanViewModel", "onSendSecurityAlertFailueEvent");
        securityAlertError.postValue(sendMessageEvent.getErrorMessage());
    }

    @Subscribe
    public void onResendSmsSuccess(IResendSmsContactSuccessManagerEvent mResendSuccess) {
        Log.instance.log("DorriVanViewModel", "onResendSmsSuccess");
        // Posts the fixed string "success". Nothing from the event is carried, so the value only
        // signals that a resend succeeded.
        resendSmsSuccess.postValue("success");
    }

    @Subscribe
    public void onResendSmsFailure(IResendSmsContactFailureManagerEvent resendSmsContactFailureManagerEvent) {
        Log.instance.log("DorriVanViewModel", "onResendSmsFailure");
        resendSmsError.postValue(resendSmsContactFailureManagerEvent.getMessage());
    }

    /**
     * Raises a security alert for the flat with the message, sent to the picked contacts; the
     * outcome arrives in securityAlertResponse or securityAlertError.
     */
    public void sendDorriVanMessage(String societyId, String flatId, String userId, String notifyType, String message, List<String> contactIds) {
        // The arguments go to SecurityAlertSendTask in the order its constructor expects, and the
        // task passes them on to the engine when the executor runs it.
        businessExecutor.execute(new SecurityAlertSendTask(this, societyId, flatId, userId, notifyType, message, contactIds));
    }

    /**
     * Sends the contact its verification SMS again; the outcome arrives in resendSmsSuccess or
     * resendSmsError.
     */
    public void resendVerificationSms(final SecurityContact contact, final String societyId, final String flatId, String userId) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // resendSmsToContact takes the flat id before the society id, the reverse of this
                // method's parameter order.
                DorriVanManager.instance.resendSmsToContact(flatId, societyId, contact);
            }
        });
    }
}
