/*
 * Plays one video with ExoPlayer, from either a direct URI or a YouTube ID that YouTubeExtractor
 * resolves to a stream URL. It sets RESULT_OK once playback first becomes ready, or
 * RESULT_CANCELED on a player error. onCreate reads the intent extras and hands the URL to
 * loadVideo, which prepares the player, attaches the listener and opens a media session. The
 * lifecycle callbacks share resumeOnForeground and isInPictureInPicture to pause when the user
 * leaves and resume on return, but playback continues in picture-in-picture, which back presses
 * and leaving the app switch to when allowed.
 */
package com.selrivo.user.common.ui.video

import android.annotation.SuppressLint
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.support.v4.media.session.MediaSessionCompat
import android.util.Rational
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.selrivo.user.bah.R
import com.selrivo.user.databinding.ActivityVideoBinding
import com.selrivo.user.utilities.logging.Log
import com.selrivo.user.utilities.youtubeExtractor.VideoMeta
import com.selrivo.user.utilities.youtubeExtractor.YouTubeExtractor
import com.selrivo.user.utilities.youtubeExtractor.YtFile

class VideoViewExoPlayer : AppCompatActivity() {
    private val viewModels: Map<Int, View> = LinkedHashMap()
    private val player by lazy {
        ExoPlayer.Builder(this)
            .build()
    }

    /**
     * Attached in loadVideo and removed in onDestroy. Only the first STATE_READY sets RESULT_OK,
     * because resultPending stops later buffering-to-ready changes from repeating it.
     */
    private val playerListener by lazy {
        object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                Log.instance.d("VideoViewExoPlayer", state.toString())
                if (state == Player.STATE_READY && resultPending) {
                    setResult(RESULT_OK)
                    resultPending = false
                }
            }

