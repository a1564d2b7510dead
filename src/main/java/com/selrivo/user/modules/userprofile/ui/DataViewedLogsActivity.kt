/*
 * Lists data-privacy access logs for one flat over a chosen date range and fetches them again
 * whenever the range changes. The flat comes from saved state or from the launch intent built by
 * createIntent, and onCreate must set it before any fetch reads flat.flatId and flat.societyid.
 * Date picks travel from CalendarBottomDialogFragment through
 * NavigationCallbackViewModel.calendarDialogLiveData, tagged "privacyStart" or "privacyEnd", and
 * the observer uses the tag to update startMillis or endMillis and request logs from
 * DataPrivacyLogViewModel. Results arrive in dataPrivacyLogsLiveData, which refills the list
 * backing DataPrivacyLogsAdapter and toggles the empty-state layout.
 */
package com.selrivo.user.modules.userprofile.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.CalendarDialogData
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel
import com.selrivo.user.common.ui.CustomTabHelper
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.dashboard.ui.fragments.CalendarBottomDialogFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.userprofile.entity.DataPrivacyLog
import com.selrivo.user.modules.userprofile.ui.viewmodel.DataPrivacyLogViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log

import app.text.AppHelpers

import java.util.Calendar
import java.util.Locale

public class DataViewedLogsActivity : MgBaseActivity() {
    @BindView(R.id.dataLinkView)
    public lateinit var dataLinkView: TextView
    @BindView(R.id.endTimeCLText)
    public lateinit var endTimeCLText: TextView
    /**
     * Upper bound of the queried range in epoch milliseconds. onCreate sets it to now, and an
     * end-date pick moves it to 23:59 of the chosen day, or to now when that day is today.
     */
    var endMillis: Long = 0
    @BindView(R.id.logsListView)
    public lateinit var logsListView: RecyclerView
    lateinit var logsAdapter: DataPrivacyLogsAdapter
    /**
     * This is the same list instance handed to logsAdapter, so results are copied into it in place
     * rather than reassigned. onResume treats an empty list as the cue to fetch.
     */
    lateinit var logs: MutableList<DataPrivacyLog>
    lateinit var navigationCallbackViewModel: NavigationCallbackViewModel

    public lateinit var privacyLogViewModel: DataPrivacyLogViewModel
    /**
     * Lower bound of the range. Both onCreate and a start-date pick zero its hour and minute, and
     * a pick later than endMillis is rejected.
     */
    var startMillis: Long = 0
    @BindView(R.id.startTimeCLText)
    public lateinit var startTimeCLText: TextView
    @BindView(R.id.viewDetailsLabel)
    public lateinit var viewDetailsLabel: TextView
    @BindView(R.id.zeroLayout)
    public lateinit var zeroLayout: LinearLayout
    lateinit var flat : Flat

    /**
     * Shows progress and requests logs for the current range and flat, which is the same call the
     * date observer and onResume make inline.
     */
    fun loadLogs(){
        showProgress(true, null)
        privacyLogViewModel.fetchDataPrivacyLogs(startMillis, endMillis, flat.flatId, flat.societyid)
    }

