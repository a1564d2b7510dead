/*
 * Hosts the society info centre screen. It inflates the binding, hands header buttons,
 * pull-to-refresh and three view model LiveData streams to listener and observer objects that each
 * hold this activity, and adds the content fragment only on first creation. Header animation runs
 * as a motion layout transition, with an app bar offset listener attached beforehand. Each time
 * the activity starts, a popup load task is queued on the view model's executor.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivitySocietyInfoCentreBinding
import com.selrivo.user.modules.apartment.ui.viewmodel.ApartmentViewModelFactory
import com.selrivo.user.modules.apartment.ui.viewmodel.SocietyInfoCentreViewModel
import com.selrivo.user.utilities.CommonUtility
import app.apartment.listeners.RecommendPopupObserver
import app.apartment.listeners.SocietyInfoCentreAddContactClickListener
import app.apartment.listeners.SocietyInfoCentreBackClickListener
import app.apartment.listeners.SocietyInfoCentreOffsetListener
import app.apartment.listeners.SocietyInfoCentreRefreshClickListener
import app.apartment.listeners.SocietyInfoCentreRefreshListener
import app.apartment.listeners.SocietyInfoCentreRefreshObserver
import app.apartment.listeners.SocietyInfoCentreRetryClickListener
import app.apartment.listeners.SocietyInfoCentreStateObserver
import app.apartment.task.RecommendPopupLoadTask

class SocietyInfoCentreActivity : MgBaseActivity() {
    lateinit var binding: ActivitySocietyInfoCentreBinding
    /**
     * Lazy, so the factory is looked up only when the view model is first requested.
     */
    private val factoryApartment by lazy {
        ApartmentViewModelFactory.defaultInstance
    }
    /**
     * ViewModelProvider returns the same instance for this activity's store across configuration
     * changes, so state survives rotation.
     */
    val viewModel by lazy {
        ViewModelProvider(this, factoryApartment).get(SocietyInfoCentreViewModel::class.java)
    }
    var lastOffset = 0f
    /**
     * Created once at construction, so the same instance can be both removed and re-added in
     * setupMotionLayout.
     */
    val offsetListener = SocietyInfoCentreOffsetListener(this)


    fun setupMotionLayout() {
        // Removing before adding keeps repeated calls from registering this listener twice on the
        // app bar.
        binding.appBar.removeOnOffsetChangedListener(offsetListener)
        binding.appBar.addOnOffsetChangedListener(offsetListener)
        // Plays the header from the start constraint set to the end one over 1000 milliseconds.
        animateTransition(R.id.start, R.id.end, 1000)
    }

    /**
     * Expression body returns whatever the title layout's run block yields; callers use it only to
     * trigger the animation.
     */
    fun animateTransition(
        startId: Int,
        endId: Int,
        duration: Int
    ) = binding.headerBinding.titleLayout.run {
        setTransition(startId, endId)
        setTransitionDuration(duration)
        transitionToEnd()
    }


    fun shareInfo() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/html"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SocietyInfo :")
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Homely Info centre - society directory for local businesses" + "\n"
                    + "https://app.example/dl/infocentre"
        )
        this.startActivity(Intent.createChooser(shareIntent, "Share Via"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        // Inflated against parentView without attaching, so layout params resolve while
        // setContentView does the attaching.
        binding = ActivitySocietyInfoCentreBinding.inflate(layoutInflater, parentView, false)
        setContentView(binding.root)
        // First access to viewModel creates it here, and the view model then receives this
        // activity's lifecycle events.
        lifecycle.addObserver(viewModel)
        setupMotionLayout()
        binding.headerBinding.button.setOnClickListener(SocietyInfoCentreBackClickListener(this))
        binding.headerBinding.searchIcon.setOnClickListener(SocietyInfoCentreAddContactClickListener(this))
        binding.headerBinding.shareIconScroll.setOnClickListener(SocietyInfoCentreRetryClickListener(this))
        binding.headerBinding.shareButton.setOnClickListener(SocietyInfoCentreRefreshClickListener(this))
        binding.refreshLayout.setOnRefreshListener(SocietyInfoCentreRefreshListener(this))
        viewModel.popupVisibleLiveData.observe(this, SocietyInfoCentreStateObserver(this))
        viewModel.dismissLiveData.observe(this, SocietyInfoCentreRefreshObserver(this))
        viewModel.recommendPopupLiveData.observe(this, RecommendPopupObserver(this))
        // After recreation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy in the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, SocietyInfoCentreFragment())
                .commit()
        }

        savePropertyForMetrics("info centre", CommonUtility.buildAddContactMap(null, null, "landing page"))
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including returns from the background, so the popup data is
        // reloaded each time.
        viewModel.businessExecutor.execute(RecommendPopupLoadTask(viewModel))
    }

    // Keeps the app bar from being dragged by the user.
    class NoDragCallback : AppBarLayout.Behavior.DragCallback() {
        override fun canDrag(appBarLayout: AppBarLayout): Boolean = false
    }

    fun showEmptyState() {
    }

    companion object {
        const val defaultIndex = 0
    }

}
