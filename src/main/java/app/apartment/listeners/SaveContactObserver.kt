/*
 * Observer for a finished contact save. It always hides the sheet's progress and re-enables the
 * add button. On success it requests a refresh, shows the message, adds a confirmation fragment
 * with the saved contact and dismisses the sheet.
 */
package app.apartment.listeners

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.SaveContactSuccess
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactBottomSheet
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreAddContactConfirmationFragment
import com.selrivo.user.utilities.CommonUtility

class SaveContactObserver(private val bottomSheet: SocietyInfoCentreAddContactBottomSheet) :
    Observer<SaveContactSuccess?> {
    override fun onChanged(saveContactSuccess: SaveContactSuccess?) {
        // Done before the null check, so a null (failed) result also leaves the form usable again.
        bottomSheet.binding.apply {
            pBarBuild.hide()
            btnAdd.isEnabled = true
        }
        saveContactSuccess?.let {
            // Posting true on the shared view model's refreshLiveData asks observers to reload the
            // contact list.
            bottomSheet.sharedViewModel.refreshLiveData.postValue(true)
            CommonUtility.showGreenToast(it.message)
            val contactDetails = bottomSheet.contactDetails
            val targetFragment =
                SocietyInfoCentreAddContactConfirmationFragment().apply {
                    arguments = Bundle().apply {
                        // contactDetails is the object ContactSaveClickListener stored before
                        // queuing the save; it may be null.
                        putParcelable("contactData", contactDetails)
                    }
                }
            bottomSheet.activity?.let { host ->
                val fragmentManager = host.supportFragmentManager
                val currentFragment =
                    fragmentManager.findFragmentByTag("SocietyInfoCentreAddContactFragment")
                // && binds before ||, so the fragment is added when none has this tag, or when the
                // existing one is neither visible nor added.
                if (currentFragment == null || !currentFragment.isVisible && !currentFragment.isAdded) {
                    val transaction = fragmentManager.beginTransaction()
                    // With container id 0 the fragment is added without being placed into a layout
                    // container.
                    transaction.add(0, targetFragment, "SocietyInfoCentreAddContactFragment")
                    transaction.commit()
                }
            }
            // The sheet is dismissed only on success; after a null result it stays open.
            bottomSheet.dismissSheet()
        }
    }
}
