package com.selrivo.user.common.navigation.model

import androidx.fragment.app.FragmentActivity

import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.dorrivan.entity.PreApproveData

/**
 * Use Whenever Navigate to EditFrequentGuest Screen
 * @param source Derived Which Screen Navigate Form
 * @param context Send FragmentActivity
 * @param startDate pass Start Date
 * @param endDate pass End Date
 * @param preApproveData data to update and edit
 * @param gatheringId id of the gathering
 * @param flat flat data
 */
data class EditFrequentGuestModel(
    override val source:String,
    override val context: FragmentActivity,
    val startDate: Long,
    val endDate: Long,
    var preApproveData: PreApproveData?,
    val gatheringId: String?,
    val flat: Flat?
):NavigationModel(source,context){
    /**
     * Builds the model with preApproveData set to null. That property is a var, so it can still be
     * assigned after construction.
     */
    constructor(
        source: String,
        context: FragmentActivity,
        startDate: Long,
        endDate: Long,
        gatheringId: String?,
        flat: Flat?,
    ) : this(source, context, startDate, endDate, null, gatheringId, flat)

    /**
     * Returns the context given to either constructor, unchanged.
     */
    override fun getActivity(): FragmentActivity {
        return context
    }
}
