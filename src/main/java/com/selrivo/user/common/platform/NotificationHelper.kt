/*
 * Builds Android notifications and, from Android O on, the channels they post to: approval,
 * default, silent, emergency and vehicle channels, each with its own sound and vibration settings.
 * Each send method first creates or re-creates its channel, then fills a
 * NotificationCompat.Builder, then either posts it or returns it unposted (sendCallNotification,
 * sendSilentNotification). The approval channel id is derived from a counter in preferences, so
 * resetApprovalChannel can move the approval sound to a fresh channel. Methods share the lateinit
 * notificationManager, which the channel-creating methods assign before any posting uses it. The
 * companion maps a tone name and volume level to a raw-resource sound URI and turns a ringtone URI
 * into a display title.
 */
package com.selrivo.user.common.platform

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selrivo.user.app.AppController
import com.selrivo.user.bah.R
import com.selrivo.user.common.preferences.ReadPref
import com.selrivo.user.common.preferences.SavePref
import com.selrivo.user.lib.SelriVoConstant
import com.selrivo.user.modules.shared.SplashActivity
import com.selrivo.user.utilities.FileUtils
import com.selrivo.user.utilities.logging.Log
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * Channels are created through the given context, but builders and PendingIntents use
 * AppController.appContext. From Android O on, a posted notification's sound, vibration and
 * importance come from its channel, so builder priority, defaults and setSound only take effect
 * below O.
 */
class NotificationHelper(val context: Context) {

    /**
     * Assigned by createApprovalChannel, createDefaultChannels, resetApprovalChannel,
     * getApprovalChannelSound, sendEmergencyNotification and sendVehicleNotification.
     * getApprovalChannelId reads it without assigning it, so one of those must have run first
     * or the read throws UninitializedPropertyAccessException.
     */
    lateinit var notificationManager: NotificationManager

    /**
     * Creates (or re-creates) the approval notification channel with the correct sound.
     */
    fun createApprovalChannel(soundUri: Uri?) {
        // Looked up on every call so that later methods such as getApprovalChannelId find the
        // field assigned.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // NotificationChannel exists only from Android O, so below O this method only assigns
        // notificationManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Drop an existing channel that has no sound or a bundled resource sound.
            val existingChannel = notificationManager.getNotificationChannel(
                getApprovalNotificationChannelId()
            )
            // The lookup uses the counter-based id, so only a channel named
            // selrivo_bah_approval_notification_channel plus the current counter is checked or
            // deleted here.
            if (existingChannel != null) {
                val existingSound = existingChannel.sound
                // Sounds whose URI starts with android.resource come from bundled files; dropping
                // the channel lets a new one be created in its place. Example: the channel for
                // counter 2 has a null sound, so it is deleted and the code below creates
                // selrivo_bah_approval_new_channel2 instead.
                if (existingSound == null || existingSound.toString().startsWith("android.resource")) {
                    notificationManager.deleteNotificationChannel(existingChannel.id)
                }
            }

            // Determine the sound URI: use existing valid sound, or the provided one
            val validExistingSound = if (existingChannel != null &&
                existingChannel.sound != null &&
                !existingChannel.sound.toString().startsWith("android.resource")
            ) {
                // A channel that kept a non-bundled sound, such as one the user picked in system
                // settings, keeps that sound and the soundUri argument is ignored.
                existingChannel.sound
            } else {
                null
            }
            // Null only when there is no valid existing sound and the caller passed null; the
            // channel then keeps the system default sound.
            val finalSoundUri = validExistingSound ?: soundUri

            val notification_channel_name =
                context.getString(R.string.approval_notification_channel_name)
            // The id comes from getApprovalChannelId, which runs after any deletion above: if the
            // counter-based channel survived, that id is reused and createNotificationChannel only
            // updates its name and importance; if it was deleted or never existed, the fallback id
            // is used.
            val notificationChannel = NotificationChannel(
                getApprovalChannelId(),
                notification_channel_name, NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.lightColor = Color.RED
            if (finalSoundUri != null) {
                // USAGE_NOTIFICATION_RINGTONE makes the channel sound play on the ringtone audio
                // stream rather than the notification stream.
                val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                notificationChannel.setSound(finalSoundUri, audioAttributes)
            }
            // A vibration pattern alternates off and on durations in milliseconds, starting with
            // the delay before the first buzz.
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Creates the default notification channels (default and silent).
     */
    fun createDefaultChannels() {
        // Assigned here so that sendNotification, sendDefaultNotification, sendSplashNotification
        // and sendOverrideNotification, which post without looking the manager up themselves, find
        // it set.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Create default channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification_channel_name = context.getString(R.string.channel_name)
            // The id selrivo_bah_default_channel is hard-coded here and in every builder that
            // posts to this channel, so a rename must change all of them together.
            val notificationChannel = NotificationChannel(
                "selrivo_bah_default_channel",
                notification_channel_name, NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            // Creating a channel whose id already exists does not reset its sound, vibration or
            // lights, so calling this before every post is cheap and keeps user changes.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Create silent channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notification_channel_name = context.getString(R.string.silent_channel_name)
            // IMPORTANCE_LOW shows the notification without a sound; setSound(null, null) below
            // also removes any sound from this channel.
            val notificationChannel = NotificationChannel(
                "selrivo_bah_silent_channel",
                notification_channel_name, NotificationManager.IMPORTANCE_LOW
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.RED
            notificationChannel.setSound(null, null)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun resetApprovalChannel() {
        // Assigned before the delete, because getApprovalChannelId reads notificationManager.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // getApprovalChannelId checks the counter-based channel first, so when both approval
            // channels exist only the counter-based one is deleted here.
            notificationManager.deleteNotificationChannel(getApprovalChannelId())
        }
        val currentCounter =
            getChannelCounter()
        // Bumping the counter gives both approval ids new names. The system restores a deleted
        // channel's old settings when the same id is created again, so only a new id lets the next
        // createApprovalChannel apply a new sound. Example: counter 2 becomes 3, and the fallback
        // id changes from selrivo_bah_approval_new_channel2 to selrivo_bah_approval_new_channel3.
        SavePref().prefs.edit().putInt("notificationChannelCounter", currentCounter + 1).apply()
    }

    /**
     * notificationManager must already be assigned; every caller in this class sets it first.
     */
    fun getApprovalChannelId(): String {
        // Returns the counter-based selrivo_bah_approval_notification_channel id only while that
        // channel exists on the device. Otherwise, and always below O, it returns the fallback id;
        // counter 0 gives selrivo_bah_approval_new_channel0.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager.getNotificationChannel(
                getApprovalNotificationChannelId()
            ) != null
        ) {
            // Example: counter 2 and an existing selrivo_bah_approval_notification_channel2 return
            // that id; if it is missing, selrivo_bah_approval_new_channel2 is returned.
            getApprovalNotificationChannelId()
        } else {
            "selrivo_bah_approval_new_channel" + getChannelCounter()
        }
    }

    fun getApprovalChannelSound(): Uri? {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Returns the sound of whichever approval channel id is current; this is null below O,
        // when that channel has not been created, or when it has no sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = notificationManager.getNotificationChannel(
                getApprovalChannelId()
            )
            return notificationChannel?.sound
        }
        return null
    }

