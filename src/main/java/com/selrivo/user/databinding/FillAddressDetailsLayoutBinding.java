package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields or members beyond the ViewBinding type.
 */
public final class FillAddressDetailsLayoutBinding implements ViewBinding {
}
