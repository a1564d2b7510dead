/*
 * Shows the house helps of the signed-in user's active flat as a horizontal list on a gate pass
 * screen and turns a tapped helper into gate pass navigation. onCreate reads the user and flat ids
 * and builds the view model, and must run before onCreateView, which uses them to start the recent
 * entries fetch on the view model's executor. Results and errors come back through two LiveData
 * streams observed in onActivityCreated. The observer and click listener classes get this
 * fragment. A selection is packed into a PreApproveData bundle and posted to the activity-scoped
 * NavigationViewModel.
 */
package com.selrivo.user.modules.dorrivan.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.app.AppController
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.GatepassModel
import com.selrivo.user.common.navigation.viewmodel.NavigationViewModel
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.dorrivan.entity.HouseHelpListPojo
import com.selrivo.user.modules.dorrivan.entity.PreApproveData
import com.selrivo.user.modules.dorrivan.ui.viewmodel.HouseHelpListViewModel
import com.selrivo.user.modules.dorrivan.ui.viewmodel.HouseHelpRecentEntriesFetchTask
import com.selrivo.user.modules.dorrivan.ui.viewmodel.DorriVanViewModelFactory
import com.selrivo.user.utilities.logging.Log

import com.selrivo.user.bah.R

import app.dorrivan.listeners.HouseHelpErrorObserver
import app.dorrivan.listeners.HouseHelpListUpdateObserver
import app.dorrivan.listeners.HouseHelpDoNotDisturbClickListener
import app.dorrivan.listeners.HouseHelpCloseClickListener

import java.util.ArrayList

class HouseHelpListAtGatePassFragment : CommonBaseFragment() {

    /**
     * Set only in onCreateView; showListState and showDoNotDisturbState look their views up
     * through it, so calling either before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    lateinit var viewmodel: HouseHelpListViewModel
    lateinit var adapter: HouseHelpListingAtGatePassAdapter

    /**
     * The adapter keeps this exact list instance, so assigning a new list to this field later
     * would not change what the adapter shows.
     */
    var pojoList: ArrayList<HouseHelpListPojo> = ArrayList()

    /**
     * Both ids become an empty string when there is no profile or the field is null, and that
     * empty value is still sent to the fetch task.
     */
    lateinit var userId: String
    lateinit var flatId: String

