/*
 * Renders a HouseholdViewState onto the HouseholdActivity screen each time the observed state
 * changes. onChanged looks up the views by id, then runs three passes in a fixed order. The
 * loading flag toggles the progress indicator and the main layout. The data pass fills the profile
 * text and image and sets visibility for the profile card and the family, vehicle and pet
 * sections. The image pass reflects upload progress, and because it runs last, its edit-label
 * visibility overrides what the data pass set. The activity supplies isReadOnly, showLoading and
 * the three list adapters.
 */
package app.welvovel.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.selrivo.user.bah.R
import com.selrivo.user.common.extensions.hide
import com.selrivo.user.common.extensions.makeInvisible
import com.selrivo.user.common.extensions.show
import com.selrivo.user.modules.welvovel.entity.viewentity.viewstate.HouseholdViewState
import com.selrivo.user.modules.welvovel.ui.activity.HouseholdActivity

/* HouseholdObserver.kt */
class HouseholdObserver(val activity: HouseholdActivity) : Observer<HouseholdViewState> {
    /**
     * Called with each emitted state. Views are fetched again on every call, so nothing is held
     * between calls.
     */
    override fun onChanged(t: HouseholdViewState?) {
        with(activity) {
            // The screen's views, looked up by id.
            val textViewName = findViewById<TextView>(R.id.textViewName)
            val textViewNumber = findViewById<TextView>(R.id.textViewNumber)
            val textViewEmail = findViewById<TextView>(R.id.textViewEmail)
            val textViewEdit = findViewById<TextView>(R.id.textViewEdit)
            val imageView = findViewById<ImageView>(R.id.imageView)
            val constraintLayout = findViewById<View>(R.id.constraintLayout)
            val cardViewProfile = findViewById<View>(R.id.cardViewProfile)
            val buttonAddFamily = findViewById<View>(R.id.buttonAddFamily)
            val constraintLayoutFamily = findViewById<View>(R.id.constraintLayoutFamily)
            val cardViewFamily = findViewById<View>(R.id.cardViewFamily)
            val buttonAddVehicle = findViewById<View>(R.id.buttonAddVehicle)
            val constraintLayoutVehicles = findViewById<View>(R.id.constraintLayoutVehicles)
            val cardViewVehicle = findViewById<View>(R.id.cardViewVehicle)
            val textViewHideVehicle = findViewById<View>(R.id.textViewHideVehicle)
            val buttonHideVehicle = findViewById<View>(R.id.buttonHideVehicle)
            val buttonShowVehicle = findViewById<View>(R.id.buttonShowVehicle)
            val buttonAddPet = findViewById<View>(R.id.buttonAddPet)
            val constraintLayoutPets = findViewById<View>(R.id.constraintLayoutPets)
            val cardViewPet = findViewById<View>(R.id.cardViewPet)
            val textViewHidePet = findViewById<View>(R.id.textViewHidePet)
            val buttonHidePet = findViewById<View>(R.id.buttonHidePet)
            val buttonShowPets = findViewById<View>(R.id.buttonShowPets)
            val progressBarImage = findViewById<View>(R.id.progressBarImage)
            // A null state skips every pass below, so the previous rendering stays on screen.
            if (t != null) {
                /////////////////// showloading ////////////////
                if (t.loading) {
                    // While loading, the main layout goes through makeInvisible rather than hide,
                    // and it is shown again once loading ends. showLoading receives null as its
                    // second argument in both cases.
                    showLoading(true, null)
                    constraintLayout.makeInvisible()
                } else {
                    showLoading(false, null)
                    constraintLayout.show()
                }


                ////////////////// data ///////////////////////
                t.data?.let { data ->
                    textViewName.text = data.name
                    textViewNumber.text = data.number
                    textViewEmail.text = data.email
                    // With an image, Glide loads it and the label reads edit. Without one, a fixed
                    // resource is set and the label reads add. Either way the label is hidden here
                    // and becomes visible only through the image pass below.
                    if (data.image != null) {
                        // The same resource id serves as the placeholder while loading and as the
                        // fallback on a load error.
                        Glide.with(applicationContext).load(data.image).placeholder(2131232240).error(2131232240).into(imageView)
                        textViewEdit.text = getString(R.string.edit)
                        textViewEdit.hide()
                    } else {
                        imageView.setImageResource(2131231371)
                        textViewEdit.text = getString(R.string.add)
                        textViewEdit.hide()
                    }
                    //visibility check
                    if (data.isPersonalDetailsEnabled) {
                        cardViewProfile.show()
                    } else {
                        cardViewProfile.hide()
                    }
                    // The family, vehicle and pet sections share one rule. A disabled section is
                    // hidden entirely. An enabled one shows its add button only when the screen is
                    // not read-only, and it treats a null list differently from an empty one.
                    if (data.isFamilyEnabled) {
                        when (isReadOnly) {
                            true -> buttonAddFamily.hide()
                            false -> buttonAddFamily.show()
                        }
                        constraintLayoutFamily.show()
                        // A non-null list goes to the adapter even when empty, replacing any
                        // earlier list. The card shows only for an empty list: zero members shows
                        // it, three members hide it.
                        data.familyMembers?.let {
                            familyAdapter.submitList(it)
                            if(it.isNotEmpty()){
                                cardViewFamily.hide()
                            }else{
                                cardViewFamily.show()
                            }
                        } ?: let {
                            // With no list at all, read-only mode hides the whole family section;
                            // otherwise the card is shown as for an empty list.
                            if(isReadOnly){
                                constraintLayoutFamily.hide()
                            }else{
                                cardViewFamily.show()
                            }
                        }
                    } else {
                        constraintLayoutFamily.hide()
                    }
                    if (data.isVehiclesEnabled) {
                        when (isReadOnly) {
                            true -> buttonAddVehicle.hide()
                            false -> buttonAddVehicle.show()
                        }
                        constraintLayoutVehicles.show()
                        // A non-empty list hides the vehicle card and every hide/show control,
                        // leaving only the adapter's rows.
                        data.vehicles?.let {
                            vehicleAdapter.submitList(it)
                            if (it.isNotEmpty()) {
                                cardViewVehicle.hide()
                                textViewHideVehicle.hide()
                                buttonHideVehicle.hide()
                                buttonShowVehicle.hide()
                            } else {
                                // empty list: either the hide option is shown or only the "show" button
                                if(data.shouldShowVehicles) {
                                        cardViewVehicle.show()
                                        textViewHideVehicle.show()
                                        buttonHideVehicle.show()
                                        buttonShowVehicle.hide()
                                }else{
                                    cardViewVehicle.hide()
                                    textViewHideVehicle.hide()
                                    buttonHideVehicle.hide()
                                    buttonShowVehicle.show()
                                }
                            }
                        } ?: let {
                            // A null list in read-only mode hides the whole vehicle section. When
                            // editable, it behaves like an empty list. For example, isReadOnly
                            // false and shouldShowVehicles false leave only the show button
                            // visible.
                            if(isReadOnly){
                                constraintLayoutVehicles.hide()
                            }else{
                                if(data.shouldShowVehicles) {
                                    cardViewVehicle.show()
                                    textViewHideVehicle.show()
                                    buttonHideVehicle.show()
                                    buttonShowVehicle.hide()
                                }else{
                                    cardViewVehicle.hide()
                                    textViewHideVehicle.hide()
                                    buttonHideVehicle.hide()
                                    buttonShowVehicle.show()
                                }
                            }
                        }
                    } else {
                        constraintLayoutVehicles.hide()
                    }
                    // Pets mirror the vehicle logic, driven by data.pets and data.shouldShowPets.
                    if (data.isPetsEnabled) {
                        when (isReadOnly) {
                            true -> buttonAddPet.hide()
                            false -> buttonAddPet.show()
                        }
                        constraintLayoutPets.show()
                        // For example, pets enabled with an empty list and shouldShowPets true
                        // shows the pet card, its hide label and hide button, and hides the show
                        // button.
                        data.pets?.let {
                            petsAdapter.submitList(it)
                            if (it.isNotEmpty()) {
                                cardViewPet.hide()
                                textViewHidePet.hide()
                                buttonHidePet.hide()
                                buttonShowPets.hide()
                            } else {
                                // empty list: either the hide option is shown or only the "show" button
                                if(data.shouldShowPets) {
                                    cardViewPet.show()
                                    textViewHidePet.show()
                                    buttonHidePet.show()
                                    buttonShowPets.hide()
                                }else{
                                    cardViewPet.hide()
                                    textViewHidePet.hide()
                                    buttonHidePet.hide()
                                    buttonShowPets.show()
                                }
                            }
                        } ?: let {
                            // As with vehicles, a null pet list hides the section in read-only
                            // mode and otherwise falls back to the empty-list controls.
                            if(isReadOnly){
                                constraintLayoutPets.hide()
                            }else{
                                if(data.shouldShowPets) {
                                    cardViewPet.show()
                                    textViewHidePet.show()
                                    buttonHidePet.show()
                                    buttonShowPets.hide()
                                }else{
                                    cardViewPet.hide()
                                    textViewHidePet.hide()
                                    buttonHidePet.hide()
                                    buttonShowPets.show()
                                }
                            }
                        }
                    } else {
                        constraintLayoutPets.hide()
                    }
                }
                ////////////// image ////////////////////
                t.image?.let {
                    // Upload states: 0 disables the image and shows progress, 1 re-enables the image
                    // and shows "edit", and -1 re-enables the image and picks the label from
                    // data.image. Any other value
                    // changes nothing.
                    when (it) {
                        // This runs after the data pass, so a state carrying both data and an
                        // image value ends with the label visibility chosen here. A null image
                        // value leaves the label as the data pass hid it.
                        1 -> {
                            progressBarImage.hide()
                            imageView.isEnabled = true
                            textViewEdit.text = getString(R.string.edit)
                            textViewEdit.show()
                        }
                        0 -> {
                            progressBarImage.show()
                            textViewEdit.hide()
                            imageView.isEnabled = false
                        }
                        -1 -> {
                            progressBarImage.hide()
                            imageView.isEnabled = true
                            // The label follows the current data's image when data is present.
                            // With no data it falls back to add.
                            t.data?.let { data ->
                                if (data.image != null) {
                                    textViewEdit.text = getString(R.string.edit)
                                    textViewEdit.show()
                                } else {
                                    textViewEdit.text = getString(R.string.add)
                                    textViewEdit.show()
                                }
                            } ?: let {
                                    textViewEdit.text = getString(R.string.add)
                                    textViewEdit.show()
                                }
                        }
                    }
                }

            }
        }
    }
}
