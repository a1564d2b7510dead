/*
 * Shows a pop-up whose image and subtitle depend on an integer "screen_id" argument, and gives
 * click listeners for the create-profile button and the close icon a reference to this fragment.
 * onCreateView inflates the layout. onViewCreated then looks views up through requireView, so it
 * relies on that inflation having returned a view.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.profile.ui.listeners.community.DismissPopUpClickListener
import app.profile.ui.listeners.community.OpenResidentDirectoryClickListener
import com.selrivo.user.bah.R
import com.selrivo.user.common.ui.CommonBaseFragment

class CreateProfilePopUpFragment : CommonBaseFragment() {

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false for attachToRoot matters: the fragment framework adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.create_profile_popup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments and a missing key both give 0. For example, 2 picks ic_group_33687
        // with create_profile_subtitle2, while 0 or any value other than 1 or 2 falls to the else
        // pair.
        val screenID=arguments?.getInt("screen_id",0)?:0
        // This has no initializer, so Kotlin only compiles because every when branch assigns it
        // before it is read.
        val mainImageDrawbale: Int
        val subtitleTextStringRes: Int = when(screenID){
            1 ->{
                mainImageDrawbale = R.drawable.ic_group_33665
                R.string.create_profile_subtitle1
            }
            2 ->{
                mainImageDrawbale = R.drawable.ic_group_33687
                R.string.create_profile_subtitle2
            }
            else ->{
                mainImageDrawbale = R.drawable.ic_group_33686
                R.string.create_profile_subtitle0
            }
        }


        // If context is null, the let yields null and the image view gets a null drawable.
        requireView().findViewById<AppCompatImageView>(R.id.mainImage).setImageDrawable(context?.let {
            ContextCompat.getDrawable(
                it,
                mainImageDrawbale
            )
        })
        requireView().findViewById<AppCompatTextView>(R.id.subtitle).setText(resources.getString
            (subtitleTextStringRes))
        requireView().findViewById<AppCompatTextView>(R.id.createProfileButton).setOnClickListener(
            OpenResidentDirectoryClickListener(this))
        requireView().findViewById<AppCompatImageView>(R.id.closeIcon).setOnClickListener(
            DismissPopUpClickListener(this))

    }

}
