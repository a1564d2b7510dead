/*
 * Inflates the search initial-state layout and hands its root back as the fragment's view; nothing
 * is loaded or observed here. The binding is only assigned in onCreateView, so it cannot be read
 * before that call.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.selrivo.user.databinding.FragmentSearchInitialStateBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * This Fragment holds recent search & popular search on initial state of search
 */
@AndroidEntryPoint
class InitialStateFragment : Hilt_InitialStateFragment() {

    private lateinit var binding: FragmentSearchInitialStateBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The third argument is false because the fragment manager attaches the returned root to
        // container itself.
        binding = FragmentSearchInitialStateBinding.inflate(layoutInflater, container, false)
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
