/*
 * Holds the views of the ad carousel screen, each looked up once by id when the binding is built.
 * Because the constructor is private, inflate is the only way to get a binding. getRoot returns
 * the CoordinatorLayout kept in parent, and callers use it as the fragment's view.
 */
package com.selrivo.adsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.adsdk.R;

/**
 * Binding of fragment_multi_ad_carousel: the ad's images with their description, and the bottom
 * sheet with its three states (brand and action, form, thank-you).
 */
public final class FragmentMultiAdCarouselBinding implements ViewBinding {
    /**
     * The layout's root, which is also what getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout parent;
    @NonNull
    public final FrameLayout imagesParentView;
    @NonNull
    public final ImageView baseImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView textDescription;
    @NonNull
    public final View overlayBg;
    @NonNull
    public final LinearLayout myBottomSheetLayout;
    /**
     * First sheet state: the brand's logo, name and description, and its action button.
     */
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final TextView brandDescription;
    @NonNull
    public final AppCompatButton firstSubmit;
    /**
     * Second state: the form, with its subject text, submit button and disclaimer.
     */
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final TextView subjectText;
    @NonNull
    public final AppCompatButton secondSubmit;
    @NonNull
    public final TextView disclaimer;
    /**
     * Third state: the thank-you view, with its image, text and button.
     */
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final ImageView successImageView;
    @NonNull
    public final TextView cardDescription;
    @NonNull
    public final AppCompatButton thirdSubmit;

    /**
     * Each view is found once by its id under the root, and the fields keep those references for
     * as long as the binding lives.
     */
    private FragmentMultiAdCarouselBinding(@NonNull CoordinatorLayout rootView) {
        this.parent = rootView;
        this.imagesParentView = rootView.findViewById(R.id.images_parent_view);
        this.baseImage = rootView.findViewById(R.id.base_image);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.textDescription = rootView.findViewById(R.id.text_description);
        this.overlayBg = rootView.findViewById(R.id.overlay_bg);
        // The bottom sheet that contains the first, second and third state layouts.
        this.myBottomSheetLayout = rootView.findViewById(R.id.my_bottom_sheet_layout);
        this.firstLayout = rootView.findViewById(R.id.first_layout);
        this.logoImage = rootView.findViewById(R.id.logo_image);
        this.brandName = rootView.findViewById(R.id.brand_name);
        this.brandDescription = rootView.findViewById(R.id.brand_description);
        this.firstSubmit = rootView.findViewById(R.id.first_submit);
        this.secondLayout = rootView.findViewById(R.id.second_layout);
        this.subjectText = rootView.findViewById(R.id.subject_text);
        this.secondSubmit = rootView.findViewById(R.id.second_submit);
        this.disclaimer = rootView.findViewById(R.id.disclaimer);
        this.thirdLayout = rootView.findViewById(R.id.third_layout);
        this.successImageView = rootView.findViewById(R.id.success_image_view);
        this.cardDescription = rootView.findViewById(R.id.card_description);
        this.thirdSubmit = rootView.findViewById(R.id.third_submit);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return parent;
    }

    @NonNull
    public static FragmentMultiAdCarouselBinding inflate(@NonNull LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        // Inflated without attaching so that the container's layout parameters still apply; the
        // view is added only on request.
        View root = inflater.inflate(R.layout.fragment_multi_ad_carousel, container, false);
        // When attaching, container must not be null.
        if (attachToParent) {
            container.addView(root);
        }
        // The layout's root must be a CoordinatorLayout for this cast to succeed.
        return new FragmentMultiAdCarouselBinding((CoordinatorLayout) root);
    }
}
