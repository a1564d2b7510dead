/*
 * Creates a new empty ArrayList of Dhelp on every call, so each caller gets its own mutable list
 * to fill.
 */
package com.selrivo.user.modules.dashboard.ui.fragments

import com.selrivo.user.modules.elvedex.entity.Dhelp
import kotlin.jvm.internal.Lambda

class HouseholdFragmentDhelpListProvider : Lambda<ArrayList<Dhelp>>(0), () -> ArrayList<Dhelp> {

    override fun invoke(): ArrayList<Dhelp> {
        return ArrayList()
    }

    companion object {
        @JvmField
        val INSTANCE = HouseholdFragmentDhelpListProvider()
    }
}
