package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so it exposes no views of its own.
 */
public final class SocietyContactRecommendationPopupBinding implements ViewBinding {
}
