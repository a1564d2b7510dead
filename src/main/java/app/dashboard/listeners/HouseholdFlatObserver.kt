/*
 * Repaints the household screen of the held fragment whenever the observed flat changes. It stores
 * the flat on the fragment and fills the profile header (passcode, name, photo). It then asks the
 * fragment's view model for verified-partner and household data, and shows or hides each section
 * from the flat's occupant type, society type and "1"/other string flags. All state is shared
 * through the fragment (flat, household, familyList, firstLoad, binding, adapters), and binding
 * must be non-null while this runs because every view access uses !!. The tenant-style and
 * unlisted cases return early and skip the early-approval update at the end.
 */
package app.dashboard.listeners

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log

/**
 * Holds the fragment for its whole life and reads its fields directly, so the fragment's binding
 * and view model must exist before the first emission.
 */
class HouseholdFlatObserver(private val fragment: HouseholdFragment) :
    Observer<Flat?> {
    override fun onChanged(flat: Flat?) {

        // A null flat or a missing user profile leaves the screen exactly as it was; there is no
        // else branch that clears views.
        if (flat != null && AppController.getInstance()
                .userProfile != null
        ) {
            fragment.flat = flat
            // Same object as flat, read back through the fragment field that was just assigned, so
            // the !! cannot fail here.
            val intValue = fragment.flat!!
            val userProfile = AppController.getInstance().userProfile!!

            // The partner lookup pairs the profile's active flat with the new flat's societyid and
            // is skipped when no flat is active.
            if (userProfile.activeFlat != null) {
                fragment.householdViewModel
                    .setVerifiedPartner(
                        AppController.getInstance().userProfile?.activeFlat, flat.societyid
                    )
            }
            // Runs before any branch, so the frequent-guest adapter gets the new flat even when a
            // later branch returns early.
            fragment.frequentGuestAdapter.setFlat(fragment.flat)

            Log.debug("HouseholdFragment", ": " + fragment.flat)

            // Only null hides the passcode chip; an empty passcode keeps it visible and, because
            // the next block skips it, keeps whatever text it had.
            if (intValue.passcode == null) {
                hide(fragment.binding!!.profileCL.profilePasscode)
            } else {
                show(fragment.binding!!.profileCL.profilePasscode)
            }

            if (!TextUtils.isEmpty(intValue.passcode)) {
                // For example, passcode "4821" is shown as "#4821".
                val format = "#" + intValue.passcode
                fragment.binding!!.profileCL.profilePasscode.text = format
            }

            val name = CommonUtility.toTitleCase(
                AppController.getInstance().userProfile?.name
            ) + " (Me)"
            fragment.binding!!.profileCL.profileName.text = name
            // Uses the application context, and the default drawable appears both while loading
            // and when the image URL fails or is missing.
            GlideApp.with(AppController.getInstance())
                .load(intValue.userImage)
                .placeholder(R.drawable.ic_iv_default)
                .error(R.drawable.ic_iv_default)
                .into(fragment.binding!!.profileCL.profileImage)

            val userProfile1 = AppController.getInstance().userProfile!!
            if (userProfile1.activeFlat != null) {
                // The spinner shows only while no household has been loaded yet, and the same
                // boolean is passed on, so the first request gets true and later ones false.
                if (fragment.household == null) {
                    fragment.showProgress(true, null)
                }
                fragment.householdViewModel.getHouseholdDetails(
                    fragment.household == null
                )
            }

            // viewDivider is set again in every path below, so only clDocument keeps this
            // decision.
            if (!TextUtils.isEmpty(intValue.erpDocUrl)) {
                show(fragment.binding!!.clDocument)
                show(fragment.binding!!.viewDivider)
            } else {
                hide(fragment.binding!!.clDocument)
                hide(fragment.binding!!.viewDivider)
            }

            // The special occupant check only applies when the flat has occupants; otherwise
            // control falls through to the unlisted check.
            if (AppHelpers.hasOccupants(intValue)) {
                val special: Boolean =
                    CommonUtility.isSpecialRegType(intValue.occupantt)
                // The family section is reused and relabelled for tenants, while pets, daily help,
                // vehicles, validity, intercom and frequent guests/entries are all hidden.
                if (special) {
                    show(fragment.binding!!.lFamily.root)
                    show(fragment.binding!!.lFamily.myFamText)
                    show(fragment.binding!!.lFamily.addFamily)
                    fragment.binding!!.lFamily.myFamText.setText(R.string.my_tenant)
                    fragment.binding!!.lFamily.noMemberText.setText(R.string.no_tenant_added)
                    fragment.binding!!.lFamily.emptyDescription.setText(R.string.emptyTenantDescription)

                    hide(fragment.binding!!.lPets.root)
                    hide(fragment.binding!!.lDailyHelp.myDHText)
                    hide(fragment.binding!!.lDailyHelp.addDH)

                    hide(fragment.binding!!.lDailyHelp.DHCL)
                    hide(fragment.binding!!.helpInfoLimitReached)
                    hide(fragment.binding!!.myVehText)
                    hide(fragment.binding!!.addVeh)

                    hide(fragment.binding!!.limitReached)
                    hide(fragment.binding!!.vehCL)
                    fragment.firstLoad = false
                    hide(fragment.binding!!.validCL)
                    hide(fragment.binding!!.eIntercomCL)
                    hide(fragment.binding!!.viewDivider)

                    // frequent guests and entries
                    hide(fragment.binding!!.myFreqGuestText)
                    hide(fragment.binding!!.addFreqGuest)
                    hide(fragment.binding!!.freqGuestCL)
                    hide(fragment.binding!!.myFreqEntriesText)
                    hide(fragment.binding!!.addFreqEntries)
                    hide(fragment.binding!!.freqEntriesCL)
                    return
                }
            }
            // An unlisted occupant hides every section, family included, and returns before the
            // early-approval view is updated.
            if (CommonUtility.isUnlistedRegType(intValue.occupantt)) {
                Log.debug("HouseholdFragment", "flat empty")
                hide(fragment.binding!!.lFamily.root)

                hide(fragment.binding!!.lFamily.myFamText)
                hide(fragment.binding!!.lFamily.addFamily)
                hide(fragment.binding!!.lPets.root)
                hide(fragment.binding!!.lDailyHelp.myDHText)
                hide(fragment.binding!!.lDailyHelp.addDH)
                hide(fragment.binding!!.lDailyHelp.DHCL)
                hide(fragment.binding!!.helpInfoLimitReached)
                hide(fragment.binding!!.myVehText)
                hide(fragment.binding!!.vehCL)
                hide(fragment.binding!!.addVeh)
                hide(fragment.binding!!.helpInfoLimitReached)
                fragment.firstLoad = false
                hide(fragment.binding!!.validCL)
                hide(fragment.binding!!.eIntercomCL)

                hide(fragment.binding!!.viewDivider)

                hide(fragment.binding!!.myFreqGuestText)
                hide(fragment.binding!!.addFreqGuest)
                hide(fragment.binding!!.freqGuestCL)
                hide(fragment.binding!!.myFreqEntriesText)
                hide(fragment.binding!!.addFreqEntries)
                hide(fragment.binding!!.freqEntriesCL)
                return
            } else {
                show(fragment.binding!!.lFamily.root)
                show(fragment.binding!!.lFamily.myFamText)
                // Intercom appears only for non-BUSINESS societies when intercom is not disabled;
                // both conditions must hold.
                if ("BUSINESS" != intValue.societyType && !KotlinUtils.isIntercomDisabled()) {
                    show(fragment.binding!!.eIntercomCL)
                    show(fragment.binding!!.viewDivider)
                } else {
                    hide(fragment.binding!!.eIntercomCL)
                    hide(fragment.binding!!.viewDivider)
                }
                show(fragment.binding!!.lPets.root)
                // The housemates case offers no add button and drops the heading when familyList
                // is empty. It leaves noMemberText and emptyDescription untouched, so they keep
                // any text set by an earlier emission, such as the tenant strings.
                if (CommonUtility.isRegTypeSeven(intValue.occupantt)) {
                    fragment.binding!!.lFamily.myFamText.setText(R.string.my_housemates)
                    hide(fragment.binding!!.lFamily.addFamily)
                    if (fragment.familyList.isEmpty()) {
                        hide(fragment.binding!!.lFamily.myFamText)
                    }
                } else {
                    fragment.binding!!.lFamily.myFamText.setText(R.string.my_family)

                    fragment.binding!!.lFamily.noMemberText.setText(R.string.no_family_added)

                    fragment.binding!!.lFamily.emptyDescription.setText(R.string.emptyFamDescription)

                    show(fragment.binding!!.lFamily.addFamily)
                }
                // Daily help starts hidden and the restriction check below decides its final
                // state.
                hide(fragment.binding!!.lDailyHelp.DHCL)
                hide(fragment.binding!!.lDailyHelp.myDHText)
                hide(fragment.binding!!.lDailyHelp.addDH)

                // Only the exact string "1" restricts. A restricted flat hides daily help and
                // frequent entries; otherwise daily help shows and frequent entries follow
                // preapproval == "1".
                if ("1" == intValue.uiConfigRestrict) {
                    hide(fragment.binding!!.lDailyHelp.myDHText)
                    hide(fragment.binding!!.lDailyHelp.addDH)
                    hide(fragment.binding!!.lDailyHelp.DHCL)

                    hide(fragment.binding!!.myFreqEntriesText)
                    hide(fragment.binding!!.addFreqEntries)
                    hide(fragment.binding!!.freqEntriesCL)
                } else {
                    show(fragment.binding!!.lDailyHelp.myDHText)
                    show(fragment.binding!!.lDailyHelp.addDH)
                    show(fragment.binding!!.lDailyHelp.DHCL)
                    if ("1" == intValue.preapproval) {
                        show(fragment.binding!!.myFreqEntriesText)
                        show(fragment.binding!!.addFreqEntries)
                        show(fragment.binding!!.freqEntriesCL)
                    } else {
                        hide(fragment.binding!!.myFreqEntriesText)
                        hide(fragment.binding!!.addFreqEntries)
                        hide(fragment.binding!!.freqEntriesCL)
                    }
                }

                // Runs after the blocks above, so a BUSINESS society overrides the family,
                // daily-help and pets visibility they set.
                if ("BUSINESS" == intValue.societyType) {
                    hide(fragment.binding!!.lFamily.root)
                    hide(fragment.binding!!.lFamily.myFamText)
                    hide(fragment.binding!!.lFamily.addFamily)
                    hide(fragment.binding!!.lDailyHelp.myDHText)
                    hide(fragment.binding!!.lDailyHelp.addDH)
                    hide(fragment.binding!!.lDailyHelp.DHCL)
                    hide(fragment.binding!!.lPets.root)
                }

                if ("1" == intValue.myVehicles && !CommonUtility.isUnlistedRegType(intValue.occupantt)) {
                    show(fragment.binding!!.myVehText)
                    show(fragment.binding!!.vehCL)
                    show(fragment.binding!!.addVeh)
                    // once the vehicle limit is shown, adding another vehicle is not offered
                    if (fragment.household != null && fragment.binding!!.limitReached.getVisibility() == View.VISIBLE) {
                        hide(fragment.binding!!.addVeh)
                        fragment.firstLoad = false
                    } else {
                        hide(fragment.binding!!.limitReached)
                        hide(fragment.binding!!.helpInfoLimitReached)
                    }
                } else {
                    // Without the vehicles flag every vehicle view and limit notice is hidden and
                    // firstLoad is cleared.
                    hide(fragment.binding!!.myVehText)
                    hide(fragment.binding!!.vehCL)
                    hide(fragment.binding!!.addVeh)
                    hide(fragment.binding!!.limitReached)
                    hide(fragment.binding!!.helpInfoLimitReached)
                    fragment.firstLoad = false
                }
                // Reached only in the general branch; the tenant-style and unlisted paths return
                // before this call.
                fragment.updateEarlyApprovalView()
            }
            return
        }
    }
}
