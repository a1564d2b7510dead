/*
 * Reloads the contact list fragment's contacts each time it runs.
 */
package app.apartment.listeners

import com.selrivo.user.modules.apartment.ui.SocietyInfoContactListFragment

internal class SocietyInfoContactListRefreshTask(private val fragment: SocietyInfoContactListFragment) : Runnable {
    override fun run() {
        fragment.loadContacts()
    }
}
