/*
 * Renders one intro page for OnboardingActivity's pager. onCreate reads the page index from the
 * arguments, and onCreateView inflates a shared layout, filling its image, title and description
 * according to that index.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.selrivo.user.bah.R;

public class OnboardingFragment extends Fragment {

  /**
   * The fragment argument representing the section number for a fragment.
   */
  private static final String ARG_SECTION_NUMBER = "section_number";
  /**
   * The page index, taken from the "section_number" argument. It stays 0 when no arguments are
   * set, so such a fragment shows the first page.
   */
  public int sectionNumber;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // getArguments may be null if the fragment is created without setArguments. In that case the
    // default of 0 is kept.
    if (getArguments() != null) {
      sectionNumber = getArguments().getInt(ARG_SECTION_NUMBER);
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState)
  {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    View view = inflater.inflate(R.layout.fragment_onboarding, container, false);

    ImageView contentImage = view.findViewById(R.id.contentImage);
    TextView contentTitle = view.findViewById(R.id.contentTitle);
    TextView contentDesc = view.findViewById(R.id.contentDesc);

    // Each page shows its own illustration (raw drawable resource ids), title and description.
    switch (sectionNumber)
    {
      // Only indices 0 to 4 are handled. Any other index leaves the image and texts as the layout
      // defines them.
      case 0:
        contentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231328));
        contentTitle.setText(R.string.family_safety);
        contentDesc.setText(R.string.family_safety_desc);
        break;
      case 1:
        contentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231330));
        contentTitle.setText(R.string.pay_bills);
        contentDesc.setText(R.string.pay_bills_desc);
        break;
      case 2:
        contentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231327));
        contentTitle.setText(R.string.stay_connected);
        contentDesc.setText(R.string.know_crucial_announcement);
        break;
      case 3:
        contentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231331));
        contentTitle.setText(R.string.resolve_complaints);
        contentDesc.setText(R.string.raise_complaints);
        break;
      case 4:
        contentImage.setImageDrawable(ContextCompat.getDrawable(getContext(), 2131231329));
        contentTitle.setText(R.string.shop_best_deals);
        contentDesc.setText(R.string.top_brand);
        break;

    }

    return view;
  }

}
