package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for the payment layout. It declares no view fields.
 */
public final class ActivityPaymentBinding implements ViewBinding {
}
