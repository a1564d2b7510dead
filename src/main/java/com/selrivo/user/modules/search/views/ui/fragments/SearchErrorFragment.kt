/*
 * Inflates the search no-result layout and returns its root; onCreate and onDestroyView only call
 * the superclass. No data is read or observed, so the binding is used only to produce the view.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrivo.user.databinding.FragmentSearchNoResultBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment shows the no-result state of search
 */
@AndroidEntryPoint
class SearchErrorFragment : Hilt_SearchErrorFragment() {

    private lateinit var binding: FragmentSearchNoResultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The fragment's own layoutInflater is used instead of the inflater parameter, and false
        // leaves attaching the root to the fragment manager.
        binding = FragmentSearchNoResultBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object{}

}
