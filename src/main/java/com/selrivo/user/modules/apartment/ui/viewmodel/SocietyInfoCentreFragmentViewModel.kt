/*
 * Holds the society help list and a private copy of it, latestHelpList, so that like changes apply
 * to the newest data. A list-success event stores the list and then posts it. A like-failure event
 * posts the failure and then reverts that contact's like flag through updateContactLike. That
 * method rebuilds the list with one category changed and posts it again. The success handler and
 * updateContactLike are both @Synchronized on this instance, so their reads and writes of
 * latestHelpList never interleave. The other events only post their result or message to their own
 * LiveData.
 */
package com.selrivo.user.modules.apartment.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.selrivo.user.common.ui.viewmodel.BaseViewModel
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionFailure
import com.selrivo.user.modules.apartment.entity.SaveLikeImpressionSuccess
import com.selrivo.user.modules.apartment.entity.SocietyHelpListData
import com.selrivo.user.modules.apartment.events.engine.SocietyInfoCenterEngineEvents
import com.selrivo.user.modules.apartment.events.manager.SocietyInfoCenterManagerEvents
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.threading.IBusinessExecutor
import org.greenrobot.eventbus.Subscribe

class SocietyInfoCentreFragmentViewModel(eventbus: IEventbus, businessExecutor: IBusinessExecutor) :
    BaseViewModel(
        eventbus,businessExecutor
    ) {
    // A value set directly, as DeleteContactObserver does, is also kept as the latest help list.
    val helpListLiveData: MutableLiveData<SocietyHelpListData> = object : MutableLiveData<SocietyHelpListData>() {
        // Posted values also pass through setValue when LiveData applies them on the main thread,
        // so latestHelpList is written here as well.
        override fun setValue(value: SocietyHelpListData?) {
            latestHelpList = value
            super.setValue(value)
        }
    }
    /**
     * Null until the first list arrives. While it is null, updateContactLike falls back to
     * helpListLiveData.value.
     */
    private var latestHelpList: SocietyHelpListData? = null
    val saveLikeImpressionLiveData = MutableLiveData<SaveLikeImpressionSuccess>()
    val flatLiveData = MutableLiveData<Flat>()
    val messageLiveData = MutableLiveData<String>()
    val saveLikeImpressionFailureLiveData = MutableLiveData<SaveLikeImpressionFailure>()

    @Synchronized
    @Subscribe
    fun onGetSocietyInfoCenterDataSuccess(event: SocietyInfoCenterManagerEvents.ISocietyInfoCategoryListSuccessManagerEvent){
        Log.logger.log(TAG,"onGetSocietyInfoCenterDataSuccess")
        // Stored before posting, because postValue updates value only later on the main thread.
        // Without this, a like change arriving just after would edit the older list.
        latestHelpList = event.societyHelpListCategory
        helpListLiveData.postValue(event.societyHelpListCategory)
    }

    @Subscribe
    fun onGetSocietyInfoCenterDataFailure(event: SocietyInfoCenterManagerEvents
    .ISocietyInfoCategoryListFailureManagerEvent){
        Log.logger.log(TAG, "onGetSocietyInfoCenterDataFailure")
        messageLiveData.postValue(event.societyHelpListFailure)
    }

    @Subscribe
    fun onSaveLikeImpressionSuccess(event: SocietyInfoCenterManagerEvents.ISaveLikeImpressionSuccessManagerEvent){
        Log.logger.log(TAG, "onSaveLikeImpressionSuccess")
        saveLikeImpressionLiveData.postValue(event.saveLikeImpression())
    }

    @Subscribe
    fun onSaveLikeImpressionFailure(event: SocietyInfoCenterEngineEvents
    .ISaveLikeImpressionFailureEngineEvent){
        Log.logger.log(TAG,"onSaveLikeImpressionFailure")
        saveLikeImpressionFailureLiveData.postValue(event.saveLikeImpressionFailure())
        // Example: a failed like with like = true at category position 2 calls
        // updateContactLike(id, false, 2), which puts the contact back to not liked.
        val failure = event.saveLikeImpressionFailure()
        // Revert the optimistic like state of the contact
        updateContactLike(failure.contactId, !failure.like, failure.contactCategoryPosition)
    }

    @Synchronized
    fun updateContactLike(contactId:String, isLike:Boolean, contactCategoryPosition:Int) {
        // The private copy comes first because a value posted moments ago may not yet be in
        // helpListLiveData.value. If both are null, nothing is posted.
        val helpList = latestHelpList ?: helpListLiveData.value
        // A data-class copy is shallow, so the category list inside is still the same object. That
        // is why the list is turned into a new mutable list before it is changed.
        val editableHelpList = helpList?.copy()

        if (editableHelpList != null) {
            val categoryList = editableHelpList.societyHelpListData

            if (categoryList != null) {
                // contactCategoryPosition must be a valid index into the category list. An
                // out-of-range position throws IndexOutOfBoundsException here.
                val category = categoryList[contactCategoryPosition]

                // If the category has null contacts, this stays null, and the category is still
                // rebuilt and posted without change.
                val contactList = category.contacts?.toMutableList()

                // Every contact with a matching id is replaced in place. If no id matches, the
                // same data is posted again.
                contactList?.forEachIndexed { index, contact ->
                    if (contactId == contact.id) {
                        val updatedContact = contact.copy(like = isLike)
                        contactList[index] = updatedContact
                    }
                }

                //Create a copy of the immutable list to modify
                val updatedCategories = categoryList.toMutableList()

                // Update the category using copy
                val updatedCategory = category.copy(contacts = contactList)
                // The final value is built from the latest help list, so only
                // societyHelpListData changes and every other field keeps its current value.
                updatedCategories[contactCategoryPosition] = updatedCategory

                // Update the LiveData with the new SocietyHelpListData object
                val updatedHelpList = editableHelpList.copy(societyHelpListData = updatedCategories)
                // Set before posting so that a second like change made before this post lands
                // builds on this result.
                latestHelpList = updatedHelpList
                helpListLiveData.postValue(updatedHelpList)
            }
        }
    }

    companion object {
        private const val TAG = "SocietyInfoCentreViewModel"
    }
}
