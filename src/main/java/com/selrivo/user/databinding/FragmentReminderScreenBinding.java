/*
 * Binds the reminder screen layout through one table-driven lookup. bind walks a fixed array of
 * fifteen ids, finds each view under the root and stops at the first one missing. It then passes
 * the results by position, each cast to its field type, to the private constructor. The
 * three-argument inflate creates the tree, adds it to a parent on request and ends in bind.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/** Binding of fragment_reminder_screen: a reminder's message, its actions, share, consent and privacy note. */
public final class FragmentReminderScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout action1Button;
    @NonNull
    public final AppCompatImageView action1Icon;
    @NonNull
    public final TextView action1Label;
    @NonNull
    public final ConstraintLayout action2Button;
    @NonNull
    public final AppCompatImageView action2Icon;
    @NonNull
    public final TextView action2Label;
    @NonNull
    public final ConstraintLayout action3Button;
    @NonNull
    public final AppCompatImageView action3Icon;
    @NonNull
    public final TextView action3Label;
    @NonNull
    public final LinearLayout action3Layout;
    @NonNull
    public final TextView consent;
    @NonNull
    public final LinearLayout disclaimer;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView privacyMatters;
    @NonNull
    public final AppCompatImageView shareIcon;

    private FragmentReminderScreenBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout action1Button, @NonNull AppCompatImageView action1Icon, @NonNull TextView action1Label, @NonNull ConstraintLayout action2Button, @NonNull AppCompatImageView action2Icon, @NonNull TextView action2Label, @NonNull ConstraintLayout action3Button, @NonNull AppCompatImageView action3Icon, @NonNull TextView action3Label, @NonNull LinearLayout action3Layout, @NonNull TextView consent, @NonNull LinearLayout disclaimer, @NonNull TextView message, @NonNull TextView privacyMatters, @NonNull AppCompatImageView shareIcon) {
        this.rootView = rootView;
        this.action1Button = action1Button;
        this.action1Icon = action1Icon;
        this.action1Label = action1Label;
        this.action2Button = action2Button;
        this.action2Icon = action2Icon;
        this.action2Label = action2Label;
        this.action3Button = action3Button;
        this.action3Icon = action3Icon;
        this.action3Label = action3Label;
        this.action3Layout = action3Layout;
        this.consent = consent;
        this.disclaimer = disclaimer;
        this.message = message;
        this.privacyMatters = privacyMatters;
        this.shareIcon = shareIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReminderScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_reminder_screen, parent, false);
        // attachToRoot false keeps the returned root as this layout's LinearLayout; attachToParent
        // true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view by id; a missing one fails with its id name. */
    @NonNull
    public static FragmentReminderScreenBinding bind(@NonNull View rootView) {
        // The order of this array is the contract: views[i] holds the view for ids[i], and the
        // constructor call below reads them by index. For example, views[9] is action3_layout cast
        // to LinearLayout and views[14] is share_icon cast to AppCompatImageView. Inserting or
        // reordering an id shifts every later index, and the casts must be changed to match.
        int[] ids = {R.id.action1_button, R.id.action1_icon, R.id.action1_label, R.id.action2_button, R.id.action2_icon, R.id.action2_label, R.id.action3_button, R.id.action3_icon, R.id.action3_label, R.id.action3_layout, R.id.consent, R.id.disclaimer, R.id.message, R.id.privacy_matters, R.id.share_icon};
        // Same length as ids, so every index used in the loop and in the constructor call below is
        // in range.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches below the root, not the root itself, and returns null for
            // an absent id.
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                // Fails at the first missing id in array order and names it; ids after it are not
                // looked up.
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast checks the found view's class, so a view of another type under an id fails
        // here with ClassCastException rather than in the loop.
        return new FragmentReminderScreenBinding((LinearLayout) rootView, (ConstraintLayout) views[0], (AppCompatImageView) views[1], (TextView) views[2], (ConstraintLayout) views[3], (AppCompatImageView) views[4], (TextView) views[5], (ConstraintLayout) views[6], (AppCompatImageView) views[7], (TextView) views[8], (LinearLayout) views[9], (TextView) views[10], (LinearLayout) views[11], (TextView) views[12], (TextView) views[13], (AppCompatImageView) views[14]);
    }
}
