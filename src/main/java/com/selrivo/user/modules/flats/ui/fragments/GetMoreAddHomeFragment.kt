/*
 * Shows the add-your-home prompt screen. onCreateView inflates the layout, sends taps on the close
 * icon to the activity's back handling and attaches a click listener to the add-home layout.
 * viewCache is emptied on refreshContent and again when the view is torn down.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment

class GetMoreAddHomeFragment: CommonBaseFragment() {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * This is cleared in onDestroyView, so no views from a destroyed hierarchy are held past it.
     */
    val viewCache = mutableMapOf<Int, View>()

    lateinit var mView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mView = inflater.inflate(R.layout.fragment_get_more_add_your_home, container, false)

        mView.findViewById<LinearLayout>(R.id.addYourHomeLayout)
            .setOnClickListener { }

        mView.findViewById<ImageView>(R.id.close)
            .setOnClickListener { activity?.onBackPressed() }

        return mView
    }

    /** Drops the cached views so the next lookups read the current layout. */
    fun refreshContent() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