            /**
             * Any playback failure closes the screen with RESULT_CANCELED, replacing a RESULT_OK
             * set earlier.
             */
            override fun onPlayerError(error: PlaybackException) {
                setResult(RESULT_CANCELED)
                finish()
            }
        }
    }

    private var resultPending = true
    private val binding by lazy {
        ActivityVideoBinding.inflate(layoutInflater)
    }

    private var isYoutube = true
    private var videoId: String = ""
    /**
     * Set by onPause to whether the player was running, and to true by loadVideo; playback is
     * restarted on return only when it is true.
     */
    private var resumeOnForeground = false
    private var youtubeUrl: String = ""
    private var isInPictureInPicture = false

    @SuppressLint("InlinedApi")
    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        super.onResume()
        if (!player.isPlaying && resumeOnForeground) {
            player.play()
        }
        if (!isInPictureInPicture) {
            binding.playerView.onResume()
        }
    }

    @SuppressLint("InlinedApi")
    override fun onStop() {
        super.onStop()
        // Where picture-in-picture is available, a stopped activity, such as a dismissed floating
        // window, is finished rather than kept.
        if (isPictureInPictureSupported()) {
            finish()
        }
    }

    override fun onPause() {
        player.currentPosition
        // Records the running state first, so a video the user paused stays paused on return. In
        // picture-in-picture the activity is paused yet still visible, so playback continues.
        resumeOnForeground = player.isPlaying
        if (!isInPictureInPicture) {
            player.pause()
        }
        super.onPause()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getLong(
            "POSITION")
    }


    override fun onDestroy() {
        super.onDestroy()
        // Detaches the view and listener and deactivates the session before releasing them, so no
        // callback reaches a released player.
        binding.playerView.player = null
        player.removeListener(playerListener)
        mediaSession?.isActive = false
        mediaSession?.release()
        player.release()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (intent.extras == null || !intent.hasExtra("VIDEO_ID")) {
            finish()
        }
        videoId = intent.getStringExtra("VIDEO_ID") ?: ""
        isYoutube = intent.getBooleanExtra("IS_YOUTUBE", true)
        // Seeks before any item is set. loadVideo passes resetPosition false to setMediaItem, so
        // the saved position survives a recreation such as rotation.
        savedInstanceState?.let {
            val position = it.getLong("POSITION")
            player.seekTo(position)
        }
        // A YouTube ID becomes a watch URL that is resolved asynchronously, with loadVideo called
        // from the callback; any other ID is used directly as the URI.
        if (isYoutube) {
            try {
                youtubeUrl = "https://www.youtube.com/watch?v=$videoId"
                val youtubeLink = youtubeUrl
                object : YouTubeExtractor(this@VideoViewExoPlayer) {
                    override fun onExtractionComplete(
                        ytFiles: SparseArray<YtFile>?,
                        vMeta: VideoMeta?,
                    ) {
                        if (ytFiles == null) {
                            return
                        }
                        // Only the stream under key 22 is used. If the result lacks it,
                        // downloadUrl is null, loadVideo returns early and no listener is
                        // attached, so no result is set.
                        val itag = 22
                        val downloadUrl = ytFiles[itag]?.url
                        Log.instance.i("downloadUrl",downloadUrl)
                        loadVideo(downloadUrl)
                    }
                }.execute(youtubeLink)
            } catch (e: Exception) {
                Log.instance.i("VideoViewExoPlayer",e.message)
            }

        } else {
            val video_link = videoId
            loadVideo(video_link)
        }
        binding.playerView.player = player


        // Back enters picture-in-picture when possible. Otherwise the callback disables itself and
        // re-dispatches, so the default handling, which finishes the activity, runs instead of
        // this callback.
        onBackPressedDispatcher.addCallback(
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isPictureInPictureSupported() && pipEnabled) {
                        enterPictureInPicture()
                    } else {
                        isEnabled = false
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            })
    }

    /**
     * Ignores null or empty URLs. Otherwise it starts playback, attaches the listener and connects
     * a new active media session, which is kept in mediaSession so onDestroy can release it.
     */
    private fun loadVideo(videoUrl: String?) {
        if (videoUrl.isNullOrEmpty()) {
            return
        }
        player.currentPosition
        player.setMediaItem(MediaItem.fromUri(videoUrl), false)
        player.prepare()
        player.playWhenReady = true
        player.play()
        resumeOnForeground = true
        player.addListener(playerListener)
        val mediaSession = MediaSessionCompat(this@VideoViewExoPlayer, packageName, null, null)
        this.mediaSession = mediaSession
        MediaSessionConnector(mediaSession)
            .apply {
                setPlayer(player)
            }
        mediaSession.isActive = true
    }

    private var pipEnabled = true

    private var mediaSession: MediaSessionCompat? = null

    private fun enterPictureInPicture() {
        // The SDK guard is needed because PictureInPictureParams exists only from API 26; the
        // window shape is fixed at 86:36.
        if (isPictureInPictureSupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            enterPictureInPictureMode(
                PictureInPictureParams.Builder()
                    .setAspectRatio(Rational(86, 36))
                    .build())
        }
    }


    /**
     * True only with API 24 or later, the picture-in-picture app op allowed for this app, and the
     * device feature present. The app op is read only from API 26, so on API 25 pipPermission is
     * false and so is the result. API 29 and later use the unsafeCheckOpNoThrow variant.
     */
    private fun isPictureInPictureSupported(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
        val pipPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOps != null &&
                        appOps.unsafeCheckOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED
            } else {
                appOps != null &&
                        appOps.checkOpNoThrow(
                            AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                            Process.myUid(), packageName) == AppOpsManager.MODE_ALLOWED
            }
        } else {
            false
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && pipPermission &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
    }

    /**
     * When the user leaves through a home-style action, the activity shrinks to picture-in-picture
     * instead, if that is supported.
     */
    @Deprecated("Deprecated in Java")
    override fun onUserLeaveHint() {
        super.onUserLeaveHint()

        enterPictureInPicture()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration,
    ) {
        player.currentPosition
        // Playback restarts on every mode change if it was running at the last pause.
        isInPictureInPicture = isInPictureInPictureMode
        if (!player.isPlaying && resumeOnForeground) {
            player.play()
        }

        // Hide the full-screen UI (controls, etc.) while in picture-in-picture mode.
        if (!isInPictureInPictureMode) {
            binding.playerView.onResume()
        } else {
            binding.playerView.onPause()
        }

        if (isInPictureInPictureMode) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this@VideoViewExoPlayer,
                android.R.color.transparent))
            binding.playerView.setBackgroundColor(ContextCompat.getColor(this@VideoViewExoPlayer,
                android.R.color.transparent))
            binding.playerView.useController = false
        } else {
            binding.root.setBackgroundColor(ContextCompat.getColor(this@VideoViewExoPlayer,
                R.color.black))
            binding.playerView.setBackgroundColor(ContextCompat.getColor(this@VideoViewExoPlayer,
                R.color.black))
            binding.playerView.useController = true
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        } else {
            super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        }

    }

    /**
     * onCreate reads this POSITION value back to seek after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putLong("POSITION", player.currentPosition)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val UNSET_INDEX = 0
    }
}
