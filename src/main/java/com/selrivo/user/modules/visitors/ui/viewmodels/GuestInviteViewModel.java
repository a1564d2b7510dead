/*
 * Holds the guest invite state as LiveData and runs slower work on the business executor: reading
 * the active flat, saving pre-approve counters and sending invites through VisitorManager. The
 * sending methods post nothing themselves. The @Subscribe handlers turn event bus events into
 * invitations, errorMessage and recentContacts updates using postValue. Most other LiveData fields
 * are not written by any method here. postSendInviteData and postCount use setValue, so they
 * belong on the main thread.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.app.pojo.AppConfig;
import com.selrivo.user.common.preferences.SavePref;
import com.selrivo.user.common.tasks.ContactModel;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.modules.dashboard.entity.FragmentData;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.shared.viewmodels.ListMetaLiveData;
import com.selrivo.user.modules.visitors.entity.ContactsItem;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.events.manager.IListInviteCompletedEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteSuccessEvent;
import com.selrivo.user.modules.visitors.manager.IRecentContactsSuccessEvent;
import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class GuestInviteViewModel extends BaseViewModel {

    public MutableLiveData<ArrayList<Invitation>> invitations = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public MutableLiveData<FragmentData> fragmentData = new MutableLiveData<>();
    public MutableLiveData<SearchContactData> searchContactData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public MutableLiveData<Boolean> isInviteDone = new MutableLiveData<>();
    public MutableLiveData<ModifyInviteData> modifyInviteData = new MutableLiveData<>();
    public MutableLiveData<Boolean> isSaving = new MutableLiveData<>();
    public MutableLiveData<Integer> count = new MutableLiveData<>();
    public MutableLiveData<List<ContactModel>> recentContacts = new MutableLiveData<>();
    public MutableLiveData<ListMetaLiveData> recentContactsMeta = new MutableLiveData<>();
    public MutableLiveData<SendInviteData> sendInviteData = new MutableLiveData<>();
    public MutableLiveData<Number> numberValue = new MutableLiveData<>();
    public MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>();
    public MutableLiveData<Flat> flat = new MutableLiveData<>();
    public MutableLiveData<ContactModel> contact = new MutableLiveData<>();
    public MutableLiveData<Boolean> isEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> searchClicked = new MutableLiveData<>();

    public GuestInviteViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    public void loadFlat() {
        getBusinessExecutor().execute(() -> {
            // Read inside the executor task and published with postValue, which may be called from
            // any thread.
            Flat flat = FlatManager.instance.activeFlat;
            this.flat.postValue(flat);
        });
    }

    /**
     * Bumps both counters in the shared AppConfig on the calling thread, then saves them in the
     * background. For example, guest 2 and count 5 become 3 and 6 in memory, and 3 and 6 are
     * saved.
     */
    public void incrementPreApproveOption() {
        AppConfig appConfig = AppController.getInstance().appConfig;
        int showPreApproveOptionGuest = appConfig.showPreApproveOptionGuest + 1;
        int showPreApproveOptionCount = appConfig.showPreApproveOptionCount + 1;
        appConfig.showPreApproveOptionGuest = showPreApproveOptionGuest;
        appConfig.showPreApproveOptionCount = showPreApproveOptionCount;
        // The lambda captures the computed locals, not appConfig, so it saves this call's values
        // even if the fields change again before it runs.
        getBusinessExecutor().submit(() -> {
            SavePref savePref = new SavePref();
            savePref.sharedPreferences.edit().putInt("PreApprove_Option_Guest", showPreApproveOptionGuest).apply();
            savePref.setPreApproveOptionCount(showPreApproveOptionCount);
        });
    }

    public void sendInvites(ArrayList<Invitation> invitations, long expectedInTime, long expectedOutTime,
                            String inviteType, String gatheringPurpose, int gatheringGuests, String gatheringId) {
        // Only logs and passes everything to VisitorManager. Any resulting LiveData change comes
        // from the handlers below.
        getBusinessExecutor().execute(() -> {
            Log.instance.log("GuestInviteViewModel", "sendInvites");
            Log.instance.log("GuestInviteViewModel", "inviteType: " + inviteType);
            Log.instance.log("GuestInviteViewModel", "gatheringId: " + gatheringId);
            Log.instance.log("GuestInviteViewModel", invitations.toString());
            VisitorManager.instance.sendInvite(invitations, expectedInTime, expectedOutTime, inviteType, gatheringPurpose, gatheringGuests, gatheringId);
        });
    }

    public void sendInvitations(ArrayList<Invitation> invitations, long expectedInTime, long expectedOutTime,
                                String inviteType, String inviteId, int isMulti, String gatheringId) {
        // Arguments are forwarded by position, so inviteId fills sendInvites' gatheringPurpose and
        // isMulti fills gatheringGuests.
        sendInvites(invitations, expectedInTime, expectedOutTime, inviteType, inviteId, isMulti, gatheringId);
    }

    public void updateInvitation(ArrayList<Invitation> invitations, long expectedInTime, long expectedOutTime,
                                 String inviteType, String inviteId, int isMulti, String gatheringId) {
        // Uses the same forwarding as sendInvitations; this class has no separate update path.
        sendInvites(invitations, expectedInTime, expectedOutTime, inviteType, inviteId, isMulti, gatheringId);
    }

    public void postSendInviteData(ArrayList<ContactModel> invites, boolean isConfirmation) {
        SendInviteData data = new SendInviteData();
        data.invites = invites;
        data.isConfirmation = isConfirmation;
        // setValue notifies observers at once and, unlike postValue, must be called on the main
        // thread.
        sendInviteData.setValue(data);
    }

    public void postCount(int count) {
        this.count.setValue(count);
    }

    /**
     * With no threadMode, greenrobot EventBus delivers on the posting thread, which is why these
     * handlers use postValue.
     */
    @Subscribe
    public void onVisitorInviteSuccessEvent(IVisitorInviteSuccessEvent iVisitorInviteSuccessEvent) {
        Log.instance.log("GuestInviteViewModel", "onVisitorInviteSuccessEvent");
        invitations.postValue(iVisitorInviteSuccessEvent.getInviteInfoList());
    }

    @Subscribe
    public void onVisitorInviteFailureEvent(IVisitorInviteFailureEvent iVisitorInviteFailureEvent) {
        Log.instance.log("GuestInviteViewModel", "onVisitorInviteFailureEvent");
        errorMessage.postValue(iVisitorInviteFailureEvent.getMessage());
    }

    @Subscribe
    public void onGetRecentContactsListManagerSuccess(IRecentContactsSuccessEvent iRecentContactsSuccessEvent) {
        // A null contact list still results in an empty list being posted, so observers get a
        // value on every event. Each ContactsItem maps its name, phone number and mid into a
        // ContactModel.
        List<ContactModel> contactModelList = new ArrayList<>();
        if(iRecentContactsSuccessEvent.getRecentContacts() != null) {
            for (ContactsItem contactItem : iRecentContactsSuccessEvent.getRecentContacts()) {
                ContactModel contactModel = new ContactModel(contactItem.getName(), contactItem.getPhoneNumber(), contactItem.getMid());
                contactModelList.add(contactModel);
            }
        }
        recentContacts.postValue(contactModelList);
        // The meta value is posted after the list on every event.
        recentContactsMeta.postValue(new ListMetaLiveData(3, null));
    }

    @Subscribe
    public void onInvitesComplete(IListInviteCompletedEvent iListInviteCompletedEvent) {
        Log.instance.log("GuestInviteViewModel", "onInvitesComplete");
        // Success wins: if any invite succeeded, only the success list is posted and failures are
        // ignored. If both the success list and the failed map are empty, nothing is posted.
        if (!iListInviteCompletedEvent.getSuccessList().isEmpty())
            invitations.postValue(iListInviteCompletedEvent.getSuccessList());
        else if (!iListInviteCompletedEvent.getFailed().isEmpty()) {
            String error = null;
            // The error is the first non-null report in the map's iteration order. For example,
            // {a: null, b: "Busy"} posts "Busy", and all-null reports fall back to the fixed
            // message.
            for (String report : iListInviteCompletedEvent.getFailed().values()) {
                if (report != null) {
                    error = report;
                    break;
                }
            }
            if(error == null)
                error = "Please check your network connection or try after sometime.";
            errorMessage.postValue(error);
        }
    }
}
