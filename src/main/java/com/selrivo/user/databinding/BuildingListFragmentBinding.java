package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this layout. It declares no view fields.
 */
public final class BuildingListFragmentBinding implements ViewBinding {
}
