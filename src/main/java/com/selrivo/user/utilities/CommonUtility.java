/*
 * Static helpers shared across the app: RegType matching and grouping of registration types,
 * validation of phones, emails, names and OTPs, date and time formatting, notification channel,
 * permission and device-state checks, toasts and keyboard control, contact lookup, tagged-text
 * span building, URL building and analytics property maps. Many methods read app-wide state from
 * AppController (application context, current user profile, business executor) and from ReadPref
 * (notification channel counter, token error), so their results change with that state. Phone
 * handling runs from parsePhoneNumber, which normalises the text and hands it to
 * isValidPhoneForCountry or isValidPhoneWithCountryCode; getContactBundle uses it to de-duplicate
 * contact numbers. isApprovalChannelActive, isApprovalChannelEnabled and isApprovalChannelBlocked
 * all resolve the channel id through getApprovalChannelIdForManager, so they follow the same
 * counter suffix.
 */
package com.selrivo.user.utilities;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.entity.PhoneNumberModel;
import com.selrivo.user.common.platform.DeviceUuidHandler;
import com.selrivo.user.common.platform.NotificationHelper;
import com.selrivo.user.common.preferences.ReadPref;
import com.selrivo.user.common.ui.CenteredImageSpan;
import com.selrivo.user.common.ui.WebviewActivity;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DescSpannables;
import com.selrivo.user.modules.dashboard.ui.viewmodels.SpannableDetail;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.entity.NonMGFlat;
import com.selrivo.user.modules.userprofile.entity.UserProfile;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.visitors.entity.ShareInviteModel;
import com.selrivo.user.utilities.logging.Log;
import com.selrivo.user.utilities.threading.MainExecutor;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import app.startup.AnalyticsEventTask;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class CommonUtility {
    private static final String TAG = "CommonUtility";
    /**
     * Base id of the approval notification channel; getApprovalChannelId appends the counter read
     * from ReadPref, so the real channel id changes whenever that counter does.
     */
    private static final String APPROVAL_CHANNEL_ID = "selrivo_bah_approval_notification_channel";
    /**
     * Base id returned by getApprovalChannelIdForManager when no approval channel exists under the
     * current counter; the same counter suffix is appended.
     */
    private static final String NON_APPROVAL_CHANNEL_ID = "selrivo_bah_approval_new_channel";

/**
 * Registration types, each carrying the text it is matched against and printed as. Short codes and
 * spelled-out names are separate constants, and the is…RegType helpers below accept both forms of
 * a group, e.g. isRegTypeOwnerGroup takes O, C, Owner and Co_Owner.
 */
public enum RegType {
    N("N"),
    O("O"),
    T("T"),
    F("F"),
    C("C"),
    G("G"),
    X("X"),
    M("M"),
    B("B"),
    E("E"),
    NA("NA"),
    Owner("Owner"),
    Tenant("Tenant"),
    Family("Family"),
    Co_Owner("Co-owner"),
    Tenant_Family("Tenant Family"),
    Unknown("Don't know"),
    Multitenant("Multitenant"),
    Builder("Builder"),
    Empty("Empty")
    ;

    private String displayName;

    RegType(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Case-insensitive lookup by display text, scanning constants in declaration order; anything
     * unmatched, null included, gives NA. Example: "tenant family" returns Tenant_Family, but
     * "Co_Owner" returns NA because the display text of Co_Owner is "Co-owner".
     */
    public static RegType fromDisplayName(String displayName) {
        for (RegType regType : RegType.values()) {
            if (regType.displayName.equalsIgnoreCase(displayName)) {
                return regType;
            }
        }
        return RegType.NA;
    }


    /**
     * Returns the display text, so toString and fromDisplayName round-trip, e.g. Unknown prints as
     * "Don't know" and that text looks it up again.
     */
    @Override
    public String toString() {
        return displayName;
    }
};

    /**
     * Splits a semicolon-separated category string into a mutable list; a null or empty string
     * gives the eight built-in categories instead. Example: "CAB;KID" gives [CAB, KID].
     * String.split drops trailing empty pieces, so "CAB;" gives [CAB], while "CAB;;KID" keeps an
     * empty middle entry.
     */
    public static ArrayList<String> parseCategoryList(String categoryStringList){
        ArrayList<String> categories=new ArrayList<String>();
        if(categoryStringList!=null&&!categoryStringList.isEmpty()) {
            String[] tokenizedData = categoryStringList.split(";");
            categories=new ArrayList<>(Arrays.asList(tokenizedData));
        }else{
            categories.add("CAB");
            categories.add("DELIVERY");
            categories.add("GUEST");
            categories.add("DAILYHELP");
            categories.add("PARCEL");
            categories.add("VEHICLE");
            categories.add("KID");
            categories.add("OTHERS");
        }
        return categories;
    }
    
    /** Logs an exception met while reading the value under this key. */
    public static void logException(String key, Throwable e) {
        Log.INSTANCE.logException(TAG, key, e);
    }

    public static boolean isValidEmail(String emailId) {
        return Pattern
                .compile(
                        "^[\\w.+-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$",
                        Pattern.CASE_INSENSITIVE).matcher(emailId).matches();
    }

    /**
     * True only for exactly ten digits whose first digit is 5 to 9, e.g. "9876543210"; a leading
     * "+", a country code, spaces or a leading 0 all fail, as does null.
     */
    public static boolean isValidMobileNumber(String mobileNo) {
        if(mobileNo == null)
            return false;
        return Pattern
                .compile(
                        "^[5-9]\\d{9}$").matcher(mobileNo).matches();
    }
    /**
     * Title-cases each space-separated word: first character upper-cased, the rest lower-cased.
     * Splitting on single spaces yields empty pieces for runs of spaces, which are skipped, so
     * "hELLO   wORLD" becomes "Hello World" with one space. Tabs and other whitespace are not word
     * breaks. Null or empty input is returned unchanged.
     */
    public static String toTitleCase(String str) {

        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String[] arr = str.split(" ");
        String titleCase = "";

        for (String value : arr) {
            if (!value.isEmpty()) {
                String word = "" + Character.toUpperCase(value.charAt(0));
                if (value.length() > 1)
                    word = word + value.substring(1).toLowerCase();
                titleCase = titleCase + word + " ";
            }
        }
        return titleCase.trim();
    }
    /**
     * True only for M and Multitenant; null, blank or unrecognised text (which maps to NA) gives
     * false.
     */
    public static boolean isRegTypeSeven(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        else {
            try {
                switch (RegType.fromDisplayName(regType)) {
                    case M:
                    case Multitenant:
                        return true;
                    default:
                        break;
                }
            }
            catch(IllegalStateException illegalStateException){
                //Do nothing
            }

        }
        return false;
    }

    /**
     * Groups every tenant-side type: T, G, M and their spelled-out forms Tenant, Tenant Family and
     * Multitenant. This is the union of isRegTypeTwoOrMulti, isRegTypeFiveOrTenant and
     * isRegTypeSeven.
     */
    public static boolean isSpecialRegType(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        try {
            switch (RegType.fromDisplayName(regType)) {
                case T:
                case G:
                case M:
                case Tenant:
                case Tenant_Family:
                case Multitenant:
                    return true;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return false;
    }

    /**
     * True for a flat the user is listed on without living there: N, E, X, Empty or "Don't know".
     * Such a flat has no daily helps or vehicles until its status changes. Null or blank gives false.
     */
    public static boolean isUnlistedRegType(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        // Text that matches no constant maps to NA, which falls to default, so unrecognised input
        // gives false here while isRegTypeNotListed gives true for it.
        switch (RegType.fromDisplayName(regType)) {
            case N:
            case E:
            case X:
            case Empty:
            case Unknown:
                return true;
            default:
                return false;
        }
    }

    /**
     * True only for F and Family; null or blank gives false.
     */
    public static boolean isRegTypeThreeOrFamily(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        try {
            switch (RegType.fromDisplayName(regType)) {
                case F:
                case Family:
                    return true;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return false;
    }

    /**
     * True only for G and Tenant_Family (display text "Tenant Family"); plain T or Tenant is not
     * included.
     */
    public static boolean isRegTypeFiveOrTenant(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        try {
            switch (RegType.fromDisplayName(regType)) {
                case G:
                case Tenant_Family:
                    return true;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return false;
    }

    /**
     * Owner group: O, C, Owner and Co-owner. The literal text "null" is rejected explicitly,
     * alongside null and blank, before lookup.
     */
    public static boolean isRegTypeOwnerGroup(String regType){
        if (regType == null || regType.trim().length()==0 || "null".equals(regType)) {
            return false;
        }
        try {
            switch (RegType.fromDisplayName(regType)) {
                case O:
                case C:
                case Owner:
                case Co_Owner:
                    return true;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return false;
    }

    /**
     * True only for T and Tenant; the family and multi-tenant types are not included.
     */
    public static boolean isRegTypeTwoOrMulti(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        try {
            switch (RegType.fromDisplayName(regType)) {
                case T:
                case Tenant:
                    return true;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return false;
    }

    /**
     * Decides residence from two fields of the flat: the getOccupants value drives the outer
     * switch and the getOccupantt value is consulted only for owner-side types. Both must be
     * non-null, otherwise the result is false.
     */
    public static  boolean isResidingInFlat(Flat currentFlat) {
        if(currentFlat == null)
            return false;
        boolean isResidingInFlat = false;
        String occ = currentFlat.getOccupantt();
        String resInfl = currentFlat.getOccupants();
        Log.INSTANCE.debug(TAG,"isResidingInFlat(), isResidingInFlat = "+resInfl+" occupantt = "+occ);

        if(resInfl != null && occ != null) {
            try{
                RegType enumResInFlat = RegType.fromDisplayName(resInfl);
                RegType enumOcc= RegType.fromDisplayName(occ);
                Log.INSTANCE.debug(TAG,"isResidingInFlat(), enumvslues = "+ enumResInFlat.toString()+" "+enumOcc.toString());
                // Owner, family and co-owner types count as residing only when the second field is
                // also one of those six; every tenant-side type counts regardless of the second
                // field. Example: occupants "Owner" with occupantt "Tenant" gives false, occupants
                // "Tenant" with occupantt "N" gives true.
                switch(enumResInFlat){

                    case O:
                    case Owner:
                    case F:
                    case Family:
                    case C:
                    case Co_Owner:
                        // No default here: any other value of the second field leaves the flag
                        // false.
                        switch (enumOcc){
                            case O:
                            case Owner:
                            case F:
                            case Family:
                            case C:
                            case Co_Owner: isResidingInFlat = true;
                        }
                        break;

                    case T:
                    case Tenant:
                    case G:
                    case Tenant_Family:
                    case M:
                    case Multitenant:
                        isResidingInFlat = true;
                        break;
                    default:
                        isResidingInFlat = false;
                        break;
                }
            }catch (IllegalArgumentException illegalArgumentException){
                Log.INSTANCE.debug(TAG,"isResidingInFlat(), isResidingInFlat = IllegalArgumentException "+illegalArgumentException.getMessage());
            }



        }
        return isResidingInFlat;
    }

    /**
     * Inverse of the twelve living-in types: true for any non-blank text that is not O, T, F, C,
     * G, M or one of their spelled-out forms. Unrecognised text maps to NA and so counts as not
     * listed, e.g. "Builder", "N" and "xyz" all give true. Null or blank gives false.
     */
    public static boolean isRegTypeNotListed(String regType){
        if (regType == null || regType.trim().length()==0) {
            return false;
        }
        boolean isUnlisted = true;
        try {
            switch (RegType.fromDisplayName(regType)) {
                case O:
                case T:
                case F:
                case C:
                case G:
                case M:
                case Owner:
                case Tenant:
                case Family:
                case Co_Owner:
                case Tenant_Family:
                case Multitenant:
                    isUnlisted = false;
                    break;
                default:
                    break;
            }
        }
        catch(IllegalStateException illegalStateException){
            //Do nothing
        }
        return isUnlisted;
    }


    /**
     * Wraps the exception in a new Throwable carrying the message, so the Crashlytics report shows
     * that message with the original exception as its cause.
     */
    public static  void reportException(String message, Exception e){
        Throwable throwable = new Throwable(message,e);
        FirebaseCrashlytics.getInstance().recordException(throwable);
    }

    /** A plain short toast with the message, on the application context. */
    public static void showMessage(String message) {
        Toast.makeText(AppController.getAppContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** An error for the user, shown as a long toast. */
    public static void showErrorMessage(String message) {
        Toast.makeText(AppController.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    /** What joins a query parameter to url: "&" when it already has a query, else "?". */
    public static String getURLConnector(String url) {
        return url != null && url.contains("?") ? "&" : "?";
    }

    /** True when the list, given as its text, is null or empty. */
    public static boolean isEmptyList(String list) {
        return TextUtils.isEmpty(list);
    }

    /**
     * Inflates the shared toast layout, swaps its container background and centres the message,
     * then shows a long toast on the application context. A BadTokenException from show is caught
     * so a toast that cannot be attached does not crash the caller.
     */
    public static void showGreenToastWithBackground(String message) {
        LayoutInflater inflater = LayoutInflater.from(AppController.getAppContext());
        View layout = inflater.inflate(R.layout.layout_toast_green,null);

        LinearLayout toastContainer = layout.findViewById(R.id.custom_toast_container);
        toastContainer.setBackgroundResource(R.drawable.blue_toast_background);

        TextView title = (TextView) layout.findViewById(R.id.message);
        title.setText(message);
        title.setGravity(Gravity.CENTER_HORIZONTAL);

        Toast toast = new Toast(AppController.getAppContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        try {

            toast.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Same toast layout as showGreenToastWithBackground but with a different container background
     * and a short duration.
     */
    public static void showCompleteToast(String message) {
        LayoutInflater inflater = LayoutInflater.from(AppController.getAppContext());
        View layout = inflater.inflate(R.layout.layout_toast_green,null);

        LinearLayout toastContainer = layout.findViewById(R.id.custom_toast_container);
        toastContainer.setBackgroundResource(R.drawable.complete_round_mgred_fill);

        TextView title = (TextView) layout.findViewById(R.id.message);
        title.setText(message);
        title.setGravity(Gravity.CENTER_HORIZONTAL);

        Toast toast = new Toast(AppController.getAppContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        try {

            toast.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /** A vehicle number as shown in the app: trimmed and in capitals; null gives "". */
    public static String formatVehicleNumber(String vehicleNumber) {
        return vehicleNumber == null ? "" : vehicleNumber.trim().toUpperCase(Locale.ENGLISH);
    }

    /**
     * A null Editable gives "", otherwise the text trimmed of surrounding whitespace.
     */
    public static String getTrimmedText(EditText text){
        return text.getText()==null ? "" : text.getText().toString().trim();
    }
    /**
     * Converts seconds to milliseconds before formatting as "dd MMM yyyy". The Calendar locale
     * does not affect the output: the formatter uses the default locale for month names and the
     * default time zone.
     */
    public static String formatDayMonthYearFromSeconds(long timeInSeconds){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        return sdf.format(utcCal.getTime());
    }

    /**
     * Same "dd MMM yyyy" output as formatDayMonthYearFromSeconds, taking milliseconds directly.
     */
    public static  String formatDayMonthYearFromMillis(long timeInmillis){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInmillis);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        return sdf.format(utcCal.getTime());
    }
    /**
     * Day and short month only, from a seconds timestamp; same locale and time-zone rules as the
     * other formatters.
     */
    public static  String formatDayMonthFromSeconds(long timeInSeconds){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(utcCal.getTime());
    }
    /**
     * 12-hour time with an AM/PM marker from seconds, e.g. "03:05 PM"; the hour is zero-padded.
     */
    public static  String formatTimeFromSeconds(long timeInSeconds){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa");
        return sdf.format(utcCal.getTime());
    }
    /**
     * Time first, then date, in one string following "hh:mm aa , dd MMM yyyy", with a space on
     * both sides of the comma.
     */
    public static  String formatTimeDateFromSeconds(long timeInSeconds){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInSeconds * 1000L);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa , dd MMM yyyy");
        return sdf.format(utcCal.getTime());
    }
    /**
     * Date and time of a seconds timestamp, e.g. "05 Mar, 03:05 PM" (callers may replace the comma).
     */
    public static String formatDateTimeFromSeconds(long timeInSeconds){
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault());
        return sdf.format(new java.util.Date(timeInSeconds * 1000L));
    }
    /**
     * Millisecond counterpart of formatDayMonthFromSeconds.
     */
    public static  String formatDayMonthFromMillis(long timeInmillis){
        Calendar utcCal = Calendar.getInstance(Locale.ENGLISH);
        utcCal.setTimeInMillis(timeInmillis);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        return sdf.format(utcCal.getTime());
    }
    /**
     * Posts the focus-and-show step instead of running it at once, so it happens after the current
     * message, when the field can take focus. The no-argument Handler binds to the calling
     * thread's Looper, so this must be called from a thread that has one, normally the main
     * thread. With no activity, the input service of the application context is used.
     */
    public static void requestFocusAndShowKeyboard(Activity parentActivity, final EditText editText) {
        final Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (editText != null) {
                    editText.requestFocus();

                    InputMethodManager inputMethodManager;
                    if (parentActivity != null)
                        inputMethodManager = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    else
                        inputMethodManager = (InputMethodManager) AppController.getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }
    /**
     * Upper-cases only the first character and leaves the rest as is, e.g. "hello World" gives
     * "Hello World". Null or all-whitespace input is returned unchanged, and a leading space stays
     * first, so " abc" is unchanged.
     */
    public static  String capitalize(String str) {
        if(str == null || str.trim().length() <=0) return str;
        return str.substring(0,1).toUpperCase() + str.substring(1);
    }

    /**
     * Picks a format from the absolute distance in whole hours to now, so future times are treated
     * like past ones. Negative input gives null and isLogs always yields the time of day.
     * Otherwise: under 24 hours on the same day of month gives "hh:mm a", under 24 hours across
     * midnight or under 365 days gives "dd MMM", anything older gives "MMM y". Example: 30 hours
     * ago gives diff 30, and 30/24 = 1 day, so "dd MMM".
     */
    public static  String formatRelativeTime(long timeInMillis,boolean isLogs){
        if(timeInMillis < 0)
            return null;
        Calendar curCal = Calendar.getInstance(Locale.ENGLISH);
        int curDay = curCal.get(Calendar.DAY_OF_MONTH);
        long curTime = curCal.getTimeInMillis();
        // From here curCal holds the target time; curDay and curTime keep the values read for now
        // before the overwrite.
        curCal.setTimeInMillis(timeInMillis);
        long diff = curTime - curCal.getTimeInMillis();
        if(diff<0) diff = -1*diff;
        // Milliseconds to seconds, then to whole hours, truncating; 90 minutes becomes 1.
        diff = diff/1000;
        diff = diff/(60*60);
        if(isLogs){
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            return sdf.format(curCal.getTime());
        }

        if(diff < 24){
            if(curDay == curCal.get(Calendar.DAY_OF_MONTH)) {
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                return sdf.format(curCal.getTime());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
            return sdf.format(curCal.getTime());
        }else if(diff/24 < 365){
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
            return sdf.format(curCal.getTime());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("MMM y");
        return sdf.format(curCal.getTime());

    }

    /**
     * Formats the timestamp as "dd MMM yyyy" in the default locale and time zone; negative input
     * gives null.
     */
    public static  String formatDateOnly(long timeInMillis){
        if(timeInMillis < 0)
            return null;
        Calendar curCal = Calendar.getInstance(Locale.ENGLISH);
        curCal.get(Calendar.DAY_OF_MONTH);
        long curTime = curCal.getTimeInMillis();
        curCal.setTimeInMillis(timeInMillis);
        long diff = curTime - curCal.getTimeInMillis();
        if(diff<0) diff = -1*diff;
        diff = diff/1000;
        diff = diff/(60*60);
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        return sdf.format(curCal.getTime());
    }
    /**
     * From Android Q, asks the notification manager whether the app may post as its own package
     * name; a SecurityException gives false. Older versions always give true.
     */
    public static boolean canNotifyAsApp(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try{
                return notificationManager.canNotifyAsPackage("com.selrivo.user.bah");
            } catch (SecurityException securityException) {
                return false;
            }
        }
        return true;
    }

    /**
     * The full-screen intent permission is only queried on Android 14 and later; older versions
     * and a null context give true.
     */
    public static boolean canUseFullScreenIntent(Context context){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && context != null) {
            return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).canUseFullScreenIntent();
        }
        return true;
    }

    /**
     * Reflects the app-level notification switch in system settings through
     * NotificationManagerCompat.
     */
    public static boolean areNotificationsEnabled(Context context){
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * The pause state is only readable from Android Q; earlier versions and a SecurityException
     * both give false.
     */
    public static boolean areNotificationsPaused(Context context){
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try{
                return notificationManager.areNotificationsPaused();
            } catch (SecurityException securityException) {
                return false;
            }
        }
        return false;
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, after S_V2, so older versions
     * need no check.
     */
    public static boolean hasNotificationPermission(Context context){
        // returns true for API < 33
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2){
            return true;
        }
        return ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED;
    }

    // This checks if phone is in silent mode.
    public static boolean isPhoneSilent(Context context) {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.INSTANCE.debug("RINGER", "isPhoneSilent: " + audioManager.getRingerMode());

        // Vibrate mode counts as silent too; only the normal ringer mode gives false.
        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            return true;
        }

        return false;
    }

    // Returns whether DND blocks notifications, for any known ringer mode
    public static boolean isDndActiveWhileSilent(Context context) {

        boolean active = isDndBlockingNotifications(context);

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.INSTANCE.debug("RINGER", "isPhoneSilent: " + audioManager.getRingerMode());

        if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_SILENT || audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE
                || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
            return active;
        }

        return false;
    }

    // This method checks if the Dnd is on and also if the incoming can bypass dnd
    public static boolean isDndBlockingNotifications(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any interruption filter other than ALL means Do Not Disturb is filtering. The approval
        // channel is then looked up by the id NotificationHelper reports, and a missing channel or
        // one that cannot bypass DND counts as blocking. Between Android M and O there are no
        // channels, so the result there is false even when DND is on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && NotificationManager.INTERRUPTION_FILTER_ALL != notificationManager.getCurrentInterruptionFilter()) {
            NotificationHelper notificationHelper = new NotificationHelper(context);
            // The helper's own manager field is set to the system service before its channel id is
            // read.
            NotificationManager helperManager = notificationHelper.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = helperManager.getNotificationChannel(notificationHelper.getApprovalChannelId());
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (channel == null || !channel.canBypassDnd())) {
                return true;
            }
        }

        return false;
    }


    /**
     * Active unless the approval channel exists with MIN or LOW importance. Below Android O, or
     * when no such channel exists, the result is true; a channel at NONE also gives true here, and
     * isApprovalChannelBlocked is the check for that case.
     */
    public static boolean isApprovalChannelActive() {
        boolean active = true;
        NotificationManager notificationManager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(getApprovalChannelIdForManager(notificationManager));
            if(channel!=null) {
                if(channel.getImportance() == NotificationManager.IMPORTANCE_MIN || channel.getImportance() == NotificationManager.IMPORTANCE_LOW)
                    return false;

                return true;
            }
        }
        return active;
    }

    /**
     * Stricter than isApprovalChannelActive: on Android O and later only a channel at HIGH
     * importance gives true, and a missing channel gives false. Below O the answer is always true.
     */
    public static boolean isApprovalChannelEnabled() {
        boolean needToShow = false;
        NotificationManager notificationManager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel approvalChannel = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            approvalChannel = notificationManager.getNotificationChannel(getApprovalChannelIdForManager(notificationManager));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if((approvalChannel!=null && approvalChannel.getImportance() == NotificationManager.IMPORTANCE_HIGH)){
                needToShow = true;
            }
        }else{
            return true;
        }
        return needToShow;
    }

    /**
     * True only when the resolved approval channel exists at importance NONE; a missing channel or
     * any Android version below O gives false.
     */
    public static boolean isApprovalChannelBlocked() {
        NotificationManager notificationManager = (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = notificationManager.getNotificationChannel(getApprovalChannelIdForManager(notificationManager));
            if(channel!=null) {
                Log.INSTANCE.debug(TAG, "isApprovalNotificationChannelEnabled: " + channel.getImportance());
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Prefers the approval channel id when a channel with that id exists; otherwise returns the
     * other base with the same counter suffix. Example: counter 3 and no channel under
     * APPROVAL_CHANNEL_ID + "3" gives NON_APPROVAL_CHANNEL_ID + "3". Below Android O the approval
     * id is never chosen, and the short-circuit skips the channel lookup.
     */
    public static String getApprovalChannelIdForManager(NotificationManager notificationManager){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(getApprovalChannelId()) != null) {
            return getApprovalChannelId();
        }
        return NON_APPROVAL_CHANNEL_ID + new ReadPref().getNotificationChannelCounter();

    }

    /**
     * Appends the current counter from ReadPref; a new ReadPref is made on every call, so the id
     * follows the stored counter.
     */
    public static String getApprovalChannelId(){
        return APPROVAL_CHANNEL_ID+new ReadPref().getNotificationChannelCounter();
    }

    /**
     * Same rule as isValidMobileNumber, exactly ten digits starting with 5 to 9; the explicit
     * length test rejects other lengths before the regex runs.
     */
    public static boolean isValidMobileNumberStrict(String mobileNo) {
            if(mobileNo == null)
                return false;
            if(mobileNo.length() !=10)
                return false;
        return Pattern
                .compile(
                        "^[5-9]\\d{9}$").matcher(mobileNo).matches();
    }

    /**
     * Null-safe alias of isValidMobileNumber with the same ten-digit rule.
     */
    public static boolean isValidMobile(String phoneNum){
        if(phoneNum == null)
            return false;
        return isValidMobileNumber(phoneNum);
    }

    /**
     * Drops a single leading "+" and then needs at least six digits and nothing else. Example:
     * "+123456" passes as "123456"; "12-345678" fails on the hyphen; a lone "+" is kept and fails.
     */
    public static boolean isValidPhoneDigits(String phoneNum){
        if(phoneNum == null)
            return false;
        if(phoneNum.startsWith("+") && phoneNum.length()>=2)
            phoneNum = phoneNum.substring(1);
        return Pattern
                .compile(
                        "[0123456789][0-9]{5,}").matcher(phoneNum).matches();
    }

    /**
     * Exactly six ASCII digits; null or any other length gives false before the regex.
     */
    public static boolean isSixDigitOtp(String otp){
        if(otp == null)
            return false;
        if(otp.length() != 6)
            return false;
        return Pattern
                .compile(
                        "[0-9]{6}").matcher(otp).matches();
    }

    /**
     * Length 8 to 15 inclusive, with 16 excluded. Null is not guarded. The phone checks also use
     * this as a bare length rule for numbers under a foreign code.
     */
    public static boolean isValidPasswordLength(String password){
        return (password.length()>=8 && password.length()<16);
    }


    /**
     * Normalises a typed or stored phone number into number and calling code, or gives null when
     * it cannot be validated. The home code from KotlinUtils is removed first, then brackets,
     * hyphens and spaces. A remaining leading 0 is dropped once, a remaining "+" means another
     * country and goes through libphonenumber, and plain digits are checked for the home country.
     * Example, if the home code is 91: "+91 (98765) 43210" becomes "9876543210" and, under the
     * default ten-digit rule, gives number "9876543210" with code "+91".
     */
    public static PhoneNumberModel parsePhoneNumber(String phoneNum) {
        if(phoneNum == null)
            return null;
        // String.replace removes every occurrence of the home code, not only a prefix.
        phoneNum = phoneNum.replace("+"+KotlinUtils.Companion.getCallingCode(),"");
        phoneNum = phoneNum.replace("(","");
        phoneNum = phoneNum.replace(")","");
        phoneNum = phoneNum.replace("-","");
        phoneNum = phoneNum.replace(" ","");
        if(phoneNum.startsWith("0")){
            phoneNum = phoneNum.substring(1);

            // After dropping the zero the number must pass the home-country rule; otherwise the
            // method falls through to null.
            if(isValidPhoneForCountry(phoneNum)){
                return new PhoneNumberModel(phoneNum,"+"+KotlinUtils.Companion.getCallingCode());
            }
        }else if(phoneNum.startsWith("+")){
            Context context = AppController.getInstance();
            // The metadata is loaded from the app's assets, so an app instance is required (a null
            // context throws IllegalArgumentException). The util is rebuilt on every call that
            // reaches this point.
            PhoneNumberUtil util = PhoneNumberUtil.createInstance(context);

            int too;
            try {
                // An empty region is passed because the number starts with "+", so the country
                // code is read from the number itself. On a parse failure the code is set to -1
                // and the home-country rule is tried instead.
                too = util.parse(phoneNum,"").getCountryCode();
            } catch (NumberParseException e) {
                System.err.println("NumberParseException was thrown: " + e);
                too = -1;
            }
            String phonenuwithoutCC;
            if(too != -1){
                // Removes the "+" and the code found by the parser, then validates the rest
                // against that code.
                phonenuwithoutCC = phoneNum.replace("+"+too,"");
                if( isValidPhoneWithCountryCode(phonenuwithoutCC,String.valueOf(too))){
                    return new PhoneNumberModel(phonenuwithoutCC,"+"+too);
                }
            }
            else if(isValidPhoneForCountry(phoneNum)){
                return new PhoneNumberModel(phoneNum,"+"+KotlinUtils.Companion.getCallingCode());
            }
        }else if(isValidPhoneForCountry(phoneNum)){
            return new PhoneNumberModel(phoneNum,"+"+KotlinUtils.Companion.getCallingCode());
        }
        return null;

    }


    /**
     * Null or Indian codes (with or without "+") end in the ten-digit mobile rule; any other code
     * accepts the number on length alone, 8 to 15 characters.
     */
    public static boolean isValidPhoneWithCountryCode(String mobileNo,String countryCodeInt){
        if(countryCodeInt ==null || "91".equals(countryCodeInt) || "+91".equals(countryCodeInt)){
            if(countryCodeInt != null){
                if(mobileNo.startsWith("+")){
                    int lengthll = countryCodeInt.length();
                    if(countryCodeInt.startsWith("+")){
                        lengthll = lengthll -1;
                    }
                    if(lengthll < mobileNo.length())
                        mobileNo = mobileNo.substring(lengthll);
                }
            }

        }else{
            return isValidPasswordLength(mobileNo);
        }


        return isValidMobileNumber(mobileNo);
    }


    /**
     * A "+" number under a foreign code is accepted on length alone, 8 to 15 characters, while the
     * home code is stripped. The rest must match the country regex from the user's profile, or the
     * default of ten digits starting 5 to 9 when the profile, its country info or its regex is
     * missing. String.matches tests the whole string.
     */
    public static boolean isValidPhoneForCountry(String phoneNum) {
        if(phoneNum == null)
            return false;
        if(phoneNum.startsWith("+")){
            if(!phoneNum.startsWith("+"+KotlinUtils.Companion.getCallingCode())){
                return isValidPasswordLength(phoneNum);
            }
            else
            phoneNum = phoneNum.substring(("+"+KotlinUtils.Companion.getCallingCode()).length());
        }
        String REG_EXID = "^[5-9]\\d{9}$";

        // The profile is read from AppController on each call, so the rule follows whichever
        // country the current profile carries.
        if(AppController.getInstance().userProfile!=null && AppController.getInstance().userProfile.getCountryInfoModel()!=null && AppController.getInstance().userProfile.getCountryInfoModel().getNumberRegex()!=null)
                REG_EXID = AppController.getInstance().userProfile.getCountryInfoModel().getNumberRegex();

        return phoneNum
                .matches(REG_EXID);
    }


    /**
     * Trims the name first; empty after trimming gives false. A non-null code for a country other
     * than INDIA only caps the length at 13 characters, any characters allowed. With a null code
     * or INDIA the name must be 4 to 16 ASCII letters or digits, so "Ann Lee" fails on the space
     * and "Ann" on length.
     */
    public static boolean isValidName(String name,String countryCode){
        if(name == null)
            return false;
        String name2 = name.trim();
        if(name2.length()==0)
            return false;

        if(countryCode != null && CountryName.INDIA != KotlinUtils.getCountryName(countryCode)){
            int length = name2.length();
            if(length > 13)
                return false;
            else
                return true;
        }
        int length = name2.length();
        if(length > 16 || length <4)
            return false;
        String neregex = "^([a-zA-Z0-9]{4,16})*$";
        return name2.matches(neregex);
    }


    public static boolean isValidEmailLoose(String emailId){
        if(emailId == null)
            return false;
        return Pattern
                .compile(
                        "^[a-zA-Z0-9_.]{2,}@[a-zA-Z0-9]{1,}$",
                        Pattern.CASE_INSENSITIVE).matcher(emailId).matches();
    }


    /**
     * The separator is empty before the first element and delim before each later one. Example:
     * ["a","b","c"] with "," gives "a,b,c". A null or empty list gives ""; a null element is
     * appended as "null".
     */
    public static String joinStrings(List<String> list, String delim) {
        String ret = "";
        if(list == null || list.size() == 0)
            return ret;
        StringBuilder stringBuilder = new StringBuilder();
        for(String str : list){
            stringBuilder.append(ret);
            stringBuilder.append(str);
            ret = delim;
        }
        return stringBuilder.toString();
    }

    /**
     * Multiplies dp by the display density; with a null context the dp value is returned unchanged
     * rather than failing. Example: 10 dp at density 2.0 gives 20.0.
     */
    public static  float dpToPixelsFloat(float dp, Context context) {
        float ret = 0;
        if(context != null){
            ret = dp * context.getResources().getDisplayMetrics().density;
        }else{
            ret = dp;
        }
        return ret;
    }

    /**
     * Rounded pixel count; 10 dp at density 2.75 is 27.5 and rounds to 28. The context must be
     * non-null.
     */
    public static  int dpToPx(float dp, Context context){
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Rounds half up at the given number of decimal places through a power-of-ten factor. Example:
     * 3.14159 with 2 places uses factor 100, 314.159 rounds to 314, giving 3.14. Math.round(float)
     * returns an int, so the scaled value must stay within int range.
     */
    public static float roundToDecimals(float value, int places){
        float factor = (int) Math.pow(10.0, places);
        return Math.round(value * factor) / factor;
    }

    /**
     * From Android R the width comes from the maximum window metrics bounds; older versions read
     * the default display size. Both are in pixels.
     */
    public static int getScreenWidth(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int x;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            x = wm.getMaximumWindowMetrics().getBounds().width();
        }else {

        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        x = size.x;
        }
        return x;
    }

    /**
     * Height counterpart of getScreenWidth, with the same version split.
     */
    public static int getScreenHeight(Context context){
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int y;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            y = wm.getMaximumWindowMetrics().getBounds().height();
        }else {
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            y = size.y;
        }
        return y;
    }

    /**
     * Note the argument order: this takes action, category, page while the task constructor takes
     * category, page, action. The event is queued on the app's business executor rather than run
     * on the calling thread.
     */
    public static  void saveAnalyticsAction (String action,String category,String page){
        AppController appController = AppController.getInstance();
        AnalyticsEventTask analyticsEventTask = new AnalyticsEventTask(appController, category, page,action);
        appController.businessExecutor.execute(analyticsEventTask);
        Log.INSTANCE.debug(TAG, "saveActionForAnalyticsFirebase" +
                "action = " + action + " category " + category + " page " + page);
}

    /**
     * Uses the window token of whichever view has focus; if none has focus nothing is hidden.
     */
    public static  void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    /**
     * Takes the input service from the view's own context, so no activity is needed; a null view
     * is ignored.
     */
    public  static  void hideKeyboardForView(View view) {
        if(view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboardForView but asks the given activity for the input service, so the
     * activity must be non-null.
     */
    public  static  void hideKeyboardInActivity(View view, Activity activity) {
        if(view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }



    /**
     * A blank address only shows a toast. Otherwise the share text is built from the address and,
     * when latitude and longitude are both non-blank, the coordinates are appended as "lat,lng".
     * Any exception from starting the chooser is ignored.
     */
    public static void shareAddress(Activity activity, String addr, String lat, String lng) {
        if (addr == null || addr.trim().length() == 0) {
            Toast.makeText(activity, R.string.noAddressToShare, Toast.LENGTH_LONG).show();
        } else {
            StringBuilder msg = new StringBuilder();
            msg.append(activity.getString(R.string.myCommunucationAddr)).append(" ").append(addr);
            if ((lat != null && lat.trim().length() > 0) && (lng != null && lng.trim().length() > 0)) {
                msg.append(", ").append(activity.getString(R.string.googleCoordinate)).append(lat).append(",").append(lng);
            }
            String messageToShare = msg.toString();
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, messageToShare);
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.setType("text/plain");
            try {
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.shareVia)));
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Shares a fixed text with a brochure link through the system chooser, with no chooser title.
     */
    public static void shareAppBrochure(Context context){
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,"Explore Portico! \n" +
                "https://portico.example/blog/wp-content/uploads/2021/03/Portico_Brochure20_Digital-1.pdf");
        intent.setType("text/plain");
        context.startActivity(Intent.createChooser(intent,null));
    }

    /**
     * Null on devices without the telephony feature; otherwise the network operator name from
     * TelephonyManager.
     */
    public static String getCarrierName(){
        return AppController.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                ? ((TelephonyManager) AppController.getAppContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName()
                : null;
    }

    /**
     * Shows the toast layout with its own background and a long duration; attach failures are
     * ignored as in the other toasts.
     */
    public  static void showGreenToast(String message) {
        LayoutInflater inflater = LayoutInflater.from(AppController.getAppContext());
        View layout = inflater.inflate(R.layout.layout_toast_green,null);
        TextView title = layout.findViewById(R.id.message);
        title.setGravity(Gravity.CENTER_HORIZONTAL);
        title.setText(message);

        Toast toast = new Toast(AppController.getAppContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        try {
            toast.show();
        } catch (WindowManager.BadTokenException e) {
        }
    }
    /**
     * Holds a partial wake lock for 4 seconds to keep the CPU up, then tries a full wake lock that
     * also turns the screen on, for 4 seconds. Both are timed acquisitions and release themselves;
     * if the screen lock throws, the error is logged and the partial lock still stands.
     */
    public static void  wakeScreen(){
        PowerManager pm = (PowerManager) AppController.getAppContext().getSystemService(Context.POWER_SERVICE);
        Log.INSTANCE.debug(TAG, "screen on.. " );
        if (pm != null) {

            final PowerManager.WakeLock wakeLockMain = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    "portico:MyCpuLock");
            wakeLockMain.acquire(4000);
            try {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE| PowerManager.ACQUIRE_CAUSES_WAKEUP| PowerManager.FULL_WAKE_LOCK,
                        "portico:MyLock");
                wl.acquire(4000);
            } catch (Throwable t) {
                Log.INSTANCE.d(TAG, t.getMessage(), t);
            }
        }
    }

    /**
     * Adds device fields and a permissions array to the given object and returns that same object.
     * The carrier name is added only when telephony exists and the name is non-null. Below Android
     * M the permissions array is still added, empty.
     */
    public static JsonObject addDeviceInfo(JsonObject jsonObject){
        String carrierName = null;
        if (AppController.getAppContext() != null && AppController.getAppContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            TelephonyManager manager = (TelephonyManager) AppController.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
            carrierName = manager.getNetworkOperatorName();
        }
    	if(carrierName !=null)
            jsonObject.addProperty("carrier_name", carrierName);
        int osVersion = Build.VERSION.SDK_INT;
        jsonObject.addProperty("osversion", osVersion);
        String deviceModel = Build.MODEL;
        jsonObject.addProperty("model", deviceModel);
        jsonObject.addProperty("appversion", "4.2.0");
        jsonObject.addProperty("deviceid", DeviceUuidHandler.instance.deviceUuid);
        jsonObject.addProperty("type", "N");

        JsonArray jsonArray = new JsonArray();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            if (hasContactsPermission(AppController.getAppContext())) {
                jsonArray.add("READ_CONTACTS");
            }
            // STORAGE is listed only when both read and write external storage are granted.
            boolean storagePermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
                    ContextCompat.checkSelfPermission(AppController.getAppContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(AppController.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED :
                    true;

            if (storagePermission) {
                jsonArray.add("STORAGE");
            }
            // NOTIFICATION needs notifications enabled and, on Android 14 and later, the
            // full-screen intent permission as well.
            boolean notificationstoragePermission = Build.VERSION.SDK_INT >=  Build.VERSION_CODES.M ?
                    areNotificationsEnabled(AppController.getAppContext()) && canUseFullScreenIntent(AppController.getAppContext()) :
                    true;

            if (notificationstoragePermission) {
                jsonArray.add("NOTIFICATION");
            }

            if(hasCameraPermission(AppController.getAppContext())){
                jsonArray.add("CAMERA");
            }
        }
        jsonObject.add("permissions", jsonArray);

        return jsonObject;
    }


    /**
     * Runtime permissions start at Android M, so earlier versions always give true.
     */
    public static boolean hasContactsPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Camera counterpart of hasContactsPermission, with the same pre-M rule.
     */
    public static boolean hasCameraPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callers can set the result on a TextView without a null check, since null input also yields
     * a Spanned.
     */
    public static  Spanned fromHtml(String html) {
        if (html == null) {
            // return an empty spannable if the html is null
            return new SpannableString("");
        } else {
            // 0 is FROM_HTML_MODE_LEGACY
            return HtmlCompat.fromHtml(html, 0);
        }
    }



    /**
     * Reads the first contact row at the given uri into a Bundle: contact id, display name,
     * de-duplicated phone numbers, first email and photo uri, each key added only when a value was
     * found. Returns null when the uri is null, contacts permission is missing, or the query
     * returns no row.
     */
    public static Bundle getContactBundle(Uri uri, Context context) {

        Bundle bundle = null;
        if(uri != null && hasContactsPermission(context)) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            boolean found = false;
            String id = null;
            boolean hasPhone = false;
            String name = null;

            String phone = null;
            String email = null;
            String photo_uri = null;
            ArrayList<String> phoneList = null;
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(ContactsContract.Contacts._ID);
                    if (index >= 0)
                        id = cursor.getString(index);
                    // getColumnIndexOrThrow throws if the row has no display-name column, unlike
                    // the checked lookups around it.
                    name = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));

                    index = cursor.getColumnIndex(ContactsContract.Data.HAS_PHONE_NUMBER);
                    if (index >= 0)
                        hasPhone = Boolean.parseBoolean(cursor.getString(index).equalsIgnoreCase("1") ? "true" : "false");

                    if (hasPhone) {
                        Cursor phoneCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                        phoneList = new ArrayList<>();
                        while (phoneCursor.moveToNext()) {
                            index = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            if (index >= 0) {
                                phone = phoneCursor.getString(index);
                                // Each number goes through parsePhoneNumber; numbers it rejects
                                // are dropped, and the rest are stored as code plus number so
                                // different spellings collapse. Example with home code 91 and the
                                // default rule: "098765 43210" and "+91 98765 43210" both become
                                // "+919876543210" and are stored once.
                                PhoneNumberModel phoneNumberModel = parsePhoneNumber(phone);
                                if(phoneNumberModel != null){
                                    if (!phoneList.contains(phoneNumberModel.getCountryCode()+phoneNumberModel.getNumber()))
                                        phoneList.add(phoneNumberModel.getCountryCode()+phoneNumberModel.getNumber());
                                }

                            }
                        }
                        phoneCursor.close();
                    }

                    // The email query runs even when the contact has no phone; only its first row
                    // is kept.
                    Cursor emailCursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null, ContactsContract.CommonDataKinds.Email.CONTACT_ID + "=?",
                            new String[]{id}, null);
                    index = emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA);
                    if (emailCursor.moveToFirst()) {
                        email = emailCursor.getString(index);
                    }
                    // The photo uri is read from the contact row, not from the email row.
                    index = cursor.getColumnIndex("photo_uri");
                    if(index >= 0)
                        photo_uri = cursor.getString(index);
                    emailCursor.close();
                    found = true;
                }
                cursor.close();
            }
            if (!found) {
                return null;
            }
            bundle = new Bundle();
            if(id != null)
                bundle.putString(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, id);
            if(name != null)
                bundle.putString(ContactsContract.Contacts.DISPLAY_NAME, name);
            if(phoneList != null)
                bundle.putStringArrayList(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneList);
            if(email != null)
                bundle.putString("email", email);
            if(photo_uri != null)
                bundle.putString("data15", photo_uri);
        }
        return bundle;
    }

    /**
     * Tries the video app's own URI scheme first and falls back to the web watch page when no
     * activity handles it; a failure of the fallback is not caught.
     */
    public static void  openYoutubeVideo(Context context,String videoId){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(webIntent);
        }
    }

    /**
     * Turns a tagged message into spans. Text up to and including the last ENDSTATUS tag is
     * dropped. Image, colour and strike tags are removed from the text and recorded with their
     * start index, and an image-url tag splits the text. The result holds the part before the
     * first image-url tag (null if none), the url from the last image-url tag, and the text after
     * it, or the whole text when there is none.
     */
    public static  DescSpannables buildDescSpannables (String message, List<String> spannableColorList ) {
        List<String> colorList = null;
        if(spannableColorList !=null){
            // Copied because colours are consumed with remove(0), which leaves the caller's list
            // intact. Each colour or strike tag takes the next colour in order, so the list needs
            // one entry per such tag.
            colorList = new ArrayList<>(spannableColorList);
        }

        int endStatusTagIndex = message.lastIndexOf(SelriVoConstant.TAGS.ENDSTATUS.desc);
        if(endStatusTagIndex != -1)
            message = message.substring(endStatusTagIndex + SelriVoConstant.TAGS.ENDSTATUS.desc.length());
        ArrayList<SpannableDetail> spannableDetailsList = new ArrayList<>();
        Spannable spannable = null;
        String framedText;
        String spannableUrl = null;

        // Captures the name after each "<"; a name that begins with "/" or whitespace is not
        // captured. The matcher keeps scanning the message as it was before tags were removed,
        // while each branch edits the current message and finds tags with indexOf, so each branch
        // acts on the first remaining tag of its kind.
        Pattern pattern = Pattern.compile("<([^\\s>/]+)");
        Matcher matcher = pattern.matcher(message);
        int indexOf;

        while (matcher.find()) {
            String tagName = matcher.group(1);

            SelriVoConstant.TAGS startTag = null;

            // Maps the captured name to a TAGS constant by its publicVal; unknown names are
            // skipped.
            for (SelriVoConstant.TAGS startStr : SelriVoConstant.TAGS.values()) {
                if (startStr.publicVal.equals(tagName)) {
                    startTag=startStr;
                    break;
                }
            }

            if(startTag!=null){
                // each kind of tag is handled by the ordinals of its start and end tags
                switch (startTag.ordinal()){
                    // These cases depend on the declaration order of SelriVoConstant.TAGS;
                    // reordering that enum changes which branch runs.
                    case 2:
                    case 3:
                        indexOf = message.indexOf(SelriVoConstant.TAGS.STARTIMGS.desc);
                        int indexOf2 = message.indexOf(SelriVoConstant.TAGS.ENDIMGS.desc);
                        // The text between the image tags must be the exact name of an ImageType
                        // constant; valueOf throws IllegalArgumentException otherwise.
                        int imgType = SelriVoConstant.ImageType.valueOf(message.substring(indexOf + SelriVoConstant.TAGS.STARTIMGS.desc.length(), indexOf2)).resId;
                        if (spannableUrl == null) {
                            // Count 0 marks indices measured in the text before any image-url tag,
                            // count 1 indices measured in the text after it.
                            spannableDetailsList.add(new SpannableDetail(0, indexOf, imgType));
                        } else {
                            spannableDetailsList.add(new SpannableDetail(1, indexOf, imgType));
                        }
                        // The whole tag block becomes a single space, which the image span later
                        // covers from start to start + 1.
                        message = message.replaceFirst(
                                message.substring(indexOf, SelriVoConstant.TAGS.ENDIMGS.desc.length() + indexOf2),
                                " ");
                        break;
                    case 6:
                    case 7:
                        indexOf = message.indexOf(SelriVoConstant.TAGS.STARTCLR.desc);
                        indexOf2 = message.indexOf(SelriVoConstant.TAGS.ENDCLR.desc);
                        // The actual colour comes from colorList.
                        framedText = message.substring(indexOf + SelriVoConstant.TAGS.STARTCLR.desc.length(), indexOf2);
                        if (spannableUrl == null) {
                            spannableDetailsList.add(new SpannableDetail(0, indexOf, framedText));
                        } else {
                            spannableDetailsList.add(new SpannableDetail(1, indexOf, framedText));
                        }
                        // Removes the start tag and then the first end tag, leaving the framed
                        // text in place at indexOf, where the span starts. Example, with S and E
                        // as the colour tags: "ab" + S + "cd" + E + "x" records index 2 and text
                        // "cd" and leaves "abcdx", so the colour covers 2 to 4.
                        String fStr=message.replaceFirst(
                                message.substring(indexOf, SelriVoConstant.TAGS.STARTCLR.desc.length() + indexOf),
                                "");


                        int indexOf3 = fStr.indexOf(SelriVoConstant.TAGS.ENDCLR.desc);
                        fStr=fStr.replaceFirst(
                                fStr.substring(indexOf3, SelriVoConstant.TAGS.ENDCLR.desc.length() + indexOf3),
                                "");
                        message =fStr;
                        break;
                    case 8:
                    case 9:
                        indexOf = message.indexOf(SelriVoConstant.TAGS.STARTSTRIKE.desc);
                        indexOf2 = message.indexOf(SelriVoConstant.TAGS.ENDSTRIKE.desc);
                        framedText = message.substring(indexOf + SelriVoConstant.TAGS.STARTSTRIKE.desc.length(), indexOf2);
                        if (spannableUrl == null) {
                            spannableDetailsList.add(new SpannableDetail(0, indexOf, true, framedText));
                        } else {
                            spannableDetailsList.add(new SpannableDetail(1, indexOf, true, framedText));
                        }
                        // Same removal as the colour branch, using the strike tags; the detail is
                        // marked so it also gets a strikethrough.
                        String fStr2=message.replaceFirst(
                                message.substring(indexOf, SelriVoConstant.TAGS.STARTSTRIKE.desc.length() + indexOf),
                                "");
                        int indexOf2d = fStr2.indexOf(SelriVoConstant.TAGS.ENDSTRIKE.desc);
                        fStr2=fStr2.replaceFirst(
                                fStr2.substring(indexOf2d, SelriVoConstant.TAGS.ENDSTRIKE.desc.length() + indexOf2d),
                                "");
                        message = fStr2;
                        break;
                    case 4:
                    case 5:
                        // The first image-url tag fixes the leading part as a SpannableString;
                        // later ones only replace the url. The message is cut to the text after
                        // the end tag, so indices recorded afterwards start from zero in that
                        // remainder.
                        indexOf = message.indexOf(SelriVoConstant.TAGS.STARTIMGU.desc);
                        if (spannableUrl == null)
                            spannable = new SpannableString(message.substring(0, indexOf));
                        indexOf2 = message.indexOf(SelriVoConstant.TAGS.ENDIMGU.desc);
                        spannableUrl = message.substring(indexOf + SelriVoConstant.TAGS.STARTIMGU.desc.length(), indexOf2);
                        message = message.substring(indexOf2 + SelriVoConstant.TAGS.ENDIMGU.desc.length());
                        break;
                    default:
                        break;
                }
            }
        }

        // The remaining text, with all handled tags removed, becomes the second spannable.
        SpannableString spannable2 = new SpannableString(message);
        Log.INSTANCE.debug(TAG, "formatSpannableString: spannable2 "+spannable2);
        for (SpannableDetail spannableDetail : spannableDetailsList) {
            if(spannableDetail.spannableCount ==0){
                // Count 0 spans go on the leading part when one exists, else on the full remaining
                // text; count 1 spans always go on the text after the url.
                if (spannable != null) {
                    if (spannableDetail.frameText != null) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorList.get(0)));
                        spannable.setSpan(foregroundColorSpan, spannableDetail.startIndex, spannableDetail.startIndex + spannableDetail.frameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        if (spannableDetail.strike) {
                            StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
                            spannable.setSpan(strikeThroughSpan, spannableDetail.startIndex, spannableDetail.startIndex + spannableDetail.frameText.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        colorList.remove(0);
                    } else {
                        // Drawable bounds start empty, so they are set to the intrinsic size
                        // before the span draws the image.
                        Drawable drawable = AppCompatResources.getDrawable(AppController.getAppContext(), spannableDetail.imgId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        spannable.setSpan(
                                new CenteredImageSpan(drawable),
                                spannableDetail.startIndex,
                                spannableDetail.startIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                } else {
                    if (spannableDetail.frameText != null) {
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorList.get(0)));
                        spannable2.setSpan(foregroundColorSpan, spannableDetail.startIndex, spannableDetail.startIndex + spannableDetail.frameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        if (spannableDetail.strike) {
                            StrikethroughSpan strikeThroughSpan = new StrikethroughSpan();
                            spannable2.setSpan(strikeThroughSpan, spannableDetail.startIndex, spannableDetail.startIndex + spannableDetail.frameText.length(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        colorList.remove(0);
                    } else {
                        Drawable drawable = AppCompatResources.getDrawable(AppController.getAppContext(), spannableDetail.imgId);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        spannable2.setSpan(
                                new CenteredImageSpan(drawable),
                                spannableDetail.startIndex,
                                spannableDetail.startIndex + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }


            }else{
                Log.INSTANCE.debug(TAG, "spannableDetail.getSpannableCount() != 0");
                if (spannableDetail.frameText != null) {
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(colorList.get(0)));
                    spannable2.setSpan(foregroundColorSpan, spannableDetail.startIndex, spannableDetail.startIndex + spannableDetail.frameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    colorList.remove(0);
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(AppController.getAppContext(), spannableDetail.imgId);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    spannable2.setSpan(
                            new CenteredImageSpan(drawable),
                            spannableDetail.startIndex,
                            spannableDetail.startIndex + 1,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }

        }

        return new DescSpannables(spannable, spannableUrl, spannable2);

    }

    /**
     * Copies feed fields into a ShareInviteModel. isMulti maps 1 to true and any other value to
     * false; it is null, like the start and end times, when there is no pre-approve data or no
     * isMulti value. The tenth and eleventh arguments are fixed at false and null.
     */
    public static ShareInviteModel toShareInviteModel(ActivityFeedUI activityFeedUI) {

        ShareInviteModel shareInviteModel = new ShareInviteModel(
                activityFeedUI.getName(),
                activityFeedUI.getGatheringTitle(),
                activityFeedUI.getNotes(),
                activityFeedUI.getPasscode(),
                activityFeedUI.getPreApproveData() != null && activityFeedUI.getPreApproveData().getIsMulti() != null
                        ? Boolean.valueOf(activityFeedUI.getPreApproveData().getIsMulti().intValue() == 1) : null,
                activityFeedUI.getPreApproveData() == null ? null : activityFeedUI.getPreApproveData().getStartTime(),
                activityFeedUI.getPreApproveData() == null ? null : activityFeedUI.getPreApproveData().getEndTime(),
                activityFeedUI.getThemeId(),
                activityFeedUI.getGatheringId(),
                false,
                null,
                activityFeedUI.getMobileNumber());


        return shareInviteModel;
    }

    /**
     * Maps a duration in hours to a slot: 1, 2, 4, 8, 12 and 24 give 0 to 5. Above 24 hours only
     * 48 to 71 hours (two whole days) give 5. Every other value, such as 6 or 72, gives 0, the
     * same as 1 hour.
     */
    public static int hoursToSlotIndex(int hours) {
        int slot = 0;
        if (hours > 24) {
            int days = hours / 24;
            switch (days) {
                case 2:
                    slot = 5;

            }

        } else {
            switch (hours) {
                case 24:
                    slot = 5;
                    break;
                case 12:
                    slot = 4;
                    break;
                case 8:
                    slot = 3;
                    break;
                case 4:
                    slot = 2;
                    break;
                case 2:
                    slot = 1;
                    break;
                case 1:
                    slot = 0;
                    break;
            }
        }

        return slot;
    }

    /**
     * Decides by the parsed query parameter names, unlike getURLConnector, which only looks for
     * "?". Example: "/path?a=1" gives "&" and "/path" gives "?". A URL ending in a bare "?" has no
     * parameter names and so also gets "?".
     */
    @NotNull
    public static String getQuerySeparator(@NotNull String endPoint) {
        Uri uri = Uri.parse(endPoint);

        String separator = "";

        if(uri.getQueryParameterNames() != null && uri.getQueryParameterNames().size() > 0){
            separator = "&";
        }else{
            separator = "?";
        }
        return separator;
    }

    /**
     * Returns null without a profile. The passed profile only gates the build: the access key and
     * user id are read from AppController's current profile. Values are appended as they are,
     * without URL encoding; buildEncodedQueryParams is the encoded form.
     */
    public static String buildAuthenticatedUrl(String endPoint, Flat flat, UserProfile userProfile){
        String urlToOpen = null;
        String separator = CommonUtility.getQuerySeparator(endPoint);

        if(userProfile != null) {
                urlToOpen = new StringBuilder().append(endPoint).append(separator).append("access-key=").append(AppController.getInstance().userProfile.getApiKey()).append("&userid=")
                        .append(AppController.getInstance().userProfile.getUserid()).append("&appVersion=").append("4.2.0").append("&deviceType=")
                        .append("N").toString();

            if (flat != null) {
                // A flat id of "-1" adds only the society id, and only when the temporary flat id
                // is neither "-1" nor "-2"; any other flat id adds society id, flat id and the
                // is_kairos_enabled flag. Example: flat id "-1" with temporary id "-2" adds
                // nothing.
                if ("-1".equals(flat.getFlatId())) {
                    if (!"-1".equals(flat.getTempFlatId()) && !"-2".equals(flat.getTempFlatId())) {
                        urlToOpen = urlToOpen + "&societyid=" + flat.getSocietyid();
                    }
                } else {
                    urlToOpen = urlToOpen + "&societyid=" + flat.getSocietyid() + "&flatid=" + flat.getFlatId() + "&is_kairos_enabled=" + flat.getEnable_kairo();
                }
            }
        }

        return urlToOpen;
    }

    /**
     * Builds only the query string, every value URL-encoded as UTF-8, from the passed profile; a
     * null profile gives null. The flat rules match buildAuthenticatedUrl, but userid comes last
     * in the base part here.
     */
    public static String buildEncodedQueryParams(Flat flat, UserProfile userProfile) throws UnsupportedEncodingException {
        String urlToOpen = null;
        if(userProfile != null) {
            urlToOpen = new StringBuilder("access-key=").append(URLEncoder.encode(userProfile.getApiKey(), StandardCharsets.UTF_8.name())).append("&appVersion=").append(URLEncoder.encode("4.2.0", StandardCharsets.UTF_8.name()))
                    .append("&deviceType=").append(URLEncoder.encode("N", StandardCharsets.UTF_8.name())).append("&userid=").append(URLEncoder.encode(userProfile.getUserid(), StandardCharsets.UTF_8.name())).toString();

            if (flat != null) {
                if ("-1".equals(flat.getFlatId())) {
                    if (!"-1".equals(flat.getTempFlatId()) && !"-2".equals(flat.getTempFlatId())) {
                        urlToOpen = urlToOpen + "&societyid=" + URLEncoder.encode(flat.getSocietyid(), StandardCharsets.UTF_8.name());
                    }
                } else {
                    urlToOpen = urlToOpen + "&societyid=" + URLEncoder.encode(flat.getSocietyid(), StandardCharsets.UTF_8.name()) + "&flatid=" + URLEncoder.encode(flat.getFlatId(), StandardCharsets.UTF_8.name()) + "&is_kairos_enabled=" + URLEncoder.encode(String.valueOf(flat.getEnable_kairo()), StandardCharsets.UTF_8.name());
                }
            }
        }
        return urlToOpen;
    }
    /**
     * Chooses a help article from the manufacturer name, lower-cased so the substring tests ignore
     * case; the tests run in order and the first match wins, and any other manufacturer gets the
     * general notifications article. The page opens in the in-app web view with the given toolbar
     * title.
     */
    public static void openDeviceHelpPage(Context context, String toolbarTitle){

        String  ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/9681-i-am-not-getting-any-notifications";
        String manufacturer = Build.MANUFACTURER;
        Log.INSTANCE.debug(TAG, "openDeviceHelpPage(), manufacturer: " + manufacturer);
        if(manufacturer != null){
            if (manufacturer.toLowerCase().contains("huawei")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15448-for-huawei-phones";
            }else if (manufacturer.toLowerCase().contains("oneplus")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15444-for-one-plus-phones";
            }else if (manufacturer.toLowerCase().contains("xiaomi")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15443-for-xiaomi-phones";
            }else if (manufacturer.toLowerCase().contains("asus")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15447-for-asus-zenphone-phones";
            }else if (manufacturer.toLowerCase().contains("vivo")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15446-for-vivo-phones";
            }else if (manufacturer.toLowerCase().contains("lenovo")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/15445-for-lenovo-phones";
            }else if (manufacturer.toLowerCase().contains("lemobile")) {
                ADD_NOTIFICATION_ISSUE = "https://help.portico.example/articles/16515-for-leeco-phones";
            }
        }

        context.startActivity(WebviewActivity.createIntent(context, ADD_NOTIFICATION_ISSUE, toolbarTitle));

    }

    /**
     * Pairs the stored token-not-found count with the last token error text. A value stored under
     * "lastTokenError" with another type throws ClassCastException, which is reported and leaves
     * "".
     */
    public static  Pair<Integer,String> getLastTokenErrorPair() {
        ReadPref readPref = new ReadPref();
        Integer tokenNotFoundCount = readPref.getTokenNotFound();
        String lastError ="";
        try {
            lastError = readPref.prefs.getString("lastTokenError","");
        }catch (ClassCastException e){
            CommonUtility.reportException("lastTokenError",e);
        }
        return new Pair<>(tokenNotFoundCount,
                lastError
        );
    }

    /**
     * True only when first falls on an earlier calendar day than second; times of day are ignored.
     * Year, then month, then day are compared. Example: two times on the same day give false; the
     * last day of a month against the first of the next gives true.
     */
    public static boolean isDateBefore(long first, long second) {
        Calendar onlyDate = Calendar.getInstance(Locale.ENGLISH);
        onlyDate.setTimeInMillis(second);

        Calendar curDate = Calendar.getInstance(Locale.ENGLISH);
        curDate.setTimeInMillis(first);

        if(curDate.get(Calendar.YEAR) > onlyDate.get(Calendar.YEAR))
            return false;
        if(curDate.get(Calendar.YEAR) == onlyDate.get(Calendar.YEAR))
            if(curDate.get(Calendar.MONTH) > onlyDate.get(Calendar.MONTH))
                return false;


        if(curDate.get(Calendar.YEAR) == onlyDate.get(Calendar.YEAR))
            if(curDate.get(Calendar.MONTH) == onlyDate.get(Calendar.MONTH))
                if(curDate.get(Calendar.DAY_OF_MONTH) >= onlyDate.get(Calendar.DAY_OF_MONTH))
                    return false;
        return true;
    }

    /**
     * Compares by CalendarDay, so any time on the current day counts, whatever the hour.
     */
    public static boolean isToday(long time){
        CalendarDay calendarDay = CalendarDay.from(new java.util.Date(time));
        CalendarDay today = CalendarDay.today();
        if(today.equals(calendarDay)) return true;
        else return false;
    }

    /**
     * The suffix comes from the last digit, except when the last two digits are 11 to 13, which
     * take "th". Examples: 21 gives "21st", 112 gives "112th", 103 gives "103rd". The sign is
     * kept, so -2 gives "-2nd".
     */
    public static String toOrdinalString(int number) {
        int abs = Math.abs(number);
        String[] suffixes = {"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th"};
        switch (abs % 100) {
            case 11:
            case 12:
            case 13:
                return number + "th";
            default:
                return number + suffixes[abs % 10];
        }
    }

    /**
     * The prefix is put straight into the pattern, so characters with pattern meaning, such as
     * "#", "0", "%" or "'", change the format rather than print. Grouping and digit symbols follow
     * the default locale.
     */
    public static String formatAmount(long amount, String prefix) {
        DecimalFormat decimalFormat = (DecimalFormat) DecimalFormat.getInstance(Locale.getDefault());
        decimalFormat.applyPattern(prefix + "#,##,##,###");
        return decimalFormat.format(amount);
    }

    /**
     * Null-safe trim: null gives "", anything else loses surrounding whitespace.
     */
    public static String safeTrim(String str) {
        return str == null ? "" : str.trim();
    }

    /**
     * Lower-cases with the default locale; null gives "".
     */
    public static String toLowerCaseOrEmpty(String str) {
        if (str == null) {
            return "";
        }
        return str.toLowerCase();
    }

    /**
     * Joins house details, community name and descriptive address with ", ", skipping null parts.
     * Example: house "A", no community, address "B" gives "A, B". A comma goes before the
     * community name only when house details are non-empty, and before the address only when
     * something was already written.
     */
    public static String buildNonMGFlatAddress(NonMGFlat flat) {
        StringBuilder address = new StringBuilder();
        if (flat.getHouse_details() != null) {
            address.append(flat.getHouse_details());
        }
        if (flat.getCommunity_name() != null) {
            if (!TextUtils.isEmpty(flat.getHouse_details())) {
                address.append(", ");
            }
            address.append(flat.getCommunity_name());
        }
        if (flat.getAddress() != null && flat.getAddress().getDescriptive_address() != null) {
            if (!TextUtils.isEmpty(address.toString())) {
                address.append(", ");
            }
            address.append(flat.getAddress().getDescriptive_address());
        }
        return address.toString();
    }

    //Generalized Method
    public static String returnEmptyStringIfNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * Mutable single-entry map; key and value are stored as given, null included, since HashMap
     * accepts nulls.
     */
    public static Map<String, String> buildKeyValueMap(String key, String value) {
        Map<String, String> props = new HashMap<>();
        props.put(key, value);
        return props;
    }

    /**
     * The action goes under "actions", the key shared with most builders below, along with "place"
     * and "action status".
     */
    public static Map<String, String> buildActionMap(String action) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        return props;
    }

    /**
     * Stores action under "actions" and screen under "place"; both are put even when null.
     */
    public static Map<String, String> buildActionPlaceMap(String action, String notificationType, String place, String screen) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        props.put("place", screen);
        return props;
    }

    /**
     * Stores screen under "place", even when null.
     */
    public static Map<String, String> buildPlaceMap(String action, String screen) {
        Map<String, String> props = new HashMap<>();
        props.put("place", screen);
        return props;
    }

    /**
     * place is always put; "action status" is added only when non-null.
     */
    public static Map<String, String> buildPlaceAndStatusMap(String place, String actionStatus) {
        Map<String, String> props = new HashMap<>();
        props.put("place", place);
        if(actionStatus != null)
            props.put("action status", actionStatus);
        return props;
    }

    public static Map<String, String> buildActionAndStatusMap(String action, String actionStatus) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(actionStatus != null)
            props.put("action status", actionStatus);
        return props;
    }

    /**
     * Every key is optional: each argument is added only when non-null, so all-null arguments give
     * an empty map.
     */
    public static Map<String, String> buildPlaceStatusMap(String action, String place, String actionStatus) {
        Map<String, String> props = new HashMap<>();
        if(action != null)
            props.put("actions", action);
        if(place != null)
            props.put("place", place);
        if(actionStatus != null)
            props.put("action status", actionStatus);
        return props;
    }

    public static Map<String, String> buildActionStatusMap(String actionStatus) {
        Map<String, String> props = new HashMap<>();
        props.put("action status", actionStatus);
        return props;
    }

    /**
     * Keys "navigation", "search", "sub category" and "actions", each only when its argument is
     * non-null; screen goes under "search".
     */
    public static Map<String, String> buildNavigationMap(String route, String screen, String settings, String switchName) {
        Map<String, String> props = new HashMap<>();

        if(route !=null)
            props.put("navigation", route);
        if(screen != null)
            props.put("search", screen);
        if(settings !=null)
            props.put("sub category", settings);
        if(switchName !=null)
            props.put("actions", switchName);
        return props;
    }

    /**
     * alertType goes under "notification"; null arguments are left out.
     */
    public static Map<String, String> buildNotificationMap(String action, String alertType, String place) {
        Map<String, String> props = new HashMap<>();

        if(action !=null)
            props.put("actions", action);
        if(alertType != null)
            props.put("notification", alertType);
        if(place!=null)
            props.put("place", place);
        return props;
    }

    /**
     * Optional "actions", "create profile" and "edit profile" entries, each only when non-null.
     */
    public static Map<String, String> buildProfileEditMap(String action, String createProfile, String editProfile) {
        Map<String, String> props = new HashMap<>();

        if(action !=null)
            props.put("actions", action);
        if(createProfile != null)
            props.put("create profile", createProfile);
        if(editProfile!=null)
            props.put("edit profile", editProfile);
        return props;
    }


    public static Map<String, String> buildInputMap(String input, String action) {
        Map<String, String> props = new HashMap<>();

        if(input !=null)
            props.put("input", input);
        if(action != null)
            props.put("actions", action);
        return props;
    }

    /**
     * Up to four entries; callStatus is stored under "call".
     */
    public static Map<String, String> buildCallMap(String action, String place, String category, String callStatus) {
        Map<String, String> props = new HashMap<>();

        if(action !=null)
            props.put("actions", action);
        if(place != null)
            props.put("place", place);
        if(category!=null)
            props.put("category", category);
        if(callStatus!=null)
            props.put("call", callStatus);
        return props;
    }

    /**
     * action is stored under "card status" and status under "actions"; place is always put, even
     * when null.
     */
    public static Map<String, String> buildCardMap(String cardName, String action, String status, String place) {
        Map<String, String> props = new HashMap<>();

        if(cardName !=null)
            props.put("card", cardName);
        if(action != null)
            props.put("card status", action);
        if(status!=null)
            props.put("actions", status);
        props.put("place", place);
        return props;
    }

    public static Map<String, String> buildTypeMap(String profileType) {
        Map<String, String> props = new HashMap<>();

        if(profileType !=null)
            props.put("type", profileType);
        return props;
    }

    /**
     * action is always put; verifyType goes under "validated" and status under "place".
     */
    public static Map<String, String> buildVerifyEventMap(String action, String category,  String verifyType, String status) {
        Map<String, String> props = new HashMap<>();

        props.put("actions", action);

        if(category !=null)
            props.put("category", category);

        if(verifyType != null)
            props.put("validated", verifyType);

        if(status != null)
            props.put("place", status);
        return props;
    }
    /**
     * action and place are always put; currentAddress goes under "moveInStatus" only when
     * non-null.
     */
    public static Map<String, String> buildOccupancyMap(String action, String profession, String residence, String status, String currentAddress) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(profession !=null)
            props.put("occupancy type", profession);
        if(residence !=null)
            props.put("resident type", residence);
        props.put("place", status);
        if(currentAddress !=null)
            props.put("moveInStatus", currentAddress);
        return props;
    }

    /**
     * action and screen are always put; status goes under "moveOutStatus" when non-null.
     */
    public static Map<String, String> buildMoveOutMap(String action, String screen, String status) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        props.put("place", screen);
        if(status !=null)
            props.put("moveOutStatus", status);
        return props;
    }

    /**
     * title goes under "advert link" when non-null; action and screen are always put.
     */
    public static Map<String, String> buildAdvertMap(String screen, String action, String title) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(title != null)
            props.put("advert link", title);
        props.put("place", screen);
        return props;
    }

    public static Map<String, String> buildSourceMap(String action, String source) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(source !=null)
            props.put("source", source);
        return props;
    }

    /**
     * category goes under the plural key "categories", unlike the "category" key used elsewhere.
     */
    public static Map<String, String> buildCategoryMap(String action, String category, String subcategory, String parentCategory) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        if(category!=null)
            props.put("categories", category);
        if(subcategory != null)
            props.put("sub category", subcategory);
        if(parentCategory != null)
            props.put("parent category", parentCategory);
        return props;
    }

    public static Map<String, String> buildCategoryPlaceMap(String category, String screen) {
        Map<String, String> props = new HashMap<>();
        props.put("category", category);
        props.put("place", screen);
        return props;
    }

    /**
     * category is always put; action goes under "action status", entryType under "details added",
     * status under "place" and minimize under "frequency".
     */
    public static Map<String, String> buildCategoryStatusMap(String category, String action, String entryType, String status, String minimize) {
        Map<String, String> props = new HashMap<>();
        props.put("category", category);
        if(action !=null)
            props.put("action status", action);
        if(entryType !=null)
            props.put("details added", entryType);
        if(status !=null)
            props.put("place", status);
        if(minimize !=null)
            props.put("frequency", minimize);
        return props;
    }

    /**
     * category is always put; action only when non-null.
     */
    public static Map<String, String> buildActionCategoryMap(String action, String category) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        props.put("category", category);
        return props;
    }

    /**
     * category goes under "daily help category" and status under "hired status".
     */
    public static Map<String, String> buildDailyHelpMap(String action, String category, String screen, String subAction, String status) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        if(category!=null)
            props.put("daily help category", category);
        if(screen !=null)
            props.put("place", screen);
        if(subAction!=null)
            props.put("action status", subAction);
        if(status!=null)
            props.put("hired status", status);
        return props;
    }


    /**
     * Only "category" and "user approvals" are written, each when non-null.
     */
    public static Map<String, String> buildUserApprovalMap(String propertyName, String propertyValue, String validated, String verified, String quick) {
        Map<String, String> props = new HashMap<>();
        if(propertyName !=null)
            props.put("category", propertyName);
        if(propertyValue != null)
            props.put("user approvals", propertyValue);
        return props;
    }

    /**
     * address goes under "Fill address details", edit under "flat selection" and status under
     * "place".
     */
    public static Map<String, String> buildAddressFlatMap(String action, String empty, String address, String edit, String status) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        if(address!=null)
            props.put("Fill address details", address);
        if(edit != null)
            props.put("flat selection", edit);
        if(status != null)
            props.put("place", status);
        return props;
    }

    /**
     * entryType is stored under "source" when non-null; action is always put.
     */
    public static Map<String, String> buildActionSourceMap(String action, String empty, String entryType) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(entryType !=null)
            props.put("source", entryType);
        return props;
    }



    /**
     * property is always put under "filter_value", even when null.
     */
    public static Map<String, String> buildFilterMap(String property) {
        Map<String, String> props = new HashMap<>();
        props.put("filter_value", property);
        return props;
    }

    /**
     * bannerName goes under "banner click".
     */
    public static Map<String, String> buildBannerClickMap(String action, String bannerName) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        if(bannerName != null)
            props.put("banner click", bannerName);
        return props;
    }

    /**
     * contactStatus goes under "add contact" and status under "place".
     */
    public static Map<String, String> buildAddContactMap(String action, String contactStatus, String status) {
        Map<String, String> props = new HashMap<>();
        if(action !=null)
            props.put("actions", action);
        if(contactStatus !=null)
            props.put("add contact", contactStatus);
        if(status!=null)
            props.put("place", status);
        return props;
    }

    /**
     * Note the capitalised "Profile Type" key; createProfile goes under "place" and editProfile
     * under "action status".
     */
    public static Map<String, String> buildProfileTypeMap(String action, String profileType, String createProfile, String editProfile) {
        Map<String, String> props = new HashMap<>();
        props.put("actions", action);
        if(profileType !=null)
            props.put("Profile Type", profileType);
        if(createProfile != null)
            props.put("place", createProfile);
        if(editProfile != null)
            props.put("action status", editProfile);
        return props;
    }


    /**
     * ASCII digits only, at least one; signs, spaces and decimal points fail. Null is not guarded.
     */
    public static boolean isNumeric(String strNum) {
        if(strNum.length() ==0)
            return false;

        return Pattern
                .compile(
                        "[0-9]+").matcher(strNum).matches();
    }

    /**
     * Reads the system battery saver state from PowerManager and logs it.
     */
    public static boolean isPowerSaveMode() {
        PowerManager pm = (PowerManager) AppController.getAppContext().getSystemService(Context.POWER_SERVICE);
        Log.INSTANCE.debug(TAG, "isPowerSavingEnabled: "+pm.isPowerSaveMode());
        boolean isPowerSaveMode = pm.isPowerSaveMode();
        if(isPowerSaveMode){
            return true;
        }
        return false;
    }

    /**
     * Posts to the main thread: cancels every notification of the app, logging any failure, and
     * then opens the forgot-password screen as the only activity of a fresh task.
     */
    public static void resetAndOpenForgotPassword(){
        Runnable cancelandOpenForgotPassword = new Runnable() {
            @Override
            public void run() {
                NotificationManager notificationManager =  (NotificationManager) AppController.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
                try {
                    notificationManager.cancelAll();
                } catch (Exception exception) {
                    Log.INSTANCE.d(TAG, exception.getMessage(), exception);
                }
                Intent forgotPasswordIntent = new Intent(AppController.getAppContext(), ForgotPasswordActivity.class);
                forgotPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                );
                // NEW_TASK is needed because the activity is started from the application context
                // rather than an activity; with CLEAR_TASK the existing back stack is removed
                // first.
                forgotPasswordIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppController.getAppContext().startActivity(forgotPasswordIntent);
            }
        };
        MainExecutor.handler.post(cancelandOpenForgotPassword);

    }

    /** The text without surrounding spaces, or "" for null. */
    public static String trimOrEmpty(String text) {
        return text == null ? "" : text.trim();
    }
}
