/*
 * Gives typed access to the views of the guest-invite screen layout. inflate builds the view tree
 * from R.layout.activity_guest_invite, adds it to a parent only on request, and hands the root to
 * bind. bind casts that root to CoordinatorLayout, and the private constructor fills each field
 * once with findViewById on it. An instance holds view references only and keeps no other state.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.bah.R;

/**
 * Binding of activity_guest_invite: the collapsing header with the visit window, the search field,
 * the chosen guests, the contact pages and the send button.
 */
public final class ActivityGuestInviteBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final View headerBackground;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView daysText;
    @NonNull
    public final TextView editAdvance;
    @NonNull
    public final EditText searchEditText;
    @NonNull
    public final ProgressBar contactsProgress;
    @NonNull
    public final TextView contactsText;
    @NonNull
    public final TextView inviteCount;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final Button submitButton;

    /**
     * Each lookup runs findViewById on the root, which checks the root and every descendant at any
     * depth. An id therefore only has to occur somewhere in the inflated tree, not directly under
     * the root.
     */
    private ActivityGuestInviteBinding(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.appBar = rootView.findViewById(R.id.appBar);
        this.headerBackground = rootView.findViewById(R.id.headerBackground);
        this.backButton = rootView.findViewById(R.id.backButton);
        this.daysText = rootView.findViewById(R.id.daysText);
        this.editAdvance = rootView.findViewById(R.id.editAdvance);
        this.searchEditText = rootView.findViewById(R.id.searchEditText);
        this.contactsProgress = rootView.findViewById(R.id.contactsProgress);
        this.contactsText = rootView.findViewById(R.id.contactsText);
        this.inviteCount = rootView.findViewById(R.id.inviteCount);
        this.tabLayout = rootView.findViewById(R.id.tabLayout);
        this.viewPager = rootView.findViewById(R.id.viewPager);
        this.submitButton = rootView.findViewById(R.id.submitButton);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGuestInviteBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout parameters from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGuestInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when a parent is given. The parent still supplies the
        // root's layout parameters, and attaching is done by addView below, so the returned root
        // is always the layout's own root rather than the parent. attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_guest_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGuestInviteBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException when the view passed in is not a CoordinatorLayout,
        // for example a child of the layout rather than its root.
        return new ActivityGuestInviteBinding((CoordinatorLayout) rootView);
    }
}
