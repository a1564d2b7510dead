package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields, constructor or bind method and holds no view references.
 */
public final class LayoutResidentProfileEditBottomSheetBinding implements ViewBinding {

}
