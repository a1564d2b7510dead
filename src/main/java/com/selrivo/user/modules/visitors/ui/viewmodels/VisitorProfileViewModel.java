/*
 * Turns visitor-related manager work and its event-bus results into LiveData for a profile screen.
 * Three public methods pass VisitorManager or NotificationManager calls to the business executor
 * rather than calling them directly, and none of them returns a result. Outcomes reach the UI only
 * through the LiveData fields, which the greenrobot @Subscribe handlers fill. The largest handler
 * maps a Feed into an ActivityFeedUI. It copies fields, picks a placeholder icon, builds weighted
 * action buttons, drops CALL when MASKED_CALL is also present, and builds top buttons and styled
 * description rows. The handlers only fire while the instance is registered on the event bus, and
 * they use postValue so they can run off the main thread.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Buttons;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.FeedAction;
import com.selrivo.user.modules.dashboard.entity.FeedDescription;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DescSpannables;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent;
import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelSuccessEvent;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.visitors.events.manager.IVisitorDetailsManagerFailure;
import com.selrivo.user.modules.visitors.events.manager.IVisitorDetailsManagerSuccess;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditSuccessEvent;
import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

/**
 * Fetches visitor details and handles the notification validation,
 * invitation edit and pre-approval cancel results.
 */
public class VisitorProfileViewModel extends BaseViewModel {
    /**
     * Holds the ActivityFeedUI built by onVisitorDetailsManagerSuccess. A failure of the same
     * fetch goes to errorMessage instead, so a screen has to observe both fields.
     */
    public MutableLiveData<ActivityFeedUI> visitorDetails = new MutableLiveData<>();
    public MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Filled only by onNotificationResponseManagerSuccess, while a failed validation goes to
     * notificationResponse. Success and failure of one request therefore land on different fields.
     */
    public MutableLiveData<MessageTag> validationStatus =  new MutableLiveData<>();

    public MutableLiveData<NetworkResponseData> notificationResponse = new MutableLiveData<>();
    public MutableLiveData<NetworkResponseData> preApproveCancelResponse = new MutableLiveData<>();
    /**
     * On failure only the message is set, with edit type 0 and a null id and invitation, so
     * observers must check the success flag before reading the other values.
     */
    public MutableLiveData<InviteEditResponse> inviteEditResponse = new MutableLiveData<InviteEditResponse>();

    public MutableLiveData<Flat> flat = new MutableLiveData<>();

