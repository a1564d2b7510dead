/*
 * Renders a loaded ProfileData onto the resident view fragment, or hands it to the view model's
 * selfProfileData when it is the signed-in user's own profile. For another resident it fills each
 * section, showing or hiding it by whether its data is present, and stores the profile, the first
 * flat's intercom status and the valid social profiles on the fragment as shared state. It
 * attaches ProfileImageClickListener, ViewedResidentWebsiteClickListener and
 * CallResidentClickListener, the last only when the first flat is OPTED_IN. The profession and
 * interest sections must be settled before the other-info card, whose visibility is read back from
 * them.
 */
package app.profile.ui.listeners.community

import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.loadImageWithDefaults
import com.selrivo.user.common.extensions.setTextOrHide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.userprofile.entity.ErrorHandlerData
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.ui.communityprofile.ResidentProfileViewFragment
import app.text.AppHelpers
import com.selrivo.user.utilities.CommonUtility

public class ViewedResidentProfileObserver(private val fragment: ResidentProfileViewFragment): Observer<ProfileData> {
    override fun onChanged(profiledata: ProfileData) {
        // Clears the error state on every emission before branching, so it also runs for the
        // user's own profile; setValue is synchronous and needs the main thread, where LiveData
        // observers are called.
        fragment.residentActivityViewModel.errorHandlerData.setValue(ErrorHandlerData(false, null))
        // If no user profile is loaded the right side is null, so a non-null uid takes the
        // other-resident branch and a null uid takes the self branch.
        when (profiledata.uid == AppController.getInstance().userProfile?.userid) {
            false -> {
                // Kept on the fragment so code holding the fragment reads the profile now on
                // screen.
                fragment.profileData = profiledata
                (fragment.findCachedViewById(R.id.mainLayout) as ConstraintLayout).show()
                // With no image URL, the image load and its click listener are both skipped, and
                // the view keeps whatever it had.
                profiledata.profileImage?.let {
                    (fragment.findCachedViewById(R.id.user_icon) as CircularImageView).loadImageWithDefaults(
                        profileUrl = it,
                        transformations = listOf(CenterCrop(), CircleCrop())
                    )
                    (fragment.findCachedViewById(R.id.user_icon) as CircularImageView)
                        .setOnClickListener(
                            ProfileImageClickListener(
                                fragment,
                                profiledata
                            )
                        )
                }
                // With no name the name view is left unchanged; with salutation "Dr" and name
                // "Sam" it shows "Dr Sam", and a missing salutation shows the name alone.
                profiledata.name?.let {
                    val salutation = profiledata.salutation ?: ""
                    (fragment.findCachedViewById(R.id.user_name) as AppCompatTextView).text =
                        when (salutation.isNotEmpty()) {
                            true -> AppHelpers.concatThreeStrings(salutation," ",it)
                            else -> it
                        }
                }

                // Null or empty flats hide the intercom card and its divider together; the flat
                // name and occupancy below are hidden through setTextOrHide when the first flat or
                // its value is absent.
                if (profiledata.flats.isNullOrEmpty()) {
                    (fragment.findCachedViewById(R.id.intercom_card) as ConstraintLayout).hide()
                    (fragment.findCachedViewById(R.id.divider) as AppCompatTextView).hide()
                } else {
                    (fragment.findCachedViewById(R.id.intercom_card) as ConstraintLayout).show()
                    (fragment.findCachedViewById(R.id.divider) as AppCompatTextView).show()
                }

                (fragment.findCachedViewById(R.id.flatName) as AppCompatTextView).setTextOrHide(profiledata.flats?.getOrNull(0)?.name)
                (fragment.findCachedViewById(R.id.occupancy) as AppCompatTextView).setTextOrHide(profiledata.flats?.getOrNull(0)?.occupancyInfo)
                // The about text is parsed as HTML; null or empty hides the view.
                when (profiledata.about.isNullOrEmpty()) {
                    true -> {
                        (fragment.findCachedViewById(R.id.about) as AppCompatTextView).hide()
                    }
                    else -> {
                        (fragment.findCachedViewById(R.id.about) as AppCompatTextView).show()
                        (fragment.findCachedViewById(R.id.about) as AppCompatTextView).text =
                            CommonUtility.fromHtml(profiledata.about)
                    }
                }

                (fragment.findCachedViewById(R.id.website) as AppCompatTextView).setTextOrHide(profiledata.website)
                (fragment.findCachedViewById(R.id.website) as AppCompatTextView).paint?.isUnderlineText =
                    true
                (fragment.findCachedViewById(R.id.website) as AppCompatTextView)
                    .setOnClickListener(ViewedResidentWebsiteClickListener(fragment))

                // The first flat's intercom status is stored on the fragment and then drives the
                // call button's state; no flats give null.
                fragment.pendingMessage =
                    profiledata.flats?.getOrNull(0)?.intercomStatus
                // True means unavailable: the status is missing or not exactly OPTED_IN, with case
                // compared, so any other casing counts as unavailable.
                when (fragment.pendingMessage.isNullOrEmpty() || !fragment.pendingMessage.equals(
                    SelriVoConstant.IntercomStatus.OPTED_IN.toString(), ignoreCase = false
                )
                ) {
                    // Available: a green call icon tinted white, a pale teal button, the available
                    // text, and a click listener that starts the call flow.
                    false -> {
                        // A fragment without a context yields no drawable, and the button then
                        // gets no left icon.
                        var drawable = fragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_call_green_1
                            )
                        }
                        // The white tint is applied only when both the context and the drawable
                        // exist.
                        fragment.context?.let {
                            ContextCompat.getColor(
                                it,
                                com.selrivo.adsdk.R.color.white
                            )
                        }
                            ?.let { drawable?.setTint(it) }
                        (fragment.findCachedViewById(R.id.status_button) as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            drawable,
                            null,
                            null,
                            null
                        )
                        (fragment.findCachedViewById(R.id.status_desc) as TextView).text =
                            fragment.getString(R.string.available_for_call)
                        (fragment.findCachedViewById(R.id.status_button) as TextView).backgroundTintList =
                            fragment.context?.let {
                                // Without a context the tint list assigned to the button is null.
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.pale_teal
                                    )
                                )
                            }
                        (fragment.findCachedViewById(R.id.status_button) as TextView)
                            .setOnClickListener(
                                CallResidentClickListener(
                                    fragment, profiledata
                                )
                            )
                    }
                    // Unavailable: a grey call icon tinted white, a hint-coloured button and the
                    // not-available text.
                    true -> {
                        // As in the available branch, a missing context leaves the button without
                        // an icon.
                        var disabledDrawable = fragment.context?.let {
                            ContextCompat.getDrawable(
                                it,
                                R.drawable.ic_call_disabled_grey
                            )
                        }
                        // The tint is applied only when both the context and the drawable exist.
                        fragment.context?.let {
                            ContextCompat.getColor(
                                it,
                                com.selrivo.adsdk.R.color.white
                            )
                        }
                            ?.let { disabledDrawable?.setTint(it) }

                        (fragment.findCachedViewById(R.id.status_button) as TextView).setCompoundDrawablesWithIntrinsicBounds(
                            disabledDrawable,
                            null,
                            null,
                            null
                        )
                        (fragment.findCachedViewById(R.id.status_button) as TextView).backgroundTintList =
                            fragment.context?.let {
                                // Without a context the tint list assigned to the button is null.
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        it,
                                        R.color.hint_color_new
                                    )
                                )
                            }
                        (fragment.findCachedViewById(R.id.status_desc) as TextView).text =
                            fragment.getString(R.string.not_available_for_call)
                    }
                }
                // Profession and specialization are joined: "Doctor" and "Cardiology" give "Doctor
                // - Cardiology", only one of them gives that one alone, and neither gives an empty
                // string.
                var showProfession = ""
                when (!profiledata.profession.isNullOrEmpty()) {
                    true -> {
                        // Both values are known to be non-empty here, so the !! casts cannot fail.
                        when (!profiledata.specialization.isNullOrEmpty()) {
                            true -> {
                                showProfession =
                                    AppHelpers.concatThreeStrings(
                                        profiledata.profession!!,
                                        " - ",
                                        profiledata.specialization!!
                                    )}
                            // Only the profession is present.
                            false -> showProfession = profiledata.profession!!
                        }
                    }
                    // No profession, so the specialization is used if present, otherwise the
                    // result stays empty.
                    false -> {
                        showProfession =
                            when (profiledata.specialization.isNullOrEmpty()) {
                                true -> ""
                                else -> profiledata.specialization!!
                            }
                    }
                }
                // An empty result hides the whole profession row instead of showing a blank.
                if (showProfession.isNotEmpty()) {
                    (fragment.findCachedViewById(R.id.profession_view) as LinearLayout).show()
                    (fragment.findCachedViewById(R.id.profession) as AppCompatTextView).setTextOrHide(showProfession)
                } else {
                    (fragment.findCachedViewById(R.id.profession_view) as LinearLayout).hide()
                }

                // Null or empty interests hide the interest row.
                when (!profiledata.interests.isNullOrEmpty()) {
                    true -> {
                        (fragment.findCachedViewById(R.id.interest_view) as LinearLayout).show()
                        (fragment.findCachedViewById(R.id.interest__group) as ChipGroup).removeAllViews()
                        profiledata.interests?.forEach {
                            // Inflated against the group so it gets its layout params, but not
                            // attached, because it is added after styling.
                            val chipInterest =
                                fragment.layoutInflater.inflate(
                                    R.layout.layout_chip_interest,
                                    fragment.findCachedViewById(R.id.interest__group) as ChipGroup,
                                    false
                                ) as Chip
                            chipInterest.text = it
                            // Not checkable, so tapping a chip does not toggle it.
                            chipInterest.isCheckable = false
                            // Colours are set only while a context is available; the inner it
                            // shadows the interest text, which has already been used.
                            fragment.context?.let { it ->
                                chipInterest.chipBackgroundColor =
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.chip_bg_color
                                        )
                                    )
                                chipInterest.setTextColor(
                                    ColorStateList.valueOf(
                                        ContextCompat.getColor(
                                            it,
                                            R.color.charcoal_grey
                                        )
                                    )
                                )
                            }
                            (fragment.findCachedViewById(R.id.interest__group) as ChipGroup)
                                .addView(chipInterest)
                        }
                    }
                    else -> {
                        (fragment.findCachedViewById(R.id.interest_view) as LinearLayout).hide()
                    }
                }
                // These three views are read back after the profession and interest rows have been
                // settled above.
                val professionLayout = fragment.findCachedViewById(R.id.profession_view) as LinearLayout
                val interestLayout = fragment.findCachedViewById(R.id.interest_view) as LinearLayout
                val otherInfoLayout = fragment.findCachedViewById(R.id.user_other_info) as CardView

                // The other-info card is shown if either the profession row or the interest row is
                // visible, and hidden only when both are hidden.
                if (professionLayout.visibility == View.VISIBLE || interestLayout.visibility == View.VISIBLE) {
                    otherInfoLayout.show()
                }
                else{
                    otherInfoLayout.hide()
                }
                //if either is visible then show it otherwise hide
                val validSocialProfiles = profiledata.socialProfile?.filter { !it.profileUrl.isNullOrEmpty() }
                // Entries whose profileUrl is null or empty are dropped first; if none remain, or
                // the list is null, the social card is hidden.
                if (validSocialProfiles.isNullOrEmpty()) {
                    (fragment.findCachedViewById(R.id.social_media_view) as CardView).hide()
                } else {
                    (fragment.findCachedViewById(R.id.social_media_view) as CardView).show()
                    // The fragment's list is refilled in place rather than replaced, then the
                    // adapter is told to redraw all rows.
                    fragment.socialProfiles.clear()
                    fragment.socialProfiles.addAll(validSocialProfiles)
                    fragment.socialProfileAdapter.notifyDataSetChanged()
                }
            }

            // For the user's own profile none of the view updates run; postValue hands the data to
            // selfProfileData asynchronously.
            true -> {
                //Self Profile
                fragment.residentActivityViewModel.selfProfileData.postValue(profiledata)
            }
        }
    }

}
