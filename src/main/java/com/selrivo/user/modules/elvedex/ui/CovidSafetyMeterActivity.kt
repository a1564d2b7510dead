/*
 * Shows one daily-help person's temperature history, with a header filled from intent extras and a
 * vertical list whose adapter shares this class's mutable ArrayList. onCreate reads the id, fills
 * the header, registers observer objects (each given this activity) on the view model's LiveData,
 * runs a flat update task on the view model's executor and builds the list. onResume then fetches
 * history only while the list is still empty. The id survives recreation through
 * onSaveInstanceState. loadTemperatureHistory and updateTemperatureHistoryVisibility are public,
 * so code outside the class, such as the listener objects holding this activity, can call them.
 */
package com.selrivo.user.modules.elvedex.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CommonBaseActivity
import com.selrivo.user.databinding.ActivityCovidSafetyMeterBinding
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.ui.viewmodel.CovidSafetyMeterViewModel
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory

import app.elvedex.listeners.CovidAddressClickListener
import app.elvedex.listeners.CovidAddressObserver
import app.elvedex.listeners.CovidDailyHistoryObserver
import app.elvedex.listeners.CovidErrorObserver
import app.elvedex.listeners.CovidFlatObserver
import app.elvedex.listeners.CovidMessageObserver
import app.elvedex.listeners.CovidRefreshListener
import app.elvedex.listeners.CovidTemperatureObserver
import app.elvedex.tasks.DailyHelpFetchTask
import app.elvedex.tasks.FlatUpdateTask

class CovidSafetyMeterActivity : CommonBaseActivity() {

    @JvmField
    val viewModelFactory: ElveDexViewModelFactory = ElveDexViewModelFactory.instance

