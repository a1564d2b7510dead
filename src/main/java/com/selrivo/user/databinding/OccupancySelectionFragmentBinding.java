package com.selrivo.user.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Stores 27 of the 35 constructor views. exitButton, stateTextView1, stateIcon, ownerListLabel,
 * searchClose, the searchIcon parameter, city and country are dropped.
 */
public final class OccupancySelectionFragmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatCheckBox selectAllCheckBox;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ConstraintLayout occupancyLayout;

  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final AppCompatTextView optionOneText;

  @NonNull
  public final AppCompatTextView optionTwoText;

  @NonNull
  public final TextView optionThreeText;

  @NonNull
  public final AppCompatTextView optionFourText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ViewProgressBarBinding progressBar;

  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ConstraintLayout roomLayout;

  @NonNull
  public final ConstraintLayout floorLayout;

  @NonNull
  public final ConstraintLayout blockLayout;

  @NonNull
  public final ConstraintLayout towerLayout;

  @NonNull
  public final EditText countInput;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final AppCompatTextView continueButton;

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
    // optionOneText takes stateTextView2 and optionTwoText takes stateTextView; stateTextView1,
    // passed between them, is skipped.
    this.optionOneText = stateTextView2;
    this.optionTwoText = stateTextView;
    this.optionThreeText = occupantText;
    // optionFourText is the continueText argument, while continueButton is button2; both are
    // AppCompatTextView.
    this.optionFourText = continueText;
    this.footerLayout = bottomActionLayout;
    this.clearImage = searchClear;
    this.inputLayout = searchBox;
    this.searchInput = searchInput;
    // The searchIcon field is searchExpandedIcon, not the parameter also named searchIcon, which
    // is discarded.
    this.searchIcon = searchExpandedIcon;
    this.progressBar = progressBarLayout;
    this.listLayout = listLayout;
    this.nameInput = ownerNameInput;
    this.roomLayout = roomNumberLayout;
    // floorLayout, blockLayout and towerLayout take block, cityLayout and countryLayout in that
    // order; the city and country text views are not kept.
    this.floorLayout = block;
    this.blockLayout = cityLayout;
    this.towerLayout = countryLayout;
    // countInput is roomNumberInput, and nameInput above is ownerNameInput.
    this.countInput = roomNumberInput;
    this.optionsList = recyclerView3;
    this.emptyText = listPlaceholder;
    this.continueButton = button2;
  }

}
