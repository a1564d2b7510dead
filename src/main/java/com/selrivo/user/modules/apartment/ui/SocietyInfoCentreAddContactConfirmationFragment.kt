/*
 * Dialog that inflates the confirmation layout, fills its title from the contact passed in its
 * arguments, and hands this fragment to the listener on each of its two buttons.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.apartment.listeners.SocietyInfoAddContactDismissListener
import app.apartment.listeners.SocietyInfoAddContactOpenListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseDialogFragment
import com.selrivo.user.modules.apartment.entity.ContactDetails

/**
 * Thanks the resident for the contact just added, and offers to add another.
 */
class SocietyInfoCentreAddContactConfirmationFragment : CommonBaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.society_contact_add_confirmation, container, false)
        // Null when there are no arguments or no entry under "contactData".
        val contact: ContactDetails? = arguments?.getParcelable("contactData")
        // With no contact, the title keeps the layout's own text; otherwise the category fills the
        // contact_added format string.
        contact?.let {
            view.findViewById<TextView>(R.id.title).text = getString(R.string.contact_added, it.category)
        }
        // What each button does is decided by the listener class, which receives this fragment.
        view.findViewById<View>(R.id.layout_positive_button).setOnClickListener(SocietyInfoAddContactOpenListener(this))
        view.findViewById<View>(R.id.layout_negative_button).setOnClickListener(SocietyInfoAddContactDismissListener(this))
        return view
    }
}