    /**
     * Lazy, so the ViewModelProvider is first built in onCreate, after super.onCreate, and then
     * returns the same view model for the rest of the activity's life.
     */
    val viewModel: CovidSafetyMeterViewModel by lazy {
        ViewModelProvider(this,viewModelFactory).get(CovidSafetyMeterViewModel::class.java)
    }
    lateinit var binding : ActivityCovidSafetyMeterBinding
    lateinit var dailyTemperatureHistoryAdapter: DailyTemperatureHistoryAdapter
    /**
     * The adapter holds this same list, so adding to it and calling
     * updateTemperatureHistoryVisibility refreshes the rows. onResume treats an empty list as "not
     * loaded yet".
     */
    lateinit var dailyTemperatureData:ArrayList<DailyTemperatureData>
    /**
     * Stays null when the intent has no "phonenumber" extra.
     */
    var phoneNumber:String? = null
    /**
     * Each observer gets this activity at construction time, before onCreate runs, so it must not
     * touch views until LiveData dispatches.
     */
    private val temperatureRecordObserver: Observer<Any?> = CovidTemperatureObserver(this)
    private val messageObserver: Observer<Any?> = CovidErrorObserver(this)
    var flat: Flat? = null
    private val setAddressObserver: Observer<Any?> = CovidAddressObserver(this)
    private val messageTextObserver: Observer<Any?> = CovidMessageObserver(this)
    private val flatObserver: Observer<Any?> = CovidFlatObserver(this)
    private val temperatureListObserver: Observer<Any?> = CovidDailyHistoryObserver(this)
    /**
     * Assigned in onCreate before anything reads it. It becomes an empty string when neither the
     * saved state nor the intent carries the id.
     */
    lateinit var dhelpId: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCovidSafetyMeterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // The saved bundle wins over the intent, so a recreated activity keeps the id it stored in
        // onSaveInstanceState.
        dhelpId = (savedInstanceState?.getString(EXTRA_DAILY_HELP_ID) ?: intent.getStringExtra(EXTRA_DAILY_HELP_ID)?:"")
        val name = intent.getStringExtra("name")
        name?.let {
            binding.userName.text = it
        }
        val designation = intent.getStringExtra("designation")
        designation?.let {
            binding.designation.text = it
        }
        // This local shadows the field. this.phoneNumber is needed to write the field, and a
        // missing extra leaves the field null.
        var phoneNumber = intent.getStringExtra("phonenumber")
        phoneNumber?.let {
            this.phoneNumber = it
        }
        var imageUrl = intent.getStringExtra("image")
        // The default picture is shown while loading and if the load fails. With no "image" extra,
        // the layout's own image stays.
        imageUrl?.let {
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.ic_default_profile_pic)
                .error(R.drawable.ic_default_profile_pic)
                .into(binding.profileImage)
        }
        // addObserver requires the view model to be a LifecycleObserver, so it receives this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        viewModel.temperatureRecordLiveData.observe(this, temperatureRecordObserver)
        viewModel.covidErrorLiveData.observe(this,messageObserver)
        viewModel.flatLiveData.observe(this, flatObserver)
        // The task may finish before observers further down are registered. LiveData still hands
        // its latest value to each observer once the activity is started.
        viewModel.businessExecutor.execute(FlatUpdateTask(viewModel))
        viewModel.setAddressLiveData.observe(this, setAddressObserver)
        viewModel.setAddressErrorLiveData.observe(this, messageTextObserver)
        viewModel.dailyTemperatureLiveData.observe(this,temperatureListObserver)
        binding.callButton.setOnClickListener(CovidAddressClickListener(this))
        binding.swipeRefreshTemperatureHistory.setOnRefreshListener(CovidRefreshListener(this))
        val recyclerView = binding.rvTemperatureHistory
        val recyclerViewlayoutManager =LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = recyclerViewlayoutManager
        // Created after the observers are registered. This is still safe because LiveData
        // dispatches only from onStart, after onCreate returns.
        dailyTemperatureData = ArrayList()
        dailyTemperatureHistoryAdapter = DailyTemperatureHistoryAdapter(dailyTemperatureData, this)
        recyclerView.adapter = dailyTemperatureHistoryAdapter
    }

    override fun setupViews() {}

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Skips refetching when returning to a screen that already has rows. An empty history is
        // fetched again on every resume.
        if (dailyTemperatureData.isEmpty()) {
            loadTemperatureHistory()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_DAILY_HELP_ID, dhelpId)
    }

    fun loadTemperatureHistory() {
        // The swipe spinner is cleared because progressBarLayout shows loading instead.
        binding.swipeRefreshTemperatureHistory.isRefreshing = false
        binding.progressBarLayout.show()
        viewModel.businessExecutor.execute(DailyHelpFetchTask(dhelpId))
    }

    /**
     * Redraws every row, then shows either the list or the empty-history layout, judged by the
     * adapter's items.
     */
    fun updateTemperatureHistoryVisibility(){
        dailyTemperatureHistoryAdapter.notifyDataSetChanged()
        if (dailyTemperatureHistoryAdapter.items.isEmpty()) {
            binding.swipeRefreshTemperatureHistory.hide()
            binding.noTempHistoryCL.show()
        }
        else {
            binding.swipeRefreshTemperatureHistory.show()
            binding.noTempHistoryCL.hide()
        }
    }

    companion object {

        /**
         * The same key names the intent extra and the saved-state entry. The factory methods write
         * the literal "dailyhelpid", which must stay equal to it.
         */
        private const val EXTRA_DAILY_HELP_ID = "dailyhelpid"

        fun createIntent(context: Context, dailyHelpID: String): Intent {
            val intent = Intent(context, CovidSafetyMeterActivity::class.java)
            intent.putExtra("dailyhelpid",dailyHelpID)
            return intent
        }

        /**
         * Null extras leave the matching header views as laid out, because onCreate applies only
         * non-null values.
         */
        fun createIntentWithDetails(
            context: Context,
            name: String?,
            designation: String?,
            phoneNumber: String?,
            imageUrl: String?,
            dailyHelpID: String
        ):Intent{
            val intent = Intent(context, CovidSafetyMeterActivity::class.java)
            intent.putExtra("name",name)
            intent.putExtra("designation",designation)
            intent.putExtra("phonenumber",phoneNumber)
            intent.putExtra("image",imageUrl)
            intent.putExtra("dailyhelpid",dailyHelpID)
            return intent
        }
    }
}
