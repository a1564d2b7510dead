/*
 * Wraps the emergency contacts layout. Its single factory inflates the layout, checks that both
 * required children exist and only then builds the binding; otherwise it throws.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.selrivo.user.bah.R;

/**
 * Holds the views of the emergency contacts screen: the tab strip and the pager of its two lists.
 */
public final class ActivityEmergencyContactsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager viewPager;

    public ActivityEmergencyContactsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached. There is no bind method or parent-taking
        // overload, so this is the only way to create the binding besides calling the public
        // constructor.
        View root = inflater.inflate(R.layout.activity_emergency_contacts, null, false);
        // id always holds the view looked up last, so the exception reports the first one missing.
        // For example, if tabLayout is found but viewPager is not, id is R.id.viewPager when the
        // throw runs.
        int id = R.id.tabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(root, id);
        if (tabLayout != null) {
            id = R.id.viewPager;
            ViewPager viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager != null) {
                // The cast requires the layout's root to be a LinearLayout.
                return new ActivityEmergencyContactsBinding((LinearLayout) root, tabLayout, viewPager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
