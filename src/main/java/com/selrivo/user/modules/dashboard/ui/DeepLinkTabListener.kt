/*
 * Turns a deep-link callback into a HomeActivity tab switch by name; the moveTo argument is
 * ignored.
 */
package com.selrivo.user.modules.dashboard.ui

class DeepLinkTabListener(private val activity : HomeActivity) :
    Function2<String, String?, Unit> {
    override fun invoke(tab: String, moveTo: String?) {
        activity.selectTabByName(tab)

    }
}
