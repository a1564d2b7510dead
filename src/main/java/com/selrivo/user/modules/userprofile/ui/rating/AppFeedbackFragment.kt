/*
 * Shows an animated feedback prompt whose three views each get a listener built with this
 * fragment. param1 survives recreation because it is saved to the state bundle, and on restore the
 * saved value is read ahead of the fragment arguments.
 */
package com.selrivo.user.modules.userprofile.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.FragmentAppFeedbackBinding
import app.ui.rating.listeners.AppFeedbackCloseListener
import app.ui.rating.listeners.AppFeedbackEmailListener
import app.ui.rating.listeners.AppFeedbackNotNowListener

class AppFeedbackFragment : CommonBaseFragment() {
    // TODO: Rename and change types of parameters
    var param1: String? = null

    /**
     * Assigned in onCreateView; any access before that throws.
     */
    lateinit var binding: FragmentAppFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins. getString returns null for a missing key, so the arguments are the
        // fallback.
        param1 = savedInstanceState?.getString(ARG_PARAM1) ?: arguments?.getString(ARG_PARAM1)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root for the framework to attach.
        binding = FragmentAppFeedbackBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Glide ties this load to the fragment's lifecycle, and asGif plays the drawable as an
        // animation.
        Glide.with(this).asGif().load(R.drawable.app_rating_feedback).into(binding.imageviewRating)

        // negativeButton takes the email listener, and positiveButton takes the not-now listener.
        binding.negativeButton.setOnClickListener(AppFeedbackEmailListener(this))
        binding.closeImageView.setOnClickListener(AppFeedbackCloseListener(this))
        binding.positiveButton.setOnClickListener(AppFeedbackNotNowListener(this))

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written when param1 is null, so the next restore falls back to the arguments.
        param1?.let { outState.putString(ARG_PARAM1, it) }
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
    }
}
