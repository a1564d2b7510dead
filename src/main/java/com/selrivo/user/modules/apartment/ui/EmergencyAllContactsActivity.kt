/*
 * Hosts AllContactsFragment in fragmentContainer as a standalone screen, with newIntent building a
 * plain intent that carries no extras.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.bah.R
import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmergencyAllContactsActivity : Hilt_EmergencyAllContactsActivity() {
    private val viewModel: ContactsViewModel by lazy { ViewModelProvider(this).get(ContactsViewModel::class.java) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentLayout(R.layout.activity_emergency_all_contacts)

        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // the one already added, so adding again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, AllContactsFragment())
                .commit()
        }
    }

    override fun injectDependencies() {}
    companion object {
        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, EmergencyAllContactsActivity::class.java)
        }
    }
}
