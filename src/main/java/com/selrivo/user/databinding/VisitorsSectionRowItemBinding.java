package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so it exposes no references beyond its type.
 */
public final class VisitorsSectionRowItemBinding implements ViewBinding {
}
