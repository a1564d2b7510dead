/*
 * Binds the occupancy selection screen. inflate creates the layout, and bind looks up thirty-four
 * child views with findViewById, wraps progressBarLayout in a ViewProgressBarBinding and passes
 * them all to the public constructor. The constructor keeps twenty-seven of them in final fields,
 * several under different names. bind then fills twenty non-final fields on the new object, again
 * with findViewById, and wraps lProgress in a second ViewProgressBarBinding. None of the lookups
 * is checked, so an id absent from the layout leaves its field null. Those twenty fields also stay
 * null on a binding built with the constructor alone.
 */
package com.selrivo.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.bah.R;

public final class OccupancySelectionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  /**
   * Holds the view whose id is progressText.
   */
  @NonNull
  public final TextView countText;

  /**
   * Holds the view whose id is progressLayout.
   */
  @NonNull
  public final ConstraintLayout occupancyLayout;

  /**
   * Holds the view whose id is headerLayout.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  /**
   * Holds the view whose id is stateTextView2.
   */
  @NonNull
  public final AppCompatTextView optionOneText;

  /**
   * Holds the view whose id is stateTextView.
   */
  @NonNull
  public final AppCompatTextView optionTwoText;

  /**
   * Holds the view whose id is occupantText.
   */
  @NonNull
  public final TextView optionThreeText;

  /**
   * Holds the view whose id is continueText, which is a different view from continueButton.
   */
  @NonNull
  public final AppCompatTextView optionFourText;

  /**
   * Holds the view whose id is bottomActionLayout.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * Holds the view whose id is searchClear.
   */
  @NonNull
  public final ImageView clearImage;

  /**
   * Holds the view whose id is searchBox.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final EditText searchInput;

  /**
   * Holds the view whose id is searchExpandedIcon.
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * Nested binding over the view whose id is progressBarLayout.
   */
  @NonNull
  public final ViewProgressBarBinding progressBar;

  @NonNull
  public final ConstraintLayout listLayout;

  /**
   * Holds the view whose id is ownerNameInput.
   */
  @NonNull
  public final EditText nameInput;

  /**
   * Holds the view whose id is roomNumberLayout.
   */
  @NonNull
  public final ConstraintLayout roomLayout;

  /**
   * Holds the view whose id is block.
   */
  @NonNull
  public final ConstraintLayout floorLayout;

  /**
   * Holds the view whose id is cityLayout.
   */
  @NonNull
  public final ConstraintLayout blockLayout;

  /**
   * Holds the view whose id is countryLayout.
   */
  @NonNull
  public final ConstraintLayout towerLayout;

  /**
   * Holds the view whose id is roomNumberInput.
   */
  @NonNull
  public final EditText countInput;

  /**
   * Holds the view whose id is recyclerView3.
   */
  @NonNull
  public final RecyclerView optionsList;

  /**
   * Holds the view whose id is listPlaceholder.
   */
  @NonNull
  public final TextView emptyText;

  /**
   * Holds the view whose id is button2.
   */
  @NonNull
  public final AppCompatTextView continueButton;

  /**
   * Public, so it can be called outside bind. Of its thirty-five arguments it stores twenty-seven,
   * dropping exitButton, stateTextView1, stateIcon, ownerListLabel, searchClose, searchIcon, city
   * and country.
   */
  public OccupancySelectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull AppCompatCheckBox selectAllCheckbox,
      @NonNull TextView progressText, @NonNull ConstraintLayout progressLayout,
      @NonNull ImageView exitButton, @NonNull ConstraintLayout headerLayout,
      @NonNull AppCompatTextView stateTextView2,
      @NonNull AppCompatTextView stateTextView1, @NonNull AppCompatTextView stateTextView, @NonNull TextView occupantText,
      @NonNull ImageView stateIcon, @NonNull AppCompatTextView continueText,
      @NonNull ConstraintLayout bottomActionLayout, @NonNull TextView ownerListLabel,
      @NonNull ImageView searchClose, @NonNull ImageView searchIcon,
      @NonNull ImageView searchClear, @NonNull ConstraintLayout searchBox,
      @NonNull EditText searchInput, @NonNull ImageView searchExpandedIcon,
      @NonNull ViewProgressBarBinding progressBarLayout, @NonNull ConstraintLayout listLayout,
      @NonNull EditText ownerNameInput, @NonNull ConstraintLayout roomNumberLayout,
      @NonNull ConstraintLayout block, @NonNull ConstraintLayout cityLayout,
      @NonNull TextView city, @NonNull ConstraintLayout countryLayout,
      @NonNull TextView country, @NonNull EditText roomNumberInput,
      @NonNull RecyclerView recyclerView3, @NonNull TextView listPlaceholder,
      @NonNull AppCompatTextView button2) {
    this.rootLayout = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.selectAllCheckBox = selectAllCheckbox;
    this.countText = progressText;
    this.occupancyLayout = progressLayout;
    this.searchLayout = headerLayout;
    this.optionOneText = stateTextView2;
    this.optionTwoText = stateTextView;
    this.optionThreeText = occupantText;
    this.optionFourText = continueText;
    this.footerLayout = bottomActionLayout;
    this.clearImage = searchClear;
    this.inputLayout = searchBox;
    this.searchInput = searchInput;
    this.searchIcon = searchExpandedIcon;
    this.progressBar = progressBarLayout;
    this.listLayout = listLayout;
    this.nameInput = ownerNameInput;
    this.roomLayout = roomNumberLayout;
    this.floorLayout = block;
    this.blockLayout = cityLayout;
    this.towerLayout = countryLayout;
    this.countInput = roomNumberInput;
    this.optionsList = recyclerView3;
    this.emptyText = listPlaceholder;
    this.continueButton = button2;
  }


  /** Views of the occupancy form that the constructor does not take; bind looks them up. */
  @NonNull
  public TextView aaSpinnerOccu;
  @NonNull
  public AppCompatCheckBox agreeTermsCb;
  @NonNull
  public TextView agreeTermsText;
  @NonNull
  public ConstraintLayout attachedCL;
  @NonNull
  public ConstraintLayout attachmentCL;
  @NonNull
  public AppCompatTextView countryCodeOc;
  @NonNull
  public ConstraintLayout emailCl;
  @NonNull
  public AppCompatEditText emailEdtTxt;
  @NonNull
  public ImageView icAttachment;
  /**
   * A second ViewProgressBarBinding, over the lProgress view and independent of progressBar.
   */
  @NonNull
  public ViewProgressBarBinding lProgress;
  @NonNull
  public ConstraintLayout mobileCl;
  @NonNull
  public AppCompatEditText mobileEdtTxt;
  @NonNull
  public ConstraintLayout moveInSelectedCl;
  @NonNull
  public ConstraintLayout occupancyCl;
  @NonNull
  public ConstraintLayout occupancySelectedCl;
  @NonNull
  public ConstraintLayout ownerCl;
  @NonNull
  public AppCompatEditText ownerName;
  @NonNull
  public RecyclerView rvOccupancyStatus;
  @NonNull
  public TextView textViewReadTerms;
  @NonNull
  public ConstraintLayout uploadFile;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OccupancySelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next and only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.occupancy_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OccupancySelectionFragmentBinding bind(@NonNull View rootView) {
    // The arguments are positional, and several ids differ from the fields they end up in.
    // Reordering them moves views into other fields without a compile error wherever the types
    // match. ViewProgressBarBinding.bind runs here on whatever findViewById returned for
    // progressBarLayout.
    OccupancySelectionFragmentBinding binding = new OccupancySelectionFragmentBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitleText), rootView.findViewById(R.id.selectAllCheckbox), rootView.findViewById(R.id.progressText), rootView.findViewById(R.id.progressLayout), rootView.findViewById(R.id.exitButton), rootView.findViewById(R.id.headerLayout), rootView.findViewById(R.id.stateTextView2), rootView.findViewById(R.id.stateTextView1), rootView.findViewById(R.id.stateTextView), rootView.findViewById(R.id.occupantText), rootView.findViewById(R.id.stateIcon), rootView.findViewById(R.id.continueText), rootView.findViewById(R.id.bottomActionLayout), rootView.findViewById(R.id.ownerListLabel), rootView.findViewById(R.id.searchClose), rootView.findViewById(R.id.searchIcon), rootView.findViewById(R.id.searchClear), rootView.findViewById(R.id.searchBox), rootView.findViewById(R.id.searchInput), rootView.findViewById(R.id.searchExpandedIcon), ViewProgressBarBinding.bind(rootView.findViewById(R.id.progressBarLayout)), rootView.findViewById(R.id.listLayout), rootView.findViewById(R.id.ownerNameInput), rootView.findViewById(R.id.roomNumberLayout), rootView.findViewById(R.id.block), rootView.findViewById(R.id.cityLayout), rootView.findViewById(R.id.city), rootView.findViewById(R.id.countryLayout), rootView.findViewById(R.id.country), rootView.findViewById(R.id.roomNumberInput), rootView.findViewById(R.id.recyclerView3), rootView.findViewById(R.id.listPlaceholder), rootView.findViewById(R.id.button2));
    // These assignments run after construction, so the non-final fields are set only on bindings
    // made through bind.
    binding.aaSpinnerOccu = rootView.findViewById(R.id.aaSpinnerOccu);
    binding.agreeTermsCb = rootView.findViewById(R.id.agreeTermsCb);
    binding.agreeTermsText = rootView.findViewById(R.id.agreeTermsText);
    binding.attachedCL = rootView.findViewById(R.id.attachedCL);
    binding.attachmentCL = rootView.findViewById(R.id.attachmentCL);
    binding.countryCodeOc = rootView.findViewById(R.id.countryCodeOc);
    binding.emailCl = rootView.findViewById(R.id.emailCl);
    binding.emailEdtTxt = rootView.findViewById(R.id.emailEdtTxt);
    binding.icAttachment = rootView.findViewById(R.id.icAttachment);
    binding.lProgress = ViewProgressBarBinding.bind(rootView.findViewById(R.id.lProgress));
    binding.mobileCl = rootView.findViewById(R.id.mobileCl);
    binding.mobileEdtTxt = rootView.findViewById(R.id.mobileEdtTxt);
    binding.moveInSelectedCl = rootView.findViewById(R.id.moveInSelectedCl);
    binding.occupancyCl = rootView.findViewById(R.id.occupancyCl);
    binding.occupancySelectedCl = rootView.findViewById(R.id.occupancySelectedCl);
    binding.ownerCl = rootView.findViewById(R.id.ownerCl);
    binding.ownerName = rootView.findViewById(R.id.ownerName);
    binding.rvOccupancyStatus = rootView.findViewById(R.id.rvOccupancyStatus);
    binding.textViewReadTerms = rootView.findViewById(R.id.textViewReadTerms);
    binding.uploadFile = rootView.findViewById(R.id.uploadFile);
    // Every field of the returned object has been assigned, either to a found view or to null for
    // an absent id.
    return binding;
  }
}
