package com.selrivo.user.modules.dashboard.ui.fragments

import kotlin.jvm.internal.Lambda

class HouseholdFragmentFrequentGuests2 : Lambda<ArrayList<Any>>(0), () -> ArrayList<Any> {

    /**
     * Returns a new empty list on every call, so callers never share one.
     */
    override fun invoke(): ArrayList<Any> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentFrequentGuests2()
    }
}
