/*
 * Turns dashboard actions into background work and turns results back into LiveData for the
 * screen. Each request method wraps a call to a singleton manager or engine in a Runnable on
 * businessExecutor. Results come back only through the @Subscribe handlers, which post to the
 * matching LiveData with postValue so any thread may deliver them. buildFeedSuccessData converts
 * raw Feed records into ActivityFeedUI cards for both the main feed and the ME feed. The
 * lastFeedUi field links successive builds: feed requests reset it, and each build reads and
 * updates it.
 */
package com.selrivo.user.modules.dashboard.ui.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Buttons;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.FeedAction;
import com.selrivo.user.modules.dashboard.entity.FeedDescription;
import com.selrivo.user.modules.dashboard.entity.FeedRequest;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.entity.SlideShow;
import com.selrivo.user.modules.dashboard.entity.Status;
import com.selrivo.user.modules.dashboard.events.IFeedFailureEvent;
import com.selrivo.user.modules.dashboard.events.IFeedSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IMEFeedSuccessEvent;
import com.selrivo.user.modules.dashboard.events.IMeFeedFailureEvent;
import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.dashboard.manager.FeedSuccessManagerEvent;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerFailureEvent;
import com.selrivo.user.modules.elvedex.events.IHireDailyHelpManagerSuccessEvent;
import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerFailureEvent;
import com.selrivo.user.modules.myparcels.events.manager.IParcelCollectedManagerSuccessEvent;
import com.selrivo.user.modules.myparcels.manager.ParcelManager;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerFailureEvent;
import com.selrivo.user.modules.notifications.events.manager.INotificationResponseManagerSuccessEvent;
import com.selrivo.user.modules.notifications.manager.NotificationManager;
import com.selrivo.user.modules.dorrivan.events.manager.ICaptureEventManagerFailure;
import com.selrivo.user.modules.dorrivan.events.manager.ICaptureEventMangerSuccess;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelFailureEvent;
import com.selrivo.user.modules.dorrivan.events.manager.IVisitorPreApprvCancelSuccessEvent;
import com.selrivo.user.modules.dorrivan.manager.DorriVanManager;
import com.selrivo.user.modules.shared.viewmodels.MessageTag;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderFailureEvent;
import com.selrivo.user.modules.userprofile.events.manager.ISendReminderSuccessEvent;
import com.selrivo.user.modules.userprofile.manager.UserProfileManager;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditFailureEvent;
import com.selrivo.user.modules.visitors.events.manager.IVisitorInviteEditSuccessEvent;
import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.modules.visitors.ui.viewmodels.InviteEditResponse;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ActivityFeedViewModel extends BaseViewModel {
    /**
     * The most recent non-education card built by buildFeedSuccessData, kept between calls so
     * education cards on a following page can borrow its action time and day id. It is set to null
     * by feed requests whose card number is null or 0 and by onCleared. It is written from
     * executor tasks and from event handlers alike.
     */
    public ActivityFeedUI lastFeedUi = null;
    /**
     * Filled from IFeedSuccessEvent; meFeedSuccessData is built the same way but only from
     * IMEFeedSuccessEvent, so the two feeds never share a LiveData.
     */
    public MutableLiveData<FeedSuccessData> feedSuccessData;

    public MutableLiveData<String> feedErrorMessage;

    public MutableLiveData<FeedSuccessData> meFeedSuccessData;

    public MutableLiveData<String> meFeedErrorMessage;

    public MutableLiveData<NetworkResponseData> preApproveCancelResult;

    /**
     * currentFlat is filled by loadCurrentFlat and flatData by ActiveFlatPostTask; both carry
     * FlatManager's activeFlat as it was when the task ran.
     */
    public MutableLiveData<Flat> currentFlat;

    public MutableLiveData<Flat> flatData;

    public MutableLiveData<InviteEditResponse> inviteEditResponse;

    public MutableLiveData<String> parcelCollectedMessage;

    public MutableLiveData<String> parcelCollectedErrorMessage;

    public MutableLiveData<String> captureEventMessage;

    public MutableLiveData<String> captureEventErrorMessage;

    public MutableLiveData<MessageTag> notificationResponseStatus;

    public MutableLiveData<NetworkResponseData> notificationResponseFailure;

    public MutableLiveData<NetworkResponseData> sendReminderResult;

    public MutableLiveData<NetworkResponseData> hireDailyHelpResult;

    /**
     * Every LiveData is created here so observers can attach before any request; none holds a
     * value until its first post.
     */
    public ActivityFeedViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
        feedErrorMessage = new MutableLiveData<>();
        meFeedErrorMessage = new MutableLiveData<>();
        feedSuccessData = new MutableLiveData<>();
        meFeedSuccessData = new MutableLiveData<>();
        preApproveCancelResult = new MutableLiveData<>();
        currentFlat = new MutableLiveData<>();
        flatData = new MutableLiveData<>();
        inviteEditResponse = new MutableLiveData<>();
        parcelCollectedMessage = new MutableLiveData<>();
        parcelCollectedErrorMessage = new MutableLiveData<>();
        captureEventMessage = new MutableLiveData<>();
        captureEventErrorMessage = new MutableLiveData<>();
        notificationResponseStatus = new MutableLiveData<>();
        notificationResponseFailure = new MutableLiveData<>();
        sendReminderResult = new MutableLiveData<>();
        hireDailyHelpResult = new MutableLiveData<>();
    }

    /**
     * Runs on the executor and returns nothing; the pre-approval cancel handlers below are what
     * fill preApproveCancelResult.
     */
    public void cancelVisitorPreApproval(final String visitorId, final String flatId) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                VisitorManager.instance.cancelInvitation(visitorId, flatId);
            }
        });
    }

    /**
     * Hands the notification id and action to DorriVanManager.cancelPreApproval on the executor;
     * no LiveData is touched here.
     */
    public void respondToDorriVan(final String notificationId, final String action) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DorriVanManager.instance.cancelPreApproval(notificationId,action);
            }
        });

    }

    /**
     * The user id and active flat are read from the manager's userProfile when the task runs, not
     * when this method is called. The capture-event handlers below post to captureEventMessage or
     * captureEventErrorMessage.
     */
    public void sendDorriVanRequest(final String notifyEncodedString, final String selectedReason) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                DorriVanManager manager = DorriVanManager.instance;
                manager.engine.captureEvent(notifyEncodedString, manager.userProfile.getUserid(),
                        manager.userProfile.getActiveFlat(), selectedReason, AppController.getInstance().appConfig.deviceId);
            }
        });

    }

    /**
     * Reads activeFlat on the executor and publishes it with postValue, so callers never block on
     * FlatManager.
     */
    public void loadCurrentFlat() {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Flat flat = FlatManager.instance.activeFlat;
                currentFlat.postValue(flat);
            }
        });
    }

    /**
     * A request with a null or 0 card number starts a fresh feed. A request with all four paging
     * fields null is a plain first-page request and may be answered from DashboardManager.feeds
     * instead of the engine.
     */
    public void getActivityFeed(final FeedRequest feedRequest) {
        Log.instance.debug("ActivityFeedViewModel", "getActivityFeed");
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Clearing here means the first non-education card of the coming response becomes
                // the new reference for education cards.
                if (feedRequest.getCardNumber() == null || feedRequest.getCardNumber() == 0L) {
                    lastFeedUi = null;
                }
                DashboardManager manager = DashboardManager.instance;
                if (feedRequest.getCardNumber() == null && feedRequest.getLastDayId() == null
                        && feedRequest.getCardType() == null && feedRequest.getDate() == null) {
                    // A plain first-page request is served from the cached feed when one is present
                    if (manager.feeds.isEmpty()) {
                        manager.dashboardEngine.loadActivityFeed(feedRequest);
                    } else {
                        Log.instance.debug("DashboardManager", "getActivityFeed from cache");
                        // The copy is needed because the next line empties the cache; without it
                        // the posted event would carry the same list that was just cleared.
                        ArrayList cachedFeeds = new ArrayList(manager.feeds);
                        // Cached feeds are therefore handed out once; the next plain request finds
                        // the cache empty and goes to the engine.
                        manager.feeds.clear();
                        // Cached feeds are delivered as a feed success event on the manager's bus.
                        manager.eventbus.post(new FeedSuccessManagerEvent(manager, cachedFeeds));
                    }
                } else {
                    // Any paged or filtered request drops the cache, so a later plain request also
                    // goes to the engine.
                    manager.feeds.clear();
                    manager.dashboardEngine.loadActivityFeed(feedRequest);
                }
            }
        });
    }

    /**
     * Asks the engine to refresh only when at least one of six paging fields is set; a request
     * with all of them null does nothing. parentGuestId and cardId are checked here but not in
     * getActivityFeed's plain-request test.
     */
    public void loadMoreActivityFeed(final FeedRequest feedRequest) {
        Log.instance.debug("ActivityFeedViewModel", "getActivityFeed");
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (feedRequest.getCardNumber() == null || feedRequest.getCardNumber() == 0L) {
                    lastFeedUi = null;
                }
                DashboardManager manager = DashboardManager.instance;
                if (feedRequest.getCardNumber() != null || feedRequest.getLastDayId() != null
                        || feedRequest.getCardType() != null || feedRequest.getDate() != null
                        || feedRequest.getParentGuestId() != null || feedRequest.getCardId() != null) {
                    manager.dashboardEngine.refreshActivityFeed(feedRequest);
                }
            }
        });
    }

    /**
     * The user id and active flat come from ElveDexManager's userProfile at run time; the
     * daily-help handlers below post the outcome to hireDailyHelpResult.
     */
    public void hireDailyHelp(final String providerId, final String subTypeId, final String subTypeTitle) {
        Log.instance.debug("ActivityFeedViewModel", "hireDailyHelp()");
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The engine's hire request sends the start date, the daily help id and its key.
                ElveDexManager manager = ElveDexManager.instance;
                manager.engine.hireDailyHelp(manager.userProfile.getUserid(), manager.userProfile.getActiveFlat(),
                        providerId, subTypeId, subTypeTitle);
            }
        });
    }

    /**
     * Runs on the executor; the parcel-collected handlers below post to parcelCollectedMessage or
     * parcelCollectedErrorMessage.
     */
    public void collectParcel(final String parcelId) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ParcelManager.instance.markParcelCollected(parcelId);
            }
        });
    }

    @Subscribe
    public void onActivityFeedManagerSuccess(IFeedSuccessEvent feedSuccess) {
        // The whole conversion runs on the thread the event is delivered on, and only the finished
        // result is posted.
        feedSuccessData.postValue(buildFeedSuccessData(feedSuccess.getFeeds()));
    }

    @Subscribe
    public void onCaptureEventMangerSuccess(ICaptureEventMangerSuccess event) {
        Log.instance.debug("ActivityFeedViewModel", "onCaptureEventMangerSuccess");
        captureEventMessage.postValue(event.getMessage());
    }

    /**
     * Converts feeds in input order into ActivityFeedUI cards and returns them with lastCardId,
     * the card id of the first feed whose type ordinal is 12, or null if there is none. Feeds
     * whose card type is not a CardType name are dropped. An empty list yields an empty card list
     * and a null id. As a side effect it updates lastFeedUi.
     */
    public final FeedSuccessData buildFeedSuccessData(List<Feed> feeds) {
        String feedString = AppHelpers.newBuilderFromString("onActivtyFeedManagerSuccess: ")
                .append(AppController.getInstance().appConfig.lastCardTime)
                .toString();
        Log.instance.debug("ActivityFeedViewModel", feedString);
        ArrayList<ActivityFeedUI> activityFeed = new ArrayList<>();
        String lastCardId = null;
        for (Feed feed : feeds) {
            ActivityFeedUI ui = new ActivityFeedUI();
            ui.setNotificationIds(feed.getNotificationIds());
            ui.setTitle(feed.getTitle());
            ui.setCardId(feed.getCardId());
            ui.setUserId(feed.getUserId());
            ui.setCardNumber(feed.getSrNo());
            ui.setPopupTitle(feed.getPopup_title());
            ui.setPersonnelTypeId(feed.getPersonnelTypeId());
            ui.setLastDayId(feed.getUpdatedDayId());
            ui.setMainPic(feed.getPic());
            ui.setTableId(feed.getTableId());
            ui.setDisplayMedia(feed.getDisplayMedia());
            ui.setPreApproveData(feed.getPreApproveData());
            ui.setPasscode(feed.getPasscode());
            ui.setRatings(feed.getRatings());
            ui.setPersonnelSubtypeTitle(feed.getPersonnelSubtypeTitle());
            ui.setVerificationMode(feed.getVerificationMode());
            ui.setSocietyId(feed.getSocietyId());
            ui.setGuestPic(feed.getGuestPic());
            ui.setMobileNumber(feed.getMobileNumber());
            ui.setMultipleCards(feed.isMultipleCards());
            ui.setUserRating(feed.isUserRating());
            ui.setPreApproveType(feed.getPreApproveType());
            ui.setRecurringTxn(feed.getRecurringTxn());
            ui.setErpRedirUrl(feed.getErpRedirUrl());
            ui.setGatheringId(feed.getGatheringId());
            ui.setGatheringTitle(feed.getGatheringTitle());
            ui.setNotes(feed.getNotes());
            ui.setThemeId(feed.getThemeId());
            ui.setIsMultiGuest(feed.getIsMultiGuest());

            // valueOf throws IllegalArgumentException for a name that is not a constant. The
            // continue drops the whole feed, including the fields already copied to ui.
            try {
                ui.setCardType(SelriVoConstant.CardType.valueOf(feed.getCardType()));
            } catch (IllegalArgumentException e) {
                String message = e.getMessage();
                Log.instance.error("ActivityFeedViewModel", message, e);
                continue;
            }
            // Card types are matched by their enum ordinal
            switch (ui.getCardType().ordinal()) {
                case 0:
                case 13:
                    ui.setMainPicStatic(R.drawable.ic_guest);
                    break;
                case 1:
                    ui.setMainPicStatic(R.drawable.ic_cab);
                    break;
                case 2:
                case 17:
                    ui.setMainPicStatic(R.drawable.ic_delivery);
                    break;
                case 3:
                    // Personnel type "936" becomes DAILYHELP and anything else becomes PROVIDER.
                    // The card type is replaced, so all later checks, including the EDUCATION
                    // test, see the new type.
                    if ("936".equals(feed.getPersonnelTypeId())) {
                        ui.setCardType(SelriVoConstant.CardType.DAILYHELP);
                        ui.setMainPicStatic(R.drawable.ic_daily_help);
                    } else {
                        ui.setCardType(SelriVoConstant.CardType.PROVIDER);
                        ui.setMainPicStatic(R.drawable.ic_visiting_help);
                    }
                    break;
                case 4:
                    ui.setMainPicStatic(R.drawable.ic_dependent);
                    break;
                case 5:
                    ui.setMainPicStatic(R.drawable.ic_parcel_red);
                    break;
                case 6:
                    ui.setMainPicStatic(R.drawable.ic_vehicle);
                    // With preApproveData present and a vehicle type of "T", the icon set just
                    // above is swapped for the two-wheeler icon.
                    if ((feed.getPreApproveData() != null && "T".equals(feed.getPreApproveData().getVehicleType()))) {
                        ui.setMainPicStatic(R.drawable.ic_vehicle_2_wheeler);
                    }
                    break;
                case 7:
                    ui.setMainPicStatic(R.drawable.ic_notice_yellow);
                    break;
                case 8:
                    ui.setMainPicStatic(R.drawable.ic_security_alert_new);
                    // The card type is again replaced: personnel type "1192" gives SECURITYALERT
                    // and anything else gives GATEMESSAGE with its own icon, so the icon set above
                    // is only kept in the first branch.
                    if ("1192".equals(feed.getPersonnelTypeId())) {
                        ui.setCardType(SelriVoConstant.CardType.SECURITYALERT);
                        ui.setMainPicStatic(R.drawable.ic_security_alert_new);
                    } else {
                        ui.setCardType(SelriVoConstant.CardType.GATEMESSAGE);
                        ui.setMainPicStatic(R.drawable.ic_messagetoguard);
                    }
                    break;
                case 10:
                case 24:
                    ui.setMainPicStatic(R.drawable.ic_visiting_help);
                    break;
                case 26:
                    ui.setMainPicStatic(R.drawable.ic_move_out_card);
                    break;
                case 25:
                    ui.setMainPicStatic(R.drawable.ic_move_in_card);
                    break;
                case 12:
                    // Only the first matching card in this batch sets lastCardId; later ones leave
                    // it unchanged.
                    if (lastCardId == null) {
                        lastCardId = ui.getCardId();
                    }
                    break;
                case 15:
                    ui.setMainPicStatic(R.drawable.ic_eintercom_feed);
                    break;
                default:
                    ui.setMainPicStatic(R.drawable.ic_image_default);
            }

            Status status = new Status();
            // The status starts with the feed's status title, and that text survives only when
            // feedStatusDetails is absent. The Status object is attached to ui only inside the
            // branch below.
            status.setStatusText(feed.getStatusTitle());
            if (feed.getFeedStatusDetails() != null && feed.getFeedStatusDetails().getStatusText() != null) {
                String feedStatusText = feed.getFeedStatusDetails().getStatusText();
                int startIndex = feedStatusText.indexOf(SelriVoConstant.TAGS.STARTSTATUS.desc);
                int endIndex = feedStatusText.indexOf(SelriVoConstant.TAGS.ENDSTATUS.desc);

                // If either tag is missing, the status text becomes null even though a title was
                // set above.
                if ((endIndex == -1 || startIndex == -1)) {
                    status.setStatusText(null);
                } else {
                    // The text between the tags is kept. For example, start tag + "Approved" + end
                    // tag + "rest" yields "Approved".
                    String finalStatusText = feedStatusText.substring(startIndex + SelriVoConstant.TAGS.STARTSTATUS.desc.length(), endIndex);
                    status.setStatusText(finalStatusText);
                }
                status.setStatusColor(feed.getFeedStatusDetails().getStatusColor());
                // The spannable title is used when buildDescSpannables yields one; otherwise the
                // spannable description is used.
                DescSpannables ds = CommonUtility.buildDescSpannables(feed.getFeedStatusDetails().getStatusText(), feed.getFeedStatusDetails().getClr());
                if (ds.spannableTitle != null) {
                    status.setSpannable(ds.spannableTitle);
                } else {
                    status.setSpannable(ds.spannableDescription);
                }
                ui.setStatus(status);
            }
            ui.setStatusText(feed.getStatus());
            ui.setStatusTitle(feed.getStatusTitle());
            ui.setActionDisable(feed.getActionDisable());
            ui.setPopupDisable(feed.getPopupDisable());
            ui.setName(feed.getName());
            ArrayList<Buttons> buttons = new ArrayList<>();
            if (feed.getActions() != null) {
                // callIn indexes feed.getActions(), while callButtInd indexes buttons. They differ
                // once an earlier action was skipped for an unknown type. Only the last CALL or
                // CALLDISABLE and the last MASKED_CALL are remembered.
                int callIn = -1, maskedCallIn = -1;
                float totalWeight = 0;
                int i = 0;
                int callButtInd = 0;
                for (int j = 0; j < feed.getActions().size(); j++) {
                    FeedAction btn = feed.getActions().get(j);
                    Buttons eBtn = new Buttons();
                    eBtn.setText(btn.getText());
                    try {
                        eBtn.setType(SelriVoConstant.ActionType.valueOf(btn.getType()));
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        Log.instance.error("ActivityFeedViewModel", message, e);
                        // An action with an unknown type adds no button, does not advance i and
                        // adds no weight.
                        continue;
                    }
                    if (SelriVoConstant.ActionType.CALL.equals(eBtn.getType()) || SelriVoConstant.ActionType.CALLDISABLE.equals(eBtn.getType())) {
                        callIn = j;
                        callButtInd = i;
                    }
                    if (SelriVoConstant.ActionType.MASKED_CALL.equals(eBtn.getType())) {
                        maskedCallIn = j;
                    }
                    // The feed's weight is divided by 6 and passed to roundToDecimals with 1
                    // before being summed. For example, a weight of 3 becomes 0.5.
                    float weight = CommonUtility.roundToDecimals(btn.getButtonWeight() / 6f, 1);
                    totalWeight += weight;
                    eBtn.setButtonWeight(weight);
                    eBtn.setLink(btn.getLink());
                    eBtn.setActionId(btn.getActionId());
                    eBtn.setButtonWarningPopup(btn.getButtonWarningPopup());
                    buttons.add(eBtn);
                    i++;
                }
                // When both a plain call and a masked call exist, the plain call is removed from
                // the Feed's own action list and from buttons, and its weight is taken off the
                // total so the step below can hand it out again.
                if (callIn > -1 && maskedCallIn > -1) {
                    feed.getActions().remove(callIn);
                    Buttons callButton = buttons.remove(callButtInd);
                    totalWeight -= callButton.getButtonWeight();
                }
                // Any shortfall below 1 goes to the last button. For example, a single button of
                // weight 3 gets 0.5, the balance is 0.5, and it ends at 1.0. A total of 1 or more
                // is left as is.
                if ((1 - totalWeight) > 0) {
                    Float balanceWeight = (1 - totalWeight);
                    //adjust button weights
                    if (buttons.size() > 0) {
                        Buttons eAction = buttons.get(buttons.size() - 1);
                        float adjustedWeight = eAction.getButtonWeight();
                        eAction.setButtonWeight(adjustedWeight + balanceWeight);
                    }
                }
            }
            ui.setButtons(buttons);

            ArrayList<DescriptionPojo> descriptionPojos = new ArrayList<>();
            if (feed.getDesc() != null) {
                for (FeedDescription description : feed.getDesc()) {
                    DescriptionPojo descPojo = new DescriptionPojo();
                    if (description.getOnclick() != null) {
                        try {
                            // An unknown onclick name is logged and the pojo is kept with no
                            // action or onclick id.
                            descPojo.setAction(SelriVoConstant.DescAction.valueOf(description.getOnclick()));
                            descPojo.setOnClickId(description.getOnclickActionId());
                        } catch (IllegalArgumentException e) {
                            String message = e.getMessage();
                            Log.instance.error("ActivityFeedViewModel", message, e);
                        }
                    }
                    descPojo.setNoOfLines(description.getNoOfLines());
                    descPojo.setDynamicImageLink(description.getDynamicPic());
                    // An empty static pic is skipped; an unknown name is logged and leaves no
                    // static image.
                    if (!TextUtils.isEmpty(description.getStaticPic())) {
                        try {
                            descPojo.setStaticImage(SelriVoConstant.ImageType.valueOf(description.getStaticPic()).resId);
                        } catch (IllegalArgumentException e) {
                            String message = e.getMessage();
                            Log.instance.error("ActivityFeedViewModel", message, e);
                        }
                    }
                    // Without a spannable title, the description becomes the main text. With one,
                    // the title is the main text and the description the extra text.
                    // plainDescription always goes to the extra image.
                    DescSpannables ds = CommonUtility.buildDescSpannables(description.getValue(), description.getColorCodes());
                    if (ds.spannableTitle == null) {
                        descPojo.setExtraImage(ds.plainDescription);
                        descPojo.setMainText(ds.spannableDescription);
                    } else {
                        descPojo.setExtraImage(ds.plainDescription);
                        descPojo.setMainText(ds.spannableTitle);
                        descPojo.setExtraText(ds.spannableDescription);
                    }
                    descriptionPojos.add(descPojo);
                }
            }
            ui.setDescriptionPojos(descriptionPojos);

            ui.setValidationId(feed.getValidationId());

            if (feed.getSlideShowHeading() != null) {
                ui.setSlideShowHeader(feed.getSlideShowHeading());
            }
            if (feed.getSlideShows() != null) {
                ArrayList<ImageSlide> slideShow = new ArrayList<>();
                for (SlideShow slide : feed.getSlideShows()) {
                    ImageSlide iSlide = new ImageSlide();
                    iSlide.setTitle(slide.getTitle());
                    iSlide.setDescription(slide.getDesc());
                    try {
                        // An empty slide type defaults to IMAGE; an unknown type drops the slide.
                        if (TextUtils.isEmpty(slide.getType())) {
                            iSlide.setCarouselType(SelriVoConstant.CarouselType.IMAGE);
                        } else {
                            iSlide.setCarouselType(SelriVoConstant.CarouselType.valueOf(slide.getType()));
                        }
                    } catch (IllegalArgumentException e) {
                        String message = e.getMessage();
                        Log.instance.error("ActivityFeedViewModel", message, e);
                        continue;
                    }
                    if (slide.getImageTag() != null) {
                        try {
                            // An unknown image tag or button action also drops the whole slide,
                            // logged only as a warning.
                            iSlide.setImageResourceId(SelriVoConstant.CarouselImageType.valueOf(slide.getImageTag()).resId);
                        } catch (IllegalArgumentException e) {
                            String message = e.getMessage();
                            Log.instance.warn("ActivityFeedViewModel", message, e);
                            continue;
                        }
                    }
                    if (slide.getButtonAction() != null) {
                        try {
                            iSlide.setButtonAction(SelriVoConstant.ButtonActionEduCard.valueOf(slide.getButtonAction()));
                        } catch (IllegalArgumentException e) {
                            String message = e.getMessage();
                            Log.instance.warn("ActivityFeedViewModel", message, e);
                            continue;
                        }
                    }
                    iSlide.setActionButtonText(slide.getButtonText());
                    slideShow.add(iSlide);
                }
                // Slide data is attached only when at least one slide survived, so ui keeps its
                // default when every slide was dropped.
                if (slideShow.size() > 0) {
                    ui.setSlideShowsData(slideShow);
                }
            }
            // An education card copies the action time and last day id of the previous
            // non-education card, which may come from an earlier page. With none yet, it uses the
            // current time. Its new flag is never set here.
            if (SelriVoConstant.CardType.EDUCATION.equals(ui.getCardType())) {
                if (lastFeedUi == null) {
                    ui.setStatusActionTime(System.currentTimeMillis());
                } else {
                    ui.setStatusActionTime(lastFeedUi.getStatusActionTime());
                    ui.setLastDayId(lastFeedUi.getLastDayId());
                }
            } else {
                // lastFeedUi holds this same object, so the times set below are also what the next
                // education card copies.
                lastFeedUi = ui;
                if (feed.getStatusActionTime() != null && feed.getStatusActionTime() != 0L) {
                    // The feed time is taken as seconds and scaled to milliseconds; 120 becomes
                    // 120000.
                    ui.setStatusActionTime(feed.getStatusActionTime() * 1000L);
                } else if (feed.getUpdatedDayId() != null) {
                    // A day id is turned into seconds with 86400 per day plus a fixed offset, then
                    // scaled to milliseconds. Day id 2 gives (172800 + 1419964200) * 1000 =
                    // 1420137000000. With neither field present, no time is set and the card
                    // counts as not new.
                    ui.setStatusActionTime((feed.getUpdatedDayId() * 86400L + 1419964200L) * 1000L);
                }

                // lastCardTime is compared directly with the card's action time. For example, 1000
                // against an action time of 2000 marks the card new, while equal values do not.
                long timeDiff = AppController.getInstance().appConfig.lastCardTime;
                Long actionTime = ui.getStatusActionTime();

                // A card is new only when its action time is later than appConfig.lastCardTime. A
                // card with no time is never new.
                if (actionTime == null || timeDiff >= actionTime) {
                    ui.setNew(false);
                } else {
                    ui.setNew(true);
                }
            }
            activityFeed.add(ui);
        }
        // lastCardId is returned alongside the cards so observers get both in one posted value.
        return new FeedSuccessData(activityFeed, lastCardId);
    }

    /**
     * Tags the validation as coming from ACTIVITY_FEED. The notification-response handlers below
     * post to notificationResponseStatus or notificationResponseFailure.
     */
    public void respondToNotification(final String actionId, final String status, final String unitId, final String reason) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                NotificationManager.instance.validateVisitor(actionId, status, unitId, reason, SelriVoConstant.NotificationActionFrom.ACTIVITY_FEED);
            }
        });
    }

    /**
     * Calls the profile engine directly; the send-reminder handlers below fill sendReminderResult.
     */
    public void sendReminder(final String parcelId, final String flatId) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UserProfileManager manager = UserProfileManager.instance;
                manager.userProfileEngine.sendReminder(parcelId, flatId);
            }
        });
    }

    /**
     * Hands visitor id, mobile and name to VisitorManager.notifyWrongEntry; the invite-edit
     * handlers below fill inviteEditResponse.
     */
    public void editVisitorInvite(final String visitorId, final String mobile, final String name) {
        businessExecutor.execute(new Runnable() {
            @Override
            public void run() {
                VisitorManager.instance.notifyWrongEntry(visitorId, mobile, name);
            }
        });
    }

    @Subscribe
    public void onActivityFeedManagerFailure(IFeedFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onActivityFeedManagerFailure");
        feedErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onMEFeedManagerSuccess(IMEFeedSuccessEvent feedSuccess) {
        // Uses the same builder as the main feed, so both feeds share lastFeedUi: a build for one
        // can supply the action time an education card in the other copies.
        meFeedSuccessData.postValue(buildFeedSuccessData(feedSuccess.getFeeds()));
    }

    @Subscribe
    public void onMEFeedManagerFailure(IMeFeedFailureEvent event) {
        meFeedErrorMessage.postValue(event.getMessage());
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Log.instance.debug("ActivityFeedViewModel", "onCleared");
        // Drops the reference to the last built card once the view model is cleared.
        lastFeedUi = null;
    }

    @Subscribe
    public void onVisitorPreApprCancelFailureEvent(IVisitorPreApprvCancelFailureEvent event) {
        // logAndBuild returns a builder that is extended with the event message and then logged
        // again at debug level.
        String logMessage = AppHelpers.logAndBuild(Log.instance, "ActivityFeedViewModel", "onVisitorPreApprCancelFailureEvent", "event.getMessageTag(): ").append(event.getMessage()).toString();
        Log.instance.debug("ActivityFeedViewModel", logMessage);
        preApproveCancelResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onVisitorPreApprCancelSuccessEvent(IVisitorPreApprvCancelSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onVisitorPreApprCancelSuccessEvent");
        // Success carries no message, only the true flag, through AppHelpers.postNetworkData;
        // failure posts the event message with false.
        AppHelpers.postNetworkData(null, true, preApproveCancelResult);
    }

    @Subscribe
    public void onVisitorEditInvitationSuccess(IVisitorInviteEditSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onVisitorEditInvitationSuccess");
        // Success carries the edit type, id and invitation from the event. Failure posts the
        // message with 0 and nulls for those three.
        inviteEditResponse.postValue(new InviteEditResponse(null, true, event.getEditType(), event.getId(), event.getInvitation()));
    }

    @Subscribe
    public void onVisitorEditInvitationFailure(IVisitorInviteEditFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onVisitorEditInvitationFailure");
        inviteEditResponse.postValue(new InviteEditResponse(event.getMessage(), false, 0, null, null));
    }

    @Subscribe
    public void onParcelCollectedManagerSuccess(IParcelCollectedManagerSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onParcelCollectedManagerSuccess");
        parcelCollectedMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onParcelCollectedEngineFailure(IParcelCollectedManagerFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onParcelCollectedEngineSuccess");
        parcelCollectedErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onCaptureEventManagerFailure(ICaptureEventManagerFailure event) {
        Log.instance.debug("ActivityFeedViewModel", "onCaptureEventManagerFailure");
        captureEventErrorMessage.postValue(event.getMessage());
    }

    @Subscribe
    public void onNotificationResponseManagerSuccess(INotificationResponseManagerSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onNotificationResponseManagerSuccess");
        notificationResponseStatus.postValue(event.getValidationStatus());
    }

    @Subscribe
    public void onNotificationResponseManagerFailure(INotificationResponseManagerFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onNotificationResponseManagerFailure");
        // Message, success flag and tag all come from the event, so observers can tell failures
        // apart by tag.
        notificationResponseFailure.postValue(new NetworkResponseData(event.getMessageTag().message, event.isSuccess().booleanValue(), event.getMessageTag().tag));
    }

    @Subscribe
    public void onSendReminderSuccess(ISendReminderSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onSendReminderSuccess");
        // Like the other success handlers here, it posts a null message with true; the failure
        // handler posts the event message with false.
        AppHelpers.postNetworkData(null, true, sendReminderResult);
    }

    @Subscribe
    public void onSendReminderFailure(ISendReminderFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onSendReminderFailure");
        sendReminderResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

    @Subscribe
    public void onhireDailyHelpManagerSuccess(IHireDailyHelpManagerSuccessEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onhireDailyHelpManagerSuccess");
        AppHelpers.postNetworkData(null, true, hireDailyHelpResult);
    }

    @Subscribe
    public void onhireDailyHelpManagerFailure(IHireDailyHelpManagerFailureEvent event) {
        Log.instance.debug("ActivityFeedViewModel", "onhireDailyHelpManagerFailure");
        hireDailyHelpResult.postValue(new NetworkResponseData(event.getMessage(), false));
    }

}
