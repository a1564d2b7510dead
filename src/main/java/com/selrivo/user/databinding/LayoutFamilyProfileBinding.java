/*
 * Binds layout_family_profile, a LinearLayout root with eighteen required child views: images,
 * icons, texts, two ConstraintLayouts, a LinearLayout and a plain View. bind resolves them from a
 * single id array in a loop and fails on the first one absent. It then casts each array slot to
 * its field's type and hands them to the private constructor, which only stores them. inflate
 * passes its inflated root to that bind.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

/** Binding of layout_family_profile: the family member or kid detail sheet. */
public final class LayoutFamilyProfileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout callView;
    @NonNull
    public final ConstraintLayout clAction;
    @NonNull
    public final ConstraintLayout clInactive;
    @NonNull
    public final ImageView closeImageView;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final ImageView passCodeHelpView;
    @NonNull
    public final TextView passCodeView;
    @NonNull
    public final ImageView passcodeInfo;
    @NonNull
    public final TextView titlelabel;
    @NonNull
    public final TextView tvAction;
    @NonNull
    public final TextView tvInstallDesc;
    @NonNull
    public final ImageView userImage;
    @NonNull
    public final TextView userMobile;
    @NonNull
    public final TextView userName;
    @NonNull
    public final TextView userTypeFlat;

    /**
     * The parameter order matches both the field order and the index order of the ids array in
     * bind, which is what lets bind pass views[0] through views[17] positionally.
     */
    private LayoutFamilyProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout callView, @NonNull ConstraintLayout clAction, @NonNull ConstraintLayout clInactive, @NonNull ImageView closeImageView, @NonNull ImageView deleteIcon, @NonNull View divider, @NonNull ImageView editIcon, @NonNull ImageView ivAction, @NonNull ImageView passCodeHelpView, @NonNull TextView passCodeView, @NonNull ImageView passcodeInfo, @NonNull TextView titlelabel, @NonNull TextView tvAction, @NonNull TextView tvInstallDesc, @NonNull ImageView userImage, @NonNull TextView userMobile, @NonNull TextView userName, @NonNull TextView userTypeFlat) {
        this.rootView = rootView;
        this.callView = callView;
        this.clAction = clAction;
        this.clInactive = clInactive;
        this.closeImageView = closeImageView;
        this.deleteIcon = deleteIcon;
        this.divider = divider;
        this.editIcon = editIcon;
        this.ivAction = ivAction;
        this.passCodeHelpView = passCodeHelpView;
        this.passCodeView = passCodeView;
        this.passcodeInfo = passcodeInfo;
        this.titlelabel = titlelabel;
        this.tvAction = tvAction;
        this.tvInstallDesc = tvInstallDesc;
        this.userImage = userImage;
        this.userMobile = userMobile;
        this.userName = userName;
        this.userTypeFlat = userTypeFlat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFamilyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_family_profile, parent, false);
        // Inflated without attaching so the parent's layout params apply; attachToParent true
        // needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view by id; a missing one fails with its id name. */
    @NonNull
    public static LayoutFamilyProfileBinding bind(@NonNull View rootView) {
        // Each id's position is the contract with the constructor call below. Index 5 (divider) is
        // passed as a plain View and index 9 (pass_code_view) as a TextView. Inserting or
        // reordering an id without changing the casts shifts every later view into the wrong field
        // or throws ClassCastException.
        int[] ids = {R.id.call_view, R.id.cl_action, R.id.cl_inactive, R.id.close_image_view, R.id.delete_icon, R.id.divider, R.id.edit_icon, R.id.iv_action, R.id.pass_code_help_view, R.id.pass_code_view, R.id.passcode_info, R.id.title_label, R.id.tv_action, R.id.tv_install_desc, R.id.user_image, R.id.user_mobile, R.id.user_name, R.id.user_type_flat};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The first absent id stops the loop, so later ids are not checked and only that one
            // appears in the message.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // Resource ids use underscores while fields are camel case, so R.id.title_label fills
        // titlelabel; casting the root needs a LinearLayout element.
        return new LayoutFamilyProfileBinding((LinearLayout) rootView, (LinearLayout) views[0], (ConstraintLayout) views[1], (ConstraintLayout) views[2], (ImageView) views[3], (ImageView) views[4], (View) views[5], (ImageView) views[6], (ImageView) views[7], (ImageView) views[8], (TextView) views[9], (ImageView) views[10], (TextView) views[11], (TextView) views[12], (TextView) views[13], (ImageView) views[14], (TextView) views[15], (TextView) views[16], (TextView) views[17]);
    }
}
