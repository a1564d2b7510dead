package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no view fields; only Java's implicit no-argument constructor exists.
 */
public final class ActivityApproveNewResidentBinding implements ViewBinding {
}
