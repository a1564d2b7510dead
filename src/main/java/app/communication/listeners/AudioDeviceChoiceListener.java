/*
 * Built with the call activity and the same device names the dialog lists, so a chosen index maps
 * directly to a name. That name sets the speaker button icon, is logged, and is then handed to
 * CallAudioManager to switch output.
 */
package app.communication.listeners;

import android.content.DialogInterface;

import com.selrivo.user.common.platform.p2pCalling.CallAudioManager;
import com.selrivo.user.common.platform.p2pCalling.utils.CallUtils;
import com.selrivo.user.modules.communication.ui.p2pCalling.AudioCallActivity;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.Objects;

/**
 * Acts on a choice in the audio device dialog.
 *
 * <p>onClick() shows the chosen device on the speaker button and switches audio output to it.
 */
public final class AudioDeviceChoiceListener implements DialogInterface.OnClickListener {

  public final AudioCallActivity activity;

  public final String[] devices;

  public AudioDeviceChoiceListener(AudioCallActivity activity, String[] devices) {
    this.activity = activity;
    this.devices = devices;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    AudioCallActivity activity = this.activity;
    String[] devices = this.devices;
    Objects.requireNonNull(activity);
    // which is the index of the tapped item, so devices must be the array, in the same order, that
    // filled the dialog. An index outside it throws ArrayIndexOutOfBoundsException.
    String s = devices[which];
    CallUtils.setAudioDeviceIcon(activity.speakerButton, s, "audio");
    Log.instance.i(AudioCallActivity.TAG, AppHelpers.concatTwoStrings("handleSpeaker#choosendevice:", s));
    CallAudioManager.getInstance(activity).selectUserDevice(s);
  }
}
