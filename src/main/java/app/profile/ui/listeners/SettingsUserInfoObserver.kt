/*
 * Redraws the settings screen each time a UserInfoLiveData snapshot arrives. A user with no flats
 * in either list is sent back to the splash screen. Otherwise the snapshot's profile and active
 * flat decide which sections are visible, the photo or name initial, the address, the passcode,
 * the completion meter and the plan badges. Regular flats are sorted with FlatComparator and, with
 * the nonMGFlats, turned into FlatTitle rows for a new FlatsAdapter. Results are written into
 * activity fields that later steps read back, so the order of the steps matters.
 */
package app.profile.ui.listeners

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.transition.TransitionManager
import app.text.AppHelpers
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.modules.shared.viewmodels.UserInfoLiveData
import com.selrivo.user.modules.userprofile.ui.FlatsAdapter
import com.selrivo.user.modules.userprofile.ui.SettingsActivity
import com.selrivo.user.modules.userprofile.ui.viewmodel.FlatTitle
import com.selrivo.user.utilities.CommonUtility
import com.selrivo.user.utilities.FlatComparator
import com.selrivo.user.utilities.GlideApp
import com.selrivo.user.utilities.KotlinUtils
import com.selrivo.user.utilities.logging.Log
import java.util.Collections

class SettingsUserInfoObserver(
    private val activity: SettingsActivity
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Null is ignored; a non-null value of another type makes the cast throw
        // ClassCastException.
        val userInfoLiveData = value as UserInfoLiveData?
        Log.d("SettingsActivity", "UserInfoLiveData: onChanged: ")
        if (userInfoLiveData != null) {
            val flats = userInfoLiveData.flats
            if (flats.isEmpty()) {
                val nonMGFlats = userInfoLiveData.nonMGFlats
                // When both flat lists are empty, or the nonMGFlats list is null, no flat remains,
                // so the app restarts at the splash screen.
                if (nonMGFlats == null || nonMGFlats.isEmpty()) {
                    val context = AppController.appContext
                    val splashIntent = Intent(
                        context,
                        SplashActivity::class.java
                    )
                    // finishAffinity closes this activity and those below it with the same
                    // affinity before splash starts. The method does not return here, so the
                    // bindings below still run on the finishing activity.
                    splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    activity.finishAffinity()
                    activity.startActivity(splashIntent)
                }
            }

            // The layout change is animated only while isRefreshing is false. Setting it to true
            // means later updates apply without a transition until something resets the flag.
            if (!activity.isRefreshing) {
                TransitionManager.beginDelayedTransition(activity.binding.mainLayout, null)
                activity.isRefreshing = true
            }

            activity.showProgress(false, null)

            // Set the userInfo object received from UserInfoLiveData
            val currentUserInfo = userInfoLiveData.userProfile
            // activeFlat is stored first because every visibility check below reads it from the
            // activity, not from the snapshot.
            activity.activeFlat = userInfoLiveData.activeFlat

            // Household section: loaded settings show it. Otherwise an error with es "2" hides it
            // and any other error shows it. With neither, its visibility is left as it was.
            if (activity.viewModel.householdSettings.value != null) {
                activity.binding.lHouseHold.root.show()
            } else if (activity.viewModel.householdError.value != null) {
                if (activity.viewModel.householdError.value?.es == "2") {
                    activity.binding.lHouseHold.root.hide()
                } else {
                    activity.binding.lHouseHold.root.show()
                }
            }

            if (activity.activeFlat != null) {
                // Flat settings: no active flat hides them and a real flat id shows them. Flat id
                // "-1" shows them unless tempFlatId is "-1" or "-2"; a null tempFlatId also shows
                // them, because null differs from both strings.
                if ("-1" == activity.activeFlat!!.flatId)
                    if ("-2" != activity.activeFlat?.tempFlatId && "-1" != activity.activeFlat?.tempFlatId) {
                        activity.binding.flatSettingsLayout.setVisibility(View.VISIBLE)
                    } else {
                        activity.binding.flatSettingsLayout.setVisibility(View.GONE)
                    }
                else
                    activity.binding.flatSettingsLayout.setVisibility(View.VISIBLE)
            } else {
                activity.binding.flatSettingsLayout.setVisibility(View.GONE)
            }


            // Flat options and their divider need a real active flat and a non-international user.
            // Any one of a null flat, flat id "-1" or an international user hides both.
            if (activity.activeFlat == null || "-1" == activity.activeFlat?.flatId || KotlinUtils.isInternationalUser()) {
                activity.binding.flatOptionsLayout.setVisibility(View.GONE)
                activity.binding.flatOptionsDivider.setVisibility(View.GONE)
            } else {
                activity.binding.flatOptionsLayout.setVisibility(View.VISIBLE)
                activity.binding.flatOptionsDivider.setVisibility(View.VISIBLE)
            }

            // Set the user name
            val cCode: String
            if (!TextUtils.isEmpty(currentUserInfo.getuCountryCode())) {
                cCode = currentUserInfo.getuCountryCode()
            } else {
                cCode = ""
            }
            val mail =
                currentUserInfo.email
            val phone =
                currentUserInfo.getuMobile()
            // userName is kept on the activity and shown in title case further down.
            activity.userName =
                currentUserInfo.getName()

            // Set the user image or text view if image is not available
            if (currentUserInfo.getImage() == null || currentUserInfo.getImage()!!.length <= 0) {
                activity.binding.tvNameInitial.setVisibility(View.VISIBLE)
                activity.binding.ivProfileImage.setVisibility(View.VISIBLE)
                activity.binding.ivProfileImage.setImageResource(2131232054)
                activity.binding.ivProfileImage.setOnClickListener(null)
                if (!TextUtils.isEmpty(currentUserInfo.getName())) {
                    // Only the first character is shown, with its case unchanged, e.g. "abc" shows
                    // "a". The isEmpty check above keeps substring from throwing on an empty name.
                    activity.binding.tvNameInitial.setText(
                        currentUserInfo.getName()!!.substring(
                            0,
                            1
                        )
                    )
                    activity.binding.tvNameInitial.setVisibility(View.VISIBLE)
                } else {
                    activity.binding.tvNameInitial.setVisibility(View.GONE)
                }
            } else {
                activity.binding.tvNameInitial.setVisibility(View.GONE)
                activity.binding.ivProfileImage.setVisibility(View.VISIBLE)
                // Glide shows the placeholder while loading and the error drawable if the load
                // fails. Only this branch makes the photo clickable.
                GlideApp.with(AppController.appContext)
                    .load(currentUserInfo.getImage())
                    .placeholder(2131232140).error(R.drawable.ic_default_image_error_person_gray)
                    .into(activity.binding.ivProfileImage)
                activity.binding.ivProfileImage.setOnClickListener(ProfileImageClickListener(activity, currentUserInfo))
            }

            if (currentUserInfo.address != null) {
                activity.binding.lHouseHold.addressLayout.setVisibility(View.VISIBLE)
                activity.binding.lHouseHold.tvAddress.setText(
                    currentUserInfo.address
                )
            } else {
                activity.binding.lHouseHold.addressLayout.setVisibility(View.GONE)
            }

            // The passcode is split after three characters, e.g. "123456" shows as "123 456". It
            // must have at least three characters, or substring(0, 3) throws.
            if (currentUserInfo.passcode != null) {
                activity.binding.ivResidentQr.show()
                activity.binding.passcodeLayout.setVisibility(View.VISIBLE)
                activity.binding.tvPasscode.setText(
                    currentUserInfo.passcode!!
                        .substring(0, 3) + " " + currentUserInfo.passcode!!
                        .substring(3)
                )
            } else {
                activity.binding.passcodeLayout.setVisibility(View.GONE)
                activity.binding.ivResidentQr.hide()
            }

            // For example, 40 gives "40%".
            val percentage = currentUserInfo.profileCompletionPercentage.toString() + "%"
            // Completion meter by percentage: 50 or below, negatives included, turns it red and
            // shows the edit-profile button. The next test can only match 100, which hides the
            // meter and shows the plain edit button. Everything else (51 to 99, or above 100)
            // turns it green. For example, 30 is red, 75 is green and 100 is hidden.
            if (currentUserInfo.profileCompletionPercentage <= 50 || currentUserInfo.profileCompletionPercentage == 0) {
                activity.binding.profileCompletionLayout.setVisibility(View.VISIBLE)
                activity.setEditProfileButtonVisible(true)
                activity.setEditButtonVisible(false)
                activity.binding.profileCompletionProgress.backgroundProgressBarColor = ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.light_red_progress_background
                    )
                activity.binding.profileCompletionProgress.progressBarColor = ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.red_progress
                    )
                activity.binding.tvProfileCompletion.setTextColor(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.red_text_color
                    )
                )
                activity.binding.tvProfileCompletion.setBackground(
                    ContextCompat.getDrawable(
                        activity.applicationContext,
                        R.drawable.test_notification_icon_background
                    )
                )
                activity.binding.tvProfileCompletion.setText(percentage)
                // Fills the ring to the percentage over 1000 ms; the green branch below does the
                // same.
                activity.binding.profileCompletionProgress.setProgressWithAnimation(
                    currentUserInfo.profileCompletionPercentage.toFloat(),
                    1000L
                )
            } else if (currentUserInfo.profileCompletionPercentage <= 50 || currentUserInfo.profileCompletionPercentage == 100) {
                activity.binding.profileCompletionLayout.setVisibility(View.GONE)
                activity.setEditProfileButtonVisible(false)
                activity.setEditButtonVisible(true)
            } else {
                activity.binding.profileCompletionLayout.setVisibility(View.VISIBLE)
                activity.setEditProfileButtonVisible(true)
                activity.setEditButtonVisible(false)
                activity.binding.profileCompletionProgress.backgroundProgressBarColor = ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.light_green_progress_background
                    )
                activity.binding.profileCompletionProgress.progressBarColor = ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.spec_green
                    )
                activity.binding.tvProfileCompletion.setTextColor(
                    ContextCompat.getColor(
                        activity.applicationContext,
                        R.color.spec_green
                    )
                )
                activity.binding.tvProfileCompletion.setBackground(
                    ContextCompat.getDrawable(
                        activity.applicationContext,
                        R.drawable.test_notification_icon_background_light_green
                    )
                )
                activity.binding.tvProfileCompletion.setText(percentage)
                activity.binding.profileCompletionProgress.setProgressWithAnimation(
                    currentUserInfo.profileCompletionPercentage.toFloat(),
                    1000L
                )
            }

            if (currentUserInfo.isUserProfileInfoAvailable()) {
                activity.binding.tvProfileIntro.setText(activity.getString(R.string.let_neighbours_discover_you))
            } else {
                activity.binding.tvProfileIntro.setText(
                    activity.getString(R.string.introduce_to_fellow_residents)
                )
            }

            // Hide flat-only sections when there is no active flat or it is a placeholder flat
            if (activity.activeFlat == null || "-1" == activity.activeFlat!!.flatId) {
                // This runs after the completion block, so with no real active flat the meter
                // stays hidden whatever the percentage. The else branch does not re-show
                // lPlanBadge; that is left to the plan block below.
                activity.binding.lPlanBadge.root.setVisibility(View.GONE)
                activity.binding.residentInfoLayout.setVisibility(View.GONE)
                activity.binding.profileCompletionLayout.setVisibility(View.GONE)
                activity.binding.residentActionsLayout.setVisibility(View.GONE)
            } else {
                activity.binding.residentInfoLayout.setVisibility(View.VISIBLE)
                activity.binding.residentActionsLayout.setVisibility(View.VISIBLE)
            }

            // A null name leaves the previous text in place.
            if (activity.userName != null) {
                activity.binding.tvUserName.setText(CommonUtility.toTitleCase(activity.userName))
            }

            // Process flats
            activity.flatList = flats
            if (flats != null) {
                // Collections.sort reorders flats in place. FlatComparator receives the active
                // flat id, or null when there is no active flat, to decide the order.
                Collections.sort(
                    flats,
                    FlatComparator(
                        if (activity.activeFlat != null) activity.activeFlat!!.flatId else null
                    )
                )
            }

            activity.isInitialised = true
            // flatTitles is cleared first so repeated updates do not stack duplicate rows. It is
            // then rebuilt from activity.flatList.
            activity.flatTitles.clear()
            if (activity.flatList != null) {
                for (single_flat in activity.flatList!!) {
                    // BUSINESS societies are titled by society name alone. Other flats pass
                    // building name, a space, flat name, a comma and space, and society name to
                    // AppHelpers.concatFiveStrings.
                    if ("BUSINESS" == single_flat.societyType) {
                        activity.flatTitles
                            .add(
                                FlatTitle(
                                    single_flat.societyName,
                                    single_flat
                                )
                            )
                    } else {
                        activity.flatTitles
                            .add(
                                FlatTitle(
                                    AppHelpers.concatFiveStrings(
                                        single_flat.buildingName,
                                        " ",
                                        single_flat.flatName, ", ",
                                        single_flat.societyName
                                    ),
                                    single_flat
                                )
                            )
                    }
                }
            }

            // nonMGFlats rows come after the sorted regular flats and are not sorted themselves.
            // They use the four-argument FlatTitle, with the flat in the third position and true
            // as the last argument.
            activity.nonMgFlatList = userInfoLiveData.nonMGFlats
            if (activity.nonMgFlatList != null) {
                if (activity.nonMgFlatList!!.isNotEmpty()) {
                    for (single_flat in activity.nonMgFlatList!!) {
                        activity.flatTitles
                            .add(
                                FlatTitle(
                                    CommonUtility.buildNonMGFlatAddress(
                                        single_flat
                                    ), null, single_flat, true
                                )
                            )
                    }
                }
            }

            // An adapter is made only when rows exist; with none, setAdapter(null) clears the
            // list. The adapter's active flat comes from currentUserInfo.activeFlat, not from
            // activity.activeFlat.
            if (activity.flatTitles.size > 0) {
                activity.flatsAdapter = FlatsAdapter(
                    currentUserInfo.activeFlat, activity.flatTitles,
                    activity.settingCallback
                )
                activity.binding.rvFlats.setAdapter(activity.flatsAdapter)
            } else {
                activity.binding.rvFlats.setAdapter(null)
            }

            // The plan section reads the global AppController.instance.userProfile, not this
            // snapshot's profile. International users and a missing plan status hide every plan
            // view, including both badges and the upgrade card.
            if (!KotlinUtils.isInternationalUser() && AppController.instance.userProfile?.combinedUserPlanStatus != null) {

                activity.binding.planLayout.setVisibility(View.VISIBLE)
                activity.binding.planDivider.setVisibility(View.VISIBLE)

                // Bind plan badges for the user's active plan
                KotlinUtils.bindPlanBadge(activity.binding.lPlanBadge, true)
                KotlinUtils.bindPlanBadge(activity.binding.lPlanBadgeToolbar, true)

                // Only non-premium users see the upgrade card.
                if (!KotlinUtils.isPremiumPlan()) {
                    activity.binding.lUpgradeToPremium.root.show()
                } else {
                    activity.binding.lUpgradeToPremium.root.hide()
                }
            } else {
                activity.binding.planLayout.setVisibility(View.GONE)
                activity.binding.planDivider.setVisibility(View.GONE)
                activity.binding.lPlanBadge.root.hide()
                activity.binding.lPlanBadgeToolbar.root.hide()
                activity.binding.lUpgradeToPremium.root.hide()
            }
        }
    }
}
