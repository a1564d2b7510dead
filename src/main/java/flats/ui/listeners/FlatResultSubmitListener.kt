/*
 * Handles the add-flat click. It first logs a sign-up metric, then checks the fragment's role
 * flags, selected occupancy index, owner input and society/type. It submits through
 * fragment.viewModel with addApartment or, for the "moving in" index 1, with
 * postInitialMoveInSubmit. Residents go through the occupancy branches; other user types skip
 * occupancy and only need society/type validation. Failed checks show a snackbar or nothing, and
 * in those cases progress is not turned on here.
 */
package flats.ui.listeners

import android.view.View
import com.selrivo.user.modules.flats.ui.fragments.FlatResultFragment
import com.selrivo.user.modules.welvovel.entity.request.FlatDetails
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.KotlinUtils

/**
 * Listener for the add flat click in FlatResultFragment: validates the selection and submits it
 */
class FlatResultSubmitListener(private val fragment: FlatResultFragment) : View.OnClickListener {
    
    override fun onClick(view: View?) {
        // Maps the selected index to a metric label: 1 is "moving in", 2 "flat is let out", 3
        // "flat is empty", and any other value, including -1 and 0, is "currently residing".
        fun resolveMetricsOccupancyStatus(): String = when (fragment.selectedIndex)
        {
            1 -> "moving in"
            2 -> "flat is let out"
            3 -> "flat is empty"
            else -> "currently residing"
        }

        // The metric is posted before any validation, so every click is logged, even one that is
        // rejected below.
        fragment.postCustomMetricEvent(
            "sign up",
            CommonUtility.buildOccupancyMap(
                "add flat",
                resolveMetricsOccupancyStatus(),
                KotlinUtils.getUserTypeLabel(fragment.getOwnershipCode()),
                "add flat page",
                null
            )
        )
        // Only the "RESIDENT" user type uses the occupancy rules; every other type goes to the
        // plain submit at the end.
        if ("RESIDENT" == fragment.userType) {
            val selectedIndex = fragment.selectedIndex
            // -1 means no occupancy has been chosen; that case only shows a hint at the bottom of
            // this branch.
            if (selectedIndex != -1) {
                // Indices 0, 2 and 3 submit through addApartment, and index 1 uses the move-in
                // flow. Any other index does nothing beyond the metric.
                if (selectedIndex == 0 || selectedIndex == 2 || selectedIndex == 3) {
                    // Exactly one of tenant or member is selected and no owner
                    val singleRoleSelected =
                        (fragment.ownerFlag == 0 && fragment.tenantFlag == 1 && fragment.memberFlag == 0) ||
                            (fragment.ownerFlag == 0 && fragment.tenantFlag == 0 && fragment.memberFlag == 1)
                    // The single role is true when ownerFlag is 0 and exactly one of tenantFlag or
                    // memberFlag is 1. For example, owner 0, tenant 1, member 0 gives true; owner
                    // 1 gives false. A false result or a pending state skips the owner-name checks
                    // and goes to the society/type branch below.
                    if (singleRoleSelected && !fragment.isPending) {
                        // On failed owner validation, this branch only clears hasPendingSubmit and
                        // shows no snackbar of its own.
                        if (!fragment.validateOwnerInput()) {
                            fragment.hasPendingSubmit = false
                        } else if (fragment.ownerName.isNotEmpty()) {
                            if (fragment.validateSocietyAndType()) {
                                // With ownership code "O", the occupancy code follows the index: 0
                                // becomes "O", 3 becomes "E", and 2 becomes "T".
                                if ("O" == fragment.getOwnershipCode() && fragment.selectedIndex != -1) {
                                    fragment.setProgressVisible(true)
                                    val occupancyStatus = when (fragment.selectedIndex) {
                                        0 -> "O"
                                        3 -> "E"
                                        else -> "T"
                                    }
                                    // hasPendingSubmit is set to true only in the lone
                                    // tenant-or-member branches, and always before the request is
                                    // sent.
                                    fragment.hasPendingSubmit = true
                                    fragment.viewModel.addApartment(
                                        fragment.getOwnershipCode(),
                                        fragment.flatId,
                                        fragment.societyId,
                                        "A",
                                        fragment.buildingId,
                                        fragment.userType,
                                        occupancyStatus,
                                        fragment.uploadedDocuments
                                    )
                                } else if ("O" != fragment.getOwnershipCode()) {
                                    // Any ownership code other than "O" is submitted with the
                                    // fixed occupancy "T", whatever the index.
                                    fragment.setProgressVisible(true)
                                    fragment.hasPendingSubmit = true
                                    fragment.viewModel.addApartment(
                                        fragment.getOwnershipCode(),
                                        fragment.flatId,
                                        fragment.societyId,
                                        "A",
                                        fragment.buildingId,
                                        fragment.userType,
                                        "T",
                                        fragment.uploadedDocuments
                                    )
                                } else {
                                    fragment.showSnackbar("Please select occupancy status")
                                }
                            } else {
                                fragment.showSnackbar("Please select a type")
                            }
                        } else {
                            fragment.showSnackbar("Please enter owner name")
                        }
                    } else if (fragment.validateSocietyAndType()) {
                        if ("O" == fragment.getOwnershipCode() && fragment.selectedIndex != -1) {
                            fragment.setProgressVisible(true)
                            val occupancyStatus = when (fragment.selectedIndex) {
                                0 -> "O"
                                3 -> "E"
                                else -> "T"
                            }
                            fragment.hasPendingSubmit = false
                            fragment.viewModel.addApartment(
                                fragment.getOwnershipCode(),
                                fragment.flatId,
                                fragment.societyId,
                                "A",
                                fragment.buildingId,
                                fragment.userType,
                                occupancyStatus,
                                fragment.uploadedDocuments
                            )
                        } else if ("O" != fragment.getOwnershipCode()) {
                            fragment.setProgressVisible(true)
                            fragment.hasPendingSubmit = false
                            fragment.viewModel.addApartment(
                                fragment.getOwnershipCode(),
                                fragment.flatId,
                                fragment.societyId,
                                "A",
                                fragment.buildingId,
                                fragment.userType,
                                "T",
                                fragment.uploadedDocuments
                            )
                        } else {
                            fragment.showSnackbar("Please select occupancy status")
                        }
                    } else {
                        fragment.showSnackbar("Please select a type")
                    }
                } else if (selectedIndex == 1) {
                    // Exactly one of tenant or member is selected and no owner
                    val singleRoleSelected =
                        (fragment.ownerFlag == 0 && fragment.tenantFlag == 1 && fragment.memberFlag == 0) ||
                            (fragment.ownerFlag == 0 && fragment.tenantFlag == 0 && fragment.memberFlag == 1)
                    // This is the move-in path for index 1. A lone tenant or member who is not
                    // pending must pass the owner checks first; all others go straight to the
                    // agreement check.
                    if (singleRoleSelected && !fragment.isPending) {
                        if (!fragment.validateOwnerInput()) {
                            // Like the other path, a failed owner validation shows nothing here.
                            fragment.hasPendingSubmit = false
                        } else if (fragment.ownerName.isNotEmpty()) {
                            // The hint is shown only when no agreement value is set
                            fragment.addYourHomeViewModel.isUploading.value?.let { agreed ->
                                if (agreed) {
                                    // A false agreement, or a missing config or revision, makes
                                    // the click a silent no-op: no progress, no message and no
                                    // request. The revision comes from FlatResultConfigObserver.
                                    val revision = fragment.moveInOutConfig?.config?.revision
                                    if (revision != null) {
                                        fragment.setProgressVisible(true)
                                        fragment.hasPendingSubmit = true
                                        // The relation is fixed to "FAMILY". FlatDetails is built
                                        // from fragment fields, and its flatNumber holds the
                                        // building name stored by FlatResultBuildingObserver.
                                        fragment.viewModel.postInitialMoveInSubmit(
                                            fragment.flatId, fragment.societyId, fragment.getOwnershipCode(),
                                            revision, "FAMILY",
                                            FlatDetails(
                                                fragment.flatId, fragment.flatName, fragment.societyId,
                                                fragment.societyName, fragment.buildingId, fragment.flatNumber,
                                                fragment.cityId, fragment.cityName
                                            ),
                                            fragment.pendingRequestId
                                        )
                                    }
                                }
                            } ?: fragment.showSnackbar("Agree to move-in rules")
                        } else {
                            // Unlike the matching addApartment branch, a missing owner name here
                            // also clears hasPendingSubmit.
                            fragment.hasPendingSubmit = false
                            fragment.showSnackbar("Please enter owner name")
                        }
                    } else {
                        // The flag is cleared before the agreement check, so it stays false even
                        // when no request is sent.
                        fragment.hasPendingSubmit = false
                        // The hint is shown only when no agreement value is set
                        fragment.addYourHomeViewModel.isUploading.value?.let { agreed ->
                            if (agreed) {
                                val revision = fragment.moveInOutConfig?.config?.revision
                                if (revision != null) {
                                    fragment.setProgressVisible(true)
                                    fragment.viewModel.postInitialMoveInSubmit(
                                        fragment.flatId, fragment.societyId, fragment.getOwnershipCode(),
                                        revision, "FAMILY",
                                        FlatDetails(
                                            fragment.flatId, fragment.flatName, fragment.societyId,
                                            fragment.societyName, fragment.buildingId, fragment.flatNumber,
                                            fragment.cityId, fragment.cityName
                                        ),
                                        fragment.pendingRequestId
                                    )
                                }
                            }
                        } ?: fragment.showSnackbar("Agree to move-in rules")
                    }
                }
            } else {
                // With no occupancy chosen, the hint depends on the role flags. All three at 0
                // asks for a type; any flag at 1 asks for occupancy status.
                if (fragment.ownerFlag == 0 && fragment.tenantFlag == 0 && fragment.memberFlag == 0) {
                    fragment.showSnackbar("Please select a type")
                } else {
                    fragment.showSnackbar("Please select occupancy status")
                }
            }
        } else {
            // If society/type validation fails, this branch shows nothing itself.
            if (fragment.validateSocietyAndType()) {
                var ownershipCodeNew: String? = null
                // BUSINESS users send a null ownership code. Otherwise the owner flag wins over
                // tenant, and tenant wins over member. For example, owner 1 with tenant 1 gives
                // "O", and no flags set gives null.
                if ("BUSINESS" != fragment.userType) {
                    ownershipCodeNew = if (fragment.ownerFlag == 1) {
                        "O"
                    } else if (fragment.tenantFlag == 1) {
                        "T"
                    } else if (fragment.memberFlag == 1) {
                        "M"
                    } else {
                        null
                    }
                }
                fragment.setProgressVisible(true)
                fragment.hasPendingSubmit = false
                // Non-residents always send a null occupancy status and leave hasPendingSubmit
                // false.
                fragment.viewModel.addApartment(
                    ownershipCodeNew,
                    fragment.flatId,
                    fragment.societyId,
                    "A",
                    fragment.buildingId,
                    fragment.userType,
                    null,
                    fragment.uploadedDocuments
                )
            }
        }
    }
}
