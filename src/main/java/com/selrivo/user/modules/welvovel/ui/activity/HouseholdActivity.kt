/*
 * Shows a household screen with three lists (family, vehicles, pets) and hands every user event to
 * a HouseholdViewModel, either as an action to process or as a view effect to show. Its inputs
 * come from intent extras that newIntent writes under keys param1 to param5. onCreate first
 * registers the view model and the state and effect observers, then attaches the adapters and
 * button listeners, and only then dispatches the initial household data. The show methods open the
 * add-family, add-vehicle and add-pet fragments using the mandatory-field flags from the current
 * view state. onActivityResult feeds picked or cleared image URIs back to the view model.
 */
package com.selrivo.user.modules.welvovel.ui.activity

import app.welvovel.listeners.AddFamilyClickListener
import app.welvovel.listeners.AddPetClickListener
import app.welvovel.listeners.HidePetsClickListener
import app.welvovel.listeners.HouseholdAddVehicleListener
import app.welvovel.listeners.HouseholdContinueListener
import app.welvovel.listeners.HouseholdDismissClickListener
import app.welvovel.listeners.HouseholdEffectObserver
import app.welvovel.listeners.HouseholdHideVehiclesListener
import app.welvovel.listeners.HouseholdObserver
import app.welvovel.listeners.HouseholdPetsClickListener
import app.welvovel.listeners.HouseholdRefreshListener
import app.welvovel.listeners.ShowVehiclesClickListener

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.modules.dashboard.ui.fragments.AddFamilyFragment
import com.selrivo.user.modules.welvovel.entity.response.HouseholdResponse
import com.selrivo.user.modules.welvovel.entity.response.MoveInUserFieldData
import com.selrivo.user.modules.welvovel.entity.response.UserMoveInResponse
import com.selrivo.user.modules.welvovel.entity.viewentity.vieweffect.ParentViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdAction
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewEffect
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewState
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.HouseholdViewModel
import com.selrivo.user.modules.welvovel.ui.activity.viewmodel.MIMOViewModelFactory
import com.selrivo.user.modules.welvovel.ui.adapter.HouseholdAdapter
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment
import com.selrivo.user.utilities.logging.Log

class HouseholdActivity : MgBaseActivity() {

    /* ===================== VIEW MODEL ===================== */

    private val viewModelFactory = MIMOViewModelFactory.instance

