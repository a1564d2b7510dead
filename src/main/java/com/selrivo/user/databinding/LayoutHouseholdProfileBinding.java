/*
 * Binds the household profile row's view tree to typed fields: the user image, the name and phone
 * text, a switch with its icon, a title container and a footer. bind looks up thirteen views under
 * the root in a fixed order, stops at the first missing one, and throws a NullPointerException
 * naming its id. Otherwise it constructs the binding and sets nine alias fields over the stored
 * views. The constructor stores eight of its fourteen views, so ivShareStatus, genderView,
 * viewLine2, firstLine, secondLine and footerText must exist in the layout but cannot be reached
 * from the binding.
 */
package com.selrivo.user.databinding;

import com.selrivo.user.bah.R;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

public final class LayoutHouseholdProfileBinding implements ViewBinding {

    /**
     * The cast root from bind; getRoot returns it, and editLayout is set to this same object.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clMyFeedsTitle;

    /**
     * Found under R.id.containSeallSwitch. notificationSwitch and relationText both alias it, so a
     * listener or checked state set through any one of the three names is seen through the others.
     */
    @NonNull
    public final SwitchCompat containSeallSwitch;

    /**
     * An AppCompatImageView found under R.id.containSeallSwitchIC; avatarImage refers to it after
     * bind.
     */
    @NonNull
    public final AppCompatImageView containSeallSwitchIC;

    @NonNull
    public final CircularImageView ivUser;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView phoneView;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * Parameters mirror the lookup order in bind; only the eight stored views keep references
     * after construction.
     */
    public LayoutHouseholdProfileBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clMyFeedsTitle,
            @NonNull SwitchCompat containSeallSwitch,
            @NonNull AppCompatImageView containSeallSwitchIC,
            @NonNull AppCompatImageView ivShareStatus,
            @NonNull AppCompatTextView genderView,
            @NonNull AppCompatImageView viewLine2,
            @NonNull CircularImageView ivUser,
            @NonNull TextView nameView,
            @NonNull TextView phoneView,
            @NonNull View firstLine,
            @NonNull View secondLine,
            @NonNull ConstraintLayout footerLayout,
            @NonNull AppCompatTextView footerText
    ) {
        this.rootView = rootView;
        this.clMyFeedsTitle = clMyFeedsTitle;
        this.containSeallSwitch = containSeallSwitch;
        this.containSeallSwitchIC = containSeallSwitchIC;
        this.ivUser = ivUser;
        this.nameView = nameView;
        this.phoneView = phoneView;
        this.footerLayout = footerLayout;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The same view as containSeallSwitch, under the name the household screen reads. */
    @NonNull
    public SwitchCompat notificationSwitch;

    /** The same view as containSeallSwitch, under the name the household screen reads. */
    @NonNull
    public SwitchCompat relationText;

    /** The same view as containSeallSwitchIC, under the name the household screen reads. */
    @NonNull
    public AppCompatImageView avatarImage;

    /** The whole profile line (rootView), which the household screen opens my profile from. */
    @NonNull
    public ConstraintLayout editLayout;

    /** The same view as footerLayout, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout shareLayout;

    /** The same view as phoneView, under the name the household screen reads. */
    @NonNull
    public TextView profilePasscode;

    /** The same view as nameView, under the name the household screen reads. */
    @NonNull
    public TextView profileName;

    /** The same view as ivUser, under the name the household screen reads. */
    @NonNull
    public CircularImageView profileImage;

    /** The same view as clMyFeedsTitle, under the name the household screen reads. */
    @NonNull
    public ConstraintLayout bleConsentLayout;

    /**
     * rootView must be a ConstraintLayout. It is cast only after all thirteen lookups succeed, so
     * a missing child is reported before a wrong root type.
     */
    @NonNull
    public static LayoutHouseholdProfileBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, which is the one reported when a break lands below.
        int id;
        missingId: {
            id = R.id.clMyFeedsTitle;
            ConstraintLayout clMyFeedsTitle = ViewBindings.findChildViewById(rootView, id);
            if (clMyFeedsTitle == null) {
                break missingId;
            }
            id = R.id.containSeallSwitch;
            SwitchCompat containSeallSwitch = ViewBindings.findChildViewById(rootView, id);
            if (containSeallSwitch == null) {
                break missingId;
            }
            id = R.id.containSeallSwitchIC;
            AppCompatImageView containSeallSwitchIC = ViewBindings.findChildViewById(rootView, id);
            if (containSeallSwitchIC == null) {
                break missingId;
            }
            // From here through viewLine2 the views are only required: a null result still aborts
            // bind, though the binding stores none of them.
            id = R.id.ivShareStatus;
            AppCompatImageView ivShareStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivShareStatus == null) {
                break missingId;
            }
            id = R.id.genderView;
            AppCompatTextView genderView = ViewBindings.findChildViewById(rootView, id);
            if (genderView == null) {
                break missingId;
            }
            id = R.id.viewLine2;
            AppCompatImageView viewLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewLine2 == null) {
                break missingId;
            }
            // findChildViewById returns null when nothing under rootView has the id, and its
            // result is cast to the declared type. A view of another class here therefore gives
            // ClassCastException instead of the missing-view message.
            id = R.id.ivUser;
            CircularImageView ivUser = ViewBindings.findChildViewById(rootView, id);
            if (ivUser == null) {
                break missingId;
            }
            id = R.id.nameView;
            TextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.phoneView;
            TextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }
            id = R.id.firstLine;
            View firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }
            id = R.id.secondLine;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.footerText;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }
            // Reached only when all thirteen lookups returned views.
            LayoutHouseholdProfileBinding binding = new LayoutHouseholdProfileBinding((ConstraintLayout) rootView, clMyFeedsTitle, containSeallSwitch, containSeallSwitchIC, ivShareStatus, genderView, viewLine2, ivUser, nameView, phoneView, firstLine, secondLine, footerLayout, footerText);
            // The alias fields are not final and only bind sets them; constructing the binding
            // directly leaves them null.
            binding.notificationSwitch = containSeallSwitch;
            binding.relationText = containSeallSwitch;
            binding.avatarImage = containSeallSwitchIC;
            // Reads the stored rootView field, which holds the same cast object passed to the
            // constructor, so editLayout and getRoot return one view.
            binding.editLayout = binding.rootView;
            binding.shareLayout = footerLayout;
            binding.profilePasscode = phoneView;
            binding.profileName = nameView;
            binding.profileImage = ivUser;
            binding.bleConsentLayout = clMyFeedsTitle;
            return binding;
        }
        // Example: without R.id.phoneView, the first eight lookups pass and id equals
        // R.id.phoneView at the break, so its package:type/entry name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
