/*
 * Fragment that shows an invite text with share and close controls, whose click listeners are
 * built with the fragment. The text comes from the ARG_PARAM argument, or from saved state when
 * there are no arguments, and is written back to saved state so it survives recreation.
 */
package com.selrivo.user.modules.visitors.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import app.visitors.guestinvite.listeners.ShareInviteClickListener
import app.visitors.guestinvite.listeners.ShareInvitePlayClickListener

class ShareAndInviteFriendsFragment : CommonBaseFragment()  {

    private var inviteText: String? = null
    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments take priority; when they are present, saved state is ignored, and a missing
        // key yields null either way.
        inviteText = if(arguments != null) {
        arguments?.getString(ARG_PARAM)
    }else {
        savedInstanceState?.let { if(it.containsKey(ARG_PARAM)) it.getString(ARG_PARAM) else null }
    }

    }
    /**
     * mView is set only here, so the lateinit property throws if read before the view exists; a
     * null inviteText leaves the text view empty.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?  {
                // Inflate the layout for this fragment
                mView = inflater.inflate(R.layout.fragment_invite_friend, container, false)
                mView.findViewById<LinearLayout>(R.id.llShare).setOnClickListener(ShareInvitePlayClickListener(this))
                mView.findViewById<ImageView>(R.id.closeCL).setOnClickListener(ShareInviteClickListener(this))
                mView.findViewById<TextView>(R.id.tvInviteTxt).text = inviteText

        return mView
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(ARG_PARAM, inviteText)
    }

    companion object {

        /**
         * Same key for the arguments bundle and the saved instance state.
         */
        const val ARG_PARAM = "param"

    }

}
