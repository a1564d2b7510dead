package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this popup layout. It declares no view fields.
 */
public final class CreateProfilePopupBinding implements ViewBinding {
}
