/*
 * Routes a feature call-to-action string to a screen: handleCallToAction matches it to a FEATURES
 * constant and either starts an Activity or passes a Fragment to one of four helpers that edit the
 * activity's supportFragmentManager. Each helper first looks up the fragment by tag and returns
 * early when one is already visible or added, so a repeated call does not stack a copy. The flat,
 * type and subType arguments supply the ids and flags the branches read, and several branches open
 * nothing when a value they need is null. Every fragment branch catches and logs exceptions, and
 * two branches also post a metrics event through trackAction.
 */
package com.selrivo.user.utilities

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.text.AppHelpers
import com.google.gson.JsonElement
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.navigation.model.EcomRetailModel
import com.selrivo.user.common.navigation.util.FeatureNavigation
import com.selrivo.user.modules.apartment.ui.EmergencyAllContactsActivity
import com.selrivo.user.modules.apartment.ui.EmergencyContactsActivity
import com.selrivo.user.modules.apartment.ui.NoticeRedirectionUtil
import com.selrivo.user.modules.apartment.ui.NoticeScreenReference
import com.selrivo.user.modules.apartment.ui.ResDirCatalogActivity
import com.selrivo.user.modules.apartment.ui.SocietyInfoCentreActivity
import com.selrivo.user.modules.dashboard.entity.FEATURES
import com.selrivo.user.modules.dashboard.ui.MultipleVisitorFragment
import com.selrivo.user.modules.dashboard.ui.fragments.VisitorPreapproveFragment
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.elvedex.ui.CovidSafetyMeterActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileEnhancedActivity
import com.selrivo.user.modules.elvedex.ui.DailyHelpProfileRevampActivity
import com.selrivo.user.modules.elvedex.ui.FlatResidentsDialogFragment
import com.selrivo.user.modules.elvedex.ui.LocalServicesCategoryListActivity
import com.selrivo.user.modules.elvedex.ui.LocalServicesStartActivity
import com.selrivo.user.modules.notifications.ui.eIntercom.InterComSetupActivity
import com.selrivo.user.modules.dorrivan.ui.DeliveryFragment
import com.selrivo.user.modules.dorrivan.ui.MainGateCallAlertFragment
import com.selrivo.user.modules.dorrivan.ui.MessageGuardFragment
import com.selrivo.user.modules.dorrivan.ui.DorriVanCabFragment
import com.selrivo.user.modules.dorrivan.ui.DorriVanKidFragment
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertFragment
import com.selrivo.user.modules.dorrivan.ui.VisitingHelpApprovalFragment
import com.selrivo.user.modules.userprofile.ui.DataViewedLogsActivity
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment
import com.selrivo.user.modules.visitors.ui.SeekingInviteList
import com.selrivo.user.utilities.logging.Log

class ScreenRedirection {

