/*
 * Shows the saved recent search keywords through a fragment-scoped RecentSearchViewModel. Its
 * recentKeywords LiveData is observed in onViewCreated with a RecentSearchesObserver, and the
 * fetch is started in onStart. Because onStart runs after onViewCreated, the observer is already
 * attached when the fetch is started, and the fetch repeats each time the fragment is started
 * again.
 */
package com.selrivo.user.modules.search.views.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.search.results.ui.RecentSearchesObserver
import com.selrivo.user.databinding.FragmentRecentSearchBinding
import com.selrivo.user.modules.search.views.viewmodels.GlobalSearchViewModel
import com.selrivo.user.modules.search.views.viewmodels.RecentSearchViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment shows list of all saved recent search keywords
 */
@AndroidEntryPoint
class RecentSearchFragment : Hilt_RecentSearchFragment() {
    lateinit var binding: FragmentRecentSearchBinding
    /**
     * Fragment scope keeps the keyword list private to this screen.
     */
    private val recentSearchViewModel : RecentSearchViewModel by lazy {
        return@lazy ViewModelProvider(this)[RecentSearchViewModel::class.java]
    }

    /**
     * Activity scope shares this instance with the other search fragments in the same activity.
     */
    val globalSearchViewModel: GlobalSearchViewModel by lazy {
        return@lazy ViewModelProvider(requireActivity())[GlobalSearchViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecentSearchBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //always start useCase invocation at onStart
        recentSearchViewModel.getRecentKeywords()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so updates stop once onDestroyView runs.
        recentSearchViewModel.recentKeywords.observe(viewLifecycleOwner, RecentSearchesObserver(this))
    }



    private val keywordsObserver = Observer<List<String>> { keywords ->
        updateDynamicRecentSearches(keywords)
    }

    private fun updateDynamicRecentSearches(keywords: List<String>) {
    }

    companion object {
        const val defaultPosition = 0
    }
}
