/*
 * Shows a paged list of the current user's seeker visits for the active flat, backed by
 * MyVisitListViewModel. Data flows one way: fetchVisitList is called with user id, society id,
 * flat id and page, and the view model's LiveData fields reach observer classes that are built
 * with this activity and read its public state. Each onResume resets paging to "0", installs a
 * fresh ScrollListener and runs MyVisitListFlatUpdateTask on the view model's executor. Adapter
 * callbacks open SeekingInviteFragment over the screen or navigate to a share screen for approved
 * visits.
 */
package com.selrivo.user.modules.visitors.ui

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.NEWGuestShareModel
import com.selrivo.user.common.navigation.model.ResidentQrCode
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.tasks.ContactModel
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivitySeekInviteBinding
import com.selrivo.user.modules.dashboard.entity.FragmentData
import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.SeekerVisits
import com.selrivo.user.modules.visitors.entity.ShareInviteModel
import com.selrivo.user.modules.visitors.ui.adapter.SeekingInviteAdapter
import app.visitors.guestinvite.tasks.MyVisitListFlatUpdateTask
import com.selrivo.user.modules.visitors.ui.viewmodels.MyVisitListViewModel
import com.selrivo.user.modules.visitors.ui.viewmodels.VisitorViewModelFactory
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.visitors.guestinvite.listeners.SeekingInviteListCalendarDialogObserver
import app.visitors.guestinvite.listeners.SeekingInviteListFlatObserver
import app.visitors.guestinvite.listeners.InviteContactsClickListener
import app.visitors.guestinvite.listeners.SeekingInviteListClickListener
import app.visitors.guestinvite.listeners.SeekingInviteListErrorObserver
import app.visitors.guestinvite.listeners.SeekingInviteRefreshListener
import app.visitors.guestinvite.listeners.SeekingInviteRefreshObserver
import app.visitors.guestinvite.listeners.VisitDataObserver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class SeekingInviteList: MgBaseActivity() {

    /**
     * Null until onCreate; ScrollListener reads item count and first visible position from it,
     * falling back to 0 while it is null.
     */
    var layoutManager: LinearLayoutManager? = null
    /**
     * While null, loadVisits and ScrollListener send no request; it is also passed, possibly null,
     * to both navigation models.
     */
    var activeFlat : Flat? = null
    var adapter : SeekingInviteAdapter? = null
    /**
     * Set true on every resume and false once ScrollListener asks for another page.
     */
    var initialLoad = false
    /**
     * The adapter gets this same instance in onCreate, so the list is shared with the adapter.
     */
    val seekerVisits: ArrayList<SeekerVisits> = ArrayList()
    private val factory by lazy {
        VisitorViewModelFactory.getInstance()
    }
    /**
     * Paging token sent unchanged by both fetch paths; in this class only onResume writes it,
     * resetting it to "0".
     */
    var page = "0"

    /**
     * Shows progress and then requests a page; nothing is fetched without a profile, an active
     * flat and a user id, and a missing society or flat id is sent as "".
     */
    fun loadVisits() {
        showProgress(false, null)
        val profile = AppController.getInstance().userProfile
        if (profile != null && activeFlat != null) {
            profile.userid?.let {
                myVisitListViewModel.fetchVisitList(it, activeFlat?.societyid?: "", activeFlat?.flatId?: "", page)
        }
    }
    }

    /**
     * Scoped to this activity through the shared factory; onCreate also registers it as a
     * lifecycle observer.
     */
    val myVisitListViewModel: MyVisitListViewModel by lazy {
        ViewModelProvider(this,factory).get(MyVisitListViewModel::class.java)
    }
    /**
     * Inflated with parentView only for layout parameters and not attached to it; onCreate makes
     * its root the content view.
     */
    val  binding: ActivitySeekInviteBinding by lazy {
        ActivitySeekInviteBinding.inflate(layoutInflater, this.parentView, false)
    }
    /**
     * Both stay "" unless the intent carries the matching extra; a non-empty source enables
     * metrics in onViewClick and is passed to SeekingInviteFragment.
     */
    var passcode: String = ""
    var source: String = ""

    /**
     * Each observer is constructed with this activity so it can update the screen; only this one
     * is created lazily.
     */
    private val fetchListSuccessObserver by lazy { VisitDataObserver(this) }
    private val  stringObserver = SeekingInviteListErrorObserver(this)
    private val  flatObserver = SeekingInviteListFlatObserver(this)
    private val  fragmentDataObserver = SeekingInviteListCalendarDialogObserver(this)
    private val  booleanObserver = SeekingInviteRefreshObserver(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        lifecycle.addObserver(myVisitListViewModel)

        intent?.let {
            it.getStringExtra("passcode")?.let { code ->
                passcode = code
            }

            it.getStringExtra("source")?.let { src ->
                source = src
            }
        }

        // Removing each observer before observing ensures it is attached once to this LiveData
        // with this activity as owner; LiveData throws if the same observer is observed with a
        // different owner.
        myVisitListViewModel.visitList.removeObserver(fetchListSuccessObserver)
        myVisitListViewModel.visitList.observe(this, fetchListSuccessObserver)
        myVisitListViewModel.errorMessage.removeObserver(stringObserver)
        myVisitListViewModel.errorMessage.observe(this, stringObserver)
        myVisitListViewModel.flat.removeObserver(flatObserver)
        myVisitListViewModel.flat.observe(this, flatObserver)
        myVisitListViewModel.fragmentData.removeObserver(fragmentDataObserver)
        myVisitListViewModel.fragmentData.observe(this, fragmentDataObserver)
        myVisitListViewModel.visitsAvailable.removeObserver(booleanObserver)
        myVisitListViewModel.visitsAvailable.observe(this, booleanObserver)

        layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvSeekInviteList.setLayoutManager(layoutManager)

        // This first access creates buttonClickListener, which handles the adapter's refresh,
        // share and view callbacks.
        adapter = SeekingInviteAdapter(seekerVisits, this, buttonClickListener)

        binding.rvSeekInviteList.setAdapter(adapter)

        binding.rvSeekInviteList.addOnScrollListener(ScrollListener(this))

        binding.clSeekingInvite.setOnClickListener(InviteContactsClickListener(this))

        binding.lNoInvite.root.setOnClickListener(SeekingInviteListClickListener(this))

        binding.swipeRefresh.setOnRefreshListener(SeekingInviteRefreshListener(this))

    }

    /**
     * clearOnScrollListeners also drops the listener added in onCreate, so after every resume
     * exactly one ScrollListener exists, with its loading and count state starting fresh.
     */
    override fun onResume() {
        super.onResume()
        page = "0"
        initialLoad = true
        binding.rvSeekInviteList.clearOnScrollListeners()
        binding.rvSeekInviteList.addOnScrollListener(ScrollListener(this))
        myVisitListViewModel.businessExecutor.execute(MyVisitListFlatUpdateTask(myVisitListViewModel))
    }

    /**
     * Shows the empty state with message as its text (the default text when null), or hides it
     * and shows the list.
     */
    fun updateEmptyState(show: Boolean, message: String?) {
        binding.lNoInvite.root.visibility = if (show) View.VISIBLE else View.GONE
        binding.contentContainer.visibility = if (show) View.GONE else View.VISIBLE
        // A null message leaves the subtitle unchanged, so it keeps whatever text it had before.
        message?.let { binding.lNoInvite.emptySubtitleText.text = it }
    }

    // Requests the next page once the list is scrolled to its end
    class ScrollListener(private val list : SeekingInviteList) : RecyclerView.OnScrollListener() {
        private var visibleItemCount:Int = 0
        private var totalItemCount:Int = 0
        private var firstVisiblePosition:Int = 0
        /**
         * Starts true, so no request is made until the list first grows past
         * previousTotalItemCount, which starts at 0.
         */
        private var loading = true
        private var previousTotalItemCount = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Counts the views currently laid out by the RecyclerView, not the items in the
            // adapter.
            visibleItemCount =  list.binding.rvSeekInviteList.getChildCount()
            totalItemCount = list.layoutManager?.itemCount ?: 0
            firstVisiblePosition = list.layoutManager?.findFirstVisibleItemPosition() ?: 0
            // Example: the first page brings 10 items, so 10 > 0 sets loading false and previous
            // to 10; scrolling to first visible 6 with 4 visible gives 6 + 4 >= 10, and a request
            // is sent with loading set back to true until the total exceeds 10.
            if(loading){
                if (totalItemCount > previousTotalItemCount) {
                    loading = false
                    previousTotalItemCount = totalItemCount
                }
            }
            // firstVisiblePosition > 0 keeps a list that fits on one screen, with nothing
            // scrolled, from requesting more.
            if (!loading && visibleItemCount + firstVisiblePosition >= totalItemCount && firstVisiblePosition > 0) {
                Log.getInstance().debug("ActivityFeedFragment", "fetching more elements")
                loading = true
                // Without a profile, active flat or user id nothing is sent, yet loading stays
                // true, so no further request is made until the item count grows.
                AppController.getInstance().userProfile?.let {profile ->

                    list.activeFlat?.let {

                        list.initialLoad = false
                        AppController.getInstance().userProfile?.userid?.let {
                            list.myVisitListViewModel.fetchVisitList(it, list.activeFlat?.societyid?: "", list.activeFlat?.flatId?: "", list.page)
                        }
                    }
                }
                }

        }


    }

    private val buttonClickListener by lazy {
        object : SeekingInviteAdapter.ButtonClickListner {
            /**
             * Opens the resident QR code screen for the current flat.
             */
            override fun onRefresh() {
                FeatureNavigation.performNavigation(ResidentQrCode("SeekingInviteList", this@SeekingInviteList, activeFlat))
            }

            /**
             * Requires payLoad to be non-null; each !! throws otherwise.
             */
            override fun onShareClick(seekerVisit: SeekerVisits) {
                    val activity: FragmentActivity = this@SeekingInviteList
                var newFragment1: Fragment = SeekingInviteFragment.newInstance(seekerVisit.payLoad!!.hostUserId, seekerVisit.payLoad!!.hostFlatId, ContactModel( seekerVisit.payLoad!!.hostName, seekerVisit.payLoad!!.hostMoile, System.currentTimeMillis()), this@SeekingInviteList.source )
                val fragmentManager = activity.supportFragmentManager
                val currentFragment: Fragment? =
                    fragmentManager.findFragmentByTag("SeekingInviteFragment")
                // The fragment is added only when none tagged "SeekingInviteFragment" exists or it
                // is not visible, so repeated taps do not stack copies.
                if ((currentFragment == null) || !currentFragment.isVisible) {
                    var transaction = fragmentManager.beginTransaction()
                    if (newFragment1 is MultipleVisitorFragment) {
                        transaction.setCustomAnimations(
                            R.anim.slide_up,
                            R.anim.slide_up_in
                        )
                    }
                    // Added over android.R.id.content and put on the back stack, so Back removes
                    // it.
                    transaction.add(
                        android.R.id.content,
                        newFragment1, "SeekingInviteFragment"
                    )
                    transaction.addToBackStack("SeekingInviteFragment")
                    transaction.commit()
                }
            }

            /**
             * Only visits with status "APPROVED" act; any other status is ignored.
             */
            override fun onViewClick(seekerVisit: SeekerVisits) {
                if(seekerVisit.status == "APPROVED") {
                    if(this@SeekingInviteList.source.isNotEmpty()){
                        this@SeekingInviteList.savePropertyForMetrics(
                            "MyPasses",
                            CommonUtility.buildActionSourceMap(
                                "listing_click",
                                null,
                                this@SeekingInviteList.source
                            )
                        )
                    }
                    // The number, location and time come from the first description entry whose
                    // staticPic matches; a missing entry or description gives null.
                    val model = ShareInviteModel(
                        seekerVisit.payLoad?.hostName,
                        seekerVisit.payLoad?.title,
                        seekerVisit.payLoad?.note,
                        seekerVisit.description?.find { it.staticPic == "NUMBER" }?.value,
                        seekerVisit.payLoad?.isFrequent,
                        null,
                        null,
                        null,
                        seekerVisit.payLoad?.inviteId,
                        true,
                        seekerVisit.description?.find { it.staticPic == "LOCATION" }?.value,
                        null,
                        seekerVisit.description?.find { it.staticPic == "TIME" }?.value
                    )
                    FeatureNavigation.performNavigation(NEWGuestShareModel("SeekingInviteList", this@SeekingInviteList, activeFlat, model))
                }
    }

        }
    }

    companion object{

       const val  INITIAL_PAGE =  0

        }


    }
