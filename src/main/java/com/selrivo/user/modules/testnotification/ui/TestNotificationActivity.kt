/*
 * Hosts the notification test flow in one fragment container. onCreate reads the extras that
 * newIntent writes, and picks the initial check or the troubleshooting fragment from
 * "initial_check". Later, when the test view model posts the troubleshooting fragment's name, that
 * fragment replaces the current one and goes on the back stack. The "source" extra is copied into
 * every fragment's arguments and also decides where back leads. Both view models observe the
 * activity lifecycle, and the static activeCardId is set to "" in onCreate and cleared to null in
 * onDestroy.
 */
package com.selrivo.user.modules.testnotification.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.selrivo.user.common.ui.CommonBaseFragment
import com.selrivo.user.databinding.ActivityTestNotificationBinding
import com.selrivo.user.modules.dashboard.ui.HomeActivity
import com.selrivo.user.modules.testnotification.ui.fragments.InitialCheckingFragment
import com.selrivo.user.modules.testnotification.ui.fragments.TestNotificationTroubleshootingFragment
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationTroubleshootingViewModel
import com.selrivo.user.modules.testnotification.ui.viewmodel.TestNotificationViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.JvmStatic

@AndroidEntryPoint
class TestNotificationActivity : Hilt_TestNotificationActivity() {
  private lateinit var binding: ActivityTestNotificationBinding
  
  private val testNotificationViewModel: TestNotificationViewModel by lazy {
    ViewModelProvider(this)[TestNotificationViewModel::class.java]
  }
  
  private val troubleshootingViewModel: TestNotificationTroubleshootingViewModel by lazy {
    ViewModelProvider(this)[TestNotificationTroubleshootingViewModel::class.java]
  }
  
  /**
   * Stays 0 when the extra is absent; the value 2 makes back open HomeActivity instead of the
   * default behaviour.
   */
  private var source = 0
  
  companion object {
    /**
     * Static, so it outlives instances: "" from onCreate until onDestroy sets it back to null.
     */
    var activeCardId: String ?= null
    /** The steps an approval notification went through, e.g. "StrApvlTgr;NotifyTgr1;". */
    @JvmField
    var notificationTrace: String? = null
    
    @JvmStatic
    fun newIntent(context: Context, initialCheck: Boolean = false, source: Int, activityCardId: String = "") =
            Intent(context, TestNotificationActivity::class.java).apply {
              putExtra("initial_check", initialCheck)
              putExtra("source", source)
              putExtra("cardId", activityCardId)
            }
  }
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTestNotificationBinding.inflate(layoutInflater)
    lifecycle.addObserver(testNotificationViewModel)
    lifecycle.addObserver(troubleshootingViewModel)
    // On the bus now: the troubleshooting checks ask for the settings as their fragment starts, and
    // an answer before this activity's onStart would be lost.
    troubleshootingViewModel.onStart(this)
    // Any other message is ignored. The swap uses the back stack, so back returns to the initial
    // check.
    testNotificationViewModel.messageLiveData.observe(this) {
      if (it == "TestNotificationTroubleshootingFragment") {
        showFragment(TestNotificationTroubleshootingFragment.newInstance(), true)
      }
    }
    
    setContentView(binding.root)
    activeCardId = ""
  
    source = intent.getIntExtra("source", 0)
    val activityCardId = intent.getStringExtra("cardId")
    // A null or empty card id leaves the view model's current value untouched.
    if (!activityCardId.isNullOrEmpty()) {
      troubleshootingViewModel.testNotificationEvent.activityCardId = activityCardId
    }
    val initialCheck = intent.getBooleanExtra("initial_check", false)
    if (initialCheck) {
      showFragment(InitialCheckingFragment.newInstance(), false)
    } else {
      showFragment(TestNotificationTroubleshootingFragment.newInstance(), false)
    }
    
  }
  
  override fun onDestroy() {
    super.onDestroy()
    activeCardId = null
  }
  
  override fun setupViews() {
  }
  
  /**
   * Overwrites any arguments the fragment already had with a bundle holding only source, then
   * replaces whatever the container shows.
   */
  private fun showFragment(fragment: CommonBaseFragment, shouldAddToBackStack: Boolean) {
    val bundle = Bundle()
    bundle.putInt("source", source)
    fragment.arguments = bundle
    if (shouldAddToBackStack) {
      val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
      // A fragment not yet added has no tag, and replace is given null, so this back-stack entry's
      // name is "".
      val tag: String = fragment.tag ?: ""
      transaction.replace(binding.fragmentContainer.id, fragment, null)
      transaction.addToBackStack(tag)
      transaction.commit()
    } else {
      val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
      fragmentTransaction.replace(binding.fragmentContainer.id, fragment, null)
      fragmentTransaction.commit()
    }
    
  }
  
  override fun onBackPressed() {
    // With source 2, back always opens HomeActivity and finishes, even if fragments sit on the
    // back stack.
    if (source == 2) {
      startActivity(Intent(this, HomeActivity::class.java))
      finish()
    } else {
      super.onBackPressed()
    }
  }
  
}
