/*
 * Shows a screen whose whole root view works as one button. Tapping it opens the system
 * notification settings page for this app.
 */
package com.selrivo.user.modules.testnotification.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.FragmentTestNotificationTriggerBinding

class TestNotificationTriggerFragment : CommonBaseFragment() {

    lateinit var binding: FragmentTestNotificationTriggerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTestNotificationTriggerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.root.setOnClickListener {
            // EXTRA_APP_PACKAGE carries this app's package name, so the settings screen opens on
            // this app's notification options rather than a general list.
            startActivity(
                Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            )

        }
    }
    companion object {

        const val initialValue = 0
    }

}
