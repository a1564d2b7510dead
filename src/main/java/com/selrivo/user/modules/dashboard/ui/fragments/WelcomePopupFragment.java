/*
 * Shows a popup with a header, an image, a title and a description taken from one ImageSlide, and
 * closes it by popping the back stack. The header text and the slide arrive as fragment arguments
 * and survive recreation through saved state under the same two keys. ButterKnife binds the views
 * in onCreateView and releases them in onDestroyView.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;

public class WelcomePopupFragment extends CommonBaseFragment {
    public static final int DEFAULT_POSITION = 0;
    public String headerTitle;
    public Unbinder unbinder;
    @BindView(R.id.header_text)
    public AppCompatTextView headerText;
    @BindView(R.id.closeImageView)
    public AppCompatImageView closeImageView;
    @BindView(R.id.image)
    public AppCompatImageView image;
    @BindView(R.id.title)
    public AppCompatTextView title;
    @BindView(R.id.descriptionView)
    public AppCompatTextView descriptionView;

    public ImageSlide imageSlide;

    @OnClick(R.id.closeImageView)
    public void onViewClicked() {
        popBackStackImmediate();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Saved state takes priority over arguments, so a recreated fragment shows what it
            // last held. Both sources use the keys written in onSaveInstanceState.
            this.headerTitle = savedInstanceState.getString("header_title");
            this.imageSlide = savedInstanceState.getParcelable("image_slider");
        } else if (getArguments() != null) {
            this.headerTitle = getArguments().getString("header_title");
            this.imageSlide = getArguments().getParcelable("image_slider");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_welcome_popup, container, false);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        headerText.setText(headerTitle);
        // Each part is optional: an image id of zero, or a null title or description, leaves what
        // the layout already shows.
        if (imageSlide != null) {
            if (imageSlide.getImageResourceId() != 0) {
                image.setImageResource(imageSlide.getImageResourceId());
            }
            if (imageSlide.getTitle() != null) {
                title.setText(imageSlide.getTitle());
            }
            if (imageSlide.getDescription() != null) {
                descriptionView.setText(imageSlide.getDescription());
            }
        }
        // The start button and a second close icon dismiss the popup the same way closeImageView
        // does.
        view.findViewById(R.id.tvStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStackImmediate();
            }
        });
        view.findViewById(R.id.imvClose).setOnClickListener(v -> popBackStackImmediate());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in onCreate, or the popup comes back empty after
        // recreation.
        outState.putString("header_title", headerTitle);
        outState.putParcelable("image_slider", imageSlide);
    }
}
