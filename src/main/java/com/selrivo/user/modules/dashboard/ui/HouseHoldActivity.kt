/*
 * Hosts the household screen. buildIntent packs an invitation, a deep link and a scroll target
 * into extras. onCreate reads them back, inflates the layout and, on first creation only, adds a
 * HouseholdFragment that receives the deep link and scroll target as arguments. It then asks
 * CommonBaseViewModel to refresh and observes its active flat. The household add, update and
 * delete callbacks post a refresh to that fragment when their flag is true. A successful result
 * list of invitations under request code 1212 is sent with the current flat to feature navigation.
 */
package com.selrivo.user.modules.dashboard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.GuestShareModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import com.selrivo.user.databinding.HouseHoldActivityBinding
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.visitors.entity.Invitation
import com.selrivo.user.utilities.logging.Log
import dashboard.ui.listeners.HouseHoldFlatObserver
import app.text.AppHelpers

class HouseHoldActivity: MgBaseActivity() {
    /**
     * This is a Lazy wrapper, so callers read invitation.value. The extras are read only on first
     * access, and a missing bundle or key yields null.
     */
    val invitation = lazy { intent.extras?.get("invitation") as Invitation? }
    lateinit var binding: HouseHoldActivityBinding
    /**
     * The deep link from the launching intent is cleared at the end of onCreate after being copied
     * into the fragment arguments, so later reads of this field return null.
     */
    var deepLink : String? = null
    var scrollTo : String? = null
    lateinit var commonBaseViewModel : CommonBaseViewModel
    /**
     * onActivityResult needs this to be non-null before it forwards invitations.
     */
    var flat : Flat? = null

    companion object {
        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            context: Context,
            invitation: Invitation? = null,
            dl: String? = null,
            scrollTo: String? = null
        ): Intent {
            // These extra keys are the ones that onCreate and the invitation property read back. A
            // null argument is stored as a null extra and reads back as null.
            return Intent(context, HouseHoldActivity::class.java).apply {
                putExtra("invitation", invitation)
                putExtra("DL", dl)
                putExtra("scrollTo", scrollTo)
            }
        }
    }

    fun onRefresh() {
    }

    fun onHouseholdAdded(refresh: Boolean) {
        reloadHousehold(refresh)
    }

    fun onHouseholdUpdated(refresh: Boolean) {
        reloadHousehold(refresh)
    }

    fun onHouseholdDeleted(refresh: Boolean) {
        reloadHousehold(refresh)
    }

    /**
     * A false flag does nothing. A true flag posts a refresh keyed "HouseholdFragment" through
     * navigationCallbackViewModel.
     */
    private fun reloadHousehold(refreshfamily : Boolean){
        if (refreshfamily){
            AppHelpers.postRefreshModel("HouseholdFragment", navigationCallbackViewModel)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.deepLink = intent.extras?.getString("DL")
        this.scrollTo = intent.extras?.getString("scrollTo")

        val inflater: LayoutInflater = layoutInflater
        binding = HouseHoldActivityBinding.inflate(inflater)
        commonBaseViewModel = ViewModelProvider(this).get(CommonBaseViewModel::class.java)
        setContentView(binding.root)
        // On recreation the fragment manager restores the existing fragment, so adding one only
        // when there is no saved state keeps a second HouseholdFragment out of the container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().apply {
                val householdFragment = HouseholdFragment()
                // This local Bundle shadows the binding property inside apply and holds the
                // fragment's arguments.
                val binding = Bundle()
                binding.putString("DL", deepLink)
                binding.putString("scrollTo", scrollTo)
                householdFragment.setArguments(binding)
                add(R.id.fragmentContainer, householdFragment)
                commit()
            }

        }
        // The refresh runs on every onCreate, including after recreation.
        commonBaseViewModel.refreshData()

        // The observer is bound to this activity's lifecycle, so it stops receiving flats once the
        // activity is destroyed.
        commonBaseViewModel.activeFlat
            .observe(this, HouseHoldFlatObserver(
                this
            )
            )

        this.deepLink = null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("HouseHoldActivity", "onActivityResult: $requestCode resultCode: $resultCode")
        // Only a successful result for request code 1212 is handled. Any other result is logged
        // and ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1212) {
            val extras: Bundle? = data?.extras
            if (extras != null) {
                val contactList: ArrayList<Invitation>? = extras.getParcelableArrayList("NetworkArrayList")
                // Navigation needs both a non-empty invitation list and a known flat. If flat is
                // still null, the result is dropped.
                if (!contactList.isNullOrEmpty() && flat != null) {
                    val guestShareModel = GuestShareModel("HouseHoldActivity", this, contactList, flat!!)
                    FeatureNavigation.performFeatureNavigationWithDefaults(guestShareModel)

                }
            }

        }
    }


}
