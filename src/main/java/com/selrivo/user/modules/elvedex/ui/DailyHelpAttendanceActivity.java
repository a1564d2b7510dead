/*
 * Shows one daily help's attendance on a calendar, together with the entry and exit logs and the
 * payment transactions for a selected day. Data comes from AttendanceViewModel and
 * PaymentViewModel through LiveData observers. Those observers fill attendanceItems and
 * paymentItems, which updateAttendance turns into calendar marks and the two adapters render.
 * Tapping a day stores detailTimestamp and asks both view models for that day, and replies for
 * another day or another help id are dropped. onCreate registers every observer before calling
 * getActiveFlat, and the arriving flat then triggers refreshSelectedDay, which needs activeFlat
 * set. The hired flag decides whether the pay-salary button, transaction list, menu, paid label
 * and mark-attendance panel appear.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.calendarview.Calendar;
import com.selrivo.user.common.ui.calendarview.CalendarLayout;
import com.selrivo.user.common.ui.calendarview.CalendarView;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.elvedex.entity.Attendance;
import com.selrivo.user.modules.elvedex.entity.AttendanceItem;
import com.selrivo.user.modules.elvedex.entity.AttendanceWithDay;
import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import com.selrivo.user.modules.elvedex.entity.VisitLog;
import com.selrivo.user.modules.elvedex.ui.adapter.TransactionAdapter;
import com.selrivo.user.modules.elvedex.ui.viewmodel.AttendanceViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.PaymentViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.KotlinUtils;
import com.selrivo.user.utilities.logging.Log;

import app.elvedex.listeners.AttendanceMarkClickListener;
import app.elvedex.listeners.PaymentDetailsClickListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The type Daily help attendance activity.
 */
