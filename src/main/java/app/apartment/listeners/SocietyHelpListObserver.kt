/*
 * Applies a help-list result: the bottom progress bar always hides, and non-null data is stored,
 * suggestions shown, a dismiss signal posted and the error screen cleared before the popup is
 * decided.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

class SocietyHelpListObserver(
    private val fragment: SocietyInfoCentreFragment,
) : Observer<SocietyHelpListData?> {
    override fun onChanged(data: SocietyHelpListData?) {
        fragment.binding.pbBottom.hide()
        if (data == null) return
        fragment.helpListData = data
        fragment.setSuggestionVisible(true)
        fragment.societyInfoCentreViewModel.dismissLiveData.postValue(true)
        fragment.showErrorScreen(false, null)
        // The popup shows for zero categories or one category with zero contacts; a null list or
        // null contacts list is unequal to 0, so it falls to the else branch.
        if (fragment.helpListData?.societyHelpListData?.size == 0)
            fragment.societyInfoCentreViewModel.setPopupVisible(true)
        else if (fragment.helpListData?.societyHelpListData?.size == 1 &&
            fragment.helpListData?.societyHelpListData?.get(0)?.contacts?.size == 0
        )
            fragment.societyInfoCentreViewModel.setPopupVisible(true)
        else {
            fragment.societyInfoCentreViewModel.setPopupVisible(false)
            fragment.categoryAdapter.submitList(fragment.helpListData?.societyHelpListData)
        }
    }

}
