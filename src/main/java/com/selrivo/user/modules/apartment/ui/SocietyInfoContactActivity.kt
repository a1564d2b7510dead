/*
 * Activity whose onCreate hosts a SocietyInfoContactListFragment under that same tag, placed with
 * replaceFragment.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle

import com.selrivo.user.lib.BasicActivity

class SocietyInfoContactActivity : BasicActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragment = SocietyInfoContactListFragment()
        replaceFragment(fragment, "SocietyInfoContactListFragment", false, false)
    }
}
