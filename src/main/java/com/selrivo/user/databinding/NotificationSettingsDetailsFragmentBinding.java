package com.selrivo.user.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields or constructor, so it binds no views.
 */
public final class NotificationSettingsDetailsFragmentBinding implements ViewBinding {
}
