/*
 * Shows emergency contacts as two tabs, all contacts and security guards, kept in step with a
 * ViewPager fed by ContactsTabAdapter. Selecting a tab moves the pager and bolds that tab's title,
 * while the unselected title returns to normal weight. Swiping the pager selects the matching tab
 * through TabLayoutOnPageChangeListener. The starting page comes from the currentTab extra that
 * newIntent stores.
 */
package com.selrivo.user.modules.apartment.ui

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.selrivo.user.bah.R
import com.selrivo.user.databinding.ActivityEmergencyContactsBinding
import com.selrivo.user.modules.apartment.ui.adapter.ContactsTabAdapter
import com.selrivo.user.modules.apartment.ui.viewmodel.ContactsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EmergencyContactsActivity : Hilt_EmergencyContactsActivity() {
    private lateinit var binding: ActivityEmergencyContactsBinding
    private lateinit var tabAdapter: ContactsTabAdapter

    private val viewModel: ContactsViewModel by lazy { ViewModelProvider(this).get(ContactsViewModel::class.java) }
    /**
     * Read once from the launch intent; a missing extra gives 0, the all-contacts tab.
     */
    private val currentTabIndex by lazy {
        intent?.getIntExtra("currentTab", 0) ?: 0 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityEmergencyContactsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val tabLayout = binding.tabLayout
        tabLayout.newTab().let {
            it.setText(getString(R.string.all_contacts))
            // Only the first tab added is selected, since tabCount is 0 for it and 1 for the
            // second; both are added before the selection listener exists, so no styling runs for
            // this.
            tabLayout.addTab(it,tabLayout.tabCount == 0)
        };
        tabLayout.newTab().let {
            it.setText(getString(R.string.security_guards))
            tabLayout.addTab(it,tabLayout.tabCount == 0)
        }

        tabAdapter = ContactsTabAdapter(this)
        binding.viewPager.adapter = tabAdapter

        val tabSelectedListener = object :TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Reselecting only acts when the tab differs from the launch tab, e.g. opened on
                // tab 1, reselecting tab 0 moves the pager to 0 and bolds it, while reselecting
                // tab 1 does nothing.
                if (tab?.position != currentTabIndex) {
                    binding.viewPager.setCurrentItem(tab?.position ?: 0)
                    tab?.let { updateTabStyle(true, it) }
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to page 0.
                binding.viewPager.setCurrentItem(tab?.position ?: 0)
                tab?.let { updateTabStyle(true, it) }

            }

            override fun onTabUnselected(tab: com.google.android.material.tabs.TabLayout.Tab?) {
                tab?.let { updateTabStyle(false, it) }
            }

        }
        // addOnTabSelectedListener keeps the same listener from being registered twice.
        tabLayout.addOnTabSelectedListener(tabSelectedListener)
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        // Opens on the tab requested in the launch intent, once the listeners above select its tab too.
        binding.viewPager.setCurrentItem(currentTabIndex)

    }

    /**
     * Bolds the tab title when bold is true. Otherwise it strips the existing spans and applies
     * normal weight.
     */
    fun updateTabStyle(bold: Boolean, tab: TabLayout.Tab) {
        val spannableText = SpannableStringBuilder(tab.text)
        val styleSpan = if (bold) {
            StyleSpan(Typeface.BOLD)
        } else {
            StyleSpan(Typeface.NORMAL)
        }
        // Clearing is required because a NORMAL StyleSpan adds no style bits, so an earlier BOLD
        // span left in place would keep the title bold.
        if (!bold) {
            spannableText.clearSpans()
        }
        spannableText.setSpan(styleSpan, 0, spannableText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tab.setText(spannableText)
    }

    override fun injectDependencies() {}

    companion object {

        @JvmStatic
        fun newIntent(context: Context, currentTab: Int?): Intent {
            return Intent(context, EmergencyContactsActivity::class.java).apply {
                putExtra("currentTab", currentTab)
            }
        }
    }
}
