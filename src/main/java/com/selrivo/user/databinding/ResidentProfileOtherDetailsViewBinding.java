package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so no views are reachable.
 */
public final class ResidentProfileOtherDetailsViewBinding implements ViewBinding {
}
