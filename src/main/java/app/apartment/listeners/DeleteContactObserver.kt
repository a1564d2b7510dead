/*
 * Removes a deleted contact from the help list held in the fragment's view model when a delete
 * result arrives. It works on copies of the current value and list and then assigns a new value,
 * so observers of helpListLiveData are notified.
 */
package app.apartment.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.apartment.entity.DeleteContactSuccess
import com.selrivo.user.modules.apartment.entity.SocietyHelpListCategoryPojo
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreFragment

class DeleteContactObserver(private val fragment: SocietyInfoCentreFragment) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        // A null result passes the cast and skips the update; any other non-DeleteContactSuccess
        // value fails the cast.
        val data: DeleteContactSuccess? = result as DeleteContactSuccess?
        fragment.binding.pbBottom.show()
        data?.let {
            val categoryHelpListData: SocietyHelpListData? =
                fragment.fragmentViewModel.helpListLiveData.value?.copy()
            // pos must be a valid index into the category list, or this[pos] throws.
            val pos = data.contactCategoryPosition
            categoryHelpListData?.societyHelpListData?.let { listData ->
                val newSocietyHelpList: MutableList<SocietyHelpListCategoryPojo> =
                    listData.toMutableList().apply {
                        val category: SocietyHelpListCategoryPojo = this[pos]
                        // Drops every contact whose id matches: contacts [a, b] with b deleted
                        // leaves [a]. A null contacts list yields null, so the category is
                        // removed.
                        val remainingContacts = category.contacts
                            ?.filterNot { contact -> contact.id == data.contactId }
                            ?.toMutableList()
                        // A category left without contacts is dropped from the list
                        if (!remainingContacts.isNullOrEmpty()) {
                            this[pos] =
                                category.copy(contacts = remainingContacts)
                        } else {
                            removeAt(pos)
                        }
                    }
                // Setting value directly requires the main thread.
                fragment.fragmentViewModel.helpListLiveData.value =
                    categoryHelpListData.copy(societyHelpListData = newSocietyHelpList)
            }
        }
    }
}
