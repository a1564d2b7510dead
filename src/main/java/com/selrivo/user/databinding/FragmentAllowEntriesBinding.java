package com.selrivo.user.databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllowEntriesBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView entriesList;

    @NonNull
    public final LayoutVoiceCommandBinding voiceCommand;

    /**
     * Only rootView, backImage, entriesList and voiceCommand are kept. container, linearLayout2,
     * loudText and subtitleText are accepted and dropped, so they cannot be reached through this
     * binding.
     */
    public FragmentAllowEntriesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RelativeLayout linearLayout2, @NonNull ImageView backImage, @NonNull TextView loudText, @NonNull RecyclerView entriesList, @NonNull TextView subtitleText, @NonNull LayoutVoiceCommandBinding voiceCommand) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.entriesList = entriesList;
        this.voiceCommand = voiceCommand;
    }

}
