/*
 * Binds an error screen whose root is a RelativeLayout. bind checks the required children in a
 * fixed order and throws a NullPointerException naming the first missing id; only when all are
 * found does it call the constructor. The binding exposes message and title texts, the message
 * layout, a progress bar, and retry and setting buttons. LayoutChangeFlatBinding builds one of
 * these for its nested error screen.
 */
package com.selrivo.user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutErrorScreenBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView errorMessageView;
    @NonNull
    public final TextView errorTitleView;
    @NonNull
    public final LinearLayout messageLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button settingButton;

    /**
     * ivImage must exist for bind to succeed but is not stored. When built by bind, rlMain is the
     * root itself, so contentLayout and rootView are the same object.
     */
    public LayoutErrorScreenBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView tvDescription, @NonNull TextView tvTitle,
            @NonNull ImageView ivImage, @NonNull LinearLayout llContent,
            @NonNull ProgressBar flContainer, @NonNull RelativeLayout rlMain,
            @NonNull Button leftAction,  @NonNull Button rightAction) {
        this.rootView = rootView;
        this.errorMessageView = tvDescription;
        this.errorTitleView = tvTitle;
        this.messageLayout = llContent;
        this.progressBar = flContainer;
        this.contentLayout = rlMain;
        this.retryButton = leftAction;
        this.settingButton = rightAction;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorScreenBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so the throw below names the first
        // view that came back null. For example, if retryButton is missing, id equals
        // R.id.retryButton when control leaves the block.
        int id;
        // The labeled block lets every failed check fall through to the single throw after it,
        // while full success returns from inside.
        missingId: {
            id = R.id.errorMessageView;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, R.id.errorMessageView);
            if (tvDescription != null) {
                id = R.id.errorTitleView;
                TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.errorTitleView);
                if (tvTitle != null) {
                    id = R.id.imgError;
                    ImageView ivImage = ViewBindings.findChildViewById(rootView, R.id.imgError);
                    if (ivImage != null) {
                        id = R.id.messageLayout;
                        LinearLayout llContent = ViewBindings.findChildViewById(rootView, R.id.messageLayout);
                        if (llContent != null) {
                            id = R.id.progress_bar;
                            ProgressBar flContainer = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
                            if (flContainer != null) {
                                // The root is cast without a check, so a root that is not a
                                // RelativeLayout fails with ClassCastException rather than the
                                // missing-view message.
                                RelativeLayout rlMain = (RelativeLayout) rootView;
                                id = R.id.retryButton;
                                Button leftAction = ViewBindings.findChildViewById(rootView, R.id.retryButton);
                                if (leftAction != null) {
                                    id = R.id.settingButton;
                                    Button rightAction = ViewBindings.findChildViewById(rootView, R.id.settingButton);
                                    if (rightAction != null) {
                                        return new LayoutErrorScreenBinding((RelativeLayout) rootView, tvDescription, tvTitle, ivImage, llContent, flContainer, rlMain, 
                                                leftAction, rightAction);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, giving a readable
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
