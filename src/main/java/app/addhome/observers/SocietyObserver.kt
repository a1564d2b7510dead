package app.addhome.observers

import androidx.lifecycle.Observer
import com.selrivo.user.modules.flats.entity.SocietyPojo
import com.selrivo.user.modules.flats.ui.AddYourHomeActivity
import com.selrivo.user.modules.flats.ui.fragments.FragmentType

/**
 * Observer that listens for changes to society selection.
 * Triggers transition to the result fragment when a society is selected.
 */
class SocietyObserver(private val activity: AddYourHomeActivity) : Observer<Any> {
    override fun onChanged(value: Any?) {
        // A null value does nothing. A non-null value of any type other than SocietyPojo makes the
        // cast throw.
        if (value as SocietyPojo? != null) {
            activity.replaceFragment(
                activity.createFragment(FragmentType.RESULT_FRAGMENT, null),
                false
            )
        }
    }
}
