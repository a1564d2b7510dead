/*
 * Builds a popup card binding in one step. inflate creates layout_generic_popup detached, then
 * checks that bDone, ivClose, tvSubtitle and tvTitle exist, in that order. It passes them, with
 * the root cast to CardView, to the constructor. Only this inflate creates bindings here, so the
 * checks run only on freshly inflated views.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class LayoutGenericPopupBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    @NonNull
    public final Button bDone;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;

    /**
     * The tvSubTitle argument is stored in the field tvSubtitle; all arguments are kept as given.
     */
    public LayoutGenericPopupBinding(@NonNull CardView rootView,
            @NonNull Button bDone, @NonNull ImageView ivClose,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.bDone = bDone;
        this.ivClose = ivClose;
        this.tvSubtitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutGenericPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is not handed to the inflater, so the root gets no layout params from it.
        View root = inflater.inflate(R.layout.layout_generic_popup, null, false);
        // Attaching to a parent is not supported
        if (attachToParent) {
            // throw null raises a NullPointerException, so passing true fails before any child
            // lookup happens.
            throw null;
        }
        // id tracks the current lookup. If tvSubtitle is absent, the block is left with id set to
        // R.id.tvSubtitle and the message names it.
        int id;
        missingId: {
            id = R.id.bDone;
            Button bDone = ViewBindings.findChildViewById(root, R.id.bDone);
            if (bDone != null) {
                id = R.id.ivClose;
                ImageView ivClose = ViewBindings.findChildViewById(root, R.id.ivClose);
                if (ivClose != null) {
                    id = R.id.tvSubtitle;
                    TextView tvSubTitle = ViewBindings.findChildViewById(root, R.id.tvSubtitle);
                    if (tvSubTitle != null) {
                        id = R.id.tvTitle;
                        TextView tvTitle = ViewBindings.findChildViewById(root, R.id.tvTitle);
                        if (tvTitle != null) {
                            // A root that is not a CardView fails here with ClassCastException,
                            // after all four children were found.
                            return new LayoutGenericPopupBinding((CardView) root, bDone, ivClose, tvSubTitle, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
