/*
 * Binds the emergency-contacts screen: a ConstraintLayout root with a contacts RecyclerView, a
 * zero-data error layout and a progress layout. inflate does the lookups itself and builds the two
 * nested bindings inline from the error and progress views. A missing view under the root and a
 * missing view under the error view are reported by separate throws.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selrivo.user.bah.R;

public final class FragmentEmergencyContactsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView emergencyContactsList;

    @NonNull
    public final LayoutZeroscreenBinding errorView;

    @NonNull
    public final ViewProgressBarBinding progressView;

    public FragmentEmergencyContactsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView emergencyContactstRV, @NonNull LayoutZeroscreenBinding errorView,
            @NonNull ViewProgressBarBinding progressView) {
        this.rootView = rootView;
        this.emergencyContactsList = emergencyContactstRV;
        this.errorView = errorView;
        this.progressView = progressView;
    }

    @NonNull
    public static FragmentEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_emergency_contacts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id names the root-level view being sought and is what the final throw reports.
        int id = R.id.emergencyContactstRV;
        RecyclerView emergencyContactsList = (RecyclerView) ViewBindings.findChildViewById(root,
                R.id.emergencyContactstRV);
        // Breaking out of missingId jumps to the throw after the block, while a missing child
        // inside the error view throws from within it.
        missingId: {
            if (emergencyContactsList != null) {
                id = R.id.errorView;
                View errorView = ViewBindings.findChildViewById(root, R.id.errorView);
                if (errorView != null) {
                    // The zero-screen layout is bound here against the error view's own children.
                    int childId = R.id.zeroDataDesc;
                    // childId tracks which of the error view's children is missing, looked up
                    // relative to errorView rather than root.
                    TextView zeroDataDesc = (TextView) ViewBindings.findChildViewById(errorView, R.id.zeroDataDesc);
                    if (zeroDataDesc != null) {
                        childId = R.id.zeroDataTitle;
                        TextView zeroDataTitle = (TextView) ViewBindings.findChildViewById(errorView,
                                R.id.zeroDataTitle);
                        if (zeroDataTitle != null) {
                            // The error view serves as both the root and the layout argument of
                            // LayoutZeroscreenBinding, so it must be a ConstraintLayout or this
                            // cast throws.
                            ConstraintLayout errorLayout = (ConstraintLayout) errorView;
                            childId = R.id.zeroImageView;
                            ImageView zeroImageView = (ImageView) ViewBindings.findChildViewById(errorView,
                                    R.id.zeroImageView);
                            if (zeroImageView != null) {
                                LayoutZeroscreenBinding errorViewBinding = new LayoutZeroscreenBinding(errorLayout,
                                        zeroDataDesc, zeroDataTitle, errorLayout, zeroImageView);
                                // progressView is fetched without first setting id; when it is
                                // absent, id is set afterwards at the break so the message still
                                // names R.id.progressView.
                                View progressView = ViewBindings.findChildViewById(root, R.id.progressView);
                                if (progressView != null) {
                                    ConstraintLayout progressLayout = (ConstraintLayout) progressView;
                                    // ViewProgressBarBinding gets the same ConstraintLayout for
                                    // both of its arguments; a progress view of another class
                                    // fails the cast above.
                                    ViewProgressBarBinding progressViewBinding = new ViewProgressBarBinding(
                                            progressLayout, progressLayout);
                                    return new FragmentEmergencyContactsBinding((ConstraintLayout) root,
                                            emergencyContactsList, errorViewBinding, progressViewBinding);
                                }
                                id = R.id.progressView;
                                break missingId;
                            }
                        }
                    }
                    // Reached when the error view lacks a child: with zeroDataDesc present and
                    // zeroDataTitle absent, childId is R.id.zeroDataTitle and names the exception.
                    String missingChildId = errorView.getResources().getResourceName(childId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingChildId));
                }
            }
        }
        // Reached when a root-level view is missing: emergencyContactstRV or errorView by falling
        // out of the if chain, progressView by the break.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
