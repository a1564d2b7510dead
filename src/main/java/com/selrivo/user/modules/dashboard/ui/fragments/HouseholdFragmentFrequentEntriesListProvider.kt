/*
 * Creates a new empty ArrayList of FrequentEntry on every call, so each caller fills its own list
 * and never shares it with another.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.dorrivan.ui.pojo.FrequentEntry
import kotlin.jvm.internal.Lambda

class HouseholdFragmentFrequentEntriesListProvider : Lambda<ArrayList<FrequentEntry>>(0), () -> ArrayList<FrequentEntry> {

    override fun invoke(): ArrayList<FrequentEntry> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentFrequentEntriesListProvider()
    }
}
