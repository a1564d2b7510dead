/*
 * Removes carousel or advertisement-campaign items whose action fails validation and returns a
 * copy of the container holding the items that remain. Each branch first collects items with an
 * invalid action type, then FEATURE items with an invalid call-to-action. Only then does it remove
 * both sets from data.items, which changes that list in place.
 */
package com.selrivo.user.utilities

import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES
import com.selrivo.user.modules.dashboard.entity.CarouselData
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.entity.isInvalidActionType
import com.selrivo.user.modules.dashboard.entity.isInvalidFeature
import com.selrivo.user.modules.notifications.entity.AdvertisementCampaignData

import kotlin.jvm.JvmStatic

object ActionTypeFilterUtils {

    // Filter out items with an invalid actionType or an invalid feature call-to-action
    @JvmStatic
    fun filterInvalidItems(data: Any?): Any? {
        // Any other input type, including null, yields null. A container whose items are null
        // comes back unchanged.
        return when (data) {
            is CarouselData -> {
                val items1 = data.items
                if (items1 == null) {
                    data
                } else {
                    val items = items1.filter {
                        isInvalidActionType(it.action?.type)
                    }.toMutableList()

                    // Example: items [A with an invalid type, B of type FEATURE with an invalid
                    // call-to-action, C valid] give items=[A] and calltoActionList=[B], and the
                    // copy keeps only [C].
                    val calltoActionList = items1.filter {
                        it.action?.type == ACTIONTYPES.FEATURE.name
                    }.filter {
                        isInvalidFeature(it.action?.calltoAction)
                    }.toMutableList()

                    // Remove all invalid items from the original items list
                    items1.removeAll(items)
                    items1.removeAll(calltoActionList)


                    // Return a new instance of CarouselData with the filtered items
                    data.copy(items = items1)
                }
            }
            is AdvertisementCampaignData -> {
                val items1 = data.items
                if (items1 == null) {
                    data
                } else {
                    val items = items1.filter { isInvalidActionType(it.action?.type) }.toMutableList()
                    val calltoActionList = items1.filter { it.action?.type == ACTIONTYPES.FEATURE.name }
                        .filter { isInvalidFeature(it.action?.calltoAction) && it.action?.actionId != FEATURES.BRAND_PAGE.name  }.toMutableList()
                    items1.removeAll(items)
items1.removeAll(calltoActionList)

                    data.copy(items = items1)
                }
            }
            else -> null
        }
    }
}
