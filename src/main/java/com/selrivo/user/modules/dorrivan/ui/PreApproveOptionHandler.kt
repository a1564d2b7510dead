/*
 * Attaches click listener objects, each given this handler, to the once and frequent choices of
 * the pre-approval option layout. The owner passes in callBack and the binding, and the handler
 * keeps no state of its own.
 */
package com.selrivo.user.modules.dorrivan.ui

import com.selrivo.user.databinding.LayoutPreapprovalOptionBinding

import app.dorrivan.listeners.PreApproveOnceClickListener
import app.dorrivan.listeners.PreApproveFrequentlyClickListener

class PreApproveOptionHandler(
    val callBack: PreApproveOptionCallBack,
    val binding: LayoutPreapprovalOptionBinding
) {

    interface PreApproveOptionCallBack {
        fun onOnceClick()
        fun onFrequentlyClick()
    }

    init {
        binding.apply {
            allowOnceLabel.setOnClickListener(PreApproveOnceClickListener(this@PreApproveOptionHandler))
            allowFrequentLayout.setOnClickListener(PreApproveFrequentlyClickListener(this@PreApproveOptionHandler))
        }
    }
}