    /**
     * Created on first use in onHelperSelected and scoped to the hosting activity, so the
     * navigation value is shared with that activity and its other fragments, not kept per
     * fragment.
     */
    private val navigationViewModel: NavigationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NavigationViewModel::class.java)
    }

    companion object {
        const val defaultIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("HouseHelpListAtGatePass", "onCreateView")
        mView = inflater.inflate(R.layout.fragment_househelp_list_at_gate_pass, container, false)

        // adapterCallback is a property initialised when the fragment is constructed, so it is
        // already set here although it is declared further down.
        adapter = HouseHelpListingAtGatePassAdapter(pojoList, context, adapterCallback)
        mView.findViewById<RecyclerView>(R.id.househelpList).apply {
            layoutManager =
                LinearLayoutManager(
                    this@HouseHelpListAtGatePassFragment.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            adapter = this@HouseHelpListAtGatePassFragment.adapter
        }
        // bringToFront raises the progress bar above its siblings so the list cannot cover it
        // while loading.
        mView.findViewById<ProgressBar>(R.id.progressBar).bringToFront()
        mView.findViewById<ProgressBar>(R.id.progressBar).show()
        // The screen opens in the list layout and the Do Not Disturb views stay hidden until
        // showDoNotDisturbState is called.
        showListState()
        // Uses the ids from onCreate. The results reach the screen only through the houseHelpList
        // and errorMessage observers registered in onActivityCreated.
        viewmodel.businessExecutor.execute(HouseHelpRecentEntriesFetchTask(viewmodel, userId, flatId))

        mView.findViewById<ImageView>(R.id.closeCl)
            .setOnClickListener(HouseHelpCloseClickListener(this))
        mView.findViewById<TextView>(R.id.donotDisturbButton)
            .setOnClickListener(HouseHelpDoNotDisturbClickListener(this))
        return mView
    }

    /**
     * Shows the list and gate pass texts and hides the three Do Not Disturb views.
     * showDoNotDisturbState sets the exact opposite on the same six views, so one of the two
     * always leaves exactly one group showing.
     */
    fun showListState() {
        mView.findViewById<TextView>(R.id.issue_gatepass_text).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.allowVisitorText).visibility = View.VISIBLE
        mView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.househelpList).visibility =
            View.VISIBLE
        mView.findViewById<TextView>(R.id.donotDisturbButton).visibility = View.GONE
        mView.findViewById<TextView>(R.id.donotDisturbTitle).visibility = View.GONE
        mView.findViewById<TextView>(R.id.donotDisturbDesc).visibility = View.GONE
    }

    fun showDoNotDisturbState() {
        mView.findViewById<TextView>(R.id.issue_gatepass_text).visibility = View.GONE
        mView.findViewById<TextView>(R.id.allowVisitorText).visibility = View.GONE
        mView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.househelpList).visibility =
            View.GONE
        mView.findViewById<TextView>(R.id.donotDisturbButton).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.donotDisturbTitle).visibility = View.VISIBLE
        mView.findViewById<TextView>(R.id.donotDisturbDesc).visibility = View.VISIBLE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so LiveData drops them when the view is
        // destroyed and a recreated view does not get duplicate observers.
        viewmodel.houseHelpList.observe(viewLifecycleOwner, HouseHelpListUpdateObserver(this))
        viewmodel.errorMessage.observe(viewLifecycleOwner, HouseHelpErrorObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userId = AppController.getInstance().userProfile?.userid ?: ""
        flatId = AppController.getInstance().userProfile?.activeFlat ?: ""
        val factory = DorriVanViewModelFactory.instance
        // Scoped to this fragment, unlike navigationViewModel, and built by the shared
        // DorriVanViewModelFactory instance.
        viewmodel = ViewModelProvider(
            this,
            factory
        )[HouseHelpListViewModel::class.java]
        // Registering it as a lifecycle observer lets the view model get this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewmodel)
    }

    var adapterCallback: HouseHelpListingAtGatePassAdapter.AdapterCallback =
        object :
            HouseHelpListingAtGatePassAdapter.AdapterCallback {

            // Builds the bundle from whichever parts of the pojo exist. For example, gatepass
            // non-null gives isNewPass false and isGiveSomthing "0". Gatepass null with person
            // non-null gives isGiveSomthing "1" and isEditableGatepass "0". If both are null, only
            // isGatepassDirectEdit is set.
            override fun onHelperSelected(houseHelpListPojo: HouseHelpListPojo?) {
                val args = Bundle()
                var isNewPass = true
                val data = PreApproveData()

                if (houseHelpListPojo?.gatepass != null) {
                    isNewPass = false
                    data.gatepassTimestamp = houseHelpListPojo.gatepass?.timestamp
                    data.gatepassMessage = houseHelpListPojo.gatepass?.message
                    data.gatepassId = houseHelpListPojo.gatepass?.gatepassId
                    if (houseHelpListPojo.gatepass?.pic != null) {
                        data.gatepassPic = houseHelpListPojo.gatepass?.pic
                    }
                    data.gatepassGivenBy = houseHelpListPojo.gatepass?.givenby
                    // A missing editable flag on an existing pass counts as "0".
                    data.isEditableGatepass =
                        houseHelpListPojo.gatepass?.isEditableGatepass ?: "0"
                }

                if (houseHelpListPojo?.person != null) {
                    data.profileImage = houseHelpListPojo.person?.photo
                    data.dailyHelpName = houseHelpListPojo.person?.personName
                    data.dailyHelpTypeName = houseHelpListPojo.person?.type?.type
                    // without an existing gate pass a new one is given, using the helper's passcode
                    if (isNewPass) {
                        data.isGiveSomthing = "1"
                        data.isEditableGatepass = "0"
                        if (houseHelpListPojo.person?.personPasscode != null) {
                            data.passcode = houseHelpListPojo.person?.personPasscode
                        }
                    } else {
                        data.isGiveSomthing = "0"
                    }
                    // valueOf needs the exact enum constant name, so any other visitorGroupType
                    // string throws IllegalArgumentException; a null type leaves cardType null.
                    data.cardType =
                        if (houseHelpListPojo.person?.visitorGroupType != null) {
                            SelriVoConstant.CardType.valueOf(houseHelpListPojo.person?.visitorGroupType!!)
                        } else {
                            null
                        }
                }
                // Always "0" from this screen, for both new and existing passes.
                data.isGatepassDirectEdit = "0"
                args.putParcelable("preApprove", data)
                // postValue can be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last one.
                navigationViewModel.navigationLiveData.postValue(
                    GatepassModel("HouseHelpListAtGatePass", requireActivity(), args)
                )
            }
        }
}
