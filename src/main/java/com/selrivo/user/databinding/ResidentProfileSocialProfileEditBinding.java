package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so it exposes no views.
 */
public final class ResidentProfileSocialProfileEditBinding implements ViewBinding {
}
