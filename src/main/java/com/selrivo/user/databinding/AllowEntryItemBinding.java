package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this item layout. It declares no view fields.
 */
public final class AllowEntryItemBinding implements ViewBinding {
}
