/*
 * Creates a new empty ArrayList of FrequentGuest on every call, so each caller fills its own list
 * and never shares it with another.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentGuest
import kotlin.jvm.internal.Lambda

class HouseholdFragmentFrequentGuestsListProvider : Lambda<ArrayList<FrequentGuest>>(0), () -> ArrayList<FrequentGuest> {

    override fun invoke(): ArrayList<FrequentGuest> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentFrequentGuestsListProvider()
    }
}
