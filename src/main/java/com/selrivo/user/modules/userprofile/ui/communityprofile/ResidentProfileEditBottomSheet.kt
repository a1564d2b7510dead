/*
 * Shows a bottom sheet for editing one resident profile field: interests, about, profession,
 * specialization, website or social profiles. newInstance stores a ProfileFields value in the
 * arguments, onCreate reads it back, and onViewCreated sets the title, hint, counter and input
 * mode for that subtype and keeps its profiledata in profileData. For fields that want
 * suggestions, a refresh task is run on the view model's executor. Whatever
 * viewModel.profileSuggestions delivers becomes interest chips or an autocomplete dropdown. Saving
 * goes through SaveProfileClickListener, and updateSuccess and updateMessage report the result
 * back, either closing the screen or showing an error.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.userprofile.entity.ProfileData
import com.selrivo.user.modules.userprofile.entity.ProfileFieldSuggestions
import com.selrivo.user.modules.userprofile.entity.SocialProfile
import com.selrivo.user.modules.userprofile.manager.RStaticDataType
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.SocialProfileEditAdapter
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileBottomSheetViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.ResidentProfileViewModel
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory
import com.selrivo.user.utilities.CommonUtility

import app.text.AppHelpers
import app.userprofile.tasks.StaticDataTypeRefreshTask
import app.profile.ui.listeners.community.SaveProfileClickListener
import com.selrivo.user.modules.userprofile.ui.communityprofile.adapter.FieldAutoCompleteAdapter

import java.util.ArrayList

class ResidentProfileEditBottomSheet : BottomSheetDialogFragment() {
    /**
     * Filled from the logged-in user's profile in onViewCreated, not from the arguments.
     */
    var userId: String? = null
    /**
     * Set from the chosen field's profiledata in onViewCreated. The interest chips read and
     * overwrite its interests list.
     */
    var profileData: ProfileData? = null
    /**
     * Set only for the interests, profession and specialization fields, so it stays null for
     * about, website and social profiles.
     */
    var staticDataType: RStaticDataType? = null
    var profileField: ProfileFields? = null

    /**
     * Both view models below are built by this same shared factory.
     */
    private val factory = UserProfileViewModelFactory.instance

    /**
     * Scoped to this fragment, so its suggestion and update streams live only as long as the
     * sheet.
     */
    val viewModel: ResidentProfileBottomSheetViewModel by lazy {
        ViewModelProvider(this, factory)[ResidentProfileBottomSheetViewModel::class.java]
    }

    /**
     * Scoped to the host activity, so a value set on reloadProfile here is still there after the
     * sheet closes.
     */
    val residentActivityViewModel: ResidentProfileViewModel by lazy {
        ViewModelProvider(requireActivity(), factory)[ResidentProfileViewModel::class.java]
    }

    /**
     * Backing list for the social profile adapter. onViewCreated changes it in place with clear
     * and addAll, so the adapter, which holds this same list, sees the new rows after
     * notifyDataSetChanged.
     */
    private var socialProfiles: ArrayList<SocialProfile>? = ArrayList()
    /**
     * Created lazily on first use, which happens only in the social profile branch, after the
     * fragment has a context.
     */
    val socialProfileEditAdapater: SocialProfileEditAdapter by lazy {
        SocialProfileEditAdapter(
            socialProfiles as MutableList<SocialProfile>, requireContext()
        )
    }

    /**
     * Reacts only to true. It asks the activity's view model to reload the profile and then leaves
     * through the activity's back handling; false changes nothing.
     */
    private val booleanObserver = Observer<Boolean> { t ->
        if (t) {
            residentActivityViewModel.reloadProfile.value = true
            requireActivity().onBackPressed()
        }
    }
    /**
     * Hides the progress bar on every message. An empty or null message leaves the previous error
     * text as it was.
     */
    private val messageObserver = Observer<String?> { t ->
        requireView().findViewById<ProgressBar>(R.id.progress_bar).hide()
        if (!TextUtils.isEmpty(t)) requireView().findViewById<TextView>(R.id.error_message).text = t
    }

    /**
     * Turns suggestion results into UI by their type. Any type other than the three handled here
     * is ignored.
     */
    private val suggestionsObserver =
        Observer<ProfileFieldSuggestions?> { profileFieldSuggestions ->
            if (profileFieldSuggestions == null) return@Observer
            when (profileFieldSuggestions.type) {
                // Falls back to showing chips when the current field is not the interests field.
                // Currently selected interests come from profileData at the moment the result
                // arrives.
                RStaticDataType.INTERESTS -> updateInterests(
                    (profileField as? ProfileFields.Interests)?.showChips ?: true,
                    (profileFieldSuggestions.suggestions ?: emptyList()).toMutableList(),
                    profileData?.interests
                )

                RStaticDataType.PROFESSION -> {
                    // Profession suggestions go into the field's dropdown. The type name is handed
                    // to the adapter alongside the list.
                    val suggestionAdapter = FieldAutoCompleteAdapter(
                        requireContext(), android.R.layout.simple_list_item_1,
                        profileFieldSuggestions.suggestions ?: emptyList(), profileFieldSuggestions.type.name
                    )
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                        .setAdapter(suggestionAdapter)
                    // A threshold of 1 opens the dropdown once a single character has been typed.
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                        .setThreshold(1)

                }

                RStaticDataType.SPECIALIZATION -> {
                    // Same wiring as profession, but with the specialization list.
                    val suggestionAdapter = FieldAutoCompleteAdapter(
                        requireContext(), android.R.layout.simple_list_item_1,
                        profileFieldSuggestions.suggestions ?: emptyList(), profileFieldSuggestions.type.name
                    )
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                        .setAdapter(suggestionAdapter)
                    requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                        .setThreshold(1)
                }


                else -> {}
            }
        }

    /**
     * Defers sizing until the dialog is shown, because the bottom sheet container view only exists
     * by then.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener { dialogInterface -> setupRatio(dialogInterface as BottomSheetDialog) }
        return dialog
    }




    /**
     * Rebuilds the chip group from scratch: one chip per suggestion, checked if it is already
     * selected, then an extra checked chip for each selected interest missing from the
     * suggestions. For example, suggestions [Art, Music] with selection [Music, Chess] give Art
     * unchecked, Music checked, then Chess checked at the end.
     */
    fun updateInterests(
        showChips: Boolean,
        interests: MutableList<String>,
        selectedInterests: List<String>?
    ) {
        if (showChips) {
            requireView().findViewById<ChipGroup>(R.id.interest__group).show()
            // Clearing first stops repeated suggestion results from stacking duplicate chips.
            requireView().findViewById<ChipGroup>(R.id.interest__group).removeAllViews()
            interests.forEach { interest: String ->
                addInterestChip(
                    interest, selectedInterests
                )
            }
            if (selectedInterests != null) {
                for (interest in selectedInterests) {
                    var exists = false
                    // Matches chips by their exact text, so a different letter case counts as a
                    // different interest.
                    for (i in 0 until requireView().findViewById<ChipGroup>(R.id.interest__group).childCount) {
                        val chip =
                            requireView().findViewById<ChipGroup>(R.id.interest__group).getChildAt(i) as Chip
                        if (chip.text.toString() == interest) {
                            exists = true
                            break
                        }
                    }
                    // If not exists, add a new chip
                    if (!exists) {
                        addInterestChip(interest, checked = true)
                    }
                }
            }


        } else {
            // When chips are turned off, the group is only hidden and its existing children are
            // kept.
            requireView().findViewById<ChipGroup>(R.id.interest__group).hide()
        }
    }

    /**
     * Inflates one chip into the interest group and styles it by its checked state. Because both
     * parameters can make it checked, a chip is checked if either checked is true or
     * selectedInterests contains item.
     */
    fun addInterestChip(
        item: String,
        selectedInterests: List<String>? = null,
        checked: Boolean = false
    ) {
        // attachToRoot is false so the group's layout params apply while the chip is added
        // explicitly at the end.
        val chip = layoutInflater.inflate(
            R.layout.layout_chip_interest,
            requireView().findViewById<ChipGroup>(R.id.interest__group),
            false
        ) as Chip
        chip.text = item
        chip.isCheckable = true
        chip.isChecked = checked
        // Without a context the close icon and its tint are left at the layout's defaults.
        context?.let { ctx ->
            chip.closeIcon = ContextCompat.getDrawable(ctx, R.drawable.ic_action_remove_white)
            chip.closeIconTint = ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx, com.selrivo.adsdk.R.color.white
                )
            )
        }

        if (selectedInterests != null && selectedInterests.contains(item)) {
            chip.isChecked = true
        }

        if (chip.isChecked) styleSelectedChip(chip) else styleUnselectedChip(chip)

        // Restyles the chip whenever the user toggles it, which also shows or hides its close
        // icon.
        chip.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) styleSelectedChip(buttonView as Chip)
            else styleUnselectedChip(buttonView as Chip)
        }

        // The close icon is visible only on selected chips, so tapping it deselects by removing
        // the chip. The remaining checked chips are collected first, excluding this one. With
        // Music, Chess and Art checked, closing Chess stores [Music, Art].
        chip.setOnCloseIconClickListener {
            // Get selected interests before removing
            val selectedInterests = mutableListOf<String>()
            for (i in 0 until requireView().findViewById<ChipGroup>(R.id.interest__group).childCount) {
                val childChip =
                    requireView().findViewById<ChipGroup>(R.id.interest__group).getChildAt(i) as Chip
                if (childChip.isChecked && childChip != chip) {
                    selectedInterests.add(childChip.text.toString())
                }
            }

            // Remove the chip
            requireView().findViewById<ChipGroup>(R.id.interest__group).removeView(chip)

            // Always update the interests list
            profileData?.interests = selectedInterests
        }

        requireView().findViewById<ChipGroup>(R.id.interest__group).addView(chip)
    }

    /**
     * Selected look: white text on the red background, close icon shown and check mark hidden.
     * Nothing changes without a context.
     */
    fun styleSelectedChip(chip: Chip) {
        context?.let { ctx ->
            chip.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        ctx, com.selrivo.adsdk.R.color.white
                    )
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx, R.color.red_text_color
                )
            )
            chip.isCloseIconVisible = true
            chip.setCheckedIconVisible(false)
        }
    }

    /**
     * Unselected look: charcoal text on white with a red stroke and no close icon. Stroke width is
     * a float in pixels.
     */
    fun styleUnselectedChip(chip: Chip) {
        context?.let { ctx ->
            chip.setTextColor(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        ctx, R.color.charcoal_grey
                    )
                )
            )
            chip.chipBackgroundColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx, com.selrivo.adsdk.R.color.white
                )
            )
            chip.chipStrokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    ctx, R.color.red_text_color
                )
            )
            chip.chipStrokeWidth = 2f
            chip.isCloseIconVisible = false
        }
    }

    /**
     * Shared by every field type to apply its showChips flag.
     */
    private fun setInterestsVisible(show: Boolean) {
        if (show) requireView().findViewById<ChipGroup>(R.id.interest__group).show()
        else requireView().findViewById<ChipGroup>(R.id.interest__group).hide()
    }

    /**
     * Waits 500 ms on the current thread's looper, then focuses the text field once the activity
     * reports the keyboard is visible. Activities that do not implement
     * AppController.OnKeyboardVisibility get no focus request from here.
     */
    private fun showKeyboardDelayed() {
        Handler().postDelayed({
            if (requireActivity() is AppController.OnKeyboardVisibility) {
                // The toolbar height is passed into the activity's keyboard listener together with
                // the visibility callback.
                val toolbarHeight = (requireActivity() as AppController.OnKeyboardVisibility).getToolbarHeight()
                (requireActivity() as AppController.OnKeyboardVisibility).enableKeyboardListener(
                    toolbarHeight
                ) { keyboardVisible ->
                    if (keyboardVisible) {
                        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                            .requestFocus()
                    }
                }
            }
        }, 500)
    }


    /**
     * Uses the automatic peek height so the sheet opens at its content's natural height. The
     * design_bottom_sheet view must exist, otherwise the double-bang throws.
     */
    private fun setupRatio(bottomSheetDialog: BottomSheetDialog) {
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        val behavior = BottomSheetBehavior.from(bottomSheet!!)
        behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        // Asks the parent to lay out again so the new peek height takes effect on the sheet that
        // is already showing.
        bottomSheet.parent.requestLayout()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog fragment adds the returned view itself.
        return inflater.inflate(
            R.layout.layout_resident_profile_edit_bottom_sheet, container, false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments profileField stays null and onViewCreated falls through to its empty
        // branch.
        arguments?.let {
            profileField = it.getParcelable(ARG_PROFILE_FIELD)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Uses the nullable view because the view may already be gone when the dialog is
        // dismissed.
        CommonUtility.hideKeyboardForView(view?.findViewById<AppCompatAutoCompleteTextView>(R.id.field_text))
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bottom sheet view model follows this fragment's lifecycle as an observer.
        lifecycle.addObserver(viewModel)

        // LiveData refuses the same observer object under a different owner. Removing it first
        // lets a recreated view, which has a new viewLifecycleOwner, register it again.
        viewModel.profileSuggestions.removeObserver(suggestionsObserver)
        viewModel.profileSuggestions.observe(viewLifecycleOwner, suggestionsObserver)
        viewModel.updateSuccess.removeObserver(booleanObserver)
        viewModel.updateSuccess.observe(viewLifecycleOwner, booleanObserver)
        viewModel.updateMessage.observe(viewLifecycleOwner, messageObserver)
        userId = AppController.getInstance().userProfile?.userid
        requireView().findViewById<AppCompatImageView>(R.id.close_btn).setOnClickListener {
            CommonUtility.hideKeyboardForView(requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text))
            dismiss()
        }
        // The save action is handed to a listener that receives this fragment.
        requireView().findViewById<AppCompatTextView>(R.id.save_btn).setOnClickListener(SaveProfileClickListener(this))

        // Each branch sets up the shared field_text view for one field type. textCounter runs
        // before setFieldText, so prefilled text fires the watcher and the counter starts at its
        // length: "Teacher" shows 7.
        when (profileField) {
            is ProfileFields.Interests -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.interest)
                setInterestsVisible((profileField as ProfileFields.Interests).showChips)
                textCounter((profileField as ProfileFields.Interests).textCounter)
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).isSingleLine = true
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).imeOptions =
                    EditorInfo.IME_ACTION_DONE
                showKeyboardDelayed()
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .setHint(getString(R.string.interest_hint))
                // The suggestion request is sent before profileData is assigned, but the chip list
                // reads profileData only when the result is delivered.
                if ((profileField as ProfileFields.Interests).autoSuggestion) loadStaticData(
                    RStaticDataType.INTERESTS
                )
                // The interests branch never prefills field_text. Existing interests appear only
                // as chips once suggestions arrive.
                this.profileData = (profileField as ProfileFields.Interests).profiledata
                this.staticDataType = RStaticDataType.INTERESTS
            }

            is ProfileFields.About -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.about_edit)
                setInterestsVisible((profileField as ProfileFields.About).showChips)
                textCounter((profileField as ProfileFields.About).textCounter)
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .setHint(getString(R.string.about_hint))
                // About is the only branch that allows several lines, up to five, and it keeps the
                // default IME action.
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).maxLines = 5
                setFieldText((profileField as ProfileFields.About).profiledata?.about)
                this.profileData = (profileField as ProfileFields.About).profiledata
                showKeyboardDelayed()
            }

            is ProfileFields.Profession -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.profession_edit)
                setInterestsVisible((profileField as ProfileFields.Profession).showChips)
                textCounter((profileField as ProfileFields.Profession).textCounter)
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .setHint(getString(R.string.profession_hint))
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).isSingleLine = true
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).imeOptions =
                    EditorInfo.IME_ACTION_DONE
                showKeyboardDelayed()
                setFieldText((profileField as ProfileFields.Profession).profiledata?.profession)
                if ((profileField as ProfileFields.Profession).autoSuggestion) loadStaticData(
                    RStaticDataType.PROFESSION
                )
                this.profileData = (profileField as ProfileFields.Profession).profiledata
                this.staticDataType = RStaticDataType.PROFESSION
            }

            is ProfileFields.Specialization -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.specialization_edit)
                setInterestsVisible((profileField as ProfileFields.Specialization).showChips)
                textCounter((profileField as ProfileFields.Specialization).textCounter)
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .setHint(getString(R.string.specialization_hint))
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).isSingleLine = true
                showKeyboardDelayed()
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).imeOptions =
                    EditorInfo.IME_ACTION_DONE
                setFieldText((profileField as ProfileFields.Specialization).profiledata?.specialization)
                if ((profileField as ProfileFields.Specialization).autoSuggestion) loadStaticData(
                    RStaticDataType.SPECIALIZATION
                )
                this.profileData = (profileField as ProfileFields.Specialization).profiledata
                this.staticDataType = RStaticDataType.SPECIALIZATION
            }

            is ProfileFields.Website -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.website_edit)
                setInterestsVisible((profileField as ProfileFields.Website).showChips)
                textCounter((profileField as ProfileFields.Website).textCounter)
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                    .setHint(getString(R.string.website_hint))
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).isSingleLine = true
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).imeOptions =
                    EditorInfo.IME_ACTION_DONE
                showKeyboardDelayed()
                // The web-edit variation goes together with TYPE_CLASS_TEXT, and with single-line
                // mode set just above.
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT
                setFieldText((profileField as ProfileFields.Website).profiledata?.website)
                this.profileData = (profileField as ProfileFields.Website).profiledata
            }

            is ProfileFields.SocialProfile -> {
                requireView().findViewById<AppCompatTextView>(R.id.title).text =
                    getString(R.string.social_profile)
                setInterestsVisible((profileField as ProfileFields.SocialProfile).showChips)
                textCounter((profileField as ProfileFields.SocialProfile).textCounter)
                // Social profiles are edited in the list instead of the text field, so the field
                // is hidden and no text is set.
                requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).hide()
                this.profileData =
                    (profileField as ProfileFields.SocialProfile).profiledata
                // A missing list becomes an empty one, giving the adapter zero rows.
                val socialProfile =
                    profileData?.socialProfile ?: ArrayList()

                socialProfiles?.clear()
                socialProfiles?.addAll(socialProfile)

                requireView().findViewById<RecyclerView>(R.id.social_profiles_rv).adapter =
                    socialProfileEditAdapater
                requireView().findViewById<RecyclerView>(R.id.social_profiles_rv).show()
                // A full refresh is needed because the backing list was replaced in place.
                socialProfileEditAdapater.notifyDataSetChanged()
            }

            else -> {}
        }
    }



    /**
     * Shows a live character count for field_text, starting from 0 and updated from each change's
     * total length, or hides the counter. Each call adds another watcher; it is called once per
     * view creation here.
     */
    private fun textCounter(show: Boolean) {
        if (show) {
            requireView().findViewById<AppCompatTextView>(R.id.text_counter)
                .show()
            requireView().findViewById<AppCompatTextView>(R.id.text_counter).text = getString(
                R.string.character_count, 0
            )
            requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
                .addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                    }

                    override fun onTextChanged(
                        charSequence: CharSequence?,
                        i: Int,
                        i1: Int,
                        i2: Int
                    ) {
                        // Formats the new length with the character_count string. A null sequence
                        // leaves the last count in place.
                        if (charSequence != null) {
                            requireView().findViewById<AppCompatTextView>(R.id.text_counter)
                                .setText(
                                    getString(
                                        R.string.character_count,
                                        charSequence.length
                                    )
                                )
                        }
                    }

                    override fun afterTextChanged(editable: Editable?) {}
                })
        } else {
            requireView()
                .findViewById<AppCompatTextView>(R.id.text_counter)
                .hide()
        }
    }

    /**
     * Posts a "residents" event on the app's event bus. The map from buildProfileEditMap carries
     * only profileId; its first and last arguments are null.
     */
    fun sendProfileUpdate(profileId: String?) {
        val userProfile = AppController.getInstance()
        AppHelpers.postMapEvent(
            "residents",
            CommonUtility.buildProfileEditMap(null, profileId, null),
            userProfile.eventbus
        )
    }

    /**
     * Runs the refresh task on the view model's business executor instead of on the calling
     * thread.
     */
    private fun loadStaticData(type: RStaticDataType) {
        viewModel.businessExecutor.execute(StaticDataTypeRefreshTask(type))
    }


    /**
     * The text is set only when it is not null, but the field takes focus either way.
     */
    private fun setFieldText(about: String?) {
        if (about != null) requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text)
            .setText(about)
        requireView().findViewById<AppCompatAutoCompleteTextView>(R.id.field_text).requestFocus()
    }


    companion object {
        /**
         * Bundle key that links newInstance to onCreate.
         */
        private const val ARG_PROFILE_FIELD = "profileField"


        /**
         * The only place shown that puts the field into the arguments. A sheet built any other way
         * has no field and shows an empty editor.
         */
        fun newInstance(profileField: ProfileFields): ResidentProfileEditBottomSheet {
            val fragment = ResidentProfileEditBottomSheet()
            val args = Bundle()
            args.putParcelable(ARG_PROFILE_FIELD, profileField)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Public entry to dismiss, for callers that hold this fragment.
     */
    fun dismissSheet() {
        dismiss()
    }
}
