/*
 * Converts a server Feed record into an ActivityFeedUI card model for the dashboard feed, in two
 * nearly identical static builders. Each copies the scalar fields, parses the card type string
 * into SelriVoConstant.CardType and picks a static icon from it, extracts a coloured status, turns
 * actions into weighted buttons, turns descriptions into spannable text and slides into carousel
 * items, and finally sets the card's action time in milliseconds. An unrecognized card type makes
 * either builder return null, so callers must handle a null card. The second builder differs
 * mainly in how it treats status, education cards and the new-card flag.
 */
package com.selrivo.user.modules.dashboard.ui;

import android.text.TextUtils;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.entity.Buttons;
import com.selrivo.user.modules.dashboard.entity.DescriptionPojo;
import com.selrivo.user.modules.dashboard.entity.Feed;
import com.selrivo.user.modules.dashboard.entity.FeedAction;
import com.selrivo.user.modules.dashboard.entity.FeedDescription;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.entity.SlideShow;
import com.selrivo.user.modules.dashboard.entity.Status;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DescSpannables;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.ArrayList;

/**
 * Holds only static methods and no state; each call builds a fresh ActivityFeedUI from the Feed it
 * is given.
 */
public class FeedAdsUtils {

    /**
     * Builds a card whose new flag is always false. Returns null when the card type string does
     * not name a CardType constant; otherwise every section below is filled in, with empty lists
     * when the feed has no actions or descriptions.
     */
    public static ActivityFeedUI createActivityFeedUi(Feed feed) {

        // Plain field copies come first; no null check is made on feed, so a null feed fails on
        // the first getter.
        ActivityFeedUI uiPojo = new ActivityFeedUI();
        uiPojo.setNotificationIds(feed.getNotificationIds());
        uiPojo.setTitle(feed.getTitle());
        uiPojo.setCardId(feed.getCardId());
        uiPojo.setUserId(feed.getUserId());
        uiPojo.setCardNumber(feed.getSrNo());
        uiPojo.setPopupTitle(feed.getPopup_title());
        uiPojo.setPersonnelTypeId(feed.getPersonnelTypeId());
        uiPojo.setPersonnelTypeTitle(feed.getPersonnelTypeTitle());
        uiPojo.setLastDayId(feed.getUpdatedDayId());
        uiPojo.setMainPic(feed.getPic());
        uiPojo.setTableId(feed.getTableId());
        uiPojo.setDisplayMedia(feed.getDisplayMedia());
        uiPojo.setPreApproveData(feed.getPreApproveData());
        uiPojo.setPasscode(feed.getPasscode());
        uiPojo.setRatings(feed.getRatings());

        uiPojo.setPersonnelSubtypeTitle(feed.getPersonnelSubtypeTitle());
        uiPojo.setVerificationMode(feed.getVerificationMode());
        uiPojo.setSocietyId(feed.getSocietyId());
        uiPojo.setGuestPic(feed.getGuestPic());
        uiPojo.setMobileNumber(feed.getMobileNumber());
        uiPojo.setMultipleCards(feed.isMultipleCards());
        uiPojo.setUserRating(feed.isUserRating());
        uiPojo.setPreApproveType(feed.getPreApproveType());

        uiPojo.setRecurringTxn(feed.getRecurringTxn());
        uiPojo.setErpRedirUrl(feed.getErpRedirUrl());
        uiPojo.setGatheringId(feed.getGatheringId());
        uiPojo.setGatheringTitle(feed.getGatheringTitle());
        uiPojo.setNotes(feed.getNotes());
        uiPojo.setThemeId(feed.getThemeId());
        uiPojo.setIsMultiGuest(feed.getIsMultiGuest());

        // Defining the cardType
        try {
            // An unknown card type name throws IllegalArgumentException from valueOf; it is logged
            // and the whole card is dropped by returning null, before any icon, status or button
            // work is done.
            uiPojo.setCardType(SelriVoConstant.CardType.valueOf(feed.getCardType()));
        } catch (IllegalArgumentException e) {
            String errorMsg = e.getMessage();
            Log.Companion.e("FeedUtils", errorMsg, e);
            return null;
        }
        // Static card icon, keyed by the card type's position in CardType
        switch (uiPojo.getCardType().ordinal()) {
            case 0:
            case 13:
                uiPojo.setMainPicStatic(R.drawable.ic_guest);
                break;
            case 1:
                uiPojo.setMainPicStatic(R.drawable.ic_cab);

                break;
            case 2:
            case 17:
                uiPojo.setMainPicStatic(R.drawable.ic_delivery);

                break;
            case 3:
                // The card type is rewritten here, so the type the caller reads back can differ
                // from the feed's: personnel type id "936" becomes DAILYHELP with the daily-help
                // icon, any other id becomes PROVIDER with the visiting-help icon.
                if ("936".equals(feed.getPersonnelTypeId())) {
                    uiPojo.setCardType(SelriVoConstant.CardType.DAILYHELP);
                    uiPojo.setMainPicStatic(R.drawable.ic_daily_help);
                } else {
                    uiPojo.setCardType(SelriVoConstant.CardType.PROVIDER);
                    uiPojo.setMainPicStatic(R.drawable.ic_visiting_help);
                }
                break;
            case 10:
            case 24:
                uiPojo.setMainPicStatic(R.drawable.ic_visiting_help);
                break;

            case 4:
                uiPojo.setMainPicStatic(R.drawable.ic_dependent);
                break;
            case 8:
                // This first icon is always replaced in one of the two branches below; personnel
                // type id "1192" keeps the security-alert icon as SECURITYALERT, any other id
                // becomes GATEMESSAGE with its own icon.
                uiPojo.setMainPicStatic(R.drawable.ic_security_alert_copy_2);
                if ("1192".equals(feed.getPersonnelTypeId())) {
                    uiPojo.setCardType(SelriVoConstant.CardType.SECURITYALERT);
                    uiPojo.setMainPicStatic(R.drawable.ic_security_alert_copy_2);
                } else {
                    uiPojo.setCardType(SelriVoConstant.CardType.GATEMESSAGE);
                    uiPojo.setMainPicStatic(R.drawable.ic_messagetoguard);
                }
                break;
            case 7:
                uiPojo.setMainPicStatic(R.drawable.ic_notice_yellow);
                break;
            case 5:
                uiPojo.setMainPicStatic(R.drawable.ic_parcel_red);

                break;
            case 6:
                uiPojo.setMainPicStatic(R.drawable.ic_vehicle);
                // The null check on preApproveData comes first, so a vehicle card without
                // pre-approve data keeps the generic vehicle icon; only a vehicle type of exactly
                // "T" switches to the two-wheeler icon.
                if(feed.getPreApproveData() !=null && "T".equals(feed.getPreApproveData().getVehicleType())){
                    uiPojo.setMainPicStatic(R.drawable.ic_vehicle_2_wheeler);
                }
                break;
            // No static icon is set for ordinal 12, so the card keeps whatever default
            // ActivityFeedUI has for it.
            case 12:
                break;
            case 25:
                uiPojo.setMainPicStatic(R.drawable.ic_move_in_card);

                break;
            case 26:
                uiPojo.setMainPicStatic(R.drawable.ic_move_out_card);

                break;
            case 15:
                uiPojo.setMainPicStatic(R.drawable.ic_eintercom_feed);

                break;

            default:
                uiPojo.setMainPicStatic(R.drawable.ic_image_default);
                break;

        }
        // The status text starts as the feed's status title and stays that way only when there are
        // no status details with a text.
        Status status = new Status();
        status.setStatusText(feed.getStatusTitle());
        if(feed.getFeedStatusDetails() != null && feed.getFeedStatusDetails().getStatusText() != null) {
            String statusText = feed.getFeedStatusDetails().getStatusText();
            int startIndex = statusText.indexOf(SelriVoConstant.TAGS.STARTSTATUS.desc);
            int endIndex = statusText.indexOf(SelriVoConstant.TAGS.ENDSTATUS.desc);
            // Only the part between the start and end status tags is kept: for a text made of the
            // start tag, "Approved", the end tag and more, the status text becomes "Approved".
            if (endIndex != -1 && startIndex != -1) {
                statusText = statusText.substring(startIndex + SelriVoConstant.TAGS.STARTSTATUS.desc.length(), endIndex);
                status.setStatusText(statusText);
            } else {
                // When either tag is missing the text is cleared to null, overriding the status
                // title set above.
                status.setStatusText(null);
            }
            status.setStatusColor(feed.getFeedStatusDetails().getStatusColor());
            // The full raw status text, tags included, goes to buildDescSpannables; its title
            // spannable is preferred and the description spannable is used only when no title was
            // produced.
            DescSpannables colours = CommonUtility.buildDescSpannables(feed.getFeedStatusDetails().getStatusText(),feed.getFeedStatusDetails().getClr());
            if(colours.spannableTitle ==null){
                status.setSpannable(colours.spannableDescription);
            }else{
                status.setSpannable(colours.spannableTitle);
            }
        }

        // In this builder the status object is always attached, even when the feed had no status
        // details.
        uiPojo.setStatus(status);
        uiPojo.setStatusText(feed.getStatus());
        uiPojo.setStatusTitle(feed.getStatusTitle());
        uiPojo.setActionDisable(feed.getActionDisable());
        uiPojo.setPopupDisable(feed.getPopupDisable());
        uiPojo.setName(feed.getName());
        ArrayList<Buttons> buttons = new ArrayList<>();
        // callIndex is a position in feed.getActions(), while requestPosition is a position in the
        // buttons list; the two differ whenever an earlier action was skipped for an unknown type.
        int callIndex = -1;
        int requestPosition = 0;
        int maskedCallIndex =-1;
        if (feed.getActions() != null) {
            float value = 0;
            for (int i = 0; i < feed.getActions().size(); i++) {
                FeedAction action = feed.getActions().get(i);
                Buttons buttsns = new Buttons();
                buttsns.setText(action.getText());
                try {
                    // An unknown action type drops just that action: it is logged and no button is
                    // added, so it adds nothing to the weight total.
                    buttsns.setType(SelriVoConstant.ActionType.valueOf(action.getType()));
                } catch (IllegalArgumentException e) {
                    String errorMsg = e.getMessage();
                    Log.Companion.e("FeedUtils", errorMsg, e);
                    continue;
                }
                // If several CALL or CALLDISABLE actions exist, only the last one is remembered.
                if (SelriVoConstant.ActionType.CALL.equals(buttsns.getType()) || SelriVoConstant.ActionType.CALLDISABLE.equals(buttsns.getType())) {
                    callIndex = i;
                    requestPosition = buttons.size();
                }

                if (SelriVoConstant.ActionType.MASKED_CALL.equals(buttsns.getType())) {
                    maskedCallIndex = i;
                }

                // Server weights are on a scale of six and become fractions of one: with
                // roundToDecimals keeping one decimal, weights 2, 2 and 2 give 0.3 each, a total
                // of 0.9.
                float temp = CommonUtility.roundToDecimals((float) action.getButtonWeight() / (float) 6, 1);
                value += temp;
                buttsns.setButtonWeight(temp);
                buttsns.setLink(action.getLink());
                buttsns.setActionId(action.getActionId());
                buttsns.setButtonWarningPopup(action.getButtonWarningPopup());

                buttons.add(buttsns);
            }

            // When both a call and a masked call are present, the plain call is removed from the
            // feed's own action list as well as from the buttons, and its weight leaves the total;
            // the input feed is therefore changed by this call.
            if ((callIndex > -1) && (maskedCallIndex > -1)) {
                feed.getActions().remove(callIndex);
                Buttons btn = buttons.remove(requestPosition);
                value = value - btn.getButtonWeight();
            }
            // Any shortfall below one is added to the last button so the row fills its width: the
            // total 0.9 leaves 0.1, and the last button grows from 0.3 to 0.4. A total above one
            // is left as it is.
            Float diff = 1 - value;
            if (diff > 0 && buttons.size() > 0) {
                Buttons buttonWithWeightLessThanOne = buttons.get(buttons.size() - 1);
                float buttonWeight = buttonWithWeightLessThanOne.getButtonWeight();
                buttonWithWeightLessThanOne.setButtonWeight(buttonWeight + diff);

            }
        }

        uiPojo.setButtons(buttons);
        ArrayList<DescriptionPojo> descriptionPojos = new ArrayList<>();
        // A null or empty description list gives an empty, non-null list on the card.
        if (feed.getDesc() != null && feed.getDesc().size() > 0) {
            for (FeedDescription desc : feed.getDesc()) {
                DescriptionPojo descriptionPojo = new DescriptionPojo();

                if (desc.getOnclick() != null) {
                    try {
                        // valueOf runs before both setters, so an unknown onclick name leaves both
                        // the action and the onclick id unset, yet the description itself is still
                        // kept.
                        descriptionPojo.setAction(SelriVoConstant.DescAction.valueOf(desc.getOnclick()));
                        descriptionPojo.setOnClickId(desc.getOnclickActionId());
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.e("FeedUtils", errorMsg, e);
                    }
                }

                descriptionPojo.setNoOfLines(desc.getNoOfLines());

                descriptionPojo.setDynamicImageLink(desc.getDynamicPic());

                // Static pictures are looked up by ImageType constant name; an empty or unknown
                // name leaves no static image, and the dynamic image link set above is kept either
                // way.
                if (!TextUtils.isEmpty(desc.getStaticPic())) {
                    try {
                        int resourceId = SelriVoConstant.ImageType.valueOf(desc.getStaticPic()).resId;
                        descriptionPojo.setStaticImage(resourceId);
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.e("FeedUtils", errorMsg, e);
                    }
                }


                DescSpannables colours = CommonUtility.buildDescSpannables(desc.getValue(),desc.getColorCodes());
                // Without a title, the description spannable is the main text. With a title, the
                // title is the main text and the description the extra text. extraImage gets the plain
                // description either way.
                if (colours.spannableTitle == null) {
                    descriptionPojo.setExtraImage(colours.plainDescription);
                    descriptionPojo.setMainText(colours.spannableDescription);
                } else {
                    descriptionPojo.setExtraImage(colours.plainDescription);
                    descriptionPojo.setMainText(colours.spannableTitle);
                    descriptionPojo.setExtraText(colours.spannableDescription);
                }

                descriptionPojos.add(descriptionPojo);
            }
        }

        uiPojo.setDescriptionPojos(descriptionPojos);
        uiPojo.setValidationId(feed.getValidationId());
        // The slideshow header is only written when the feed has one, so a null heading never
        // overwrites the card's value.
        if(feed.getSlideShowHeading() !=null){
            uiPojo.setSlideShowHeader(feed.getSlideShowHeading());
        }
        if (feed.getSlideShows() != null) {
            ArrayList<ImageSlide> imageSlides = new ArrayList<>();
            for (SlideShow slideShow : feed.getSlideShows()) {
                ImageSlide imageSlide = new ImageSlide();
                imageSlide.setTitle(slideShow.getTitle());
                imageSlide.setDescription(slideShow.getDesc());
                try {
                    // A missing or empty slide type falls back to IMAGE instead of failing in
                    // valueOf.
                    if(TextUtils.isEmpty(slideShow.getType())){
                        imageSlide.setCarouselType(SelriVoConstant.CarouselType.IMAGE);
                    }else{
                        imageSlide.setCarouselType(SelriVoConstant.CarouselType.valueOf(slideShow.getType()));
                    }
                } catch (IllegalArgumentException e) {
                    String errorMsg = e.getMessage();
                    Log.Companion.e("FeedUtils", errorMsg, e);
                    // An unknown carousel type drops the whole slide, and so do an unknown image
                    // tag or button action below; the remaining slides are still processed.
                    continue;
                }
                if(slideShow.getImageTag()!=null){
                    try {
                        int resourceId = SelriVoConstant.CarouselImageType.valueOf(slideShow.getImageTag()).resId;
                        imageSlide.setImageResourceId(resourceId);
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        // These two lookups log at debug level, while an unknown carousel type
                        // above logs as an error.
                        Log.Companion.d("FeedUtils", errorMsg, e);
                        continue;
                    }
                }
                if (slideShow.getButtonAction() != null) {
                    try {
                        imageSlide.setButtonAction(SelriVoConstant.ButtonActionEduCard.valueOf(slideShow.getButtonAction()));

                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.d("FeedUtils", errorMsg, e);
                        continue;
                    }
                }
                imageSlide.setActionButtonText(slideShow.getButtonText());

                imageSlides.add(imageSlide);
            }
            // slideShowsData is only set when at least one slide survived, so a feed whose slides
            // were all dropped looks the same as one with none.
            if (imageSlides.size() > 0) {
                uiPojo.setSlideShowsData(imageSlides);
            }
        }

        // The server time is in seconds and is stored in milliseconds; a null or zero value falls
        // through to the day id.
        if (feed.getStatusActionTime() != null && feed.getStatusActionTime() != 0) {
            uiPojo.setStatusActionTime(feed.getStatusActionTime() * 1000L);
        }else if(feed.getUpdatedDayId()!=null){
            // Day ids count days from a fixed second offset: day id 1 gives (86400 + 1419964200) *
            // 1000 = 1420050600000 ms. With neither value present the action time is left unset.
            uiPojo.setStatusActionTime((feed.getUpdatedDayId() * 86400L + 1419964200L) * 1000L);
        }
        // Cards from this builder are never marked new.
        uiPojo.setNew(false);

        return uiPojo;
    }

