/*
 * Copies the address form of AddressDetailsFragment into the fragment's NonSelrivoUser and asks
 * the view model to move to the residency-size screen. The user object is created lazily and kept
 * on the fragment, so repeated clicks update the same instance. The society and flat names
 * overwrite earlier values only when non-empty. The city comes from the fragment's city field,
 * falling back to the city edit text. The descriptive address is the fragment's location, or else
 * the city.
 */
package flats.ui.listeners

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.selrivo.user.bah.R
import com.selrivo.user.modules.flats.entity.Address
import com.selrivo.user.modules.flats.entity.NonSelrivoUser
import com.selrivo.user.modules.flats.ui.fragments.AddressDetailsFragment
import com.selrivo.user.modules.flats.ui.fragments.FragmentType
import com.selrivo.user.modules.flats.ui.viewmodels.FragmentTransition

class AddressDetailsClickListener(
    val fragment: AddressDetailsFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        val args = Bundle()

        if (fragment.nonMgUser == null) {
            fragment.nonMgUser = NonSelrivoUser()
        }
        fragment.nonMgUser?.community_name =
            fragment.requireView().findViewById<AppCompatEditText>(R.id.societyNameET).text.toString()
                .ifEmpty { fragment.nonMgUser?.community_name ?: "" }
        fragment.nonMgUser?.house_details =
            fragment.requireView().findViewById<AppCompatEditText>(R.id.flatNameET).text.toString()
                .ifEmpty { fragment.nonMgUser?.house_details ?: "" }
        if (fragment.nonMgUser?.address == null) {
            fragment.nonMgUser?.address = Address()
        }

        val flatName = fragment.requireView().findViewById<AppCompatEditText>(R.id.flatNameET)?.getText()?.toString()
        if (!flatName.isNullOrEmpty()) {
            fragment.nonMgUser?.house_details = flatName
        }

        val societyName = fragment.requireView().findViewById<AppCompatEditText>(R.id.societyNameET)
            .getText().toString()
        if (societyName.isNotEmpty()) {
            fragment.nonMgUser?.community_name = societyName
        }

        // Example: fragment.city is null and the field holds "Pune", so city is "Pune"; with
        // fragment.location also null, descriptive_address becomes "Pune".
        val city: String = fragment.city
            ?: fragment.requireView().findViewById<AppCompatEditText>(R.id.cityNameET).getText().toString()
        fragment.nonMgUser?.address?.city = city
        val location = StringBuilder()
        if (fragment.location == null) {
            if (city.isNotEmpty()) {
                location.append(city)
            }
        } else {
            location.append(fragment.location)
        }

        fragment.nonMgUser?.address?.descriptive_address = location.toString()
        // The user travels in the bundle under the key "nonMGUser".
        args.putParcelable("nonMGUser", fragment.nonMgUser)
        fragment.viewModel?.fragmentTransition?.postValue(
            FragmentTransition(FragmentType.RESIDENCY_SIZE, true, args)
        )
    }
}
