/*
 * Gives typed access to the views of the admin dashboard layout, whose root is a NestedScrollView.
 * Callers either use one of the two inflate overloads, which both end in bind, or pass an already
 * inflated root straight to bind. The private constructor then looks each view up once by id under
 * that root and keeps the reference in a final field that the screen reads directly.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.progress.progressview.ProgressView;
import com.selrivo.user.bah.R;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_admin_dashboard.
 */
public final class ActivityAdminDashboardBinding implements ViewBinding {
    @NonNull
    public final ImageView meterBar2;
    @NonNull
    public final ImageView meterBar3;
    @NonNull
    public final ImageView meterBar4;
    @NonNull
    public final ImageView meterBar5;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView headerActionView;
    @NonNull
    public final View anchorView;
    @NonNull
    public final CardView statsCardLayout;
    @NonNull
    public final TextView activeFlatCount;
    @NonNull
    public final TextView inactiveFlatCount;
    @NonNull
    public final com.progress.progressview.ProgressView progressView;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView progressMessage;
    @NonNull
    public final LinearLayout homeBarMeter;
    @NonNull
    public final ImageView meterBar1;
    @NonNull
    public final LinearLayout speedBarMeter;
    @NonNull
    public final LinearLayout inviteResidentsView;
    @NonNull
    public final LinearLayout nonSelrivoUnitsView;
    @NonNull
    public final ViewPager2 vpBannerAdmin;
    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final LinearLayout tabIndicator;
    @NonNull
    public final RecyclerView contentRecyclerView;
    /**
     * Kept private and exposed only through getRoot(); the view fields are found by searching from
     * this view.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * The lookups are independent of one another, so their order has no effect; each findViewById
     * searches rootView and everything beneath it.
     */
    private ActivityAdminDashboardBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
        this.titleText = rootView.findViewById(R.id.titleText);
        this.headerActionView = rootView.findViewById(R.id.headerActionView);
        this.anchorView = rootView.findViewById(R.id.anchorView);
        this.statsCardLayout = rootView.findViewById(R.id.statsCardLayout);
        this.activeFlatCount = rootView.findViewById(R.id.activeFlatCount);
        this.inactiveFlatCount = rootView.findViewById(R.id.inactiveFlatCount);
        this.progressView = rootView.findViewById(R.id.progressView);
        this.progressText = rootView.findViewById(R.id.progressText);
        this.progressMessage = rootView.findViewById(R.id.progressMessage);
        this.homeBarMeter = rootView.findViewById(R.id.homeBarMeter);
        this.meterBar1 = rootView.findViewById(R.id.meterBar1);
        this.speedBarMeter = rootView.findViewById(R.id.speedBarMeter);
        this.inviteResidentsView = rootView.findViewById(R.id.inviteResidentsView);
        this.nonSelrivoUnitsView = rootView.findViewById(R.id.nonSelrivoUnitsView);
        this.vpBannerAdmin = rootView.findViewById(R.id.vpBannerAdmin);
        this.viewPager = rootView.findViewById(R.id.vpBannerAdmin);
        this.tabIndicator = rootView.findViewById(R.id.tabIndicator);
        this.contentRecyclerView = rootView.findViewById(R.id.contentRecyclerView);
        this.meterBar2 = rootView.findViewById(R.id.meterBar2);
        this.meterBar3 = rootView.findViewById(R.id.meterBar3);
        this.meterBar4 = rootView.findViewById(R.id.meterBar4);
        this.meterBar5 = rootView.findViewById(R.id.meterBar5);
    }

    /**
     * The return type narrows View to NestedScrollView, which ViewBinding allows as a covariant
     * override.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, for callers that attach the root themselves, such
     * as an activity passing getRoot() to setContentView.
     */
    @NonNull
    public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater so the root's layout attributes can resolve against it,
     * but attachToRoot is always false. When attachToParent is true the root is added by hand, so
     * parent must then be non-null.
     */
    @NonNull
    public static ActivityAdminDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_admin_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdminDashboardBinding bind(@NonNull View rootView) {
        // The cast requires the view to be a NestedScrollView; any other type throws
        // ClassCastException here, before any lookup runs.
        return new ActivityAdminDashboardBinding((NestedScrollView) rootView);
    }
}
