/*
 * Fills the fragment's emergency contact list from a LiveData update and toggles the empty-state
 * view. The list is replaced wholesale and the adapter redrawn; then the empty view is shown, with
 * texts chosen by the flat's society type, or hidden.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.ui.AllContactsFragment

/**
 * Observer for emergency contacts list updates.
 * Updates UI and handles empty state
 */
class EmergencyContactsObserver(
    private val fragment: AllContactsFragment
) : Observer<List<*>?> {

    companion object {
        /**
         * Society type that switches the empty-state texts to the corporate strings.
         */
        private const val SBC_CATEGORY = "BUSINESS"
    }

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(data: List<*>?) {
        // A null update leaves the list and empty view as they were.
        data?.let { contacts ->
            fragment.contacts.clear()
            // The unchecked cast lets the list's elements be added as they are; their types are
            // not checked here.
            fragment.contacts.addAll(contacts as Collection<Nothing>)
            fragment.contactAdapter.notifyDataSetChanged()

            if (fragment.contacts.isEmpty()) {
                fragment.errorViewBinding.contentLayout.show()
                fragment.errorViewBinding.closeButton.setImageResource(2131232122)

                // A null flat or any other society type falls through to the default strings.
                if (fragment.flat != null && SBC_CATEGORY == fragment.flat!!.societyType) {
                    fragment.errorViewBinding.messageText.setText(R.string.zero_emergency_title_corp)
                    fragment.errorViewBinding.titleText.setText(R.string.zero_emergency_desc_corp)
                } else {
                    fragment.errorViewBinding.messageText.setText(R.string.zero_emergency_title)
                    fragment.errorViewBinding.titleText.setText(R.string.zero_emergency_desc)
                }
            } else {
                fragment.errorViewBinding.contentLayout.hide()
            }
        }
    }
}
