/*
 * A navigation request: the target fragment type, whether to add it to the back stack (false by
 * default), and an optional argument Bundle.
 */
package com.selrivo.user.modules.flats.ui.viewmodels

import android.os.Bundle

import com.selrivo.user.modules.flats.ui.fragments.FragmentType

data class FragmentTransition(val toFragment: FragmentType,
                               val addToBackStack: Boolean = false,
                              val params : Bundle ?= null)
