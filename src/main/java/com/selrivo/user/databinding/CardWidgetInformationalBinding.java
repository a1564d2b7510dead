package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding type for this card layout. It declares no view fields.
 */
public final class CardWidgetInformationalBinding implements ViewBinding {
}
