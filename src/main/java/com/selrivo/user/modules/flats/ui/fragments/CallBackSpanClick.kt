/*
 * Singleton (View) -> Unit whose invoke ignores the view and does nothing.
 */
package com.selrivo.user.modules.flats.ui.fragments

import android.view.View

@Suppress("EXTENSION_SHADOWED_BY_MEMBER")
object CallBackSpanClick : (@ParameterName(name = "it") View) -> Unit{
    override operator fun invoke(it: View) {}
}
