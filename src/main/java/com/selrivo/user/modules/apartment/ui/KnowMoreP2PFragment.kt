/*
 * A static screen that inflates its layout and gives the okay button and the close icon their own
 * listener classes. Each listener receives the fragment instance.
 */
package com.selrivo.user.modules.apartment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import app.apartment.listeners.KnowMoreP2PBackClickListener
import app.apartment.listeners.KnowMoreP2PClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment

class KnowMoreP2PFragment : CommonBaseFragment() {

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_p2p_feature_know_more, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The okay button and the close icon get different listener classes, so each can act on
        // its own.
        val okBtn: AppCompatTextView = requireView().findViewById(R.id.okay_button)
        okBtn.setOnClickListener(KnowMoreP2PBackClickListener(this@KnowMoreP2PFragment))
        val closeBtn: ImageView = requireView().findViewById(R.id.closeImageView)
        closeBtn.setOnClickListener(KnowMoreP2PClickListener(this@KnowMoreP2PFragment))
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
