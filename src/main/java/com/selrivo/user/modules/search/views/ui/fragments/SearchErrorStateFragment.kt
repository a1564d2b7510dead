/*
 * Inflates the error-state layout and returns its root as the fragment's view, with no data or
 * observers of its own. The lifecycle overrides only call the superclass, and the binding is
 * assigned in onCreateView, so it cannot be read before that call.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrivo.user.databinding.FragmentSearchErrorStateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * This Fragment holds the no-result view & popular search when search finds nothing
 */
@AndroidEntryPoint
class SearchErrorStateFragment : Hilt_SearchErrorStateFragment() {

    private lateinit var binding: FragmentSearchErrorStateBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Passing false keeps the root detached; the fragment manager adds it to container.
        binding = FragmentSearchErrorStateBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    companion object
}