    fun getChannelCounter(): Int {
        // Read on every call, not cached, so both approval ids change as soon as the stored
        // counter changes.
        return ReadPref().notificationChannelCounter
    }

    /**
     * Example: counter 2 gives selrivo_bah_approval_notification_channel2.
     */
    fun getApprovalNotificationChannelId(): String {
        return "selrivo_bah_approval_notification_channel" + getChannelCounter()
    }

    /**
     * From Android O on, a service started through getForegroundService must call startForeground
     * soon after it starts, or the system stops it.
     */
    fun getServicePendingIntent(requestCode: Int, intent: Intent, flags: Int): PendingIntent {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PendingIntent.getForegroundService(AppController.appContext, requestCode, intent, flags)
        } else {
            PendingIntent.getService(AppController.appContext, requestCode, intent, flags)
        }
    }

    fun sendNotification(
        resultIntent: Intent, autoCancel: Boolean, defaultSound: Boolean,
        title: String?, message: String?, notificationKey: String?,
        bigImageURL: String?, campaignType: String?
    ) {
        Log.Companion.logDebug(
            "NotificationHelper",
            "sendNotification: $title $message $notificationKey"
        )
        // Also assigns notificationManager, which the notify calls below depend on.
        createDefaultChannels()

        // With no extras the old PendingIntent for this request code is cancelled and replaced;
        // with extras an existing one with an equal intent gets its extras updated. Matching
        // ignores extras, so another call with request code 0 and the same action and component
        // reuses the same PendingIntent.
        val pendingIntentFlag = if (resultIntent.extras == null || resultIntent.extras!!.isEmpty) {
            PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }

        val resultPendingIntent: PendingIntent?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // FLAG_IMMUTABLE exists only from Android M, so older versions get the plain flag.
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag
            )
        }

        // defaultSound picks the sounding default channel or the silent low-importance one; on O
        // and later that channel alone decides whether the notification makes a sound.
        val mBuilder: NotificationCompat.Builder = if (defaultSound) {
            NotificationCompat.Builder(
                AppController.appContext,
                "selrivo_bah_default_channel"
            )
        } else {
            NotificationCompat.Builder(
                AppController.appContext,
                "selrivo_bah_silent_channel"
            )
        }
        // setWhen uses the current time in milliseconds; the locale passed to Calendar does not
        // change that value.
        mBuilder.setSmallIcon(R.drawable.logo_notification)
            .setColor(
                ContextCompat.getColor(
                    AppController.appContext,
                    com.selrivo.adsdk.R.color.white
                )
            )
            .setPriority(if (defaultSound) NotificationCompat.PRIORITY_MAX else NotificationCompat.PRIORITY_LOW)
            .setWhen(
                Calendar.getInstance(Locale.ENGLISH).timeInMillis
            )
            .setShowWhen(true)
            .setAutoCancel(autoCancel)
            .setContentIntent(resultPendingIntent)
        // setDefaults replaces the whole defaults mask rather than adding to it, so in the silent
        // case only lights and vibration remain set.
        if (defaultSound) {
            mBuilder.setDefaults(Notification.DEFAULT_ALL)
        }
        else {
            mBuilder.setDefaults(0)
            mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
        }
        mBuilder.setContentTitle(title)
            .setContentText(message)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        mBuilder.setStyle(bigTextStyle)
        try {
            // A null key always posts under id 0, so each keyless call replaces the previous
            // keyless notification, and a notification posted by sendOverrideNotification, which
            // also uses 0.
            if (notificationKey != null) {
                // isDigitsOnly is true for an empty string and for digit runs beyond Int range.
                // Those keys use the hash branch instead. Example: "12345" gives id 12345;
                // "99999999999" uses its hash.
                if (TextUtils.isDigitsOnly(notificationKey) && notificationKey.toIntOrNull() != null) {
                    notificationManager.notify(
                        notificationKey.toInt(), mBuilder.build()
                    )
                } else {
                    notificationManager.notify(
                        notificationKey.hashCode(), mBuilder.build()
                    )
                }
            } else {
                notificationManager.notify(0, mBuilder.build())
            }
        } catch (e: Exception) {
            Log.Companion.logException(
                "NotificationHelper",
                e.message,
                e
            )
        }
        // The text-only notification is already posted; once Glide delivers the bitmap,
        // setBigPicture re-posts under the same id, so the shown notification is updated in place.
        // If the load fails, nothing is re-posted and the text version stays.
        if (!TextUtils.isEmpty(bigImageURL)) {
            val builder = Glide.with(AppController.appContext).asBitmap().load(bigImageURL)
            val glideTask = object : CustomTarget<Bitmap?>() {
                // Reuses mBuilder from the enclosing call, so the title, text, intent and channel
                // of the first post carry over into the picture version.
                fun setBigPicture(srcBmp: Bitmap) {
                    val style = NotificationCompat.BigPictureStyle()
                    style.bigPicture(srcBmp)
                    // Only these two campaign types get the square-cropped large icon; every other
                    // type, including a null campaignType, uses the bitmap as loaded.
                    if ("CMP_CAMPAIGN" == campaignType ||
                        "CMP_CAMPAIGN_REMINDER" == campaignType) {
                        // Crop to a centred square before using it as the large icon
                        var squareBmp = srcBmp
                        try {
                            // Takes the largest centred square. Example: a 400x300 landscape
                            // bitmap gives x = 200 - 150 = 50 and a 300x300 crop from (50, 0); a
                            // 300x500 portrait bitmap gives y = 250 - 150 = 100 and a 300x300 crop
                            // from (0, 100).
                            squareBmp = if (srcBmp.width >= srcBmp.height) {
                                val x = srcBmp.width / 2 - srcBmp.height / 2
                                val size = srcBmp.height
                                Bitmap.createBitmap(srcBmp, x, 0, size, size)
                            } else {
                                val y = srcBmp.height / 2 - srcBmp.width / 2
                                val size = srcBmp.width
                                Bitmap.createBitmap(srcBmp, 0, y, size, size)
                            }
                        } catch (e: Exception) {
                            // If cropping throws, squareBmp is still the uncropped source, so the
                            // large icon is set anyway.
                            Log.Companion.logError(
                                "KotlinUtils",
                                "cropImageToSquare: ERROR: " + e.message
                            )
                        }
                        mBuilder.setLargeIcon(squareBmp)
                        // Passing null hides the large icon while the notification is expanded, so
                        // the big picture is not shown beside a second copy of itself.
                        style.bigLargeIcon(null)
                    } else {
                        mBuilder.setLargeIcon(srcBmp)
                        style.bigLargeIcon(null)
                    }
                    // Replaces the BigTextStyle set earlier, so the expanded notification shows
                    // the picture instead of the full message text.
                    mBuilder.setStyle(style)
                    try {
                        if (notificationKey != null) {
                            // Same id rule as the first post, so this post updates that
                            // notification rather than adding a second one.
                            if (TextUtils.isDigitsOnly(notificationKey) && notificationKey.toIntOrNull() != null) {
                                notificationManager.notify(
                                    notificationKey.toInt(), mBuilder.build()
                                )
                            } else {
                                notificationManager.notify(
                                    notificationKey.hashCode(), mBuilder.build()
                                )
                            }
                        } else {
                            notificationManager.notify(0, mBuilder.build())
                        }
                    } catch (e: Exception) {
                        Log.Companion.logException(
                            "NotificationHelper",
                            e.message,
                            e
                        )
                    }
                }

                override fun onResourceReady(
                    resource: Bitmap, glideAnimation: Transition<in Bitmap?>?
                ) {
                    setBigPicture(resource)
                }

                // Nothing to release: the bitmap is only handed to the notification builder and is
                // not held by this target.
                override fun onLoadCleared(placeholder: Drawable?) {}
            }
            builder.into(glideTask)
        }
    }

    fun sendCallNotification(
        title: String?,
        message: String?,
        tone: String?,
        volume: String?,
        bitmap: Bitmap?,
        fullScreenIntent: Intent?,
        pendingActionIntent: Intent?,
        actionList: ArrayList<NotificationCompat.Action?>,
        notificationId: Int
    ): Notification {
        // Passes a null validity, so notifications built through this overload get no timeout.
        return this.sendCallNotification(
            title, message, tone, volume, bitmap, fullScreenIntent, pendingActionIntent, actionList, notificationId, null
        )
    }

    fun sendCallNotification(
        title: String?,
        message: String?,
        tone: String?,
        volume: String?,
        bitmap: Bitmap?,
        fullScreenIntent: Intent?,
        pendingActionIntent: Intent?,
        actionList: ArrayList<NotificationCompat.Action?>,
        notificationId: Int, validity: String?

    ): Notification {
        // getNotificationSoundUri is a pure lookup, so calling it twice returns the same string;
        // an unknown or null tone gives a null soundUri.
        val soundUri = if ((getNotificationSoundUri(
                tone,
                volume
            ) != null)
        ) Uri.parse(
            (getNotificationSoundUri(
                tone,
                volume
            ))
        ) else null
        // Must run before the builder below, because getApprovalChannelId then returns the id of
        // the channel just created or kept.
        createApprovalChannel(soundUri)
        // The notification is only built and returned, never posted here; posting it, or using it
        // in some other way, is up to the caller.
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                AppController.appContext,
                getApprovalChannelId()
            )
                .setSmallIcon(R.drawable.logo_notification)
                .setColor(
                    ContextCompat.getColor(
                        AppController.appContext,
                        com.selrivo.adsdk.R.color.white
                    )
                )
                .setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                .setWhen(
                    Calendar.getInstance(Locale.ENGLISH).timeInMillis
                )
                .setShowWhen(true)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
                .setContentTitle(title)
                .setOngoing(true)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setCategory(NotificationCompat.CATEGORY_CALL)
                .setLargeIcon(bitmap)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The full-screen and content PendingIntents use request codes notificationId + 1 and
            // notificationId + 2, so they stay distinct from each other. Example: notificationId
            // 100 gives 101 and 102.
            mBuilder.setFullScreenIntent(
                PendingIntent.getActivity(
                    AppController.appContext,
                    notificationId + 1, fullScreenIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                ), true
            )
            mBuilder.setContentIntent(
                PendingIntent.getActivity(
                    AppController.appContext,
                    (notificationId + 2),
                    pendingActionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        } else {
            mBuilder.setFullScreenIntent(
                PendingIntent.getActivity(
                    AppController.appContext,
                    notificationId + 1, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT
                ), true
            )
            mBuilder.setContentIntent(
                PendingIntent.getActivity(
                    AppController.appContext,
                    (notificationId + 2),
                    pendingActionIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        }
        // validity is a count of seconds and must parse as an Int; toInt throws on anything else.
        // The multiplication happens in Long, so "30" gives a 30000 ms timeout without overflow.
        if (!TextUtils.isEmpty(validity)) {
            mBuilder.setTimeoutAfter(validity!!.toInt() * 1000L)
        }
        // Below O this sets the sound directly; on O and later the approval channel's sound is
        // what plays.
        if (soundUri != null) {
            mBuilder.setSound(soundUri)
        }
        // Actions are added in list order.
        if (actionList.isNotEmpty()) {
            for (action in actionList) {
                mBuilder.addAction(action)
            }
        }

        return mBuilder.build()
    }

    fun sendDefaultNotification(
        title: String?, message: String?, notificationUniqueID: Int, tone: String?,
        volume: String?, resultIntent: Intent
    ) {

        var resultPendingIntent: PendingIntent? = null
        // Assigns notificationManager and makes sure the default channel exists before the notify
        // call at the end of this method.
        createDefaultChannels()
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            AppController.appContext,
            "selrivo_bah_default_channel"
        )
            .setContentTitle(title)
            .setColor(
                ContextCompat.getColor(
                    AppController.appContext,
                    com.selrivo.adsdk.R.color.white
                )
            )
            .setContentText(message)
            .setSmallIcon(R.drawable.logo_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        mBuilder.setStyle(bigTextStyle)
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 1 is also used by sendEmergencyNotification and sendSilentNotification;
            // PendingIntent matching ignores extras, so FLAG_UPDATE_CURRENT there updates extras
            // on the same PendingIntent when the intents are otherwise equal.
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 1,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE,
            )
            mBuilder.setContentTitle(title)
            mBuilder.setContentIntent(resultPendingIntent)
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 1,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            mBuilder.setContentTitle(title)
            mBuilder.setContentIntent(resultPendingIntent)
        }
        var uri: Uri? = null
        // Only a tone name known to getNotificationSoundUri produces a URI; anything else leaves
        // uri null.
        if ((getNotificationSoundUri(
                tone,
                volume
            ) != null)
        ) uri = Uri.parse(
            (getNotificationSoundUri(
                tone,
                volume
            ))
        )
        // setDefaults(DEFAULT_SOUND) replaces the lights-and-vibrate defaults set earlier with
        // sound alone. On O and later the default channel's own sound plays either way.
        if (uri != null) mBuilder.setSound(uri) else mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)

        notificationManager.notify(notificationUniqueID, mBuilder.build())
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    fun sendEmergencyNotification(
        title: String?, message: String?, notificationUniqueID: Int, tone: String?,
        volume: String?, resultIntent: Intent?
    ) {
        val notification_channel_name = context.getString(R.string.emergency_notification)
        // Assigned here because this method does not call createDefaultChannels.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Both older emergency channel ids are deleted on every call before the current one is
            // created, so they do not remain listed in system settings.
            notificationManager.deleteNotificationChannel("selrivo_bah_emergency_channel")
            notificationManager.deleteNotificationChannel("selrivo_bah_new_emergency_channel")
            val notificationChannel = NotificationChannel(
                "selrivo_bah_emergency_channel_new_3", notification_channel_name,
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lightColor = Color.RED
            // USAGE_ALARM plays the channel sound on the alarm audio stream, which follows the
            // alarm volume rather than the notification volume.
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ALARM)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

            // The channel always uses the emergency raw sound; the tone and volume arguments only
            // change the builder sound, which applies below O.
            val uri = FileUtils.getRawResourceUri(R.raw.emergency)
            notificationChannel.setSound(Uri.parse(uri), audioAttributes)
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        var resultPendingIntent: PendingIntent?

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            AppController.appContext,
            "selrivo_bah_emergency_channel_new_3"
        )
            .setContentTitle(title)
            .setColor(
                ContextCompat.getColor(
                    AppController.appContext,
                    com.selrivo.adsdk.R.color.white
                )
            )
            .setContentText(message)
            .setSmallIcon(R.drawable.logo_notification)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
        val bigTextStyle = NotificationCompat.BigTextStyle()
        bigTextStyle.bigText(message)
        mBuilder.setStyle(bigTextStyle)
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 1,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE,
            )
            mBuilder.setContentTitle(title)
            mBuilder.setContentIntent(resultPendingIntent)
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 1,
                resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            mBuilder.setContentTitle(title)
            mBuilder.setContentIntent(resultPendingIntent)
        }
        var uri: Uri? = null
        if ((getNotificationSoundUri(
                tone,
                volume
            ) != null)
        ) uri = Uri.parse(
            (getNotificationSoundUri(
                tone,
                volume
            ))
        )
        // Same replacement rule as in sendDefaultNotification: without a mapped tone, defaults
        // become sound only.
        if (uri != null) mBuilder.setSound(uri) else mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        notificationManager.notify(notificationUniqueID, mBuilder.build())
    }

    fun sendSilentNotification(
        title: String?,
        message: String?,
        resultIntent: Intent,
        ongoing: Boolean
    ): Notification {
        // Needed only for the silent channel; this method returns the notification without posting
        // it.
        createDefaultChannels()
        val resultPendingIntent: PendingIntent?
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            AppController.appContext,
            "selrivo_bah_silent_channel"
        )
        if (ongoing) {
            // setProgress(100, 0, true) asks for an indeterminate bar, so the 100 and 0 values are
            // not shown as progress.
            mBuilder.setOngoing(true)
                .setColor(
                    ContextCompat.getColor(
                        AppController.appContext,
                        com.selrivo.adsdk.R.color.white
                    )
                )
                .setContentTitle(title)
                .setContentText(message)
                .setLargeIcon(null)
                .setAutoCancel(true)
                .setProgress(100, 0, true)
                .setSmallIcon(R.drawable.logo_notification)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent = PendingIntent.getActivity(
                    AppController.appContext, 1,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                resultPendingIntent = PendingIntent.getActivity(
                    AppController.appContext, 1,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            mBuilder.setContentIntent(resultPendingIntent)
        } else {
            // The non-ongoing branch sets no content text; the message appears only through the
            // BigTextStyle when the notification is expanded.
            mBuilder.setContentTitle(title)
                .setColor(
                    ContextCompat.getColor(
                        AppController.appContext,
                        com.selrivo.adsdk.R.color.white
                    )
                )
                .setSmallIcon(R.drawable.logo_notification)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            mBuilder.setStyle(bigTextStyle)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                resultPendingIntent = PendingIntent.getActivity(
                    AppController.appContext, 1,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                )
            } else {
                resultPendingIntent = PendingIntent.getActivity(
                    AppController.appContext, 1,
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            mBuilder.setContentIntent(resultPendingIntent)
        }
        return mBuilder.build()
    }

    fun sendVehicleNotification(
        title: String?, message: String?, pendingVoteIntent: Intent?,
        resultIntent: Intent?,
        requestCode: Int
    ) {
        val notification_channel_name = context.getString(R.string.vehicle_notification_channel_name)
        // Assigned here because this method does not call createDefaultChannels.
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification_channel_id = "selrivo_bah_vehicle_notification_channel"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Every channelIds entry is deleted on each call, before the vehicle channel is
            // created.
            for (channelId in SelriVoConstant.channelIds) {
                notificationManager.deleteNotificationChannel(
                    channelId
                )
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The vehicle channel uses the insurance_reminder raw sound with USAGE_NOTIFICATION;
            // no content type is set on the audio attributes.
            val notificationChannel = NotificationChannel(
                notification_channel_id,
                notification_channel_name, NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel.enableLights(true)
            notificationChannel.enableVibration(true)
            notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationChannel.lightColor = Color.RED
            val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()

            val uri = FileUtils.getRawResourceUri(R.raw.insurance_reminder)
            notificationChannel.setSound(
                Uri.parse(uri),
                audioAttributes
            )
            notificationChannel.vibrationPattern =
                longArrayOf(100, 200, 300, 400, 500, 400)
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(
                AppController.appContext,
                notification_channel_id
            )
                .setSmallIcon(R.drawable.logo_notification)
                .setColor(
                    ContextCompat.getColor(
                        AppController.appContext,
                        com.selrivo.adsdk.R.color.white
                    )
                )
                .setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                .setWhen(
                    Calendar.getInstance(Locale.ENGLISH).timeInMillis
                )
                .setShowWhen(true)
                .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setContentText(message)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setCategory(NotificationCompat.CATEGORY_CALL)
        // The content intent's request code follows the full-screen one when that is set
        var code = requestCode
        // With a vote intent the notification is ongoing and gets a full-screen intent. Example:
        // requestCode 10 gives full-screen code 11 and content code 12; without a vote intent the
        // content code is 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (pendingVoteIntent != null) {
                mBuilder.setOngoing(true)
                code++
                mBuilder.setFullScreenIntent(
                    PendingIntent.getActivity(
                        AppController.appContext,
                        code, pendingVoteIntent, PendingIntent.FLAG_UPDATE_CURRENT or
                                PendingIntent.FLAG_IMMUTABLE,
                    ), true
                )
            }
            mBuilder.setContentIntent(
                PendingIntent.getActivity(
                    AppController.appContext, (code + 1),
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or
                            PendingIntent.FLAG_IMMUTABLE,
                ),
            )
        } else {
            if (pendingVoteIntent != null) {
                mBuilder.setOngoing(true)
                code++
                mBuilder.setFullScreenIntent(
                    PendingIntent.getActivity(
                        AppController.appContext,
                        code, pendingVoteIntent, PendingIntent.FLAG_UPDATE_CURRENT
                    ), true
                )
            }
            mBuilder.setContentIntent(
                PendingIntent.getActivity(
                    AppController.appContext, (code + 1),
                    resultIntent, PendingIntent.FLAG_UPDATE_CURRENT
                ),
            )
        }
        // The id is the current time in ten-second steps, so calls within the same ten-second
        // window reuse one id and the later notification replaces the earlier. Example:
        // 123456789012 ms gives id 12345678.
        notificationManager.notify(
            (System.currentTimeMillis() / 10000).toInt(),
            mBuilder.build()
        )
    }

    fun sendSplashNotification(
        pendingIntent: Bundle,
        autoCancel: Boolean,
        defaultSound: Boolean,
        title: String?,
        message: String?,
        notificationKey: String?,
        btnText: String?,
        drawable: Int
    ) {
        // Assigns notificationManager and ensures the default channel before posting.
        createDefaultChannels()
        var resultPendingIntent: PendingIntent?
        var notificationId = 1
        val resultIntent = Intent(AppController.appContext, SplashActivity::class.java)

        // A new Intent built just above carries no extras, so this always picks
        // FLAG_CANCEL_CURRENT.
        val pendingIntentFlag =
            if (resultIntent.extras == null || resultIntent.extras!!.isEmpty) {
                PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag
            )
        }
        val deepLinkIntent = Intent(AppController.appContext, SplashActivity::class.java)
        // The action's intent carries the caller's bundle as extras, so a non-empty bundle selects
        // FLAG_UPDATE_CURRENT for it.
        deepLinkIntent.putExtras(pendingIntent)

        val defaultPendingIntentFlag =
            if (deepLinkIntent.extras == null || deepLinkIntent.extras!!.isEmpty) {
                PendingIntent.FLAG_CANCEL_CURRENT
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

        var pendingDeeplinkIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingDeeplinkIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, deepLinkIntent,
                defaultPendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            pendingDeeplinkIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, deepLinkIntent,
                defaultPendingIntentFlag
            )
        }
        // Empty or null keys post under id 1; any other key posts under its hash code, so
        // repeating a key replaces that notification.
        if (!TextUtils.isEmpty(notificationKey)) {
            notificationId = notificationKey.hashCode()
        }
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            AppController.appContext,
            "selrivo_bah_default_channel"
        )
            .setSmallIcon(R.drawable.logo_notification)
            .setColor(
                ContextCompat.getColor(
                    AppController.appContext,
                    com.selrivo.adsdk.R.color.white
                )
            )
            .setContentTitle(title)
            .setContentText(message)
            .setWhen(
                Calendar.getInstance(Locale.ENGLISH).timeInMillis
            )
            .setShowWhen(true)
            .setAutoCancel(autoCancel)
            .setContentIntent(resultPendingIntent)
            .addAction(drawable, btnText, pendingDeeplinkIntent)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_LIGHTS or NotificationCompat.DEFAULT_VIBRATE)
        // setDefaults(DEFAULT_SOUND) replaces the lights-and-vibrate defaults set above. Both
        // branches apply only below O, where the builder decides the sound.
        if (!defaultSound) {
            mBuilder.setSound(null)
        } else {
            mBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        }
        try {
            notificationManager.notify(notificationId, mBuilder.build())
        } catch (e: Exception) {
            Log.Companion.logException(
                "NotificationHelper",
                e.message,
                e
            )
        }
    }

    fun sendOverrideNotification(
        resultIntent: Intent,
        autoCancel: Boolean,
        title: String?,
        message: String?
    ) {
        Log.Companion.logDebug(
            "NotificationHelper",
            "sendOverrideNotification: $title $message"
        )
        // Assigns notificationManager and ensures the default channel before posting.
        createDefaultChannels()
        val pendingIntentFlag = if (resultIntent.extras == null || resultIntent.extras!!
                .isEmpty
        ) {
            PendingIntent.FLAG_CANCEL_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val resultPendingIntent: PendingIntent?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            resultPendingIntent = PendingIntent.getActivity(
                AppController.appContext, 0 /* Request code */, resultIntent,
                pendingIntentFlag
            )
        }
        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
            AppController.appContext,
            "selrivo_bah_default_channel"
        )
            .setSmallIcon(R.drawable.logo_notification)
            .setColor(
                ContextCompat.getColor(
                    AppController.appContext,
                    com.selrivo.adsdk.R.color.white
                )
            )
            .setWhen(
                Calendar.getInstance(Locale.ENGLISH).timeInMillis
            )
            .setShowWhen(true)
            .setAutoCancel(autoCancel)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setContentIntent(resultPendingIntent)
            .setDefaults(Notification.DEFAULT_ALL)
        // The trim predicate strips spaces and control characters, so a title made only of those
        // falls back to the fixed title.
        val messageTitle = if ((title == null) || (title.trim { it <= ' ' }.isEmpty())) {
            "HomeHub"
        } else {
            title
        }
        mBuilder.setContentTitle(messageTitle)
        // A null message gets empty content text and no BigTextStyle; a non-null message is shown
        // both collapsed and expanded.
        if (message != null) {
            mBuilder.setContentText(message)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(message)
            mBuilder.setStyle(bigTextStyle)
        } else {
            mBuilder.setContentText("")
        }
        try {
            // Always id 0, so this replaces any notification posted under 0, including keyless
            // ones from sendNotification.
            notificationManager.notify(0, mBuilder.build())
        } catch (e: Exception) {
            Log.Companion.logException(
                "NotificationHelper",
                e.message,
                e
            )
        }
    }

    companion object {
        @JvmStatic
        fun getRingtoneTitle(ringtoneUri: Uri?): String {
            // A null URI, or a ringtone the system cannot resolve, leaves the none string as the
            // title.
            var ringtoneTitle = AppController.appContext.getString(R.string.none)
            if (ringtoneUri != null) {
                // URIs starting with android.resource point at bundled sounds and all get the same
                // default tone label rather than a per-file name.
                if (ringtoneUri.toString().startsWith("android.resource")) {
                    ringtoneTitle =
                        AppController.appContext.getString(R.string.default_selrivo_tone)
                } else {
                    val ringtone = RingtoneManager.getRingtone(
                        AppController.appContext,
                        ringtoneUri
                    )
                    if (ringtone != null) {
                        val label = ringtone.getTitle(AppController.appContext)
                        // Underscores become spaces, so "selrivo_toothless_1" becomes "selrivo
                        // toothless 1".
                        ringtoneTitle = label.replace("_".toRegex(), " ")
                    }
                }
            }
            return ringtoneTitle
        }

        /** The same as getNotificationSoundUri, under the name the push handler uses. */
        @JvmStatic
        fun getSoundUri(tone: String?, volume: String?): String? = getNotificationSoundUri(tone, volume)

        @JvmStatic
        fun getNotificationSoundUri(tone: String?, volume: String?): String? {
            // HIGH is the default when volume is null or is not a valid name.
            var soundVolume = SelriVoConstant.Volume.HIGH
            if (volume != null) {
                try {
                    // valueOf matches the exact enum constant name and is case-sensitive, so "low"
                    // throws, is only logged, and leaves HIGH in place.
                    soundVolume = SelriVoConstant.Volume.valueOf(volume)
                } catch (e: IllegalArgumentException) {
                    Log.Companion.logDebug(
                        "NotificationHelper",
                        e.message
                    )
                }
            }
            // LOW picks the _25 file, MEDIUM _50, and HIGH or anything else _75. Example:
            // ("selrivo_toothless_2", "LOW") returns the URI of selrivo_toothless_2_25.
            // "emergency.wav" ignores volume, and any other tone, including null, returns null.
            return when (tone) {
                "selrivo_notification_tone" -> when (soundVolume) {
                    // Each tone has three bundled files, one per volume step; the tone names
                    // matched here must equal the strings that callers pass in.
                    SelriVoConstant.Volume.LOW -> FileUtils.getRawResourceUri(R.raw.selrivo_notification_tone_25)
                    SelriVoConstant.Volume.MEDIUM -> FileUtils.getRawResourceUri(R.raw.selrivo_notification_tone_50)
                    else -> FileUtils.getRawResourceUri(R.raw.selrivo_notification_tone_75)
                }
                "selrivo_toothless_1" -> when (soundVolume) {
                    // Same three-step volume mapping as the notification tone, using the
                    // selrivo_toothless_1 files.
                    SelriVoConstant.Volume.LOW -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_1_25)
                    SelriVoConstant.Volume.MEDIUM -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_1_50)
                    else -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_1_75)
                }
                "selrivo_toothless_2" -> when (soundVolume) {
                    // Same three-step volume mapping as the notification tone, using the
                    // selrivo_toothless_2 files.
                    SelriVoConstant.Volume.LOW -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_2_25)
                    SelriVoConstant.Volume.MEDIUM -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_2_50)
                    else -> FileUtils.getRawResourceUri(R.raw.selrivo_toothless_2_75)
                }
                "emergency.wav" -> FileUtils.getRawResourceUri(R.raw.emergency)
                else -> null
            }
        }
    }
}