    /**
     * Created on first access, which is the addObserver call in onCreate; ViewModelProvider gives
     * back the same instance for this activity across configuration changes.
     */
    val viewModel: HouseholdViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(HouseholdViewModel::class.java)
    }

    /* ===================== INTENT DATA ===================== */

    private val flatId by lazy {
        // Falls back to an empty string when there are no extras or no param1 entry, so later
        // actions that use flatId never see null.
        intent.extras?.getString("param1", "") ?: ""
    }

    private val householdResponse by lazy {
        // If the param2 extra is missing, the cast of null to a non-null type throws on first
        // access; that access happens in onCreate when the initial data is dispatched.
        intent.extras?.getParcelable<HouseholdResponse>("param2") as HouseholdResponse
    }

    /**
     * Read by the listener and observer classes that receive this activity, and by
     * showAddPetFragment and fetchApplicationData; a missing param3 throws on first access.
     */
    val userData by lazy {
        intent.extras?.getParcelable<UserMoveInResponse>("param3") as UserMoveInResponse
    }

    /**
     * The default of an empty string only applies when extras exist; with no extras at all, the
     * cast of null throws.
     */
    private val revision by lazy {
        intent.extras?.getString("param4", "") as String
    }

    /**
     * Read once by each adapter when it is built, so the adapters keep the value they saw at
     * creation.
     */
    val isReadOnly by lazy {
        intent.extras?.getBoolean("param5", false) ?: false
    }

    /* ===================== ADAPTERS ===================== */

    private val clickListener = object : HouseholdAdapter.ClickListener {
        // The photo, edit, delete and call callbacks post one-shot view effects; the remaining
        // callbacks dispatch actions that change state.
        override fun onPhotoClick(position: Int) {
            viewModel.postViewEffect(
                HouseholdViewEffect.OpenAddPetDialog(position)
            )
        }

        override fun onEditClick(position: Int) {
            viewModel.postViewEffect(
                HouseholdViewEffect.OpenAddFamilyDialog(position)
            )
        }

        override fun onDeleteClick(position: Int) {
            viewModel.postViewEffect(
                HouseholdViewEffect.OpenAddVehicleDialog(position)
            )
        }

        override fun onCallClick(position: Int, type: String) {
            viewModel.postViewEffect(
                HouseholdViewEffect.OpenImagePreview(position, type)
            )
        }

        override fun onPetEditClick(position: Int) {
            viewModel.dispatchAction(
                HouseholdAction.DeleteFamily(position)
            )
        }

        override fun onPetDeleteClick(position: Int) {
            viewModel.dispatchAction(
                HouseholdAction.DeleteVehicle(position)
            )
        }

        override fun onVehicleClick(position: Int) {
            viewModel.dispatchAction(
                HouseholdAction.DeletePet(position)
            )
        }
    }

    /**
     * All three adapters share one click listener, so a callback only receives a position and
     * cannot tell which list it came from.
     */
    val familyAdapter by lazy { HouseholdAdapter(isReadOnly, clickListener) }

    val vehicleAdapter by lazy {
        HouseholdAdapter(isReadOnly, clickListener)
    }

    val petsAdapter by lazy {
        HouseholdAdapter(isReadOnly, clickListener)
    }

    /* ===================== VIEW CACHE ===================== */

    private val viewCache = mutableMapOf<Int, View?>()

    /**
     * Kotlin's getOrPut treats a stored null as absent, so an id with no view is looked up again
     * on every call instead of being cached.
     */
    fun findCachedView(viewResId: Int): View? {
        return viewCache.getOrPut(viewResId) { findViewById(viewResId) }
    }

    /* ===================== LIFECYCLE ===================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentLayout(R.layout.activity_household)

        // Registers the view model so it receives this activity's lifecycle events; this is the
        // first access of viewModel and creates it.
        lifecycle.addObserver(viewModel)

        // The observers get the activity itself and use its adapters and helper methods to render
        // state and effects.
        viewModel.viewState.observe(this, HouseholdObserver(this))
        viewModel.viewEffects.observe(this, HouseholdEffectObserver(this))

        // Each RecyclerView must already exist in activity_household, or the non-null findViewById
        // result throws here.
        findViewById<RecyclerView>(R.id.recyclerViewFamily).adapter = familyAdapter
        findViewById<RecyclerView>(R.id.recyclerViewVehicle).adapter = vehicleAdapter
        findViewById<RecyclerView>(R.id.recyclerViewPet).adapter = petsAdapter

        /* ===================== VEHICLE BUTTONS ===================== */
        findViewById<AppCompatButton>(R.id.buttonHideVehicle)
            .setOnClickListener(HouseholdHideVehiclesListener(this))
        findViewById<AppCompatButton>(R.id.buttonShowVehicle)
            .setOnClickListener(ShowVehiclesClickListener(this))

        /* ===================== PETS BUTTONS ===================== */
        findViewById<AppCompatButton>(R.id.buttonHidePet)
            .setOnClickListener(HidePetsClickListener(this))

        findViewById<AppCompatButton>(R.id.buttonShowPets)
            .setOnClickListener(HouseholdPetsClickListener(this))

        /* ===================== ADD BUTTONS ===================== */
        findViewById<ConstraintLayout>(R.id.constraintLayoutAddFamily)
            .setOnClickListener(HouseholdRefreshListener(this))

        findViewById<AppCompatButton>(R.id.buttonAddFamily)
            .setOnClickListener(AddFamilyClickListener(this))

        findViewById<ConstraintLayout>(R.id.constraintLayoutAddVehicle)
            .setOnClickListener(HouseholdContinueListener(this))

        findViewById<AppCompatButton>(R.id.buttonAddVehicle)
            .setOnClickListener(HouseholdAddVehicleListener(this))

        findViewById<ConstraintLayout>(R.id.constraintLayoutAddPet)
            .setOnClickListener(HouseholdDismissClickListener(this))

        findViewById<AppCompatButton>(R.id.buttonAddPet)
            .setOnClickListener(AddPetClickListener(this))

        // Dispatched last, after the observers, adapters and listeners are in place, so the state
        // this produces has views to render into.
        viewModel.dispatchAction(
            HouseholdAction.SetHouseholdData(
                householdResponse,
                userData,
                revision
            )
        )
    }

    fun fetchApplicationData() {
        // An empty string is sent when the move-in data has no id, so the action always receives a
        // non-null user id.
        val userId = userData.moveInData.id ?: ""
        viewModel.dispatchAction(
            HouseholdAction.GetMoveInApplicationData(flatId, userId)
        )
    }

    /* ===================== NAVIGATION HELPERS ===================== */

    fun showAddFamilyFragment(
        record: MoveInUserFieldData?,
        userData: UserMoveInResponse?,
        readOnly: Boolean
    ) {
        // The IllegalStateException caught here comes from replaceFragment's commit; it is logged
        // rather than crashing the screen.
        try {
            // If there is no current view state or it has no data, nothing is shown, because the
            // mandatory flags come from that data.
            viewModel.viewState.value?.data?.let { data: HouseholdResponse ->
                replaceFragment(
                    fragment = AddFamilyFragment.createWithArguments(
                        record,
                        userData,
                        readOnly,
                        revision,
                        data.familyNameMandatory,
                        data.familyPhotoMandatory,
                        data.familyNumberMandatory
                    ),
                    tag = "AddFamilyFragment"
                )
            }
        } catch (e: IllegalStateException) {
            Log.error("HouseholdActivity", e.message, e)
        }
    }

    /**
     * Works like showAddFamilyFragment but unwraps the view state and its data in two steps before
     * passing the vehicle mandatory flags.
     */
    fun showAddVehicleFragment(
        record: MoveInUserFieldData?,
        userData: UserMoveInResponse?,
        readOnly: Boolean
    ) {
        try {
            viewModel.viewState.value?.let { viewState: HouseholdViewState ->
                // safely unwrap nullable inner data
                viewState.data?.let { data: HouseholdResponse ->
                    replaceFragment(
                        AddVehicleFragment.newInstance(
                            record,
                            userData,
                            readOnly,
                            revision,
                            data.vehicleNameMandatory,
                            data.vehiclePhotoMandatory,
                            (data.vehicleNumberMandatory)
                        ),
                        "AddVehicleFragment"
                    )
                }
            }
        } catch (e: IllegalStateException) {
            Log.error("HouseholdActivity", e.message, e)
        }
    }

    /**
     * Unlike the other show methods, this one takes only the record and uses the activity's own
     * flatId and userData from the intent.
     */
    fun showAddPetFragment(record: MoveInUserFieldData?) {
        try {
            // The pet types are wrapped in a new ArrayList before being passed to
            // AddPetFragment.newInstance.
            viewModel.viewState.value?.data?.let { data: HouseholdResponse ->
                replaceFragment(
                    fragment = AddPetFragment.newInstance(
                        record, flatId, userData,
                        revision,
                        data.petNameMandatory,
                        data.petPhotoMandatory,
                        data.petTypeNameMandatory,
                        ArrayList(data.petTypes)
                    ),
                    tag = "AddPetFragment"
                )
            }
        } catch (e: IllegalStateException) {
            Log.error("HouseholdActivity", e.message, e)
        }
    }

    /* ===================== FRAGMENT TRANSACTION ===================== */

    @Throws(IllegalStateException::class)
    fun replaceFragment(fragment: Fragment, tag: String) {
        // The tag doubles as a guard: one of these fragments already visible under the same tag
        // blocks a second one, for example after a double tap.
        val fm = supportFragmentManager
        val existing = fm.findFragmentByTag(tag)
        // A fragment that exists under the tag but is not visible does not stop the add, so a
        // second fragment with that tag can be added.
        if (existing != null && existing.isVisible) return

        // Container id 0 adds the fragment without putting it into any view container; commit
        // throws IllegalStateException once state has been saved, which the callers catch.
        fm.beginTransaction()
            .add(0, fragment, tag)
            .commit()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.debug(
            "HouseholdActivity",
            "Activity result $requestCode +$resultCode $data"
        )

        when (requestCode) {
            // Any result other than RESULT_OK for this request clears the stored URI, while
            // RESULT_OK leaves it unchanged.
            2017 -> {
                // cancelled: clear the pending image uri
                if (resultCode != Activity.RESULT_OK) {
                    viewModel.dispatchAction(HouseholdAction.SetUri(null))
                }
            }

            // image picked from the gallery
            2018 -> {
                // A cancelled pick is ignored without a message; only an OK result with a null
                // intent shows the failure toast.
                if (resultCode != Activity.RESULT_OK) return

                if (data == null) {
                    viewModel.postViewEffect(
                        ParentViewEffect.ShowRedToast(
                            getString(R.string.gallery_failure_msg)
                        )
                    )
                    return
                }

                // Passes the returned URI through even when it is null, so a result without a URI
                // clears the stored one.
                viewModel.dispatchAction(
                    HouseholdAction.SetUri(data.data)
                )

                // The delete flag is reset only when a real URI came back; for example, picking an
                // image after removing one sets SetShouldDelete(false).
                if (data.data != null) {
                    viewModel.dispatchAction(
                        HouseholdAction.SetShouldDelete(false)
                    )
                }
            }
        }
    }

    companion object {
        fun newIntent(
            context: Context,
            flatId: String,
            householdResponse: HouseholdResponse,
            userData: UserMoveInResponse,
            revision: String,
            isReadOnly: Boolean
        ): Intent = Intent(context, HouseholdActivity::class.java).apply {
            // These keys must match the ones read by the lazy properties above; writing a value
            // under a different key leaves that property at its fallback or makes it throw.
            putExtra("param1", flatId)
            putExtra("param2", householdResponse)
            putExtra("param3", userData)
            putExtra("param4", revision)
            putExtra("param5", isReadOnly)
        }
    }
}
