/*
 * Shows the app rating prompt and, unless it was opened from the profile menu, moves the next
 * prompt four months ahead. The same timestamp goes into the app config and into
 * SaveRatingRunnable, which runs on the activity view model's executor. Both arguments are saved
 * to the state bundle and restored ahead of the fragment arguments.
 */
package com.selrivo.user.modules.userprofile.ui.rating

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel
import app.background.tasks.SaveRatingRunnable
import app.ui.rating.listeners.AppRatingCloseListener
import app.ui.rating.listeners.AppRatingPlayStoreOpenListener
import app.ui.rating.listeners.AppRatingSubmitListener
import com.selrivo.user.databinding.FragmentAppRatingBinding

import java.util.Calendar
import java.util.Date

class AppRatingFragment : CommonBaseFragment() {
    // TODO: Rename and change types of parameters
    var param1: String? = null
    /**
     * Null when neither the state bundle nor the arguments supply it; the check below treats null
     * like false.
     */
    private var isFromProfileMenu: Boolean? = null
    lateinit var binding: FragmentAppRatingBinding

    /**
     * Scoped to the activity so it is shared with that activity's other fragments. Being lazy, it
     * calls requireActivity only on first use.
     */
    val viewModel by lazy {
        ViewModelProvider(requireActivity())[CommonBaseViewModel::class.java]
    }
    val appConfig by lazy {
        AppController.getInstance().appConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        param1 = savedInstanceState?.getString(ARG_PARAM1) ?: arguments?.getString(ARG_PARAM1)
        // getBoolean returns false for a missing key, so whenever the saved bundle is non-null the
        // arguments are not read.
        isFromProfileMenu = savedInstanceState?.getBoolean(ARG_PARAM2) ?: arguments?.getBoolean(ARG_PARAM2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppRatingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Glide.with(this).asGif().load(R.drawable.app_rating_gif).into(binding.imageviewRating)
        // Null and false both record a new rating date. Only true skips this, so opening the
        // prompt from the menu leaves the stored schedule as it was.
        if (isFromProfileMenu != true) {
            appConfig.lastAppRatingVersion = "4.2.0"
            val date = Date()
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Calendar clamps the day: run on 31 October, four months on lands on the last day of
            // February.
            calendar.add(Calendar.MONTH, 4)
            date.time = calendar.timeInMillis
            // time is epoch milliseconds, taken four months on.
            val time = date.time
            // The config and the background save get the same timestamp and version string.
            appConfig.ratingTriggerDate = time
            viewModel.businessExecutor.execute(SaveRatingRunnable(time, "4.2.0"))
        }
        binding.positiveButton.setOnClickListener(AppRatingPlayStoreOpenListener(this))
        binding.negativeButton.setOnClickListener(AppRatingSubmitListener(this))
        binding.closeImageView.setOnClickListener(AppRatingCloseListener(this))
    }

    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        param1?.let { outState.putString(ARG_PARAM1, it) }
        // Skipped when null; on restore, the missing key then reads as false.
        isFromProfileMenu?.let { outState.putBoolean(ARG_PARAM2,it) }
    }
}
