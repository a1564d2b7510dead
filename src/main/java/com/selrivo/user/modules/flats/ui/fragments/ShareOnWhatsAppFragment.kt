/*
 * Shows a share-on-WhatsApp panel. Its share button and close icon each pass clicks to a listener
 * object built with this fragment.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import flats.ui.listeners.ShareOnWhatsAppClickListener
import flats.ui.listeners.ShareOnWhatsAppRetryClickListener

class ShareOnWhatsAppFragment : CommonBaseFragment() {
    /**
     * Emptied in onDestroyView, so views from a destroyed layout are not kept.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reassigned on every onCreateView. Because mView is lateinit, reading it before the first
        // call throws.
        mView = inflater.inflate(R.layout.fragment_share_on_whatsapp,container,false)
        val button = mView.findViewById<AppCompatButton>(R.id.shareOnWhatsAppButton)
        button.setOnClickListener (ShareOnWhatsAppClickListener(this))
        val close = mView.findViewById<ImageView>(R.id.close)
        // The close icon's clicks go to ShareOnWhatsAppRetryClickListener.
        close.setOnClickListener(
            ShareOnWhatsAppRetryClickListener(this)
        )
        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }


    companion object {

        const val DEFAULT_REQUEST_CODE = 0
    }

}
