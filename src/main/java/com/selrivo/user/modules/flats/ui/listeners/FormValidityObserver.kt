package com.selrivo.user.modules.flats.ui.listeners

import androidx.lifecycle.Observer
import com.selrivo.user.utilities.logging.Log

/**
 * Back on the nearby-societies step sets the form-valid flag instead of leaving the screen; the
 * step stays as it is, and the change is only logged.
 */
class FormValidityObserver : Observer<Boolean> {
    override fun onChanged(isValid: Boolean?) {
        Log.instance.d("FormValidityObserver", "form valid: $isValid")
    }
}
