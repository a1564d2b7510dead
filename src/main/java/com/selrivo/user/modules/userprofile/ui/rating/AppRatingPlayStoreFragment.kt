/*
 * Shows a prompt asking the user to rate the app. The layout is inflated in onCreateView, then
 * onViewCreated plays an animated image and hands the rate, close and later actions to listener
 * objects, each of which receives this fragment. A single string, param1, survives recreation
 * because onCreate reads it and onSaveInstanceState writes it back.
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
import com.selrivo.user.databinding.FragmentAppRatingPlaystoreBinding
import app.ui.rating.listeners.AppRatingPlayStoreCloseListener
import app.ui.rating.listeners.AppRatingPlayStoreLaterListener
import app.ui.rating.listeners.AppRatingPlayStoreRateListener

class AppRatingPlayStoreFragment : CommonBaseFragment() {

    var param1: String? = null


    private lateinit var binding : FragmentAppRatingPlaystoreBinding

    /**
     * Scoped to the hosting activity, so other fragments of that activity get this same instance
     * from ViewModelProvider. It is created on first access, which needs the fragment to be
     * attached.
     */
    val commonBaseViewModel: CommonBaseViewModel by lazy {
        ViewModelProvider(requireActivity()).get(CommonBaseViewModel::class.java)
    }

    val appConfig by lazy {
        AppController.getInstance().appConfig
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value takes precedence over the argument, so after recreation the last saved
        // param1 is used. If neither exists, param1 stays null and nothing is saved for it.
        param1 = savedInstanceState?.getString("param1") ?: arguments?.getString("param1")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAppRatingPlaystoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        param1?.let {
            outState.putString("param1", it)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // asGif makes Glide decode the drawable as an animated GIF, and with(this) ties the load
        // to this fragment's lifecycle.
        Glide.with(this).asGif().load(R.drawable.app_rating_playstore).into(binding.imageviewRating)

        binding.positiveButton.setOnClickListener(AppRatingPlayStoreRateListener(this))
        binding.closeImageView.setOnClickListener(AppRatingPlayStoreCloseListener(this))
        binding.negativeButton.setOnClickListener(AppRatingPlayStoreLaterListener(this))
    }

    companion object
}
