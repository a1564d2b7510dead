/*
 * Binds the allow-entries screen, whose root is a ConstraintLayout holding a back image, an
 * entries list and an included voice-command layout. bind checks seven child IDs in a fixed order
 * inside a labelled block. The first missing one breaks out, and its ID names the thrown
 * exception. Only four views are stored, two of them under two field names each.
 */
package com.selrivo.user.databinding;

import com.selrivo.user.bah.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class FragmentAllowEntriesBinding implements ViewBinding {
    /** The same view as entriesList, under the name the screen reads. */
    @NonNull
    public final RecyclerView listAllowEntry;

    /** The same view as backImage, under the name the screen reads. */
    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final RecyclerView entriesList;

    /**
     * Nested binding made by LayoutVoiceCommandBinding.bind on the voiceCommand child.
     */
    @NonNull
    public final LayoutVoiceCommandBinding voiceCommand;

    /**
     * container, linearLayout2, loudText and subtitleText are accepted but not kept, so they can
     * only be reached by searching from the root view.
     */
    public FragmentAllowEntriesBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull RelativeLayout linearLayout2, @NonNull ImageView backImage, @NonNull TextView loudText, @NonNull RecyclerView entriesList, @NonNull TextView subtitleText, @NonNull LayoutVoiceCommandBinding voiceCommand) {
        this.rootView = rootView;
        this.backImage = backImage;
        this.entriesList = entriesList;
        this.voiceCommand = voiceCommand;
        this.listAllowEntry = entriesList;
        this.closeImageView = backImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAllowEntriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the layout root that bind expects;
        // parent only lends layout params here.
        View root = inflater.inflate(R.layout.fragment_allow_entries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAllowEntriesBinding bind(@NonNull View rootView) {
        // id tracks the ID being looked up; each break leaves it holding the first missing ID,
        // which the exception then names.
        int id;
        missingId: {
            // The order of lookups decides which ID is reported: if both backImage and entriesList
            // are absent, id is R.id.backImage when the break fires.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.linearLayout2;
            RelativeLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }
            id = R.id.backImage;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }
            id = R.id.loudText;
            TextView loudText = ViewBindings.findChildViewById(rootView, id);
            if (loudText == null) {
                break missingId;
            }
            id = R.id.entriesList;
            RecyclerView entriesList = ViewBindings.findChildViewById(rootView, id);
            if (entriesList == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.voiceCommand;
            // Fetched as a plain View because it is handed to LayoutVoiceCommandBinding.bind
            // rather than stored directly.
            View voiceCommandView = ViewBindings.findChildViewById(rootView, id);
            if (voiceCommandView == null) {
                break missingId;
            }
            // The nested bind runs only after every ID is present; any failure inside it
            // propagates from there instead of through missingId.
            LayoutVoiceCommandBinding voiceCommand = LayoutVoiceCommandBinding.bind(voiceCommandView);
            return new FragmentAllowEntriesBinding((ConstraintLayout) rootView, container, linearLayout2,
                    backImage, loudText, entriesList, subtitleText, voiceCommand);
        }
        // Reached only by a break; the normal path returns inside the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
