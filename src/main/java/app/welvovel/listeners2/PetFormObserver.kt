/*
 * Fills the add/edit pet form from the view state each time it changes. It first toggles the
 * progress overlay, then, if data is present, sets the image and its label, the update button's
 * look, the name and type fields, and the submit label. Each step reads views afresh through
 * requireView, so it depends on the view check at the start.
 */
package app.welvovel.listeners2

import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.getRadioButtonIdByText
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.setCheckedRadioButtonSafely
import com.selrivo.user.common.extensions.setTextAndSelectEnd
import com.selrivo.user.common.extensions.show
import com.selrivo.user.common.ui.CircularImageView
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.PetFragmentViewState
import com.selrivo.user.modules.welvovel.ui.fragment.AddPetFragment
import com.selrivo.user.utilities.GlideApp
import app.text.AppHelpers

class PetFormObserver(private val fragment: AddPetFragment): Observer<PetFragmentViewState> {
    override fun onChanged(state: PetFragmentViewState) {
        // Without this return, the requireView calls below would throw once the view is gone.
        if (fragment.view == null)
            return

        // The overlay is updated even when data is null. With null data, nothing else changes.
        if (state.loading) {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar).show()
        } else {
            fragment.requireView().findViewById<ConstraintLayout>(R.id.progressBar).hide()
        }

        state.data?.let {  it ->
            // A freshly picked image wins over the stored photo
            if (state.uri != null) {
                GlideApp.with(fragment.requireContext())
                    .load(state.uri)
                    .l(R.drawable.ic_placeholder)
                    .v(R.drawable.ic_placeholder)
                    .into(fragment.requireView().findViewById<CircularImageView>(R.id.imageView))
                // With any image present, the label under the picture reads "edit".
                val dummyText: TextView =
                    AppHelpers.setTextAndFindView(
                        fragment,
                        R.string.edit,
                        fragment.requireView().findViewById<TextView>(R.id.dummyText),
                        R.id.dummyText
                    ) as TextView
                dummyText.show()
            } else if (it.photo != null) {
                GlideApp.with(fragment.requireContext())
                    .load(it.photo)
                    .l(R.drawable.ic_placeholder)
                    .v(R.drawable.ic_placeholder)
                    .into(fragment.requireView().findViewById<CircularImageView>(R.id.imageView))
                (fragment.findCachedViewById(R.id.progressBarImage) as ProgressBar).hide()
                val dummyText: TextView =
                    AppHelpers.setTextAndFindView(
                        fragment,
                        R.string.edit,
                        fragment.requireView().findViewById<TextView>(R.id.dummyText),
                        R.id.dummyText
                    ) as TextView
                dummyText.show()
            } else {
                // Without any image, the label reads "add" instead of "edit".
                Glide.with(fragment.requireContext())
                    .load(R.drawable.pets)
                    .into(fragment.requireView().findViewById<CircularImageView>(R.id.imageView))
                val dummyText: TextView =
                    AppHelpers.setTextAndFindView(
                        fragment,
                        R.string.add,
                        fragment.requireView().findViewById<TextView>(R.id.dummyText),
                        R.id.dummyText
                    ) as TextView
                dummyText.show()
            }

            // The button background shows whether the form differs from its data, but the button
            // stays enabled either way.
            if (!fragment.hasChanges())
                fragment.requireView().findViewById<ConstraintLayout>(R.id.updateButton).setBackgroundResource(R.drawable.left_to_right_grey)
            else
                fragment.requireView().findViewById<ConstraintLayout>(R.id.updateButton).setBackgroundResource(R.drawable.left_to_right_reddish_gradient)
            fragment.requireView().findViewById<ConstraintLayout>(R.id.updateButton).isEnabled = true

            // name must be non-null whenever data is present, or the !! throws.
            fragment.requireView().findViewById<AppCompatEditText>(R.id.editTextName).setTextAndSelectEnd(it.name!!)

            // The other-type field is filled whenever petTypeName is set, even if it is then
            // hidden below.
            it.petTypeName?.let{
                fragment.requireView().findViewById<AppCompatEditText>(R.id.editTextOtherType).setTextAndSelectEnd(it)
            }

            // A radio button is checked only when one's text matches petType. A result of -1 means
            // no match, so the selection is left as it was.
            it.petType?.let { it ->
                if (fragment.requireView().findViewById<RadioGroup>(R.id.radioGroup).getRadioButtonIdByText(it) != -1) {
                    fragment.requireView().findViewById<RadioGroup>(R.id.radioGroup).setCheckedRadioButtonSafely(
                        fragment.requireView().findViewById<RadioGroup>(R.id.radioGroup).getRadioButtonIdByText(
                            it
                        )
                    )
                }
            }

            // Only the exact text "Others" reveals the other-type field. Any other value or null
            // hides it.
            if (it.petType != null && it.petType == "Others") {
                fragment.requireView().findViewById<AppCompatEditText>(R.id.editTextOtherType).show()
            } else {
                fragment.requireView().findViewById<AppCompatEditText>(R.id.editTextOtherType).hide()
            }

            // A pet with an id is being edited: the label reads "update" and the returned view is
            // hidden. Without an id, the label reads "add" and the view is shown.
            it.id?.let {
                AppHelpers.setTextAndFindView(
                    fragment,
                    R.string.update,
                    fragment.requireView().findViewById<TextView>(R.id.updateButtonText),
                    R.id.updateButtonIcon
                ).hide()
            } ?: kotlin.run {
                AppHelpers.setTextAndFindView(
                    fragment,
                    R.string.add,
                    fragment.requireView().findViewById<TextView>(R.id.updateButtonText),
                    R.id.updateButtonIcon
                ).show()
            }
        }
    }
}
