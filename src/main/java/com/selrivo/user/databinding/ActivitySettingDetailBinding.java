/*
 * Binds the setting detail layout, keeping a header card, title and subtitle text, an icon and a
 * recycler, plus fields it finds by id itself. The inflate overloads call bind, which looks up
 * four views and hands them to the constructor. The constructor then makes its own findViewById
 * calls on the root for the id-based fields.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.selrivo.user.bah.R;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivitySettingDetailBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout intercomCard;
    @NonNull
    public final TextView ivrMobileNumText;
    @NonNull
    public final TextView ivrText;
    @NonNull
    public final AppCompatImageView nextIcon;
    @NonNull
    public final RecyclerView occupancyRv;
    /**
     * Always the same object as rootLayout; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView headerCard;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final RecyclerView listRecycler;

    /**
     * Stores the arguments into the public fields, then resolves intercomCard, ivrMobileNumText,
     * ivrText, nextIcon and occupancyRv from rootLayout regardless of the arguments. findViewById
     * returns null for any of these ids it doesn't find.
     */
    public ActivitySettingDetailBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CardView headerCard,
            @NonNull AppCompatImageView backIcon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull AppCompatImageView iconImage,
            @NonNull CardView listContainer,
            @NonNull RecyclerView listRecycler) {
        this.rootView = rootLayout;
        this.rootLayout = rootLayout;
        this.headerCard = headerCard;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.listRecycler = listRecycler;
        this.intercomCard = rootLayout.findViewById(R.id.intercomCard);
        this.ivrMobileNumText = rootLayout.findViewById(R.id.ivrMobileNumText);
        this.ivrText = rootLayout.findViewById(R.id.ivrText);
        this.nextIcon = rootLayout.findViewById(R.id.nextIcon);
        this.occupancyRv = rootLayout.findViewById(R.id.occupancyRv);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the optional addView can run first; a true attachToParent
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_setting_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingDetailBinding bind(@NonNull View rootView) {
        // bind takes its four lookups from the ivr and occupancy ids. As a result, titleText and
        // ivrText end up as one TextView, subtitleText and ivrMobileNumText as another, iconImage
        // equals nextIcon, and listRecycler equals occupancyRv. Writing through either name
        // changes the same view.
        return new ActivitySettingDetailBinding((ConstraintLayout) rootView, null, null, rootView.findViewById(R.id.ivrText), rootView.findViewById(R.id.ivrMobileNumText), rootView.findViewById(R.id.nextIcon), null, rootView.findViewById(R.id.occupancyRv));
    }
}