    companion object {

        /**
         * Opens the screen, dialog or fragment that belongs to the given feature call to action.
         */
        @JvmStatic
        @JvmOverloads
        fun handleCallToAction(
            callToAction: String,
            flat: Flat?,
            context: FragmentActivity,
            type: String?,
            subType: String?,
            volunteer: JsonElement?,
            firebaseDocumentId: String?,
            callback: (String, String?) -> Unit = { _, _ -> }
        ) {
            // A string that is not an exact FEATURES constant name maps to null. Null and constants
            // without a branch fall to else and do nothing.
            when (FEATURES.values().firstOrNull { it.name == callToAction }) {
                // Opens only when flat, its society id and name, type and subType are all
                // non-null; if any is null the branch does nothing and logs nothing. type and
                // subType go straight to newInstance, and replaceFragment puts the fragment in the
                // content view with a back stack entry.
                FEATURES.FLAT_RESIDENTS -> {

                    flat?.let {
                        val society_id: String? = it.societyid
                        val society_name: String? = it.societyName
                        if (society_id != null && type != null && subType != null && society_name != null) {
                            try {
                                val openFrag =
                                    FlatResidentsDialogFragment.newInstance(
                                            society_id,
                                            society_name,
                                            type,
                                            subType
                                    )
                                // Tagged with its own class name, separate from GUEST_PREAPPROVAL.
                                replaceFragment(
                                    openFrag,
                                    "FlatResidentsDialogFragment",
                                    context
                                )
                            } catch (ex: IllegalStateException) {
                                // An IllegalStateException, such as one from committing after the
                                // activity saved its state, is logged with its stack trace and the
                                // call returns normally.
                                Log.logException("ScreenRedirection", ex.message, ex)
                            }

                        }
                    }
                }

                // Uses the same replace path as FLAT_RESIDENTS but checks no inputs; it opens
                // whether or not flat, type or subType are null.
                FEATURES.KID_PREAPPROVAL -> {
                    try {
                        replaceFragment(
                            DorriVanKidFragment(),
                            "DorriVanKidFragment",
                            context
                        )
                    } catch (ex: IllegalStateException) {
                        // Unlike the other fragment branches, this one logs only the message at
                        // debug level, without the exception itself.
                        Log.debug("ScreenRedirection", ex.message)
                    }
                }

                FEATURES.DELIVERY_PREAPPROVAL -> {
                    Log.debug(
                        "ScreenRedirection", "openDeliveryDialog"
                    )
                    try {
                        val openFrag: DeliveryFragment = DeliveryFragment()

                        // An empty Bundle is set so the fragment's arguments are non-null, though
                        // they carry no keys.
                        val bundle = Bundle()
                        openFrag.arguments = bundle
                        replaceFragment(
                            openFrag,
                            "DeliveryFragment",
                            context
                        )
                    } catch (ex: IllegalStateException) {
                        Log.logException("ScreenRedirection", ex.message, ex)
                    }
                }

                // Shown as a dialog through showDialogFragment: it is added without a container,
                // the way DialogFragment.show adds one, and with no back stack entry.
                FEATURES.VISITING_HELP_PREAPPROVAL -> try {
                    val openFrag: VisitingHelpApprovalFragment = VisitingHelpApprovalFragment()
                    val bundle = Bundle()
                    openFrag.arguments = bundle
                    showDialogFragment(openFrag, "VisitingHelpApprovalFragment", context)
                } catch (ex: IllegalStateException) {
                    Log.logException("ScreenRedirection", ex.message, ex)
                }

                // Also skipped when a fragment tagged GuestInviteFragment is already added, even
                // if its dialog is not visible.
                FEATURES.GUEST_PREAPPROVAL -> try {
                    showDialogFragment(
                        GuestInviteFragment(),
                        "GuestInviteFragment",
                        context
                    )
                } catch (ex: IllegalStateException) {
                    Log.logException("ScreenRedirection", ex.message, ex)
                }

                FEATURES.SECURITY_ALERT -> {
                    try {
                        val openFrag: Fragment = SecurityAlertFragment()
                        val bundle = Bundle()
                        // The fragment gets this fixed screenName value; nothing from the caller
                        // goes into its arguments.
                        bundle.putString("screenName", "1192")
                        openFrag.arguments = bundle
                        addFragment(
                            openFrag,
                            "SecurityAlertFragment",
                            context
                        )
                    } catch (ex: IllegalStateException) {
                        Log.logException("ScreenRedirection", ex.message, ex)
                    }

                    // Tracking sits outside the try, so the event is posted even when the fragment
                    // was already visible or the transaction threw.
                    val securityMap = CommonUtility.buildCallMap(null, "launchpad", null, null)
                    trackAction("security alert", securityMap)
                }
                // Follows the same pattern as SECURITY_ALERT with its own fixed screenName, but
                // posts no metrics event.
                FEATURES.MESSAGE_TO_GUARD -> try {
                    val openFrag = MessageGuardFragment()
                    val args = Bundle()
                    args.putString("screenName", "1189")
                    openFrag.arguments = args
                    addFragment(openFrag, "MessageGuardFragment", context)
                } catch (ex: IllegalStateException) {
                    Log.logException("ScreenRedirection", ex.message, ex)
                }

                FEATURES.CALL_TO_SECURITY -> {
                    // flat!! sits inside the try, so a null flat is logged and nothing opens. A
                    // null security number is still stored under the key.
                    val mainGateSecurityNum: String?
                    try {
                        mainGateSecurityNum = flat!!.mainGateSecurityNum
                        val openFrag = MainGateCallAlertFragment()
                        val args = Bundle()
                        args.putString(
                            "KEY_MAINGATE_SECURITY_NUM",
                            mainGateSecurityNum
                        )
                        openFrag.arguments = args
                        // Unlike the other fragment branches, this one adds over the content view
                        // and records a back stack entry, so Back removes the alert and leaves the
                        // screen beneath it.
                        addFragmentWithBackStack(
                            openFrag,
                            "MainGateCallAlertFragment",
                            context
                        )
                    } catch (ex: Exception) {
                        // Catches any Exception rather than only IllegalStateException, and logs
                        // just the message as an error.
                        Log.error(
                            "ScreenRedirection",
                            ex.message
                        )
                    }
                }

                // Both constants open the same fragment under one tag, so while it is added a
                // second call with either constant does nothing.
                FEATURES.VISITOR_PREAPPROVE, FEATURES.SMART_ACCESS -> try {
                    showDialogFragment(
                        VisitorPreapproveFragment(),
                        "VisitorPreapproveFragment", context
                    )
                } catch (ex: Exception) {
                    Log.error(
                        "ScreenRedirection",
                        ex.message
                    )
                }

                // Handled like VISITING_HELP_PREAPPROVAL: the fragment gets an empty arguments
                // Bundle and is then shown as an added dialog.
                FEATURES.CAB_PREAPPROVAL ->
                    try {
                        val openFrag: DorriVanCabFragment = DorriVanCabFragment()
                        openFrag.arguments = Bundle()
                        showDialogFragment(
                            openFrag,
                            "DorriVanCabFragment",
                            context
                        )
                    } catch (ex: IllegalStateException) {
                        Log.logException("ScreenRedirection", ex.message, ex)
                    }
                // With a null flat nothing happens; otherwise the tag, activity and flat are
                // wrapped in an EcomRetailModel, and FeatureNavigation decides what to open.
                FEATURES.ECOM_PARTNER_DETAIL -> {
                        flat ?.let {
                            val model = EcomRetailModel("ScreenRedirection", context, it)
                            FeatureNavigation.performFeatureNavigationWithDefaults(model)
                        }
                }
                // The passport flag must equal the string "1" exactly: with isPassportEnabled =
                // "1" the category list opens, while "0", null or a null flat all lead to
                // LocalServicesStartActivity.
                FEATURES.LOCAL_SERVICES ->
                    if ("1" == flat?.isPassportEnabled) {
                        context.startActivity(
                            Intent(
                                AppController.getContext(),
                                LocalServicesCategoryListActivity::class.java
                            )
                        )
                    } else {
                        context.startActivity(
                            Intent(AppController.getContext(), LocalServicesStartActivity::class.java)
                        )
                    }
                // A null flat does not stop this branch: null society and flat ids are passed on
                // unchanged to NoticeRedirectionUtil.
                FEATURES.NOTICES_LIST-> {
                    NoticeRedirectionUtil.openNoticeListing(
                        context, NoticeScreenReference.COMMUNITY,
                        flat?.societyid, flat?.flatId)
                }
                // Like the other activity branches, this runs with no try/catch, so an exception
                // from startActivity reaches the caller.
                FEATURES.RESIDENT_DIRECTORY -> {
                    context.startActivity(
                        Intent(
                            AppController.getContext(),
                            ResDirCatalogActivity::class.java
                        )
                    )
                }
                // Only residentToGuardCalling equal to "0" picks the all-contacts screen; any
                // other value, null or a null flat picks EmergencyContactsActivity with 0 as its
                // second argument.
                FEATURES.EMERGENCY_NUMBER -> {
                    context.startActivity(
                        if ("0" == flat?.residentToGuardCalling) {
                            EmergencyAllContactsActivity.newIntent(AppController.getContext())
                        } else {
                            EmergencyContactsActivity.newIntent(AppController.getContext(), 0)
                        }
                    )
                }

                FEATURES.OPEN_SEEKING_INVITE -> {
                    context.startActivity(
                        Intent(
                            AppController.getContext(),
                            SeekingInviteList::class.java
                        )
                    )
                }

                // Needs a flat, which createIntent takes along with the context; with a null flat
                // nothing opens.
                FEATURES.DATA_PRIVACY -> {
                    flat?.let {
                        context.startActivity(
                            DataViewedLogsActivity.createIntent(AppController.getContext(), it)
                        )
                    }
                }
                FEATURES.DAILY_HELP_PROFILE -> {
                    // The metrics event is posted before type is checked, so it is recorded even
                    // when a null type means no profile opens.
                    val profileMap = CommonUtility.buildNavigationMap(null, null, null, "open profile")
                    trackAction("Local services", profileMap)
                    // Uses the same "1" passport test as LOCAL_SERVICES: "1" gives the enhanced
                    // profile, and anything else gives the revamp profile.
                    val profileIntent =
                        if ("1" == flat?.isPassportEnabled) {
                            Intent(AppController.getContext(), DailyHelpProfileEnhancedActivity::class.java)
                        } else {
                            Intent(AppController.getContext(), DailyHelpProfileRevampActivity::class.java)
                        }
                    type?.let {
                        // type is sent as the "helpid" extra, and the activity starts only inside
                        // this let, that is, only when type is non-null.
                        profileIntent.putExtra("helpid", it)
                        context.startActivity(profileIntent)
                    }
                }
                FEATURES.COVID_SAFETY_METER -> {
                    // type is the only input passed to createIntent; a null type leaves
                    // safetyIntent null and nothing starts.
                    val safetyIntent = type?.let {
                        CovidSafetyMeterActivity.createIntent(AppController.getContext(), it)
                    }
                    safetyIntent?.let {
                        context.startActivity(it)
                    }
                }
                FEATURES.E_INTERCOM -> {
                    // International users get a not-serviceable popup built from string resources
                    // instead of the setup screen.
                    if (KotlinUtils.isInternationalUser()) {
                        KotlinUtils.showGenericPopup(context,
                            context.getString(R.string.location_not_serviceable),
                            context.getString(R.string.your_location_is_currently_not_serviceable),
                            context.getString(R.string.got_it))
                    } else {
                        val intercomIntent =
                            Intent(AppController.getContext(), InterComSetupActivity::class.java)
                        // The flat is put in as an extra even when it is null, and the step extra
                        // is always 1.
                        intercomIntent.putExtra("eintercomFlat", flat)
                        intercomIntent.putExtra("eintercomStep", 1)
                        context.startActivity(intercomIntent)
                    }
                }
                FEATURES.SOCIETY_INFO_CENTRE -> {
                    context.startActivity(
                        Intent(AppController.getContext(), SocietyInfoCentreActivity::class.java)
                    )
                }
                else -> {}
            }
        }

        /**
         * Shows the dialog fragment unless a fragment with the same tag is already visible or added.
         */
        private fun showDialogFragment(dialogFragment: DialogFragment?, tag: String?, context: FragmentActivity) {
            // Looks up the tag before adding: an existing fragment that is added, visible or not,
            // blocks the call, while one found but not added does not.
            val manager = context.supportFragmentManager
            val fragment = manager.findFragmentByTag(tag)
            if (fragment != null) {
                if (fragment.isVisible || fragment.isAdded) {
                    return
                }
            }
            val beginTransaction =
                manager.beginTransaction()
            // Adding with no container id is how DialogFragment.show adds a dialog, so the dialog
            // window appears. No back stack entry is made, so Back dismisses the dialog rather
            // than popping a transaction.
            beginTransaction.add(
                dialogFragment!!,
                tag
            )
            // commit() throws IllegalStateException if the activity has already saved its state;
            // the callers catch that.
            beginTransaction.commit()
        }

        /**
         * Posts [feature_action] with the given properties as a metrics event and logs the action.
         */
        private fun trackAction(feature_action: String, properties: Map<String, String>) {
            // When AppController has no instance the event is skipped, but the debug line below is
            // still written.
            val eventbus = AppController.getInstance()
            if (eventbus != null) {
                val eventbus1 = eventbus.eventbus
                AppHelpers.postMapEvent(feature_action, properties, eventbus1)
            }
            val tag = AppHelpers.concatTwoStrings("savePropertyForMetrics() action = ", feature_action)
            Log.debug("ScreenRedirection", tag)
        }

        /**
         * Adds the fragment into the content view and to the back stack, unless a fragment
         * with the same tag is already visible or added.
         */
        fun addFragmentWithBackStack(fragment: Fragment?, tag: String?, context: FragmentActivity) {
            // This is the only helper that is not private, and the only one that adds into
            // android.R.id.content while keeping the screen beneath. Its tag check matches
            // showDialogFragment's and stops on any added fragment.
            val manager = context.supportFragmentManager
            val currentVisibleFragment = manager.findFragmentByTag(tag)
            if (currentVisibleFragment != null) {
                if (currentVisibleFragment.isVisible || currentVisibleFragment.isAdded) {
                    return
                }
            }
            val fragmentTransaction =
                manager.beginTransaction()
            fragmentTransaction.add(
                android.R.id.content,
                fragment!!,
                tag
            )
            // The back stack entry is named by the tag, so Back removes this fragment and returns
            // to the screen beneath it.
            fragmentTransaction.addToBackStack(tag)
            fragmentTransaction.commit()
        }

        /**
         * Adds the fragment without a container view, unless a fragment with the same tag is visible.
         */
        private fun addFragment(fragment: Fragment?, tag: String, activity: FragmentActivity) {
            // Only a visible fragment with the tag stops the add; one that is added but not
            // visible does not, unlike the isAdded check in showDialogFragment and
            // addFragmentWithBackStack.
            val manager = activity.supportFragmentManager
            val currentVisibleFragment = manager.findFragmentByTag(tag)
            if (currentVisibleFragment != null) {
                if (currentVisibleFragment.isVisible) {
                    return
                }
            }
            val beginTransaction =
                manager.beginTransaction()
            // The fragment is added with no container and no back stack entry, so it is attached
            // without being placed in a view and Back does not pop this transaction.
            beginTransaction.add(
                fragment!!,
                tag
            )
            beginTransaction.commit()
        }

        /**
         * Replaces the content view of the given FragmentActivity with the passed fragment and
         * adds it to the back stack, unless a fragment with the same tag is visible.
         */
        private fun replaceFragment(
            fragment: Fragment,
            tag: String,
            activity: FragmentActivity
        ) {
            val manager = activity.supportFragmentManager
            val currentVisibleFragment = manager.findFragmentByTag(tag)
            if (currentVisibleFragment != null) {
                if (currentVisibleFragment.isVisible) {
                    return
                }
            }
            val beginTransaction =
                manager.beginTransaction()
            // Only a MultipleVisitorFragment gets the slide-in and slide-out animations; other
            // fragments are replaced with no custom animation.
            if (fragment is MultipleVisitorFragment) {
                beginTransaction.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
            }

            // replace removes every fragment currently in android.R.id.content before adding this
            // one, and the back stack entry lets Back restore them.
            beginTransaction.replace(
                android.R.id.content, fragment, tag
            )
            beginTransaction.addToBackStack(tag)
            beginTransaction.commit()
        }
    }
}
