/*
 * Binds the image-picker dialog layout together with the permission panel it includes. bind casts
 * the root to LinearLayout. The constructor finds the title texts and the two buttons by id, then
 * wraps the included panel's root in PermissionPanel, which resolves its own views inside that
 * subtree. Both inflate overloads create the tree, add it to a parent only on request, and end in
 * bind.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

/** Binding of dialog_image_picker: the camera/gallery chooser and its camera-permission panel. */
public final class DialogImagePickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSecondary;
    @NonNull
    public final TextView tvSecondaryDesc;
    @NonNull
    public final TextView tvSelectFrom;
    @NonNull
    public final Button bCamera;
    @NonNull
    public final Button bGallery;
    /**
     * A nested binding, not a view; the panel's texts and button areas are reached through it.
     */
    @NonNull
    public final PermissionPanel lPermissionDialog;

    private DialogImagePickerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvTitle = rootView.findViewById(R.id.tv_title);
        this.tvSecondary = rootView.findViewById(R.id.tv_secondary);
        this.tvSecondaryDesc = rootView.findViewById(R.id.tv_secondary_desc);
        this.tvSelectFrom = rootView.findViewById(R.id.tv_select_from);
        this.bCamera = rootView.findViewById(R.id.b_camera);
        this.bGallery = rootView.findViewById(R.id.b_gallery);
        // The panel's lookups run from the include's root, so its ids resolve only within that
        // include. If the include's id is absent, the panel constructor fails with
        // NullPointerException on the null root.
        this.lPermissionDialog = new PermissionPanel(rootView.findViewById(R.id.l_permission_dialog));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImagePickerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns this layout's root. Attaching is a separate addView, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_image_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImagePickerBinding bind(@NonNull View rootView) {
        return new DialogImagePickerBinding((LinearLayout) rootView);
    }

    /** The included custom_alert_dialog_layout that asks for the camera permission. */
    public static final class PermissionPanel implements ViewBinding {
        /**
         * Typed as plain View, since the panel needs nothing from its root beyond being the search
         * start and getRoot's result.
         */
        @NonNull
        private final View rootView;
        @NonNull
        public final TextView titleText;
        @NonNull
        public final TextView bodyText;
        @NonNull
        public final TextView positiveText;
        @NonNull
        public final TextView negativeText;
        /**
         * The two button areas are typed as plain View, so only View methods such as click
         * listeners apply to them without a cast.
         */
        @NonNull
        public final View layoutPositiveButton;
        @NonNull
        public final View layoutNegativeButton;

        /**
         * Package-private, so only classes in this package can create a panel; in this file the
         * outer constructor does.
         */
        PermissionPanel(@NonNull View rootView) {
            this.rootView = rootView;
            this.titleText = rootView.findViewById(R.id.title_text);
            this.bodyText = rootView.findViewById(R.id.body_text);
            this.positiveText = rootView.findViewById(R.id.positive_text);
            this.negativeText = rootView.findViewById(R.id.negative_text);
            this.layoutPositiveButton = rootView.findViewById(R.id.layout_positive_button);
            this.layoutNegativeButton = rootView.findViewById(R.id.layout_negative_button);
        }

        @Override
        @NonNull
        public View getRoot() {
            return rootView;
        }
    }
}
