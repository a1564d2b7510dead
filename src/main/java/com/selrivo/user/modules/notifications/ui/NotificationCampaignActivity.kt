package com.selrivo.user.modules.notifications.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.notifications.response.listeners.AdvertClickListener
import app.notifications.response.listeners.AutoDismissTask
import app.notifications.response.listeners.CampaignItemsObserver
import app.notifications.response.listeners.CloseAdvertClickListener
import app.notifications.response.listeners.FinishActivityTask
import app.notifications.response.listeners.PremiumBannerObserver
import app.notifications.runnables.CampaignMetricsTask
import app.notifications.runnables.TrackerUrlHitRunnable
import com.bumptech.glide.Glide
import com.selrivo.user.common.ui.MgBaseActivity
import com.selrivo.user.databinding.ActivityNotificationCampaignBinding
import com.selrivo.user.modules.flats.entity.Flat
import com.selrivo.user.modules.metrics.utils.DCMUtils
import com.selrivo.user.modules.notifications.entity.ApprovalNotification
import com.selrivo.user.modules.notifications.entity.CampaignItem
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationResponseActivityViewModel
import com.selrivo.user.modules.notifications.ui.viewmodel.NotificationViewModelFactory
import com.selrivo.user.modules.shared.SplashActivity

/**
 * Full-screen post-approval campaign: the approval that was answered, one advert of the campaign
 * and, for a flat without a premium plan, the premium banner. Closing it, letting it time out or
 * tapping the advert goes back through the splash, which opens home (with the advert's item when
 * it was tapped).
 */
class NotificationCampaignActivity : MgBaseActivity() {
    lateinit var binding: ActivityNotificationCampaignBinding
    lateinit var viewModel: NotificationResponseActivityViewModel
    val handler = Handler(Looper.getMainLooper())
    var flat: Flat? = null
    var campaignItem: CampaignItem? = null
    var approvalNotification: ApprovalNotification? = null
    var isLaunchingExternal = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationCampaignBinding.inflate(layoutInflater)
        setContentView(binding.root)
        approvalNotification = intent.getParcelableExtra("approvalNotification")
        binding.tvTitle.text = approvalNotification?.title
        binding.tvSubtitle.text = approvalNotification?.subtitle
        binding.cvPremium.visibility = View.GONE
        binding.ivClose.setOnClickListener(CloseAdvertClickListener(this))
        binding.ivAdvert.setOnClickListener(AdvertClickListener(this))

        viewModel = ViewModelProvider(this, NotificationViewModelFactory.instance)
            .get(NotificationResponseActivityViewModel::class.java)
        lifecycle.addObserver(viewModel)
        viewModel.flatLiveData.observe(this, PremiumBannerObserver(this))
        viewModel.advertisementCampaignLiveData.observe(this, CampaignItemsObserver(this))
        campaignItem = intent.getParcelableExtra("advertisementImageItem")
        if (campaignItem != null) setupAdvert()
        // Loads the active flat for the premium banner, and the campaign when none was handed in.
        viewModel.requestAdvertisementCampaign()
    }

    /** Shows the chosen item's picture and dismisses the screen after the item's timeout. */
    fun setupAdvert() {
        val item = campaignItem ?: return
        Glide.with(this).load(item.image_url).into(binding.ivAdvert)
        binding.ivAdvert.visibility = View.VISIBLE
        trackCampaignEvent("Viewed", null)
        handler.removeCallbacksAndMessages(null)
        val seconds = item.timeout?.toLongOrNull()
        if (seconds != null && seconds > 0) handler.postDelayed(AutoDismissTask(this), seconds * 1000)
    }

    /** Calls the chosen item's tracker URLs of the given event type (BANNER_VIEWED, BANNER_CLICKED). */
    fun sendMetrics(eventType: String) {
        campaignItem?.trackers?.filter { it.eventType == eventType }?.forEach { tracker ->
            tracker.url?.let { viewModel.businessExecutor.execute(TrackerUrlHitRunnable(DCMUtils.addCacheBuster(it))) }
        }
    }

    /** Reports a campaign status (Viewed, Clicked, Closed, Auto_Dismiss, ...) to the ad platform. */
    fun trackCampaignEvent(status: String, errorMessage: String?) {
        val event: MutableMap<String, Any> = HashMap()
        event["status"] = status
        approvalNotification?.notification_id?.let { event["notificationId"] = it }
        if (errorMessage != null) event["errorMessage"] = errorMessage
        viewModel.businessExecutor.execute(CampaignMetricsTask(campaignItem?.id ?: "", event))
    }

    /** Back to the splash, which routes home; a tapped advert's item goes along. */
    fun launchSplash(item: CampaignItem?) {
        handler.removeCallbacksAndMessages(null)
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        if (item != null) {
            intent.putExtra("advertisementImageItem", item)
            intent.putExtra("flatid", flat?.flatId)
            intent.putExtra("societyid", flat?.societyid)
        }
        isLaunchingExternal = true
        startActivity(intent)
        handler.post(FinishActivityTask(this))
    }

    override fun onStop() {
        super.onStop()
        // Leaving without a choice (home key, lock) dismisses the campaign for good.
        if (!isLaunchingExternal && !isChangingConfigurations) {
            handler.removeCallbacksAndMessages(null)
            handler.post(FinishActivityTask(this))
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