    /**
     * The event bus and executor go to BaseViewModel, and the run methods reach the executor later
     * through getBusinessExecutor.
     */
    public VisitorProfileViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }

    /**
     * Runs cancelInvitation on the business executor and ignores anything it returns. The caller
     * learns the outcome only through the LiveData fields.
     */
    public void runVisitorManagerAction(final String userId, final String desiredCardId) {
        getBusinessExecutor().execute(new Runnable() {
            public void run() {
                VisitorManager.instance.cancelInvitation(userId, desiredCardId);
            }
        });
    }
    /**
     * notifyWrongEntry runs off the caller's thread, and inviteEditResponse is filled by the
     * invitation-edit handlers.
     */
    public void runVisitorManagerActionWithExtra(final String coId, final String visitorId, final String action) {
        getBusinessExecutor().execute(new Runnable() {
            public void run() {
                VisitorManager.instance.notifyWrongEntry(coId,visitorId, action);
            }
        });
    }

    /**
     * Runs the validation through NotificationManager on the business executor, marking the
     * request with the ACTIVITY_FEED source.
     */
    public void sendActivityFeedNotification(final String cardId, final String userId,
                                               final String lastDayId, final String action) {
        getBusinessExecutor().execute(new Runnable() {

            public void run() {
                NotificationManager.instance.validateVisitor(cardId, userId,
                        lastDayId, action,
                        SelriVoConstant.NotificationActionFrom.ACTIVITY_FEED);
            }
        });
    }
    /**
     * greenrobot calls this on whatever thread its subscription mode picks, and postValue hands
     * the value to the main thread. If several posts land before that thread runs, only the latest
     * reaches observers. The result copies the event's message, success flag and tag.
     */
    @Subscribe
    public void onNotificationResponseManagerFailure(INotificationResponseManagerFailureEvent iNotificationResponseFailureEvent) {
        Log.instance.debug("VisitorProfileViewModel", "onNotificationResponseManagerFailure");
        notificationResponse.postValue(new NetworkResponseData(iNotificationResponseFailureEvent.getMessageTag().message, iNotificationResponseFailureEvent.isSuccess(), iNotificationResponseFailureEvent.getMessageTag().tag));
    }

    @Subscribe
    public void onNotificationResponseManagerSuccess(INotificationResponseManagerSuccessEvent iNotificationResponseSuccessEvent) {
        Log.instance.debug("VisitorProfileViewModel", "onNotificationResponseManagerSuccess");
        validationStatus.postValue(iNotificationResponseSuccessEvent.getValidationStatus());
    }

    @Subscribe
    public void onVisitorDetailsManagerFailure(IVisitorDetailsManagerFailure iVisitorDetailsManagerFailure) {
        // Only the message is posted, with no success flag or tag, unlike the notification
        // failure.
        errorMessage.postValue(iVisitorDetailsManagerFailure.getMessage());
    }

    @Subscribe
    public void onVisitorDetailsManagerSuccess(IVisitorDetailsManagerSuccess iVisitorDetailsManagerSuccess) {
        // The Feed from the event is read field by field. In the CALL/MASKED_CALL case its actions
        // list is also edited in place.
        Feed visitorDetails = iVisitorDetailsManagerSuccess.getVisitorDetails();
        // Convert the Feed object into ActivityFeedUI object
        ActivityFeedUI activityFeedUI = new ActivityFeedUI();
        activityFeedUI.setNotificationNotGotText(visitorDetails.getNotificationNotGotText());
        activityFeedUI.setNotificationIds(visitorDetails.getNotificationIds());
        activityFeedUI.setTitle(visitorDetails.getTitle());
        activityFeedUI.setCardId(visitorDetails.getCardId());
        activityFeedUI.setUserId(visitorDetails.getUserId());
        activityFeedUI.setPopupTitle(visitorDetails.getPopup_title());
        activityFeedUI.setCardNumber(visitorDetails.getSrNo());
        activityFeedUI.setPersonnelTypeId(visitorDetails.getPersonnelTypeId());
        activityFeedUI.setLastDayId(visitorDetails.getUpdatedDayId());
        activityFeedUI.setMainPic(visitorDetails.getPic());
        activityFeedUI.setTableId(visitorDetails.getTableId());
        activityFeedUI.setDisplayMedia(visitorDetails.getDisplayMedia());
        activityFeedUI.setPreApproveData(visitorDetails.getPreApproveData());
        activityFeedUI.setPasscode(visitorDetails.getPasscode());
        activityFeedUI.setRatings(visitorDetails.getRatings());
        activityFeedUI.setPersonnelSubtypeTitle(visitorDetails.getPersonnelSubtypeTitle());
        activityFeedUI.setVerificationMode(visitorDetails.getVerificationMode());
        activityFeedUI.setSocietyId(visitorDetails.getSocietyId());
        activityFeedUI.setGuestPic(visitorDetails.getGuestPic());
        activityFeedUI.setMobileNumber(visitorDetails.getMobileNumber());

        activityFeedUI.setPreApproveType(visitorDetails.getPreApproveType());
        activityFeedUI.setRecurringTxn(visitorDetails.getRecurringTxn());
        activityFeedUI.setErpRedirUrl(visitorDetails.getErpRedirUrl());

        activityFeedUI.setGatheringId(visitorDetails.getGatheringId());
        activityFeedUI.setGatheringTitle(visitorDetails.getGatheringTitle());
        activityFeedUI.setNotes(visitorDetails.getNotes());
        activityFeedUI.setThemeId(visitorDetails.getThemeId());
        activityFeedUI.setIsMultiGuest(visitorDetails.getIsMultiGuest());


        // An unknown card type string makes valueOf throw. The error is logged and setCardType is
        // skipped, so the switch below sees whatever getCardType then returns.
        try {
            activityFeedUI.setCardType(SelriVoConstant.CardType.valueOf(visitorDetails.getCardType()));
        } catch (IllegalArgumentException e) {
            Log.instance.error("VisitorProfileViewModel", e.getMessage(), e);
        }
        // Static placeholder icon chosen by the card type's ordinal
        switch (activityFeedUI.getCardType() == null ? -1 : activityFeedUI.getCardType().ordinal()) {
            // A null card type maps to -1 and falls to the green-dot default, as does any ordinal
            // with no case. Because the mapping is by ordinal, reordering or inserting CardType
            // constants changes which icon each type gets.
            case 0:
                activityFeedUI.setMainPicStatic(R.drawable.ic_guest);
                break;
            case 1:
                activityFeedUI.setMainPicStatic(R.drawable.ic_cab);
                break;
            case 2:
            case 17:
                activityFeedUI.setMainPicStatic(R.drawable.ic_delivery);
                break;
            case 5:
                activityFeedUI.setMainPicStatic(R.drawable.ic_parcel_red);
                break;
            case 10:
                activityFeedUI.setMainPicStatic(R.drawable.ic_visiting_help);
                break;
            default:
                activityFeedUI.setMainPicStatic(R.drawable.ic_dot_green);
                break;
        }
        // Track the positions of CALL/CALLDISABLE and MASKED_CALL actions
        // If both a CALL and a MASKED_CALL are present, keep only MASKED_CALL
        //  If only one either CALL or MASKED_CALL is in master, keep it as it is
        // Recalculating ButtonWeight in the list if the CALL button is removed
        int indexMaskedCall = -1;
        // indexCall is a position in the Feed's actions, while listIndex is a position in
        // buttonsArrayList. They differ because actions with unknown types are skipped by
        // continue: actions [BAD, CALL] give indexCall 1 but listIndex 0. With several CALL or
        // CALLDISABLE actions, only the last one's positions are kept.
        int indexCall = -1;
        int listIndex = 0;
        float cumulativeButtonWeight = 0.0f;
        ArrayList<Buttons> buttonsArrayList = new ArrayList<Buttons>();
        if (visitorDetails.getActions() != null) {
            for (int index = 0; index < visitorDetails.getActions().size(); index++) {
                FeedAction action = visitorDetails.getActions().get(index);
                Buttons buttons = new Buttons();
                buttons.setText(action.getText());
                try {
                    // An unrecognised action type is logged and the action is dropped before any
                    // index or weight is recorded, so it adds no weight and takes no slot.
                    buttons.setType(SelriVoConstant.ActionType.valueOf(action.getType()));
                } catch (IllegalArgumentException e) {
                    Log.instance.error("VisitorProfileViewModel", e.getMessage(), e);
                    continue;
                }
                // CALLDISABLE counts as a call too, so a disabled call is also dropped when a
                // masked call is present.
                if (SelriVoConstant.ActionType.CALL.equals(buttons.getType()) || SelriVoConstant.ActionType.CALLDISABLE.equals(buttons.getType())) {
                    indexCall = index;
                    listIndex = buttonsArrayList.size();
                }
                if (SelriVoConstant.ActionType.MASKED_CALL.equals(buttons.getType())) {
                    indexMaskedCall = index;
                }
                // Server weights are out of 6, so weight 3 becomes 0.5 and weight 6 a full row of
                // 1.0, before roundToDecimals with one place.
                float buttonWeight = CommonUtility.roundToDecimals(action.getButtonWeight() / 6.0f, 1);
                // The running total adds the rounded weights, so the leftover computed below also
                // makes up for rounding loss.
                cumulativeButtonWeight += buttonWeight;
                buttons.setButtonWeight(buttonWeight);
                buttons.setLink(action.getLink());
                buttons.setActionId(action.getActionId());
                buttons.setButtonWarningPopup(action.getButtonWarningPopup());
                buttonsArrayList.add(buttons);
            }
            // indexCall is an int, so remove takes it as a position. Take CALL with weight 3 and
            // MASKED_CALL with weight 3: both become 0.5 and the total is 1.0. Dropping CALL
            // brings the total to 0.5, and the step below then widens MASKED_CALL to 1.0.
            if (indexCall > -1 && indexMaskedCall > -1) {
                // Remove CALL button from action list
                visitorDetails.getActions().remove(indexCall);
                // Remove CALL button from UI action list
                Buttons removedButton = buttonsArrayList.remove(listIndex);
                //Recalculate cumulative weight
                cumulativeButtonWeight -= removedButton.getButtonWeight();
            }
            // The last button takes up any weight left over
            Float remainingWeight = 1.0f - cumulativeButtonWeight;
            // Only a shortfall is filled. With weights 2 and 2, each 2/6 rounds to 0.3, the total
            // is 0.6 and the last button grows to 0.7. A total above 1.0 is left as it is. An
            // empty list is skipped so get(size - 1) is never reached on it.
            if (remainingWeight > 0 && buttonsArrayList.size() > 0) {
                Buttons tempButton = buttonsArrayList.get(buttonsArrayList.size() - 1);
                float buttonWeight = tempButton.getButtonWeight();
                tempButton.setButtonWeight(buttonWeight + remainingWeight);
            }
        }
        // The list is set even when the Feed has no actions, so the UI receives an empty list
        // rather than none.
        activityFeedUI.setButtons(buttonsArrayList);
        ArrayList<Buttons> topActionbuttonsArrayList = new ArrayList<Buttons>();
        if (visitorDetails.getTopActionsButton() != null) {
            // Top buttons use the same type parsing and skipping as the main buttons. They carry
            // no weight or link and get no CALL filtering.
            for (FeedAction action : visitorDetails.getTopActionsButton()) {
                Buttons buttons = new Buttons();
                buttons.setText(action.getText());
                try {
                    buttons.setType(SelriVoConstant.ActionType.valueOf(action.getType()));
                } catch (IllegalArgumentException e) {
                    Log.instance.error("VisitorProfileViewModel", e.getMessage(), e);
                    continue;
                }
                buttons.setActionId(action.getActionId());
                buttons.setButtonWarningPopup(action.getButtonWarningPopup());
                topActionbuttonsArrayList.add(buttons);
            }
        }
        activityFeedUI.setTopActionButtons(topActionbuttonsArrayList);

        activityFeedUI.setStatusText(visitorDetails.getStatus());
        activityFeedUI.setStatusTitle(visitorDetails.getStatusTitle());
        activityFeedUI.setStatusColor(visitorDetails.getStatusColor());
        activityFeedUI.setActionDisable(visitorDetails.getActionDisable());
        activityFeedUI.setName(visitorDetails.getName());

        ArrayList<DescriptionPojo> descriptionPojos = new ArrayList<DescriptionPojo>();
        if (visitorDetails.getDesc() != null) {
            for (FeedDescription desc : visitorDetails.getDesc()) {
                DescriptionPojo descriptionPojo = new DescriptionPojo();
                // The onclick id is set inside the same try as the action. An unknown onclick
                // value therefore leaves both unset rather than storing an id without an action.
                if (desc.getOnclick() != null) {
                    try {
                        descriptionPojo.setAction(SelriVoConstant.DescAction.valueOf(desc.getOnclick()));
                        descriptionPojo.setOnClickId(desc.getOnclickActionId());
                    } catch (IllegalArgumentException e) {
                        Log.instance.error("VisitorProfileViewModel", e.getMessage(), e);
                    }
                }
                descriptionPojo.setNoOfLines(desc.getNoOfLines());
                descriptionPojo.setDynamicImageLink(desc.getDynamicPic());
                // The emptiness check keeps null and empty strings away from valueOf. An unknown
                // name is logged and leaves the static image unset.
                if (!TextUtils.isEmpty(desc.getStaticPic())) {
                    try {
                        descriptionPojo.setStaticImage(SelriVoConstant.ImageType.valueOf(desc.getStaticPic()).resId);
                    } catch (IllegalArgumentException e) {
                        Log.instance.error("VisitorProfileViewModel", e.getMessage(), e);
                    }
                }

                DescSpannables descSpannables = CommonUtility.buildDescSpannables(desc.getValue(), desc.getColorCodes());


                // Without a title, the description becomes the main text. With one, the title is
                // the main text and the description moves to the extra text. plainDescription is
                // stored as the extra image in both cases.
                if(descSpannables.spannableTitle == null) {

                    descriptionPojo.setExtraImage(descSpannables.plainDescription);
                    descriptionPojo.setMainText(descSpannables.spannableDescription);

                } else {

                    descriptionPojo.setExtraImage(descSpannables.plainDescription);
                    descriptionPojo.setMainText(descSpannables.spannableTitle);
                    descriptionPojo.setExtraText(descSpannables.spannableDescription);

                }
                descriptionPojos.add(descriptionPojo);
            }
        }
        activityFeedUI.setDescriptionPojos(descriptionPojos);
        // The time is scaled by 1000, and the long literal makes the multiplication run in long.
        // If the getter returns an int such as 3,000,000, the product is 3,000,000,000 instead of
        // an overflowed int.
        activityFeedUI.setStatusActionTime(visitorDetails.getStatusActionTime() * 1000L);
        activityFeedUI.setMobileNumber(visitorDetails.getMobileNumber());
        activityFeedUI.setHelpIcon(visitorDetails.getHelpIcon());
        activityFeedUI.setHelpText(visitorDetails.getHelpText());
        activityFeedUI.setValidationId(visitorDetails.getValidationId());
        // The object is posted only after every field is filled and is not touched afterwards, so
        // observers get a complete ActivityFeedUI.
        this.visitorDetails.postValue(activityFeedUI);
    }

    @Subscribe
    public void onVisitorEditInvitationFailure(IVisitorInviteEditFailureEvent iVisitorInviteEditFailureEvent) {

        Log.instance.debug("VisitorProfileViewModel", "onVisitorEditInvitationFailure");

        InviteEditResponse inviteEditResponse_ = new InviteEditResponse(iVisitorInviteEditFailureEvent.getMessage(), false, 0, null,null);
        inviteEditResponse.postValue(inviteEditResponse_);
    }

    @Subscribe
    public void onVisitorEditInvitationSuccess(IVisitorInviteEditSuccessEvent iVisitorInviteEditSuccessEvent) {
        Log.instance.debug("VisitorProfileViewModel", "onVisitorEditInvitationSuccess");

        InviteEditResponse inviteEditResponse_ = new InviteEditResponse(null, true, iVisitorInviteEditSuccessEvent.getEditType(), iVisitorInviteEditSuccessEvent.getId(),iVisitorInviteEditSuccessEvent.getInvitation());
        inviteEditResponse.postValue(inviteEditResponse_);
    }

    @Subscribe
    public void onVisitorPreApprCancelFailureEvent(IVisitorPreApprvCancelFailureEvent iVisitorPreApprvCancelFailureEvent) {
        // logAndBuild returns a builder that the event message is appended to, and the finished
        // string is then logged at debug level.
        String s = AppHelpers.logAndBuild(Log.instance, "VisitorProfileViewModel", "onVisitorPreApprCancelFailureEvent", "event.getMessageTag(): ").append(iVisitorPreApprvCancelFailureEvent.getMessage()).toString();
        Log.instance.debug("VisitorProfileViewModel", s);
        // Unlike the notification failure, this result carries no tag, only the message and a
        // false flag.
        preApproveCancelResponse.postValue(new NetworkResponseData(iVisitorPreApprvCancelFailureEvent.getMessage(), false));
    }

    @Subscribe
    public void onVisitorPreApprCancelSuccessEvent(IVisitorPreApprvCancelSuccessEvent iVisitorPreApprvCancelSuccessEvent) {
        Log.instance.debug("VisitorProfileViewModel", "onVisitorPreApprCancelSuccessEvent");
        // Success posts into the same preApproveCancelResponse as the failure handler, so
        // observers tell the two apart by the success flag.
        AppHelpers.postNetworkData(null, true, preApproveCancelResponse);
    }
}
