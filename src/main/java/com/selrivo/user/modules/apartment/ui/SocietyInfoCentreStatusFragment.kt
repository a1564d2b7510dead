/*
 * Inflates the society_info_centre_status layout and passes clicks on its societyInfoCentreStatus
 * card to a SocietyInfoCentreStatusClickListener that receives this fragment.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment

import app.apartment.listeners.SocietyInfoCentreStatusClickListener

class SocietyInfoCentreStatusFragment : CommonBaseFragment(){

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.society_info_centre_status, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain this card. Otherwise the lookup gives null and the next line
        // throws NullPointerException.
        val clickableLayout = view.findViewById<CardView>(R.id.societyInfoCentreStatus)
        clickableLayout.setOnClickListener(SocietyInfoCentreStatusClickListener(this))
    }

    companion object {
        const val defaultIndex = 0
    }
}
