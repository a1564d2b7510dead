/*
 * Shows a description and an action label taken from the fragment arguments, or from saved state
 * when there are no arguments, and attaches click listeners to the action layout and the close
 * icon. Both texts are written back on save so that an instance recreated without arguments can
 * restore them.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment

import flats.ui.listeners.AvailServiceClickListener
import flats.ui.listeners.AvailServiceRetryClickListener

class AvailServiceFragment : CommonBaseFragment() {
    var content: String? = null
    private var actionText: String? = null
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments win: when they are present the saved state is not read at all, even if it
        // holds both keys.
        if (arguments != null) {
            content = arguments?.getString("content")
            actionText = arguments?.getString("action_text")
        } else if (savedInstanceState != null && savedInstanceState.containsKey("content")) {
            // Restore the texts saved in onSaveInstanceState
            content = savedInstanceState.getString("content")
            actionText = savedInstanceState.getString("action_text")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mView = inflater.inflate(R.layout.fragment_make_your_avail, container, false)
        // A null text leaves the layout's own default text in place rather than clearing it.
        content?.let { mView.findViewById<AppCompatTextView>(R.id.descTitle).text = content }
        actionText?.let { mView.findViewById<AppCompatTextView>(R.id.addYourHomeButton).text = actionText }
        // Each listener is built with this fragment as its only argument.
        mView.findViewById<LinearLayout>(R.id.addYourHomeLayout).setOnClickListener(AvailServiceClickListener(this))
        mView.findViewById<ImageView>(R.id.close).setOnClickListener(AvailServiceRetryClickListener(this))
        return mView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Both keys are written even when null, and onCreate checks only for the "content" key
        // before restoring both.
        outState.putString("content", content)
        outState.putString("action_text", actionText)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
