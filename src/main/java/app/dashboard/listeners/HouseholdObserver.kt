/*
 * Redraws the household dashboard each time a new Household value is observed, writing straight
 * into the fields, lists, adapters and view binding of the HouseholdFragment it was built with.
 * The work runs only when both the emitted value and the fragment's flat are non-null. It then
 * refills each section in turn: smart access, daily help, frequent entries, frequent guests,
 * family, pets and vehicles. For each section it shows either an empty state or a list that ends
 * with a "-1" placeholder row for adding an item. After the sections it consumes any pending deep
 * link, publishes the country id and schedules the fragment's delayed address task.
 */
package app.dashboard.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.navigation.model.CountryIDModel
import com.selrivo.user.modules.dashboard.entity.Household
import com.selrivo.user.modules.dashboard.entity.PetModel
import com.selrivo.user.modules.dashboard.entity.SmartAccessStatus
import com.selrivo.user.modules.dashboard.ui.fragments.HouseholdFragment
import com.selrivo.user.modules.elvedex.entity.Dhelp
import com.selrivo.user.modules.notifications.entity.FamilyMember
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntry
import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest
import com.selrivo.user.modules.vehicles.entity.VehicleList
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.logging.Log
import app.text.AppHelpers

class HouseholdObserver(
    private val  fragment: HouseholdFragment
) : Observer<Household> {

    override fun onChanged(household: Household?) {
        // With either value null the whole emission is ignored, so the later flat!! reads rely on
        // this check having passed.
        if (household != null && fragment.flat != null) {
            fragment.household = household
            Log.d("HouseholdFragment", "" + fragment.household)
            fragment.showProgress(false, null)
            Log.d("HouseholdFragment", "handleUiHouseHold")
            // Counters and flags are reset on every emission because the vehicle loop below only
            // increments them; without this, counts would add up across updates.
            fragment.cabCount = 0
            fragment.bikeCount = 0
            fragment.showBikes = false
            fragment.showCabs = false
            if (fragment.household!!.isSmartAccessEnabled == true) {
                fragment.binding.profileCL.bleConsentLayout.show()
                // When no status exists yet, a default one is created as enabled and tied to the
                // current flat id, so the enabled check below passes on first display.
                if (fragment.smartAccessStatus == null) {
                    fragment.smartAccessStatus = SmartAccessStatus()
                    fragment.smartAccessStatus!!.isEnabled = true
                    fragment.smartAccessStatus!!.flatId = fragment.flat!!.flatId
                }
                if (fragment.smartAccessStatus!!.isEnabled) {
                    // Consent is only re-applied, with false, when the status already carries a
                    // non-empty uuid.
                    if (!fragment.smartAccessStatus!!.uuid.isNullOrEmpty()) fragment.enableBleConsent(
                        false
                    )
                }
            } else fragment.binding.profileCL.bleConsentLayout.hide()
            fragment.binding.lDailyHelp.root.hide()
            if (household.dhelps.isNullOrEmpty()) {
                fragment.binding.lDailyHelp.DHRecycleView.hide()
                fragment.binding.lDailyHelp.emptyDHCL.show()
            } else {
                fragment.binding.lDailyHelp.DHRecycleView.show()
                fragment.binding.lDailyHelp.emptyDHCL.hide()
                // The list is cleared and refilled rather than appended to, then given a trailing
                // "Add" tile with id "-1" that carries the flat's passport flag.
                fragment.dhelpList.clear()
                fragment.dhelpList.addAll(household.dhelps!!)
                fragment.dhelpList.add(Dhelp("-1","Add", fragment.flat!!.isPassportEnabled))
                fragment.dailyHelpAdapter.notifyDataSetChanged()
            }
            if (household.frequentEntries.isNullOrEmpty()) {
                fragment.binding.freqEntryRecycleView.hide()
                fragment.binding.emptyfreqEntryCL.show()
            } else {
                fragment.binding.freqEntryRecycleView.show()
                fragment.binding.emptyfreqEntryCL.hide()
                fragment.frequentEntriesList.clear()
                fragment.frequentEntriesList.addAll(household.frequentEntries!!)
                // The same clear, refill and trailing "-1" placeholder pattern as daily help, here
                // for frequent entries.
                fragment.frequentEntriesList.add(FrequentEntry("-1"))
                fragment.frequentEntryAdapter.notifyDataSetChanged()
            }
            if (household.frequentGuests.isNullOrEmpty()) {
                fragment.binding.freqGuestRecycleView.hide()
                fragment.binding.emptyfreqGuestCL.show()
            } else {
                fragment.binding.freqGuestRecycleView.show()
                fragment.binding.emptyfreqGuestCL.hide()
                fragment.frequentGuestsList.clear()
                fragment.frequentGuestsList.addAll(household.frequentGuests!!)
                // The same clear, refill and trailing "-1" placeholder pattern, here for frequent
                // guests.
                fragment.frequentGuestsList.add(FrequentGuest("-1"))
                fragment.frequentGuestAdapter.notifyDataSetChanged()
            }

            if (household.flatMembers.isNullOrEmpty()) {
                fragment.familyList.clear()
                fragment.binding.lFamily.famRecycleView.hide()
                // With no members, the empty state is shown unless the occupant type passes
                // isRegTypeSeven and the flat has no occupants. An unlisted type hides both the
                // heading and the empty state, and a flat with occupants and a special type gets
                // the tenant prompt instead of the family prompt.
                if (!CommonUtility.isRegTypeSeven(fragment.flat!!.occupantt) ||
                        AppHelpers.hasOccupants(fragment.flat)) {
                    if (CommonUtility.isUnlistedRegType(fragment.flat!!.occupantt)) {
                        fragment.binding.lFamily.myFamText.hide()
                        fragment.binding.lFamily.emptyFamCL.hide()
                    } else {
                        fragment.binding.lFamily.emptyFamCL.show()
                        fragment.binding.lFamily.addFamilyText.setText(R.string.add_family)
                        if (AppHelpers.hasOccupants(fragment.flat))
                            if (CommonUtility.isSpecialRegType(fragment.flat!!.occupantt))
                                fragment.binding.lFamily.addFamilyText.setText(R.string.add_tenant)
                    }
                } else {
                    fragment.binding.lFamily.myFamText.hide()
                    fragment.binding.lFamily.emptyFamCL.hide()
                }
            } else {
                fragment.binding.lFamily.myFamText.show()
                fragment.binding.lFamily.famRecycleView.show()
                fragment.binding.lFamily.emptyFamCL.hide()
                val isSuccess =
                        fragment.householdViewModel.notificationResult.value
                if (isSuccess?.getValue() == true) {
                    // A copy of the current list is kept before refilling, so the new list can be
                    // compared against it to find members added since the last emission.
                    val oldList = ArrayList(fragment.familyList)
                    fragment.familyList.clear()
                    fragment.familyList.addAll(household.flatMembers ?: emptyList())
                    // Check before adding Add button
                    if (!CommonUtility.isRegTypeSeven(fragment.flat!!.occupantt) ||
                            AppHelpers.hasOccupants(fragment.flat)
                    )
                        // The "Add" member row is appended under the same occupant-type rule used
                        // for the empty state above.
                        fragment.familyList.add(FamilyMember("-1", "-1", "Add"))
                    // toList hands the adapter a separate copy, so later clear and add calls on
                    // familyList do not change the list the adapter already holds.
                    fragment.familyAdapter.submitList(fragment.familyList.toList())
                    // If the list grew, scroll to the newly added member
                    if (oldList.size < fragment.familyList.size) {
                        // Growth is measured including the placeholder, so gaining one member
                        // moves the size from, say, 3 to 4 and schedules permissionCheckTask after
                        // 500 ms.
                        fragment.handler.postDelayed(fragment.permissionCheckTask, 500)
                        //check the position that was added
                        var layoutPosition = -1
                        // The scroll target is the first member that is missing from the old list
                        // and is not the "-1" row. For old [A, Add] and new [A, B, Add], B at
                        // index 1 is chosen.
                        for ((i, familyMember) in fragment.familyList.withIndex()) {
                            if (!oldList.contains(familyMember) && familyMember.fMemberId != "-1") {
                                layoutPosition = i
                                break
                            }
                        }
                        if (layoutPosition != -1) {
                            fragment.binding.familySection.memberRecyclerView.scrollToPosition(layoutPosition)
                        }
                    }
                } else {
                    // Without a successful notification result, the list is rebuilt the same way
                    // but no scrolling or permission task follows.
                    fragment.familyList.clear()
                    fragment.familyList.addAll(household.flatMembers ?: emptyList())
                    // Check before adding Add button
                    if (!CommonUtility.isRegTypeSeven(fragment.flat!!.occupantt) ||
                            AppHelpers.hasOccupants(fragment.flat)
                    )
                        fragment.familyList.add(FamilyMember("-1", "-1", "Add"))
                    fragment.familyAdapter.submitList(fragment.familyList.toList())
                }
            }
            if (household.pets.isNullOrEmpty()) {
                fragment.binding.lPets.clAddPet.show()
                fragment.binding.lPets.rvPets.hide()
            } else {
                fragment.binding.lPets.clAddPet.hide()
                fragment.binding.lPets.rvPets.show()
                val petsList = household.pets ?: emptyList()
                // The pets are copied into a new mutable list, so the "-1" placeholder is added to
                // that copy and not to the household's list.
                val newList = petsList.toMutableList().apply { add(PetModel("-1")) }
                fragment.petAdapter.submitList(newList)
            }
            //populating show Rfid
            fragment.showRfid = "true" == household.vehicleInfo?.isRFIDEnabled
            if (household.vehicleInfo?.vehicleList.isNullOrEmpty()) {
                fragment.binding.vehRecycleView.hide()
                fragment.binding.emptyVehCL.show()
                // Hiding the add button here also clears firstLoad, which stops the "addvehicle"
                // deep link further down from opening the add screen.
                if (CommonUtility.isUnlistedRegType(fragment.flat!!.occupantt) || "1" != fragment.flat!!.myVehicles) {
                    fragment.binding.addVeh.hide()
                    fragment.binding.limitReached.hide()
                    fragment.firstLoad = false
                }
            } else {
                // Type "T" counts as a bike and "C" as a car. Any other type adds to neither
                // count.
                household.vehicleInfo!!.vehicleList!!.forEach {
                    if ("T" == it.vhtype) fragment.bikeCount++
                    else if ("C" == it.vhtype) fragment.cabCount++
                }
                fragment.showCabs = false
                fragment.showBikes = false
                fragment.binding.vehRecycleView.show()
                fragment.binding.emptyVehCL.hide()
                fragment.vehicleList.clear()
                fragment.vehicleList.addAll(household.vehicleInfo?.vehicleList ?: emptyList())
                fragment.vehicleList.add(
                        VehicleList(null, null, "-1", "Add", null, null, null, null, null, null)
                )
                // The limits arrive as strings and toInt throws on non-numeric text. A missing
                // bike limit counts as not reached.
                val bikeLimitReached = household.vehicleInfo?.bikecount?.let {
                    fragment.bikeCount == it.toInt()
                } ?: false
                // The car check is combined with the bike result, so this value is true only when
                // both counts equal their limits, which is the case the next branch handles.
                val carLimitReached = bikeLimitReached && (household.vehicleInfo?.carcount?.let {
                    fragment.cabCount == it.toInt()
                } ?: false)
                if (bikeLimitReached && carLimitReached) {
                    fragment.binding.addVeh.hide()
                    fragment.binding.limitReached.show()
                    fragment.binding.helpInfoLimitReached.show()
                    // Remove "Add" button when both limits reached
                    fragment.vehicleList.removeAt(fragment.vehicleList.size - 1)
                    fragment.vehicleAdapter.notifyDataSetChanged()
                    fragment.firstLoad = false
                    fragment.showCabs = true
                    fragment.showBikes = true
                } else {
                    fragment.binding.addVeh.show()
                    fragment.binding.limitReached.hide()
                    fragment.binding.helpInfoLimitReached.hide()
                }
                // Bike limit reached while cars are still below their limit
                if (household.vehicleInfo?.bikecount?.let { fragment.bikeCount == it.toInt() } == true &&
                        fragment.cabCount < (household.vehicleInfo?.carcount?.toInt() ?: 0)
                ) fragment.showBikes =
                        true
                // Car limit reached while bikes are still below their limit
                if (fragment.bikeCount < (household.vehicleInfo?.bikecount?.toInt() ?: 0) &&
                        household.vehicleInfo?.carcount?.let { it.toInt() == fragment.cabCount } == true
                ) fragment.showCabs =
                        true
                fragment.vehicleAdapter.notifyDataSetChanged()
            }
            fragment.updateEarlyApprovalView()
            // The deep link is used at most once. It is cleared after any emission, so later
            // updates cannot reopen the add-vehicle screen.
            if (!fragment.deepLink.isNullOrEmpty()) {
                if (fragment.deepLink == "addvehicle" && fragment.firstLoad) {
                    fragment.openAddVehicle()
                }
                fragment.deepLink = null
            }
            fragment.updateSmartAccessConsent()
            // postValue delivers the country id on the main thread later, not at once.
            fragment.navigationCallbackViewModel.countryIdLiveData.postValue(CountryIDModel(household.countryId))
            // addressRetryTask is scheduled 750 ms after every successful emission.
            fragment.handler.postDelayed(fragment.addressRetryTask, 750)
        }
    }
}