     /**
      * The source tag passed here comes back in CalendarDialogData.source and decides which bound
      * the observer updates. If adding the fragment throws IllegalStateException, the exception is
      * logged and no dialog is shown.
      */
     fun showCalendarDialog(strSource: String, millis: Long) {
        try {
            addDialogFragment(CalendarBottomDialogFragment.newInstanceWithDate(strSource, millis), "CalendarBottomDialogFragment")
        } catch (exc: IllegalStateException) {
            Log.instance.d("DataViewedLogsActivity", exc.message, exc)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentLayout(R.layout.activity_data_viewed_log)
        ButterKnife.bind(this)
        // A restored bundle takes priority over the intent extra, and onSaveInstanceState writes
        // the flat under the same "flat" key. If the chosen source has no flat, the cast to Flat
        // throws.
        if(null!= bundle){
            flat = bundle.getParcelable<Flat>("flat") as Flat;
        }else{
            flat = intent.getParcelableExtra<Flat>("flat") as Flat;
        }

        logs = ArrayList()
        logsAdapter = DataPrivacyLogsAdapter(this.logs)
        logsListView.setLayoutManager(LinearLayoutManager(this, 1, false))
        logsListView.setAdapter(this.logsAdapter)

        // Default range: the last 30 days, starting at midnight
        endMillis = System.currentTimeMillis()
        // 2592000000 ms is 30 × 24 × 3600 × 1000. Calendar fields 11 and 12 are HOUR_OF_DAY and
        // MINUTE, so setting both to 0 moves the start to 00:00 of its day.
        startMillis = endMillis - 2592000000L
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(startMillis)
        calendar.set(11, 0)
        calendar.set(12, 0)
        startMillis = calendar.getTimeInMillis()
        startTimeCLText.text = CommonUtility.formatDayMonthYearFromMillis(startMillis)
        endTimeCLText.text = CommonUtility.formatDayMonthYearFromMillis(endMillis)

        // Created through UserProfileViewModelFactory.instance and added as a lifecycle observer,
        // as is the navigation view model below.
        privacyLogViewModel = ViewModelProvider(this, UserProfileViewModelFactory.instance).get(DataPrivacyLogViewModel::class.java)
        lifecycle.addObserver(privacyLogViewModel)
        navigationCallbackViewModel = ViewModelProvider(this).get(NavigationCallbackViewModel::class.java)
        lifecycle.addObserver(navigationCallbackViewModel)
        // Null and dismissed dialog results are ignored. For example, picking a start day later
        // than endMillis shows less_date_warn_end and leaves both the range and its label
        // unchanged.
        navigationCallbackViewModel.calendarDialogLiveData.observe(this, Observer { `object` ->
            val calendarDialogData = `object` as CalendarDialogData?
            if (calendarDialogData != null && !calendarDialogData.isDismiss) {
                Log.instance.d("DataViewedLogsActivity", calendarDialogData.toString())
                val selectedDate = calendarDialogData.selectedDate
                if ("privacyStart" == calendarDialogData.source) {
                    // Zeroing the hour and minute, as onCreate does, makes a start pick cover the
                    // whole chosen day.
                    val calendar1 = Calendar.getInstance(Locale.ENGLISH)
                    calendar1.setTimeInMillis(selectedDate)
                    calendar1.set(11, 0)
                    calendar1.set(12, 0)
                    val timeInMillis = calendar1.getTimeInMillis()
                    if (timeInMillis > endMillis) {
                        AppHelpers.showMessageById(R.string.less_date_warn_end)
                        return@Observer
                    }
                    startMillis = timeInMillis
                    startTimeCLText.text = CommonUtility.formatDayMonthYearFromMillis(timeInMillis)
                    showProgress(true, null)
                    privacyLogViewModel.fetchDataPrivacyLogs(startMillis, endMillis, flat.flatId, flat.societyid)
                } else if ("privacyEnd" == calendarDialogData.source) {
                    var currentTimeMillis: Long
                    // When today is chosen, the end stays at the present moment rather than 23:59.
                    // Any other day ends at 23:59 of that day, and either way an end before
                    // startMillis is refused with the same warning.
                    if (CommonUtility.isToday(selectedDate)) {
                        currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis < startMillis) {
                            AppHelpers.showMessageById(R.string.less_date_warn_end)
                            return@Observer
                        }
                    } else {
                        val calendar2 = Calendar.getInstance(Locale.ENGLISH)
                        calendar2.setTimeInMillis(selectedDate)
                        calendar2.set(11, 23)
                        calendar2.set(12, 59)
                        currentTimeMillis = calendar2.getTimeInMillis()
                        if (currentTimeMillis < startMillis) {
                            AppHelpers.showMessageById(R.string.less_date_warn_end)
                            return@Observer
                        }
                    }
                    endMillis = currentTimeMillis
                    endTimeCLText.text = CommonUtility.formatDayMonthYearFromMillis(currentTimeMillis)
                    showProgress(true, null)
                    privacyLogViewModel.fetchDataPrivacyLogs(startMillis, endMillis, flat.flatId, flat.societyid)
                }
            }
        })
        // Only failed responses are handled here, and the error message goes to showProgress. A
        // successful response leaves the progress state to the logs observer.
        privacyLogViewModel.responseLiveData.observe(this, Observer { responseData ->
            if (responseData != null && !responseData!!.success) {
                showProgress(true, responseData!!.errorMessage)
            }
        })
        // Copies the result into the adapter's own list rather than swapping references, then
        // shows zeroLayout only when the result is empty.
        privacyLogViewModel.dataPrivacyLogsLiveData.observe(this, Observer { logs ->
            if (logs != null) {
                showProgress(false, null)
                this.logs.clear()
                this.logs.addAll(logs)
                logsAdapter.notifyDataSetChanged()
                if (this.logs.size == 0) {
                    zeroLayout.setVisibility(View.VISIBLE)
                } else {
                    zeroLayout.setVisibility(View.GONE)
                }
            }
        })
        dataLinkView.setOnClickListener {
            CustomTabHelper.openCustomTab(
                "https://app.example/data-privacy/",
                this@DataViewedLogsActivity
            )
            this@DataViewedLogsActivity.savePropertyForMetrics(
                "flat settings",
                CommonUtility.buildActionCategoryMap("data privacy web", "data privacy")
            )
        }
        viewDetailsLabel.setOnClickListener {
            // RightToForgetActivity receives only the flat ID, under the "param1" key.
            val detailsIntent = Intent(this@DataViewedLogsActivity, RightToForgetActivity::class.java)
            detailsIntent.putExtra("param1", flat.flatId)
            startActivity(detailsIntent)
            savePropertyForMetrics(
                "flat settings",
                CommonUtility.buildActionCategoryMap("view details", "data privacy")
            )
        }
    }

    @OnClick(2131362887)
    fun onEmailSelectionCLClicked() {}

    @OnClick(2131362934)
    fun onEndTimeSelectionCLClicked() {
        // Opens the picker preset to endMillis and tagged "privacyEnd", and the chosen date
        // returns through calendarDialogLiveData.
        showCalendarDialog("privacyEnd", endMillis)
        savePropertyForMetrics(
            "flat settings",
            CommonUtility.buildActionCategoryMap("to date", "data privacy")
        )
    }

    public override fun onResume() {
        super.onResume()
        // Fetches only while the list is still empty, so returning to a populated screen keeps the
        // current results. Because onCreate does not fetch, this also provides the first load.
        if (logs.size == 0) {
            showProgress(true, null)
            privacyLogViewModel.fetchDataPrivacyLogs(startMillis, endMillis,flat.flatId, flat.societyid)
        }
    }

    override fun onSaveInstanceState(@NonNull bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Stores the flat so that onCreate can restore it from the bundle after the activity is
        // recreated.
        bundle.putParcelable("flat", flat)
    }

    @OnClick(2131364825)
    fun onStartTimeSelectionCLClicked() {
        // Opens the picker preset to startMillis and tagged "privacyStart".
        showCalendarDialog("privacyStart", startMillis)
        savePropertyForMetrics(
            "flat settings",
            CommonUtility.buildActionCategoryMap("from date", "data privacy")
        )
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context, flat: Flat): Intent {
            val intent = Intent(context, DataViewedLogsActivity::class.java)
            intent.putExtra("flat", flat)
            return intent
        }
    }
}
