/*
 * Handles a move-in configuration result on OccupancySelectionFragment. It stops the progress
 * indicator, stores the config and looks for society rules to show. A null result clears the
 * stored config and attachedFiles. A result that arrives while the fragment is not visible changes
 * nothing further. Otherwise the config is also passed to the view model when that is initialised.
 * The rules found then decide between hiding the terms views and showing them along with an
 * AgreeToTermsFragment dialog.
 */
package flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.flats.ui.fragments.AgreeToTermsFragment
import com.selrivo.user.modules.flats.ui.fragments.OccupancySelectionFragment
import com.selrivo.user.modules.welvovel.entity.response.MoveInOutConfigResponse
import com.selrivo.user.utilities.logging.Log

/**
 * Observer for MoveIn configuration from API.
 * Reads the society rules and shows AgreeToTermsFragment dialog when there are any.
 * Without rules, hides the terms views.
 *
 * @param fragment Parent OccupancySelectionFragment
 */
class OccupancyMoveInConfigObserver(private val fragment: OccupancySelectionFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val moveInOutConfigResponse = value as MoveInOutConfigResponse?
        fragment.showProgress(false)
        if (moveInOutConfigResponse == null) {
            fragment.moveInOutConfig = null
            fragment.attachedFiles = null
            return
        }

        if (fragment.isVisible) {
            fragment.moveInOutConfig = moveInOutConfigResponse
            // The view model may not be initialised yet
            val viewModel = try {
                fragment.addYourHomeViewModel
            } catch (e: UninitializedPropertyAccessException) {
                null
            }
            // Without the view model, the config stays only on the fragment, and the isUploading
            // update below is skipped through the safe call.
            if (viewModel != null) {
                viewModel.moveInOutConfig.postValue(moveInOutConfigResponse)
            }
            fragment.attachedFiles = null
            val moveInGroups = moveInOutConfigResponse.config.moveInGroups
            if (moveInGroups != null && moveInGroups.isNotEmpty()) {
                // Every group is scanned, and only the first field of the first section of a
                // SOCIETYRULES group is read. If several groups carry the code, the last one that
                // has rules decides attachedFiles.
                for (moveInGroup in moveInGroups) {
                    val groupCode = moveInGroup.groupCode
                    if (SOCIETY_RULES == groupCode) {
                        val sections = moveInGroup.sections
                        if (sections != null && sections.isNotEmpty()) {
                            val fields = sections.get(0).fields
                            if (fields != null && fields.isNotEmpty()) {
                                val societyFields = fields.get(0)
                                if (societyFields.rules != null) {
                                    // The cast expects the rules to be an ArrayList; any other
                                    // list type throws ClassCastException here.
                                    fragment.attachedFiles = societyFields.rules as ArrayList<String>
                                }
                            }
                        }
                    }
                }
            }
            // attachedFiles holds only rules from this response.
            val attachedFiles = fragment.attachedFiles
            // A null list and an empty list both count as no rules. In that case isUploading is
            // set to true, the three terms views are hidden, and no dialog opens.
            if (attachedFiles == null || !attachedFiles.isNotEmpty()) {
                viewModel?.isUploading?.postValue(true)
                hide(fragment.binding.agreeTermsCb)
                hide(fragment.binding.agreeTermsText)
                hide(fragment.binding.textViewReadTerms)
                return
            }
            show(fragment.binding.moveInSelectedCl)
            show(fragment.binding.agreeTermsCb)
            show(fragment.binding.agreeTermsText)
            show(fragment.binding.textViewReadTerms)
            // If showing the dialog throws IllegalStateException, it is only logged as a warning,
            // and the terms views stay shown.
            try {
                val agreeToTermsFragment = AgreeToTermsFragment.newInstance(
                    fragment.attachedFiles, true, METRICS_MOVE_IN
                )
                fragment.showDialogFragment(agreeToTermsFragment, METRICS_AGREE_TO_TERMS)
            } catch (e: IllegalStateException) {
                Log.instance.logWarning("OccupancySelectionFragment", e.message, e)
            }
        }
    }

    companion object {
        private const val METRICS_MOVE_IN = "move_in"
        private const val METRICS_AGREE_TO_TERMS = "AgreeToTermsFragment"
        /**
         * Group code that marks the society rules group within moveInGroups.
         */
        private const val SOCIETY_RULES = "SOCIETYRULES"
    }
}