public class DailyHelpAttendanceActivity extends MgBaseActivity implements CalendarView.OnCalendarSelectListener,
        CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener, CalendarView.OnWeekChangeListener {

    /**
     * The constant NONE_VALUE.
     */
    public static final int NONE_VALUE = 0;

    static {
        // Runs once when the class is loaded, before any instance inflates its layout, so vector
        // drawables referenced from resources can be used by the AppCompat views on this screen.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Views marked with BindView are null until ButterKnife.bind runs in onCreate, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.calendarView)
    public CalendarView calendarView;
    @BindView(R.id.container_value)
    public ConstraintLayout containerValue;
    @BindView(R.id.paidView)
    public AppCompatTextView amountPaid;
    @BindView(R.id.currentDateLabel)
    public TextView currentDateLabel;
    @BindView(R.id.list_entry_exit_log)
    public RecyclerView recyclerViewLog;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.rvTransaction)
    public RecyclerView rvTransaction;
    /**
     * Created in onCreate through ElveDexViewModelFactory; its LiveData feeds the attendance,
     * visit-detail, update and flat observers below.
     */
    public AttendanceViewModel attendanceViewModel;
    public PaymentViewModel paymentViewModel;
    /**
     * Latest attendance list from the server. updateAttendance replaces it and sorts it by date
     * string, getAttendanceStatus searches it for one day, and the flat observer uses its
     * emptiness to tell whether a first load is still needed.
     */
    public List<AttendanceItem> attendanceItems = new ArrayList<>();
    public AttendanceAdapter attendanceAdapter;
    /**
     * Holds the calendar view's selection as read in updateAttendance, used only to redraw the day
     * header there.
     */
    public Calendar selectedCalendar = null;
    public String dailyHelpId;
    public String dailyHelpName;
    /**
     * Day whose details are shown. It is set on a tap and in refreshSelectedDay, handed to the log
     * adapter, and read by the update-success observer to pick its message.
     */
    public Calendar currentCalendar = null;
    /**
     * Stays null until flatLiveData emits or saved state restores it; refreshSelectedDay does
     * nothing while it is null.
     */
    public Flat activeFlat;
    public CommonBaseViewModel commonBaseViewModel;
    /**
     * Millis of the day whose details were last requested. visitDetailsObserver compares replies
     * against it, and it survives recreation through onSaveInstanceState.
     */
    public long detailTimestamp;
    @BindView(R.id.date_text)
    public TextView dateText;
    @BindView(R.id.attendence_status)
    public TextView attendanceStatus;
    @BindView(R.id.markPresentText)
    public TextView markPresentText;
    @BindView(R.id.btnAttendanceStatus)
    public Button btnAttendanceStatus;
    @BindView(R.id.markAsPresentCL)
    public ConstraintLayout markAsPresentCL;
    /**
     * Passed to TransactionAdapter's constructor. The daily-transactions observer refills it in
     * place with clear and addAll rather than reassigning it, then notifies the adapter.
     */
    public List<PaymentItem> paymentItems = new ArrayList<>();

    public TransactionAdapter transactionAdapter;
    public String dailyHelpTypeName;

    /**
     * Last transaction row the user tapped; onItemClick uses it to collapse that row when a
     * different one is opened.
     */
    public PaymentItem expandedPaymentItem;

    @BindView(R.id.scrollContainer)
    public LinearLayout scrollContainer;

    @BindView(R.id.paySalaryButton)
    public AppCompatButton paySalaryButton;
    @BindView(R.id.previousButton)
    public ImageView previousButton;
    @BindView(R.id.forwardButton)
    public ImageView forwardButton;
    @BindView(R.id.footerEntryLogs)
    public TextView footerEntryLogs;
    @BindView(R.id.calendarLayout)
    public CalendarLayout calendarLayout;

    public boolean isInitialLoad = true;
    /**
     * Comes from the intent extra (default false) or from saved state; when false,
     * transactionAdapter is never created and stays null.
     */
    public boolean hired;

    /**
     * Receives the whole attendance list for the calendar. Null values are ignored.
     */
    public final Observer<Attendance> attendanceObserver = new Observer<Attendance>() {
        @Override
        public void onChanged(@Nullable Attendance attendance) {
            if (attendance != null) {
                // Drops replies tagged for a different help id, which can arrive when the shared
                // view model served another screen. A null dailyHelpId accepts every reply.
                if (dailyHelpId != null && !dailyHelpId.equals(attendance.getRequestTag())) {
                    return;
                }
                updateLoadingState(false, null);
                updateAttendance(attendance);
            }
        }
    };

    /**
     * Logs every value, null included, but hands only non-null messages to updateLoadingState,
     * with true and the message.
     */
    public final Observer<String> errorObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            Log.INSTANCE.d("DailyHelpAttendanceActivity", "getHelpProfileFailure(): " + errorMessage);
            if (errorMessage != null) {
                updateLoadingState(true, errorMessage);
            }
        }
    };

    /**
     * Receives one day's visit logs. Only replies that carry a log list and match both the
     * requested day and this help id are applied.
     */
    public final Observer<AttendanceWithDay> visitDetailsObserver = new Observer<AttendanceWithDay>() {
        @Override
        public void onChanged(@Nullable AttendanceWithDay attendance) {
            Log.INSTANCE.d("DailyHelpAttendanceActivity", "visitDetailsSuccessObserver ");
            if (attendance != null && attendance.getmVisitLogs() != null) {
                // Discards stale replies. For example, if the user taps one day and then another
                // before the first answer arrives, the first answer's day timestamp no longer
                // equals detailTimestamp and it is ignored.
                if (detailTimestamp != (attendance.getDayTimeStamp())){
                    return;
                }
                if (!dailyHelpId.equals(attendance.getDhelpId())){
                    return;
                }
                // Three outcomes: logs present fill the grid and show the footer; an empty list
                // with the message flag hides the footer and shows an error toast; an empty list
                // without it only hides the footer.
                if (attendance.getmVisitLogs().size() > 0) {
                    updateLogList(attendance.getmVisitLogs());
                    footerEntryLogs.setVisibility(View.VISIBLE);
                } else if (attendance.isShouldShowMessage()) {
                    footerEntryLogs.setVisibility(View.GONE);
                    CommonUtility.showErrorMessage("Attendance details is unavailable!");
                } else
                    footerEntryLogs.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Any non-null visit-details error only hides the footer, leaving whatever rows are in the log
     * grid.
     */
    public final Observer<String> hideFooterObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String errorMessage) {
            if (errorMessage != null) {
               footerEntryLogs.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Overrides nothing, so AttendanceAdapter receives a callback with no custom behaviour.
     */
    public AttendanceAdapter.AdapterCallback adapterCallback =new AttendanceAdapter.AdapterCallback() {};
    /**
     * Handles taps on transaction rows and their pay and delete actions. Each action shows
     * loading, calls PaymentViewModel, and waits for the matching success or failure observer in
     * onCreate to clear loading.
     */
    public TransactionAdapter.AdapterCheckListCallback transactionCallback = new TransactionAdapter.AdapterCheckListCallback() {
        @Override
        public void onItemClick(PaymentItem paymentItem) {
            if (paymentItem != null) {
                // indexOf returns -1 when the item is not in paymentItems; every notify below then
                // falls back to notifyDataSetChanged instead of a single-row update.
                int itemPosition = paymentItems.indexOf(paymentItem);
                if (expandedPaymentItem != null) {
                    int expandedItemPosition = paymentItems.indexOf(expandedPaymentItem);
                    // Tapping the already-remembered row toggles it open or closed, redrawing only
                    // that row.
                    if (expandedPaymentItem.equals(paymentItem)) {
                        if (paymentItem.isExpanded()) {
                            paymentItem.setExpanded(false);
                            if (itemPosition != -1) {
                                transactionAdapter.notifyItemChanged(itemPosition);
                            } else {
                                transactionAdapter.notifyDataSetChanged();
                            }
                        } else {
                            paymentItem.setExpanded(true);
                            if (itemPosition != -1) {
                                transactionAdapter.notifyItemChanged(itemPosition);
                            } else {
                                transactionAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Tapping a different row opens it and closes the previously remembered
                        // one, so both rows are notified: the new one first, then the old one.
                        paymentItem.setExpanded(true);
                        expandedPaymentItem.setExpanded(false);
                        if (itemPosition != -1) {
                            transactionAdapter.notifyItemChanged(itemPosition);
                        } else {
                            transactionAdapter.notifyDataSetChanged();
                        }
                        if (expandedItemPosition != -1) {
                            transactionAdapter.notifyItemChanged(expandedItemPosition);
                        } else {
                            transactionAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    paymentItem.setExpanded(true);
                    if (itemPosition != -1) {
                        transactionAdapter.notifyItemChanged(itemPosition);
                    } else {
                        transactionAdapter.notifyDataSetChanged();
                    }
                }
                // Remembered even when the row was just collapsed, so the next tap on it reopens
                // it through the toggle branch.
                expandedPaymentItem = paymentItem;
            }
        }

        @Override
        public void onPayClick(PaymentItem paymentItem) {
            if (paymentItem == null) return;
            updateLoadingState(true,null);
            // Sends the CONFIRMED status for this payment id. updateTransSuccess then shows a
            // toast and reloads the day, and updateTransFailure shows the error.
            paymentViewModel.updatePaymentStatus(dailyHelpId, paymentItem.getPayment_id(), SelriVoConstant.PaymentStatus.CONFIRMED);
            savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("Mark as Paid", CommonUtility.toLowerCaseOrEmpty(dailyHelpTypeName), "Profile", null, "hired"));

        }

        @Override
        public void onDeleteClick(PaymentItem paymentItem) {
            if (paymentItem == null) return;
            updateLoadingState(true, null);
            // Deletes by payment id; the outcome comes back through deleteTransSuccess, which
            // reloads the day, or deleteTransFailure.
            paymentViewModel.deleteTransaction(dailyHelpId, paymentItem.getPayment_id());
            savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("Delete Transaction", CommonUtility.toLowerCaseOrEmpty(dailyHelpTypeName), "Profile", null, "hired"));

        }
    };


    /**
     * Only delegates to the base activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    /**
     * On calendar select.
     *
     * @param calendar  the calendar
     * @param isClicked the is clicked
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClicked) {

        // Logs a fixed text only; the chosen date itself is not logged.
        Log.INSTANCE.d("DailyHelpAttendanceActivity", "Selected date : ");

        // Only user taps change anything; selections reported with isClicked false leave the
        // screen as it is.
        if (isClicked) {
            currentCalendar = calendar;
            // The header is redrawn at once from the cached attendance list, before any network
            // reply for the new day.
            String state = getAttendanceStatus(calendar);
            if (attendanceAdapter != null) {
                updateDayView(calendar, state);
            }
            // The fetch and list clearing run 200 ms later on the main thread, after this method
            // has returned and collapseCalendar has been called. The calendarLayout null check
            // guards against the views no longer being bound.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(calendarLayout!=null){
                        isInitialLoad = true;
                        updateLoadingState(true, null);
                        // detailTimestamp must be set before the requests go out, because
                        // visitDetailsObserver matches replies against it.
                        detailTimestamp = calendar.getTimeInMillis();
                        // Uses getVisitDetails, which needs no society id, unlike
                        // refreshSelectedDay, which calls getVisitHistory with the flat's society
                        // id.
                        attendanceViewModel.getVisitDetails(dailyHelpId, detailTimestamp);
                        paymentViewModel.getDailyTransactions(dailyHelpId, detailTimestamp);
                        // Empties the previous day's transactions and logs so they are not shown
                        // under the new date while its data loads; the footer is hidden with the
                        // logs.
                        if (transactionAdapter != null) {
                            if (transactionAdapter.paymentItems.size() > 0) {
                                transactionAdapter.paymentItems.clear();
                                transactionAdapter.notifyDataSetChanged();
                            }
                        }
                        if (attendanceAdapter != null) {
                            if (attendanceAdapter.visitLogs.size() > 0) {
                                attendanceAdapter.visitLogs.clear();
                                attendanceAdapter.notifyDataSetChanged();
                            }
                            footerEntryLogs.setVisibility(View.GONE);
                        }

                    }

                }
            }, 200);


            calendarLayout.collapseCalendar();
        }
    }

    /**
     * Builds a zero-padded year-month-day key to match AttendanceItem dates; for example, month 3
     * and day 7 become "03" and "07". The first matching item decides the result: an
     * absent-present flag of "0" gives ABSENT and any other value gives PRESENT. It returns "none"
     * when there is no adapter, no calendar, or no item for that day.
     */
    public final String getAttendanceStatus(Calendar argCalendar) {
        String state = "none";
        if (attendanceAdapter != null && argCalendar != null) {
            StringBuilder dateStr = new StringBuilder();
            dateStr.append(argCalendar.year).append("-");
            if (argCalendar.month < 10) {
                dateStr.append("0");
                dateStr.append(argCalendar.month).append("-");
            } else {
                dateStr.append(argCalendar.month).append("-");
            }
            if (argCalendar.day < 10) {
                dateStr.append("0");
                dateStr.append(argCalendar.day);
            } else {
                dateStr.append(argCalendar.day);
            }
            String date = dateStr.toString();
            for (AttendanceItem attendanceItem : attendanceItems) {
                if (date.equalsIgnoreCase(attendanceItem.getDate())) {
                    if ("0".equalsIgnoreCase(attendanceItem.getAbsPrst())) {
                        state = "ABSENT";
                        return state;
                    } else {
                        state = "PRESENT";
                        return state;
                    }
                }
            }
        }
        return state;
    }

    /**
     * Builds a fresh mark for the calendar view with the given colour, text and scheme flag;
     * updateAttendance calls it twice per day, once for the map key and once for the value.
     */
    public final Calendar createSchemeCalendar(int year, int month, int day, int color, final String schemeText, boolean isSchemeDate) {
        Calendar calendar = new Calendar();
        calendar.year = year;
        calendar.month = month;
        calendar.day = day;
        calendar.schemeColor = color;
        calendar.schemeText = schemeText;
        calendar.isSchemeDate = isSchemeDate;
        return calendar;
    }

    /**
     * Rebuilds the calendar marks and visible range from attendanceItems. A null argument, as in
     * onCreate, or one without a list keeps the current items; on first use that list is empty, so
     * the range becomes today alone.
     */
    public final void updateAttendance( Attendance attendance) {
        if (attendance != null && attendance.getAttendance() != null) {
            attendanceItems.clear();
            attendanceItems.addAll(attendance.getAttendance());
        }
        selectedCalendar = calendarView.getSelectedCalendar();
        if (attendanceAdapter != null) {
            // Refreshes the day header using the newly loaded list, so the status shown for the
            // selected day is current.
            updateDayView(selectedCalendar, getAttendanceStatus(selectedCalendar));
        }
        boolean hideCurrentDayAttendance = false;
        // Sorts ascending by date string. The zero-padded year-month-day form compares in text
        // order the same way the dates do, so item 0 is the earliest day and later sets the start
        // of the range.
        Collections.sort(attendanceItems, new Comparator() {
            @Override
            public int compare(Object firstAttendanceItem, Object nextAttendanceItem) {
                // ascending order
                return ((AttendanceItem) firstAttendanceItem).getDate().compareTo(((AttendanceItem) nextAttendanceItem).getDate());
            }
        });
        // When the reply's current-day flag is "0", today's entry is drawn with its own colour
        // below instead of as present or absent.
        if (attendance != null && "0".equals(attendance.getIsCurrentDayAttendance())) {
            hideCurrentDayAttendance = true;
        }
        HashMap<String, Calendar> map = new HashMap<>();
        // Starts empty and is only overwritten when a date contains a dash, so an item needs a
        // split of at least three parts to be marked.
        String[] dateArray = new String[]{};
        if (attendanceItems != null) {

            for (AttendanceItem item : attendanceItems) {
                try {
                    String amountLabel = "";
                    // An empty or "0" amount leaves the label blank. Otherwise the amount is
                    // parsed as a long and formatted with the currency symbol; a non-numeric
                    // amount throws, and the catch below skips that one item.
                    if (!TextUtils.isEmpty(item.getAmount()) &&  !"0".equalsIgnoreCase(item.getAmount())) {
                        amountLabel = CommonUtility.formatAmount(Long.parseLong(item.getAmount()), KotlinUtils.Companion.getCurrencySymbol());
                    }
                    if (!TextUtils.isEmpty(item.getDate()) && item.getDate().contains("-")) {
                        dateArray = item.getDate().split("-");
                    }

                    // getDay is multiplied by 1000L, so the value is treated as seconds and the
                    // product is computed in long arithmetic before isToday receives millis.
                    boolean isToday = CommonUtility.isToday(item.getDay() * 1000L);
                    if (dateArray.length > 2) {
                        // Colour choice: for any day other than today, or when today is not
                        // hidden, present days get one colour with the scheme flag true and absent
                        // days another with it false. Today, when hidden, gets a third colour with
                        // the flag true.
                        if (!isToday || !hideCurrentDayAttendance) {
                            if (!"0".equalsIgnoreCase(item.getAbsPrst())) {
                                // Entries are keyed by the mark's toString; a later put with an
                                // equal key replaces the earlier entry in the HashMap.
                                map.put(createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -8860266, amountLabel, true).toString(),
                                        createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -8860266, amountLabel, true));
                            } else {
                                map.put(createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -564389, amountLabel, false).toString(),
                                        createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -564389, amountLabel, false));
                            }
                        } else {
                            map.put(createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -10702615, amountLabel, true).toString(),
                                    createSchemeCalendar(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), -10702615, amountLabel, true));
                        }
                    }

                } catch (NumberFormatException e) {
                    Log.INSTANCE.d("DailyHelpAttendanceActivity", e.getMessage());
                } catch (Exception e) {
                    Log.INSTANCE.d("DailyHelpAttendanceActivity", e.getMessage());
                }
            }
        }
        // The selectable range runs from the earliest attendance date to the calendar's current
        // day, or covers only the current day when there is no usable first date or no items. The
        // marks are set on every path that does not throw.
        if (attendanceItems != null && attendanceItems.size() > 0) {
            try {
                AttendanceItem item = attendanceItems.get(0);
                dateArray = new String[]{};
                if (!TextUtils.isEmpty(item.getDate()) && item.getDate().contains("-")) {
                    dateArray = item.getDate().split("-");
                }

                if (dateArray.length > 2) {
                    // If a part of the first date is not numeric, Integer.valueOf throws before
                    // setRange runs, and the catch then skips setSchemeDate for this update too.
                    calendarView.setRange(Integer.valueOf(dateArray[0]), Integer.valueOf(dateArray[1]), Integer.valueOf(dateArray[2]), calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
                    calendarView.setSchemeDate(map);
                } else {
                    calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
                    calendarView.setSchemeDate(map);
                }

            } catch (NumberFormatException e) {
                Log.INSTANCE.d("DailyHelpAttendanceActivity", e.getMessage());
            } catch (Exception e) {
                Log.INSTANCE.d("DailyHelpAttendanceActivity", e.getMessage());
            }
        } else {
            calendarView.setRange(calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay(), calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());
            calendarView.setSchemeDate(map);
        }
    }

    /**
     * Fills the day header and the mark-attendance panel for one day and binds the attendance
     * button to that day and state.
     */
    public void updateDayView(Calendar calendar, String state) {
        // For today the header reads "<day month>, Today" in the highlight colour, and the
        // pay-salary button shows only for a hired help. Other days show the English weekday name
        // and never show that button.
        if (CommonUtility.isToday(calendar.getTimeInMillis())) {
            dateText.setTextColor(ContextCompat.getColor(DailyHelpAttendanceActivity.this, R.color.blue_lite));
            dateText.setText(CommonUtility.formatDayMonthFromMillis(calendar.getTimeInMillis()) + ", Today");
            if (hired)
                paySalaryButton.setVisibility(View.VISIBLE);
            else
                paySalaryButton.setVisibility(View.GONE);
        } else {
            paySalaryButton.setVisibility(View.GONE);
            dateText.setTextColor(ContextCompat.getColor(DailyHelpAttendanceActivity.this, R.color.charcoal_grey));
            String dayMonth = CommonUtility.formatDayMonthFromMillis(calendar.getTimeInMillis());
            java.util.Calendar dayCalendar = java.util.Calendar.getInstance(Locale.ENGLISH);
            dayCalendar.setTimeInMillis(calendar.getTimeInMillis());
            dateText.setText(dayMonth + ", " + new SimpleDateFormat("EEEE", Locale.ENGLISH).format(dayCalendar.getTime()));
        }
        // With no record ("none") both the status label and the mark panel are hidden; otherwise
        // the status text is shown, and the panel appears only for a hired help.
        if ("none".equalsIgnoreCase(state)) {
            attendanceStatus.setVisibility(View.GONE);
            markAsPresentCL.setVisibility(View.GONE);
        } else {
            attendanceStatus.setVisibility(View.VISIBLE);
            attendanceStatus.setText(state);
            if (hired)
                markAsPresentCL.setVisibility(View.VISIBLE);
            else
                markAsPresentCL.setVisibility(View.GONE);
        }
        // Only an absent day offers "MARK AS PRESENT". Present days and days without a record get
        // the "MARK AS ABSENT" styling, though for "none" the panel is already hidden.
        if ("absent".equalsIgnoreCase(state)) {
            markPresentText.setText("Had come to my house !");
            btnAttendanceStatus.setText("MARK AS PRESENT");
            btnAttendanceStatus.setBackgroundResource(R.drawable.background_nofill_lightgreen_rounded);
            btnAttendanceStatus.setTextColor(ContextCompat.getColor(DailyHelpAttendanceActivity.this, R.color.pale_teal));
        } else {
            markPresentText.setText("Didn\u2019t Come to your house?");
            btnAttendanceStatus.setText("MARK AS ABSENT");
            btnAttendanceStatus.setBackgroundResource(R.drawable.background_nofill_lightred_rounded);
            btnAttendanceStatus.setTextColor(ContextCompat.getColor(DailyHelpAttendanceActivity.this, R.color.light_red));
        }
        // The listener receives the state as computed here, so a later change to attendanceItems
        // does not change what this button sends until updateDayView runs again.
        btnAttendanceStatus.setOnClickListener(new AttendanceMarkClickListener(DailyHelpAttendanceActivity.this,calendar,state));
    }

    /**
     * On year change.
     *
     * @param year the year
     */
    @Override
    public void onYearChange(int year) {

    }

    /**
     * The month is 1-based: month - 1 indexes the names, so 1 gives "January <year>" and 12 gives
     * "December <year>". Values above 12 produce " <year>" with no name, and 0 or below leave the
     * label unchanged.
     */
    @Override
    public void onMonthChange(int year, int month) {
        Log.INSTANCE.d("DailyHelpAttendanceActivity", "onMonthChange: ");
        if (month > 0) {
            StringBuilder dateStr = new StringBuilder();
            switch (month - 1) {
                case 0:
                    dateStr.append("January").append(" ").append(year);
                    break;
                case 1:
                    dateStr.append("February").append(" ").append(year);
                    break;
                case 2:
                    dateStr.append("March").append(" ").append(year);
                    break;
                case 3:
                    dateStr.append("April").append(" ").append(year);
                    break;
                case 4:
                    dateStr.append("May").append(" ").append(year);
                    break;
                case 5:
                    dateStr.append("June").append(" ").append(year);
                    break;
                case 6:
                    dateStr.append("July").append(" ").append(year);
                    break;
                case 7:
                    dateStr.append("August").append(" ").append(year);
                    break;
                case 8:
                    dateStr.append("September").append(" ").append(year);
                    break;
                case 9:
                    dateStr.append("October").append(" ").append(year);
                    break;
                case 10:
                    dateStr.append("November").append(" ").append(year);
                    break;
                case 11:
                    dateStr.append("December").append(" ").append(year);
                    break;
                default:
                    dateStr.append("").append(" ").append(year);
                    break;
            }

            currentDateLabel.setText(dateStr.toString());
        }

    }

    @Override
    public void onViewChange(boolean isMonthView) {
        Log.INSTANCE.d("DailyHelpAttendanceActivity", "onViewChange: " + isMonthView);
    }

    @Override
    public void onWeekChange(List<Calendar> list) {

    }

    /**
     * Replaces the log grid's rows with the given logs and tags the adapter with currentCalendar.
     * beginDelayedTransition animates the resulting layout change inside scrollContainer. Nothing
     * happens before the adapter exists.
     */
    private void updateLogList(List<VisitLog> logList) {
        if (attendanceAdapter != null) {
            TransitionManager.beginDelayedTransition(scrollContainer, null);
            AttendanceAdapter adapter = attendanceAdapter;
            Log.INSTANCE.d("AttendanceAdapter", "updateList Called");
            adapter.visitLogs.clear();
            adapter.selectedCalendar = currentCalendar;
            adapter.visitLogs.addAll(logList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The arrows page whichever pager is visible, checking the year pager first, then the week
     * pager, and falling back to the month pager. They move one page back or forward with smooth
     * scrolling.
     */
    @OnClick({R.id.previousButton, R.id.forwardButton})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.previousButton:
                if (calendarView.yearViewPager.getVisibility() == View.VISIBLE) {
                    calendarView.yearViewPager.setCurrentItem(calendarView.yearViewPager.getCurrentItem() - 1, true);
                } else if (calendarView.weekViewPager.getVisibility() == View.VISIBLE) {
                    calendarView.weekViewPager.setCurrentItem(calendarView.weekViewPager.getCurrentItem() - 1, true);
                } else {
                    calendarView.monthViewPager.setCurrentItem(calendarView.monthViewPager.getCurrentItem() - 1, true);
                }
                break;

            case R.id.forwardButton:
                if (calendarView.yearViewPager.getVisibility() == View.VISIBLE) {
                    calendarView.yearViewPager.setCurrentItem(calendarView.yearViewPager.getCurrentItem() + 1, true);
                } else if (calendarView.weekViewPager.getVisibility() == View.VISIBLE) {
                    calendarView.weekViewPager.setCurrentItem(calendarView.weekViewPager.getCurrentItem() + 1, true);
                } else {
                    calendarView.monthViewPager.setCurrentItem(calendarView.monthViewPager.getCurrentItem() + 1, true);
                }
                break;

        }
    }

    /**
     * Reloads the visit history and transactions for the calendar's current selection. It needs
     * both calendarView and activeFlat, because the history request takes the flat's society id.
     * It runs when the flat arrives, after a transaction update or delete, and when the
     * all-transactions screen returns RESULT_OK.
     */
    public void refreshSelectedDay() {
        if(calendarView != null){
            if(activeFlat!=null){
                updateLoadingState(true, null);
                currentCalendar = calendarView.getSelectedCalendar();
                detailTimestamp = currentCalendar.getTimeInMillis();
                attendanceViewModel.getVisitHistory(dailyHelpId, activeFlat.getSocietyid(), detailTimestamp);
                paymentViewModel.getDailyTransactions(dailyHelpId, detailTimestamp);
            }
        }
    }

    /**
     * Restores or reads the help's identity, builds the three view models, registers every
     * observer, starts the flat and screen-content loads, and then sets up the calendar, lists and
     * hired-only views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_attendance);
        ButterKnife.bind(this);
        // Saved state wins over the intent, and only saved state restores activeFlat and
        // detailTimestamp; on a fresh start the flat arrives later through flatLiveData.
        if (savedInstanceState != null) {
            dailyHelpId = savedInstanceState.getString("dhelpId");
            dailyHelpName = savedInstanceState.getString("dhelpName");
            detailTimestamp = savedInstanceState.getLong("detailTimestamp", 0);
            dailyHelpTypeName = savedInstanceState.getString("dhelptypename");
            activeFlat = savedInstanceState.getParcelable("activeFlat");
            hired = savedInstanceState.getBoolean("hired");
        } else {
            dailyHelpId = getIntent().getStringExtra("dhelpId");
            dailyHelpName = CommonUtility.toTitleCase(getIntent().getStringExtra("dhelpName"));
            dailyHelpTypeName = getIntent().getStringExtra("dhelptypename");
            hired = getIntent().getBooleanExtra("hired", false);
        }
        if(dailyHelpName!=null)
            setTitle(CommonUtility.toTitleCase(dailyHelpName)+"'s "+getString(R.string.title_activity_daily_help_attendance));
        // Each view model is also added as a lifecycle observer of this activity, so it receives
        // the activity's lifecycle events.
        attendanceViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(AttendanceViewModel.class);
        getLifecycle().addObserver(attendanceViewModel);
        paymentViewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(PaymentViewModel.class);
        getLifecycle().addObserver(paymentViewModel);
        commonBaseViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);
        getLifecycle().addObserver(commonBaseViewModel);
        attendanceViewModel.attendanceLiveData.observe(this, attendanceObserver);
        attendanceViewModel.attendanceError.observe(this, errorObserver);
        attendanceViewModel.attendanceWithDayLiveData.observe(this, visitDetailsObserver);

        attendanceViewModel.visitDetailsError.observe(this, hideFooterObserver);
        // The message is chosen from the status cached before reloading: a day cached as absent
        // means the user has just marked it present. setResult(RESULT_OK) tells the opener that
        // attendance changed, and history is then refetched from the current time. This needs
        // activeFlat to be set.
        attendanceViewModel.updateSuccessMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                if (msg != null) {
                    updateLoadingState(false, null);
                    if (currentCalendar != null) {
                        String state = getAttendanceStatus(currentCalendar);
                        String message;
                        if ("absent".equalsIgnoreCase(state)) {
                            message = "You have marked this date as Present";
                            CommonUtility.showGreenToastWithBackground(message);
                        } else {
                            message = "You have marked this date as Absent";
                            CommonUtility.showErrorMessage(message);
                        }
                    }
                    setResult(RESULT_OK);
                    long time = java.util.Calendar.getInstance(Locale.ENGLISH).getTimeInMillis();
                    attendanceViewModel.getVisitHistory(dailyHelpId, activeFlat.getSocietyid(), time);
                }

            }
        });
        attendanceViewModel.updateError.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                if (errorMsg != null) {
                    updateLoadingState(false, null);
                    CommonUtility.showErrorMessage(errorMsg);
                }
            }
        });
        // Keeps the newest flat, but reloads the day only while no attendance has been loaded yet,
        // so later flat emissions do not trigger a reload.
        attendanceViewModel.flatLiveData.observe(this, new Observer<Flat>() {
            @Override
            public void onChanged(@Nullable Flat flat) {
                if (flat != null) {
                    activeFlat = flat;
                    if (attendanceItems.isEmpty()) {
                       refreshSelectedDay();
                    }
                }
            }
        });
        // Any non-null list, even an empty one, ends loading and replaces paymentItems; the
        // adapter is notified only when it exists, which means only for a hired help.
        paymentViewModel.dailyTransactionsLiveData.observe(this, new Observer<List<PaymentItem>>() {
            @Override
            public void onChanged(@Nullable List<PaymentItem> paymentItems) {
                if (paymentItems != null) {
                    updateLoadingState(false, null);
                    if (isInitialLoad) {
                        isInitialLoad = false;
                    }
                    DailyHelpAttendanceActivity.this.paymentItems.clear();
                    DailyHelpAttendanceActivity.this.paymentItems.addAll(paymentItems);
                    if (transactionAdapter != null) {
                        transactionAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        // On failure, rows left from an earlier day are cleared so they are not shown under the
        // current date.
        paymentViewModel.dailyTransFailure.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                if (errorMsg != null) {
                    if (transactionAdapter != null) {
                        if (transactionAdapter.paymentItems.size() > 0) {
                            transactionAdapter.paymentItems.clear();
                            transactionAdapter.notifyDataSetChanged();
                        }
                    }
                    updateLoadingState(false, null);
                }
            }
        });
        paymentViewModel.updateTransSuccess.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                if (msg != null) {
                    updateLoadingState(false, null);
                    String message = "Transaction updated successfully";
                    CommonUtility.showGreenToastWithBackground(message);
                    refreshSelectedDay();
                }
            }
        });
        paymentViewModel.updateTransFailure.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                if (errorMsg != null) {
                    updateLoadingState(false, null);
                    CommonUtility.showErrorMessage(errorMsg);
                }
            }
        });
        paymentViewModel.deleteTransSuccess.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String msg) {
                if (msg != null) {
                    updateLoadingState(false, null);
                    CommonUtility.showGreenToastWithBackground("Transaction deleted successfully");
                    refreshSelectedDay();
                }
            }
        });
        paymentViewModel.deleteTransFailure.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String errorMsg) {
                if (errorMsg != null) {
                    updateLoadingState(false, null);
                    CommonUtility.showErrorMessage(errorMsg);
                }
            }
        });
        // The active flat is requested only after every observer is registered; its arrival then
        // runs refreshSelectedDay.
        attendanceViewModel.getActiveFlat();
        attendanceViewModel.fetchScreenContent("SCREEN_DHELPATTENDANCE");
        calendarView.setOnCalendarSelectListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        calendarView.setOnWeekChangeListener(this);
        calendarView.setOnViewChangeListener(this);
        // Visit logs are laid out in a two-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewLog.setLayoutManager(gridLayoutManager);
        attendanceAdapter = new AttendanceAdapter(this, adapterCallback);
        recyclerViewLog.setAdapter(attendanceAdapter);
        // The transaction list is set up only for a hired help; otherwise transactionAdapter stays
        // null, which is why the code elsewhere checks it before use.
        if(hired){
            transactionAdapter = new TransactionAdapter(this, paymentItems, transactionCallback);
            transactionAdapter.callerScreen = "DailyHelpAttendanceActivity";
            rvTransaction.setLayoutManager(new LinearLayoutManager(DailyHelpAttendanceActivity.this, LinearLayoutManager.VERTICAL, false));
            rvTransaction.setAdapter(transactionAdapter);
        }

        // Both day fields start from the calendar's initial selection, so the first header and the
        // first refresh use the same day.
        currentCalendar = calendarView.getSelectedCalendar();
        selectedCalendar = currentCalendar;

        // Draws the header and a today-only range before any attendance data arrives.
        updateAttendance(null);

        paySalaryButton.setOnClickListener(new PaymentDetailsClickListener(this));
        if(KotlinUtils.Companion.shouldShowPaidIcon()){
            amountPaid.setCompoundDrawablesWithIntrinsicBounds(R.drawable.circular_dark_green_fix_small,0,0,0);
        }
        if(hired)
            amountPaid.setVisibility(View.VISIBLE);
        else
            amountPaid.setVisibility(View.GONE);
    }

    /**
     * Returning false for a help who is not hired shows no menu, so the transaction-history entry
     * is reachable only for a hired help.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        if (hired) {
            getMenuInflater().inflate(R.menu.menu_transaction, menu);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.viewAllTrans) {
            // Starts the all-transactions screen with request code 1404, the same code
            // onActivityResult checks before refreshing.
            Intent i = new Intent(AppController.getAppContext(), DailyHelpAllTransactionsActivity.class);
            savePropertyForMetrics("my daily help", CommonUtility.buildDailyHelpMap("transaction history", CommonUtility.toLowerCaseOrEmpty(dailyHelpTypeName), "calendar", null, null));
            i.putExtra("dhelpId", dailyHelpId);
            i.putExtra("dhelpName", dailyHelpName);
            i.putExtra("dhelptypename", dailyHelpTypeName);
            startActivityForResult(i, 1404);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.INSTANCE.d("DailyHelpAttendanceActivity", "onActivityResult");
        // Refreshes the day only when that screen returns RESULT_OK, so a plain back press causes
        // no reload.
        if (requestCode == 1404 && RESULT_OK == resultCode) {
            refreshSelectedDay();
        }
    }

    /**
     * The keys written here are the same ones onCreate reads back when savedInstanceState is not
     * null.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("dhelpId", dailyHelpId);
        outState.putString("dhelpName", dailyHelpName);
        outState.putLong("detailTimestamp", detailTimestamp);
        outState.putString("dhelptypename", dailyHelpTypeName);
        outState.putParcelable("activeFlat", activeFlat);
        outState.putBoolean("hired", hired);
    }
}
