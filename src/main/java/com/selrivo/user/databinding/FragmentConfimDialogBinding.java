/*
 * Binds the confirm dialog, a RelativeLayout root holding a close image, header, circular profile
 * image and error screen. It also holds nickname, title, subtitle and vehicle-number texts, plus
 * yes and no text views. bind walks twelve child IDs as a nested chain, and each level runs only
 * if the previous view was found. The ID being tried is recorded first so the exception can name
 * it. FragmentAddVehicleBinding calls this bind for its confirmDialog child.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CircularImageView;

public final class FragmentConfimDialogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView closeButton;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final CircularImageView profileImage;

    @NonNull
    public final AppCompatTextView nickNameText;

    @NonNull
    public final AppCompatTextView noButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView vehicleNumberText;

    @NonNull
    public final AppCompatTextView yesButton;

    /**
     * The first parameter is named detailLayout but is the dialog root and becomes rootView. The
     * RelativeLayout found under R.id.detail arrives as rlTop and is dropped along with
     * headerLayout and errorScreen, so ten of thirteen arguments are stored. The seven
     * AppCompatTextView parameters share a type, so a misordered call still compiles.
     */
    public FragmentConfimDialogBinding(@NonNull RelativeLayout detailLayout, @NonNull AppCompatImageView closeButton, @NonNull RelativeLayout rlTop, @NonNull AppCompatTextView headerText, @NonNull RelativeLayout headerLayout, @NonNull CircularImageView profileImage, @NonNull LayoutErrorScreenBinding errorScreen, @NonNull AppCompatTextView nickNameText, @NonNull AppCompatTextView noButton, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView vehicleNumberText, @NonNull AppCompatTextView yesButton) {
        this.rootView = detailLayout;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.profileImage = profileImage;
        this.nickNameText = nickNameText;
        this.noButton = noButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.vehicleNumberText = vehicleNumberText;
        this.yesButton = yesButton;
    }

    /**
     * Returns the view passed as the first constructor argument, which bind supplies as the cast
     * rootView.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    // Binds the dialog layout, throwing when a required child view is missing.
    @NonNull
    public static FragmentConfimDialogBinding bind(@NonNull View rootView) {
        // id starts at the first ID tried and is overwritten just before each later lookup, so
        // whichever branch fails leaves it naming that view.
        int id = R.id.closeDialog3;
        // The explicit casts throw ClassCastException before the null check runs if the view under
        // an ID has another type.
        AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.closeDialog3);
        if (closeButton != null) {
            id = R.id.detail;
            // detail is passed as the constructor's rlTop argument and dropped there, yet it must
            // exist for bind to succeed.
            RelativeLayout detail = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.detail);
            if (detail != null) {
                id = R.id.header_confirm_vehicle;
                AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
                        R.id.header_confirm_vehicle);
                if (headerText != null) {
                    id = R.id.header_layout3;
                    RelativeLayout headerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView,
                            R.id.header_layout3);
                    if (headerLayout != null) {
                        id = R.id.imgType;
                        // Must be a CircularImageView; a plain ImageView under imgType fails the
                        // cast.
                        CircularImageView profileImage = (CircularImageView) ViewBindings.findChildViewById(rootView,
                                R.id.imgType);
                        if (profileImage != null) {
                            id = R.id.lErrorScreen;
                            // Fetched as a plain View and bound through
                            // LayoutErrorScreenBinding.bind before nickName is looked up, so a
                            // failure inside that bind surfaces ahead of any later missing ID.
                            View errorScreenView = ViewBindings.findChildViewById(rootView, R.id.lErrorScreen);
                            if (errorScreenView != null) {
                                LayoutErrorScreenBinding errorScreen = LayoutErrorScreenBinding.bind(errorScreenView);
                                id = R.id.nickName;
                                AppCompatTextView nickNameText = (AppCompatTextView) ViewBindings
                                        .findChildViewById(rootView, R.id.nickName);
                                if (nickNameText != null) {
                                    id = R.id.no;
                                    AppCompatTextView noButton = (AppCompatTextView) ViewBindings
                                            .findChildViewById(rootView, R.id.no);
                                    if (noButton != null) {
                                        // text1 and text2 become titleText and subtitleText; both
                                        // are AppCompatTextView, so exchanging these lookups would
                                        // still compile.
                                        id = R.id.text1;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings
                                                .findChildViewById(rootView, R.id.text1);
                                        if (titleText != null) {
                                            // This id comes from butterknife.R, not
                                            // com.selrivo.user.bah.R.
                                            id = butterknife.R.id.text2;
                                            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings
                                                    .findChildViewById(rootView, butterknife.R.id.text2);
                                            if (subtitleText != null) {
                                                // vehNum is checked after text2, so a layout missing
                                                // both reports the text2 ID.
                                                id = R.id.vehNum;
                                                AppCompatTextView vehicleNumberText = (AppCompatTextView) ViewBindings
                                                        .findChildViewById(rootView, R.id.vehNum);
                                                if (vehicleNumberText != null) {
                                                    id = R.id.yes;
                                                    AppCompatTextView yesButton = (AppCompatTextView) ViewBindings
                                                            .findChildViewById(rootView, R.id.yes);
                                                    if (yesButton != null) {
                                                        // Reached only when all twelve lookups succeed;
                                                        // every other path falls out of the nest to the
                                                        // throw below.
                                                        return new FragmentConfimDialogBinding(
                                                                (RelativeLayout) rootView, closeButton, detail,
                                                                headerText, headerLayout, profileImage, errorScreen,
                                                                nickNameText, noButton, titleText, subtitleText,
                                                                vehicleNumberText, yesButton);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The ID left in id picks the message: if closeDialog3 exists but detail does not, the
        // message gives R.id.detail's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