    /**
     * Same conversion as createActivityFeedUi, with three differences: status is only attached
     * when status details exist, education cards take the current time as their action time, and
     * other cards are marked new when their action time is later than the app's last card time.
     */
    public static ActivityFeedUI createActivityFeedUiWithNewFlag(Feed feed) {

        ActivityFeedUI uiPojo = new ActivityFeedUI();
        uiPojo.setNotificationIds(feed.getNotificationIds());
        uiPojo.setTitle(feed.getTitle());
        uiPojo.setCardId(feed.getCardId());
        uiPojo.setUserId(feed.getUserId());
        uiPojo.setCardNumber(feed.getSrNo());
        uiPojo.setPopupTitle(feed.getPopup_title());
        uiPojo.setPersonnelTypeId(feed.getPersonnelTypeId());
        uiPojo.setLastDayId(feed.getUpdatedDayId());
        uiPojo.setMainPic(feed.getPic());
        uiPojo.setTableId(feed.getTableId());
        uiPojo.setDisplayMedia(feed.getDisplayMedia());
        uiPojo.setPreApproveData(feed.getPreApproveData());
        uiPojo.setPasscode(feed.getPasscode());
        uiPojo.setRatings(feed.getRatings());

        uiPojo.setPersonnelSubtypeTitle(feed.getPersonnelSubtypeTitle());
        uiPojo.setVerificationMode(feed.getVerificationMode());
        uiPojo.setSocietyId(feed.getSocietyId());
        uiPojo.setGuestPic(feed.getGuestPic());
        uiPojo.setMobileNumber(feed.getMobileNumber());
        uiPojo.setMultipleCards(feed.isMultipleCards());
        uiPojo.setUserRating(feed.isUserRating());
        uiPojo.setPreApproveType(feed.getPreApproveType());

        uiPojo.setRecurringTxn(feed.getRecurringTxn());
        uiPojo.setErpRedirUrl(feed.getErpRedirUrl());
        uiPojo.setPersonnelTypeTitle(feed.getPersonnelTypeTitle());

        uiPojo.setGatheringId(feed.getGatheringId());
        uiPojo.setGatheringTitle(feed.getGatheringTitle());
        uiPojo.setNotes(feed.getNotes());
        uiPojo.setThemeId(feed.getThemeId());
        uiPojo.setIsMultiGuest(feed.getIsMultiGuest());
        // Defining the cardType
        try {
            // As in the first builder, an unknown card type is logged and the whole card is
            // dropped by returning null.
            uiPojo.setCardType(SelriVoConstant.CardType.valueOf(feed.getCardType()));
        } catch (IllegalArgumentException e) {
            String errorMsg = e.getMessage();
            Log.Companion.e("FeedUtils", errorMsg, e);
            return null;
        }
        // Static card icon, keyed by the card type's position in CardType
        switch (uiPojo.getCardType().ordinal()) {
            case 0:
            case 13:
                uiPojo.setMainPicStatic(R.drawable.ic_guest);
                break;
            case 1:
                uiPojo.setMainPicStatic(R.drawable.ic_cab);

                break;
            case 2:
            case 17:
                uiPojo.setMainPicStatic(R.drawable.ic_delivery);

                break;
            case 3:
                // Same type rewrite as the first builder: the result may be DAILYHELP or PROVIDER
                // rather than the parsed type.
                if ("936".equals(feed.getPersonnelTypeId())) {
                    uiPojo.setCardType(SelriVoConstant.CardType.DAILYHELP);
                    uiPojo.setMainPicStatic(R.drawable.ic_daily_help);
                } else {
                    uiPojo.setCardType(SelriVoConstant.CardType.PROVIDER);
                    uiPojo.setMainPicStatic(R.drawable.ic_visiting_help);
                }
                break;
            case 10:
            case 24:
                uiPojo.setMainPicStatic(R.drawable.ic_visiting_help);
                break;

            case 4:
                uiPojo.setMainPicStatic(R.drawable.ic_dependent);
                break;
            case 8:
                uiPojo.setMainPicStatic(R.drawable.ic_security_alert_copy_2);
                // Same split into SECURITYALERT or GATEMESSAGE by personnel type id.
                if ("1192".equals(feed.getPersonnelTypeId())) {
                    uiPojo.setCardType(SelriVoConstant.CardType.SECURITYALERT);
                    uiPojo.setMainPicStatic(R.drawable.ic_security_alert_copy_2);
                } else {
                    uiPojo.setCardType(SelriVoConstant.CardType.GATEMESSAGE);
                    uiPojo.setMainPicStatic(R.drawable.ic_messagetoguard);
                }
                break;
            case 7:
                uiPojo.setMainPicStatic(R.drawable.ic_notice_yellow);
                break;
            case 5:
                uiPojo.setMainPicStatic(R.drawable.ic_parcel_red);

                break;
            case 6:
                uiPojo.setMainPicStatic(R.drawable.ic_vehicle);
                if(feed.getPreApproveData() !=null && "T".equals(feed.getPreApproveData().getVehicleType())){
                    uiPojo.setMainPicStatic(R.drawable.ic_vehicle_2_wheeler);
                }
                break;
            case 12:
                // The call's result is not used, so ordinal 12 ends up with no static icon, as in
                // the first builder.
                uiPojo.getCardId();
                break;
            case 25:
                uiPojo.setMainPicStatic(R.drawable.ic_move_in_card);

                break;
            case 26:
                uiPojo.setMainPicStatic(R.drawable.ic_move_out_card);

                break;
            case 15:
                uiPojo.setMainPicStatic(R.drawable.ic_eintercom_feed);

                break;

            default:
                uiPojo.setMainPicStatic(R.drawable.ic_image_default);
                break;

        }
        Status status = new Status();
        // The status title is written into this status object, but the object only reaches the
        // card if the branch below runs.
        status.setStatusText(feed.getStatusTitle());
        if(feed.getFeedStatusDetails() != null && feed.getFeedStatusDetails().getStatusText() != null) {
            String statusText = feed.getFeedStatusDetails().getStatusText();
            int startIndex = statusText.indexOf(SelriVoConstant.TAGS.STARTSTATUS.desc);
            int endIndex = statusText.indexOf(SelriVoConstant.TAGS.ENDSTATUS.desc);
            if (endIndex != -1 && startIndex != -1) {
                statusText = statusText.substring(startIndex + SelriVoConstant.TAGS.STARTSTATUS.desc.length(), endIndex);
                status.setStatusText(statusText);
            } else {
                status.setStatusText(null);
            }
            status.setStatusColor(feed.getFeedStatusDetails().getStatusColor());
            DescSpannables colours = CommonUtility.buildDescSpannables(feed.getFeedStatusDetails().getStatusText(),feed.getFeedStatusDetails().getClr());
            if(colours.spannableTitle ==null){
                status.setSpannable(colours.spannableDescription);
            }else{
                status.setSpannable(colours.spannableTitle);
            }

            // Unlike the first builder, the status is attached only inside this branch, so a feed
            // without status details leaves the card's status unset.
            uiPojo.setStatus(status);
        }

        uiPojo.setStatusText(feed.getStatus());
        uiPojo.setStatusTitle(feed.getStatusTitle());
        uiPojo.setActionDisable(feed.getActionDisable());
        uiPojo.setPopupDisable(feed.getPopupDisable());
        uiPojo.setName(feed.getName());
        ArrayList<Buttons> buttons = new ArrayList<>();
        int callIndex = -1;
        int requestPosition = 0;
        int maskedCallIndex =-1;
        if(feed.getActions()!=null) {
            float value = 0;
            for (int i = 0; i < feed.getActions().size(); i++) {
                FeedAction action = feed.getActions().get(i);
                Buttons buttsns = new Buttons();
                buttsns.setText(action.getText());
                try {
                    buttsns.setType(SelriVoConstant.ActionType.valueOf(action.getType()));
                } catch (IllegalArgumentException e) {
                    String errorMsg = e.getMessage();
                    Log.Companion.e("FeedUtils", errorMsg, e);
                    continue;
                }
                // Same bookkeeping as the first builder: the last call action's index in both
                // lists is remembered for removal if a masked call also exists.
                if (SelriVoConstant.ActionType.CALL.equals(buttsns.getType()) || SelriVoConstant.ActionType.CALLDISABLE.equals(buttsns.getType())) {
                    callIndex = i;
                    requestPosition = buttons.size();
                }

                if (SelriVoConstant.ActionType.MASKED_CALL.equals(buttsns.getType())) {
                    maskedCallIndex = i;
                }

                // Weights on a scale of six become one-decimal fractions of one, summed into value
                // for the padding step below.
                float temp = CommonUtility.roundToDecimals((float) action.getButtonWeight() / (float) 6, 1);
                value += temp;
                buttsns.setButtonWeight(temp);
                buttsns.setLink(action.getLink());
                buttsns.setActionId(action.getActionId());
                buttsns.setButtonWarningPopup(action.getButtonWarningPopup());

                buttons.add(buttsns);
            }

            // This also removes the call action from the feed's own list, so the input feed is
            // changed.
            if ((callIndex > -1) && (maskedCallIndex > -1)) {
                feed.getActions().remove(callIndex);
                Buttons btn = buttons.remove(requestPosition);
                value = value - btn.getButtonWeight();
            }
            // Only a positive shortfall is added to the last button; a total above one is left
            // untouched.
            Float diff = 1 - value;
            if (diff > 0 && buttons.size() > 0) {
                Buttons buttonWithWeightLessThanOne = buttons.get(buttons.size() - 1);
                float buttonWeight = buttonWithWeightLessThanOne.getButtonWeight();
                buttonWithWeightLessThanOne.setButtonWeight(buttonWeight + diff);

            }
        }

        uiPojo.setButtons(buttons);
        ArrayList<DescriptionPojo> descriptionPojos = new ArrayList<>();
        // Only null is checked here; an empty list simply skips the loop and gives the same empty
        // result.
        if(feed.getDesc()!=null) {
            for (FeedDescription desc : feed.getDesc()) {
                DescriptionPojo descriptionPojo = new DescriptionPojo();

                if (desc.getOnclick() != null) {
                    try {
                        descriptionPojo.setAction(SelriVoConstant.DescAction.valueOf(desc.getOnclick()));
                        descriptionPojo.setOnClickId(desc.getOnclickActionId());
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.e("FeedUtils", errorMsg, e);
                    }
                }

                descriptionPojo.setNoOfLines(desc.getNoOfLines());

                descriptionPojo.setDynamicImageLink(desc.getDynamicPic());

                if (!TextUtils.isEmpty(desc.getStaticPic())) {
                    try {
                        int resourceId = SelriVoConstant.ImageType.valueOf(desc.getStaticPic()).resId;
                        descriptionPojo.setStaticImage(resourceId);
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.e("FeedUtils", errorMsg, e);
                    }
                }



                // Same choice as the first builder: the title spannable becomes the main text when
                // present, otherwise the description spannable does.
                DescSpannables colours = CommonUtility.buildDescSpannables(desc.getValue(),desc.getColorCodes());
                if (colours.spannableTitle == null) {
                    descriptionPojo.setExtraImage(colours.plainDescription);
                    descriptionPojo.setMainText(colours.spannableDescription);
                } else {
                    descriptionPojo.setExtraImage(colours.plainDescription);
                    descriptionPojo.setMainText(colours.spannableTitle);
                    descriptionPojo.setExtraText(colours.spannableDescription);
                }

                descriptionPojos.add(descriptionPojo);
            }
        }

        uiPojo.setDescriptionPojos(descriptionPojos);
        uiPojo.setValidationId(feed.getValidationId());
        if(feed.getSlideShowHeading() !=null){
            uiPojo.setSlideShowHeader(feed.getSlideShowHeading());
        }
        if (feed.getSlideShows() != null) {
            ArrayList<ImageSlide> imageSlides = new ArrayList<>();
            for (SlideShow slideShow : feed.getSlideShows()) {
                ImageSlide imageSlide = new ImageSlide();
                imageSlide.setTitle(slideShow.getTitle());
                imageSlide.setDescription(slideShow.getDesc());
                try {
                    if(TextUtils.isEmpty(slideShow.getType())){
                        imageSlide.setCarouselType(SelriVoConstant.CarouselType.IMAGE);
                    }else{
                        // An unknown non-empty type name drops this slide, as do the image tag and
                        // button action lookups below.
                        imageSlide.setCarouselType(SelriVoConstant.CarouselType.valueOf(slideShow.getType()));
                    }
                } catch (IllegalArgumentException e) {
                    String errorMsg = e.getMessage();
                    Log.Companion.e("FeedUtils", errorMsg, e);
                    continue;
                }
                if(slideShow.getImageTag()!=null){
                    try {
                        int resourceId = SelriVoConstant.CarouselImageType.valueOf(slideShow.getImageTag()).resId;
                        imageSlide.setImageResourceId(resourceId);
                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.d("FeedUtils", errorMsg, e);
                        continue;
                    }
                }
                if (slideShow.getButtonAction() != null) {
                    try {
                        imageSlide.setButtonAction(SelriVoConstant.ButtonActionEduCard.valueOf(slideShow.getButtonAction()));

                    } catch (IllegalArgumentException e) {
                        String errorMsg = e.getMessage();
                        Log.Companion.d("FeedUtils", errorMsg, e);
                        continue;
                    }
                }
                imageSlide.setActionButtonText(slideShow.getButtonText());

                imageSlides.add(imageSlide);
            }
            // Slide data is set only when at least one slide survived parsing.
            if (imageSlides.size() > 0) {
                uiPojo.setSlideShowsData(imageSlides);
            }
        }

        // Education cards skip both the server time and the new-card check; their action time is
        // the current clock and setNew is never called for them.
        if(SelriVoConstant.CardType.EDUCATION.equals(uiPojo.getCardType())){
            uiPojo.setStatusActionTime(System.currentTimeMillis());
        }else {
            if (feed.getStatusActionTime() != null && feed.getStatusActionTime() != 0) {
                uiPojo.setStatusActionTime(feed.getStatusActionTime() * 1000L);
            } else if (feed.getUpdatedDayId() != null) {
                // Same day id fallback as the first builder: day id times 86400 plus a fixed
                // second offset, then times 1000.
                uiPojo.setStatusActionTime((feed.getUpdatedDayId() * 86400L + 1419964200L) * 1000L);
            }
            // The app config's lastCardTime is compared directly with the millisecond action time
            // below, without any unit change.
            long numberOfSecondInDay = AppController.getInstance().appConfig.lastCardTime;

            // A card is new only when its action time is later than appConfig.lastCardTime. A
            // card without an action time is never new.
            if (uiPojo.getStatusActionTime() != null && numberOfSecondInDay < uiPojo.getStatusActionTime()) {
                uiPojo.setNew(true);
            } else {
                uiPojo.setNew(false);
            }
        }

        // The card can still be null-free but with unset status, action time or new flag,
        // depending on which branches above ran.
        return uiPojo;
    }

}
