/*
 * Holds app-wide constants: enums whose constants carry either a drawable resource id or a string,
 * fixed label and host arrays, endpoint paths assembled once during static initialization, and a
 * fixed list of plan benefit entries. Each enum that stores a string overrides toString to return
 * it, so concatenation or String.valueOf yields the stored text rather than the constant name. The
 * class is used only through its static members; nothing here is computed after class
 * initialization.
 */
package com.selrivo.user.lib;

import androidx.annotation.NonNull;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.entity.PlanBenefitModel;
import com.selrivo.user.utilities.ServerAddresses;

import app.text.AppHelpers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelriVoConstant {

    /*
    Notification channels
     */
    public static final String[] channelIds = new String[]{"selrivo_bah_acko_notification_channel", "selrivo_bah_new_vehicle_notification_channel"};

    public enum DIALOG_NAME {
        MY_PROFILE
    }

    /**
     * Ordinals follow declaration order, LOW 0, MEDIUM 1, HIGH 2, NONE 3, so reordering changes
     * ordinal() and compareTo results.
     */
    public enum Volume {
        LOW,
        MEDIUM,
        HIGH,
        NONE
    }

    /**
     * Each start/end pair shares one publicVal, so publicVal names the tag kind while desc gives
     * the exact delimiter text; for example STARTCLR and ENDCLR both report CLR but render as the
     * opening and closing markup.
     */
    public enum TAGS {
        STARTSTATUS("<STATUS>", "STATUS"),
        ENDSTATUS("</STATUS>", "STATUS"),
        STARTIMGS("<IMGS>", "IMGS"),
        ENDIMGS("</IMGS>", "IMGS"),
        STARTIMGU("<IMGU>", "IMGU"),
        ENDIMGU("</IMGU>", "IMGU"),
        STARTCLR("<CLR>", "CLR"),
        ENDCLR("</CLR>", "CLR"),
        STARTSTRIKE("<STRIKE>", "STRIKE"),
        ENDSTRIKE("</STRIKE>", "STRIKE");

        public String desc;
        public String publicVal;

        TAGS(String desc, String publicVal) {
            this.desc = desc;
            this.publicVal = publicVal;
        }

        /**
         * Returning desc means concatenating a constant inserts the literal markup, not names like
         * STARTCLR.
         */
        @Override
        public String toString() {
            return desc;
        }
    }

    /**
     * Declares no methods, so it serves only as a type.
     */
    public interface VisitorCardType {

    }

    /**
     * Final and without members; instances from its implicit constructor carry no data.
     */
    public static final class AdminSocietyListArgs {

    }

    /**
     * Names are upper case without separators, so valueOf only matches that exact spelling, for
     * example "DAILYHELP" but not "DailyHelp"; any other string throws IllegalArgumentException.
     */
    public enum CardType {
        GUEST,
        CAB,
        DELIVERY,
        PROVIDER,
        DEPENDENT,
        PARCEL,
        VEHICLE,
        NOTICE,
        GATEMESSAGE,
        DAILYHELP,
        VISITORS,
        SECURITYALERT,
        EDUCATION,
        HOUSEHOLD,
        FILTER,
        INTERCOM,
        VALIDATEDPARTNER,
        ECOM,
        HELPDESK,
        DISCUSSION,
        POLL,
        MEETING,
        PAYMENT,
        AMENITY,
        OTHERS,
        MOVEIN,
        MOVEOUT
    }

    /**
     * Each constant carries the drawable id for its icon, and several share one icon (CANCEL,
     * MAYBELATER, INVITECANCEL and DENY all use ic_action_remove), so the id alone cannot tell
     * actions apart.
     */
    public enum ActionType {

        EDIT(R.drawable.ic_edit),
        WRONGENTRY(R.drawable.ic_wrong_entry),
        REMOVE(R.drawable.ic_action_remove),
        ADD(R.drawable.ic_action_add),
        MUTE(R.drawable.ic_action_notify_disabled),
        CALL(R.drawable.ic_call_feed),
        CANCEL(R.drawable.ic_action_remove),
        REINVITE(R.drawable.ic_edit),
        NOTIFICATIONSETTINGS(R.drawable.ic_action_notify),
        ENTRYEXITLOG(R.drawable.ic_log_calendar),
        ALLOWEXIT(R.drawable.ic_action_exit),
        RATE(R.drawable.ic_action_rating),
        GIVEGATEPASS(2131231639),
        SHARE(R.drawable.ic_share_grey),
        INVITETOMYGATE(R.drawable.ic_share_grey),
        CALLDISABLE(R.drawable.ic_call_feed_disable),
        EDITGATEPASS(2131231639),
        ADDDAILYHELP(R.drawable.ic_action_add),
        BROWSE(-1),
        SETUPEINTERCOM(R.drawable.ic_eintercom),
        CHANGEDATETIME(R.drawable.ic_edit),
        EXTENDEDVALIDITY(R.drawable.ic_edit),
        RECURRINGVISITLOG(R.drawable.ic_log_calendar),
        MAYBELATER(R.drawable.ic_action_remove),
        REVIEWSETTINGS(R.drawable.ic_eintercom),
        ADDNOW(R.drawable.ic_action_add),
        TESTNOTIFICATION(R.drawable.ic_notification_bell),
        TESTVOICECALL(2131231471),
        VIEWDETAILS(R.drawable.ic_check_grey),
        ADDFAMILY(R.drawable.ic_action_add),
        ADDVEHICLE(R.drawable.ic_action_add),
        PROVIDERRATENOW(R.drawable.ic_action_rating),
        ADDSECONDARYNUMBER(R.drawable.ic_action_add),
        APPRATENOW(R.drawable.ic_action_rating),
        MARKASCOLLECTED(R.drawable.ic_check_grey),
        PROFILE(R.drawable.ic_user_grey),
        DELETE(R.drawable.ic_delete_three),
        APPROVALREMIND(R.drawable.ic_reminder),
        APPROVE(R.drawable.ic_check_grey),
        INVITECANCEL(R.drawable.ic_action_remove),
        DENY(R.drawable.ic_action_remove),
        ERPVIEWDETAILS(R.drawable.ic_view_details),
        PAYNOW(R.drawable.ic_pay_now),
        PARTICIPATE(R.drawable.ic_round_done),
        ALWAYSALLOWECOM(R.drawable.ic_allow_always),
        PAYDAILYHELP(2131231850),
        LEAVEATGATE(R.drawable.ic_leave_at_gate),
        SHAREGATEPASS(R.drawable.ic_share_grey),
        DYNAMICSWITCHSCREEN(-1),
        MASKED_CALL(R.drawable.ic_call_green_privacy),
        VIEWAPPLICATION(R.drawable.ic_check_grey),
        COVIDMETER(R.drawable.ic_covid_meter),
        BROWSE_GET(-1),
        BROWSE_POST(-1),
        RATING(R.drawable.ic_action_rating),
        RAISE_AGAIN(R.drawable.ic_action_allow24);


        /**
         * Set once per constant by the constructor and read directly by callers.
         */
        public int resId;

        ActionType(int resId) {
            this.resId = resId;
        }
    }

    public enum NotificationActionFrom {
        NOTIFICATION,
        FULL_SCREEN_NOTIFICATION,
        ACTIVITY_FEED
    }

    public enum InAppUpdateStatus {
        NO_UPDATE,
        FLEXIBLE,
        IMMEDIATE;
    }

    /**
     * Constant names are mixed case, so valueOf needs exactly "Residing", "LetOut" or "Empty".
     */
    public enum ResidenceStatusType {
        Residing,
        LetOut,
        Empty,
    }

    public enum NotificationSettingsType {
        PARENT,
        GROUP,
        LEAF,
        NONE
    }

    /**
     * Same icon-per-constant pattern as ActionType; ACTIONEDBY, ALLOWEDBY and DEFAULTPROFILEPIC
     * share ic_user_grey_small, so the icon does not identify the type.
     */
    public enum ImageType {
        EXPECTEDTIME(R.drawable.ic_time_grey),
        GATEPASS(2131231640),
        ACTIONEDBY(R.drawable.ic_user_grey_small),
        ALLOWEDBY(R.drawable.ic_user_grey_small),
        INSIDE(R.drawable.ic_entry_grey_small),
        DELIVERING(R.drawable.ic_home_grey_small),
        ISSUE(R.drawable.ic_comment),
        NOTICE(R.drawable.ic_attachment),
        OUTSIDE(R.drawable.ic_action_exit_small),
        INVITED(R.drawable.ic_party_invite),
        RATINGS(R.drawable.ic_rating_small),
        NUMBER(R.drawable.ic_id_number),
        VALIDATED(R.drawable.ic_validated_blue),
        WRONGENTRY(R.drawable.ic_wrong_entry_small),
        DEFAULTPROFILEPIC(R.drawable.ic_user_grey_small),
        FAQ(R.drawable.ic_help_small),
        MESSAGE(R.drawable.ic_message_erp),
        CALENDER(R.drawable.ic_log_calendar_small),
        RUPEES(R.drawable.ic_info_payment),
        SUGGESTION(R.drawable.ic_suggestion),
        LOCATION(R.drawable.ic_share_desc),
        PARCEL(R.drawable.ic_leave_at_gate_sm),
        ALWAYSALLOWECOM(R.drawable.ic_allow_always_desc);

        public int resId;

        ImageType(int resId) {
            this.resId = resId;
        }
    }

    public enum MediaType {
        VIDEO_YOUTUBE,
        VIDEO_HOSTED,
        IMAGE
    }

    /**
     * For most constants the stored text is a readable label, so name() and toString differ:
     * WRONGENTRY.toString() gives "Mark as wrong entry"; only OPENWEBGET and OPENWEBPOST store
     * their own name.
     */
    public enum DescAction {
        VIEWGATEPASS("View Gatepass"),
        VIEWGATEMESSAGE("View Gatemessage"),
        WRONGENTRY("Mark as wrong entry"),
        ALWAYSALLOWECOM("Always allow"),
        VALIDATEDFAQ("validated faq"),
        LEAVEATGATE("Leave at Gate"),
        VIEWENTRYEXITLOG("View entry exit log"),
        OPENWEBGET("OPENWEBGET"),
        OPENTESTINGNOTIFICATION("Open testing notification screen"),
        OPENWEBPOST("OPENWEBPOST");


        public String desc;

        DescAction(String desc) {
            this.desc = desc;
        }

        @Override
        public String toString() {
            return desc;
        }
    }

    public enum RedirLink {
        DHELPSETUP,
        EINTERCOM,
    }

    public enum RedirLinkType {
        EXTERNAL,
        INTERNAL
    }

    /**
     * Constants are grouped by feature with a numeric suffix for slide position; values() returns
     * them in declaration order, so each group's slides come out contiguous and in suffix order.
     */
    public enum CarouselImageType {
        //FIND DAILYHELP
        CAROUSEL_FIND_DAILYHELP_1(2131231098),
        CAROUSEL_FIND_DAILYHELP_2(2131231099),
        CAROUSEL_FIND_DAILYHELP_3(2131231100),
        //Manage DAILYHELP
        CAROUSEL_MANAGE_DAILYHELP_1(2131231114),
        CAROUSEL_MANAGE_DAILYHELP_2(2131231115),
        CAROUSEL_MANAGE_DAILYHELP_3(2131231116),
        //SELRIVO OVERVIEW
        CAROUSEL_MYGATEOVERVIEW_1(2131231117),
        CAROUSEL_MYGATEOVERVIEW_2(2131231118),
        CAROUSEL_MYGATEOVERVIEW_3(2131231119),
        CAROUSEL_MYGATEOVERVIEW_4(2131231120),
        CAROUSEL_MYGATEOVERVIEW_5(2131231121),
        //VISITOR APPROVAL
        CAROUSEL_VISITOR_APPROVAL_1(2131231145),
        CAROUSEL_VISITOR_APPROVAL_2(2131231146),
        CAROUSEL_VISITOR_APPROVAL_3(2131231147),
        //INVITE GUEST
        CAROUSEL_INVITE_GUEST_1(2131231105),
        CAROUSEL_INVITE_GUEST_2(2131231106),
        CAROUSEL_INVITE_GUEST_3(2131231107),
        CAROUSEL_INVITE_GUEST_4(2131231108),
        CAROUSEL_INVITE_GUEST_5(2131231109),
        //PREAPPROVE_DELIVERY
        CAROUSEL_PREAPPROVE_DELIVERY_1(2131231132),
        CAROUSEL_PREAPPROVE_DELIVERY_2(2131231133),
        CAROUSEL_PREAPPROVE_DELIVERY_3(2131231134),
        CAROUSEL_PREAPPROVE_DELIVERY_4(2131231135),
        CAROUSEL_PREAPPROVE_DELIVERY_5(2131231136),
        //PREAPPROVE CAB
        CAROUSEL_PREAPPROVE_CAB_1(2131231127),
        CAROUSEL_PREAPPROVE_CAB_2(2131231128),
        CAROUSEL_PREAPPROVE_CAB_3(2131231129),
        CAROUSEL_PREAPPROVE_CAB_4(2131231130),
        CAROUSEL_PREAPPROVE_CAB_5(2131231131),
        //GATEPASS
        CAROUSEL_GATEPASS_1(2131231101),
        CAROUSEL_GATEPASS_2(2131231102),
        CAROUSEL_GATEPASS_3(2131231103),
        CAROUSEL_GATEPASS_4(2131231104),
        //KID CHECKOUT
        CAROUSEL_KID_CHECKOUT_1(2131231110),
        CAROUSEL_KID_CHECKOUT_2(2131231111),
        CAROUSEL_KID_CHECKOUT_3(2131231112),
        CAROUSEL_KID_CHECKOUT_4(2131231113),
        //Parcel
        CAROUSEL_PARCEL_1(2131231122),
        CAROUSEL_PARCEL_2(2131231123),
        CAROUSEL_PARCEL_3(2131231124),
        CAROUSEL_PARCEL_4(2131231125),
        CAROUSEL_PARCEL_5(2131231126),
        //Validated Partners
        CAROUSEL_VALIDATED_1(2131231139),
        CAROUSEL_VALIDATED_2(2131231140),
        CAROUSEL_VALIDATED_3(2131231141),
        CAROUSEL_VALIDATED_4(2131231142),
        CAROUSEL_VALIDATED_5(2131231143),
        CAROUSEL_VALIDATED_6(2131231144),
        //Delivery Manage
        CAROUSEL_MANAGE_DELIVERY_1(2131231096),
        CAROUSEL_MANAGE_DELIVERY_2(2131231093),
        CAROUSEL_MANAGE_DELIVERY_3(2131231094),
        CAROUSEL_MANAGE_DELIVERY_4(2131231095),
        //SELRIVO SECURITY
        CAROUSEL_SELRIVO_SECURITY_1(2131231089),

        CAROUSEL_INVITE_GUEST_FOR_BUSINESS_1(2131231084),
        CAROUSEL_INVITE_GUEST_FOR_BUSINESS_2(2131231085),
        CAROUSEL_INVITE_GUEST_FOR_BUSINESS_3(2131231086),
        CAROUSEL_INVITE_GUEST_FOR_BUSINESS_4(2131231087),
        CAROUSEL_INVITE_GUEST_FOR_BUSINESS_5(2131231088),

        CAROUSEL_NOTICES_FOR_BUSINESS_1(2131231090),
        CAROUSEL_NOTICES_FOR_BUSINESS_2(2131231091),

        CAROUSEL_EMERGENCY_NUMBER_1(2131231082),
        CAROUSEL_EMERGENCY_NUMBER_2(2131231083);

        /**
         * Drawable id of the slide, assigned by the constructor below.
         */
        public int resId;

        CarouselImageType(int resId) {
            this.resId = resId;
        }
    }

    public enum CarouselType {
        IMAGE,
        BUTTON
    }

    /**
     * Each constant has an empty class body, which makes it an anonymous subclass; getClass() on a
     * constant is therefore not CommunityType.class, and getDeclaringClass() is needed to get the
     * enum type.
     */
    public enum CommunityType {
        dailyhelp {},
        documents_UL {},
        emergencyno {},
        covid_protect {},
        facilities_UL {},
        forum_UL {},
        helpdesk_UL {},
        parking_UL {},
        noticeboard {},
        payments_UL {},
        prepaidmeter_UL {},
        residents {}
    }

    public enum ButtonActionEduCard {
        INVITE_GUEST,
        PRE_APPROVE_CAB,
        PRE_APPROVE_DELIVERY,
        KID_CHECKOUT,
        DELEGATE_DELIVERY,
        VALIDATED_PARTNER,
        OPT_IN,
        OPT_OUT,
    }

    public enum IntercomStatus {
        SOCIETY_DISABLED,
        OPTED_IN,
        OPTED_OUT,
        LIMIT_REACHED,
        OPTED_IN_AND_DISABLED,
        OTHER
    }

    public enum ScreenNavigation {
        SETTINGSSCREEN,
        NOTIFICATIONSETTINGSSCREEN,
        VALIDATEDSCREEN,
        WHOSCREEN,
        FEEDBACK,
        HELPSCREEN,
        QUICKACTIONSCREEN,
        HOUSEHOLDSCREEN,
        HOUSEHOLDDAILYHELPSCREEN,
        HOUSEHOLDVEHICLESCREEN,
        HOUSEHOLDFREQUENTENTRYSCREEN,
        HOUSEHOLDFREQUENTGUESTSCREEN,
        INTERCOMSETUPSCREEN,
        LOCALSERVICESCREEN,
        RESIDENTSCREEN,
        NOTICEBOARDSCREEN,
        EMERGENCTCONTACTSCREEN,
        RATENOWSCREEN,
        VIEWAPPLICATION,
    }

    public enum ErpKey {
        PAYMENTS,
        HELPDESK,
        COMMUNICATIONS,
        AMENITIES,
        NONE
    }

    /**
     * Stored text equals the constant name, so toString, name() and valueOf round-trip the same
     * strings.
     */
    public enum PaymentStatus {
        CONFIRMED("CONFIRMED"),
        UNCONFIRMED("UNCONFIRMED"),
        UNSUCCESSFUL("UNSUCCESSFUL");

        public String desc;

        PaymentStatus(String desc) {
            this.desc = desc;
        }

        @NonNull
        @Override
        public String toString() {
            return desc;
        }
    }

    /**
     * As with PaymentStatus, the text matches the name, so toString and name() agree.
     */
    public enum PaymentMode {
        UPI("UPI"),
        CASH("CASH");

        public String desc;

        PaymentMode(String desc) {
            this.desc = desc;
        }

        @NonNull
        @Override
        public String toString() {
            return desc;
        }
    }

    public enum AttendanceStatus {
        ABSENT("ABSENT"),
        PRESENT("PRESENT");

        public String desc;

        AttendanceStatus(String desc) {
            this.desc = desc;
        }

        @NonNull
        @Override
        public String toString() {
            return desc;
        }
    }

    /**
     * The string is private and reachable only through toString, which here gives the same text as
     * name().
     */
    public enum DocumentType {
        RENTALAGREEMENT("RENTALAGREEMENT"),
        SALESDEED("SALESDEED"),
        HOUSEHOLD("HOUSEHOLD");

        private String type;

        DocumentType(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Values are short codes such as "PDF", not MIME strings in type/subtype form, so toString
     * gives the code only.
     */
    public enum MimeTypeUploadDocuments {
        IMG("IMG"),
        PDF("PDF"),
        DOC("DOC");

        private String type;

        MimeTypeUploadDocuments(String type) {
            this.type = type;
        }

        @NonNull
        @Override
        public String toString() {
            return type;
        }
    }

    /**
     * Display labels; any code that maps a selection by index depends on this order.
     */
    public static final String[] occupancyTypes = {
            "Flat Owner",
            "Renting with family",
            "Renting with other flatmates"
    };

    /**
     * Two display labels for the kind of property.
     */
    public static final String[] propertyTypes = {"Flat/Villa","Workplace"};

    /**
     * Size range labels, ordered from smallest to largest.
     */
    public static final String[] societySizes = {"1-5 Houses","5-50 Houses","Above 50 Houses"};

    /**
     * Bare host names with no scheme or path.
     */
    public static final String[] imageHosts = {"img.static.example","me-uap.example"};

    /**
     * Built during static initialization, so ServerAddresses.versionK is read once when this class
     * first loads and later changes to it are not reflected here.
     */
    public static final String notifyUrl = AppHelpers.appendTwoStrings(AppHelpers.newBuilderFromString("notif/"), ServerAddresses.versionK,"/notify");
    /**
     * Same construction as notifyUrl, using versionH.
     */
    public static final String vehicleAddUpdateUrl = AppHelpers.appendTwoStrings(AppHelpers.newBuilderFromString("vehicle/"), ServerAddresses.versionH,"/addupdate");

    /**
     * Same construction, using versionD; the value is fixed at class load.
     */
    public static final String residentAddUpdateUrl = AppHelpers.appendTwoStrings(AppHelpers.newBuilderFromString("resident/"),ServerAddresses.versionD,"/addupdatefamily");

    /**
     * Copied into a HashSet so contains checks are hash lookups rather than a scan; a repeated id
     * in the literal would collapse into one entry.
     */
    public static final Set<String> knownObjectIds = new HashSet<>(Arrays.asList(
            "5eb58af2c4fda21e02ee4ef6",
            "5eb58af2c4fda21e02ee4ef8",
            "5eb58af2c4fda21e02ee4ef9",
            "5eb58af2c4fda21e02ee4ef7",
            "5eb58af2c4fda21e02ee4ef4",
            "5eb58af2c4fda21e02ee4ef5",
            "5eb58af2c4fda21e02ee4f05",
            "5eb58af2c4fda21e02ee4f06",
            "5eb58af2c4fda21e02ee4f02",
            "5eb58af2c4fda21e02ee4ee2",
            "5eb58af2c4fda21e02ee4ee3",
            "5eb58af2c4fda21e02ee4ee0",
            "5eb58af2c4fda21e02ee4ee1",
            "5eb58af2c4fda21e02ee4ede",
            "5eb58af2c4fda21e02ee4edf",
            "5eb58af2c4fda21e02ee4edc",
            "5eb58af2c4fda21e02ee4edd",
            "5eb58af2c4fda21e02ee4ee6",
            "5eb58af2c4fda21e02ee527b",
            "5eb58af2c4fda21e02eb52a8"
    ));

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws UnsupportedOperationException
     * while set is allowed; the upcoming-benefits entry passes null for the drawable, which
     * compiles only because that constructor parameter is a reference type.
     */
    public static final List<PlanBenefitModel> planBenefits = Arrays.asList(
            new PlanBenefitModel(R.drawable.ic_plan_approve_notification,R.string.approve_visitors_from_anywhere_without_opening_selrivo_new),
            new PlanBenefitModel(R.drawable.ic_call_log_voice_call,R.string.unlimited_ivr_calls),
            new PlanBenefitModel(R.drawable.ic_plan_globe,R.string.visitor_approvals_via_web_browser),
            new PlanBenefitModel(R.drawable.ic_plan_ad_disable,R.string.ad_free_experience),
            new PlanBenefitModel(null, R.string.upcoming_benefits),
            new PlanBenefitModel(R.drawable.ic_plan_notif_watch,R.string.visitor_approvals_android_watch),
            new PlanBenefitModel(R.drawable.ic_plan_user_approval,R.string.caretaker_role_to_manage_visitors)
    );

}
