/*
 * Holds fixed references to the views of the daily help profile layout, whose root is a
 * CoordinatorLayout. It has no inflate or bind factory, so its only entry point is the public
 * constructor. Each of the 106 parameters is stored unchanged in the field of the same name.
 * addNumberLayout is the single field not passed in; the constructor finds that view under the
 * root itself and wraps it in its own binding. All fields are final, so the object reflects the
 * tree as it was when it was built.
 */
package com.selrivo.user.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.selrivo.user.common.ui.CircularImageView;

/**
 * Views of activity_daily_help_profile_revamp, the daily help profile screen. The screen looks the
 * views up and builds it.
 */
public final class ActivityDailyHelpProfileRevampBinding implements ViewBinding {
  /**
   * Not a constructor parameter. It is built inside the constructor from the view with id
   * add_number_layout, so that view must already be in the tree under rootView when the binding is
   * created.
   */
  @NonNull
  public final LayoutAddNumberBinding addNumberLayout;

  /**
   * Public, and also returned by getRoot(), so both give the same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addHousehold;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final AppCompatTextView addedByText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final AppCompatImageView arrowIconHealthMeter;

  /**
   * First of a five-field set: an image, a ConstraintLayout, an ArcProgress and two text views.
   * The same pattern repeats under the punctual, regular and service prefixes, and each field
   * arrives as its own constructor parameter.
   */
  @NonNull
  public final AppCompatImageView atitudeImage;

  @NonNull
  public final ConstraintLayout atitudeLayout;

  /**
   * ArcProgress is the arc-shaped progress view from the circleprogress library, not an Android
   * widget.
   */
  @NonNull
  public final ArcProgress atitudeProgress;

  @NonNull
  public final AppCompatTextView atitudeTv;

  @NonNull
  public final AppCompatTextView atitudeValue;

  @NonNull
  public final AppCompatTextView attendanceLabel;

  /**
   * attendanceLayout and attendanceLayoutNonHired are separate cards, each with its own sub
   * layout, image, label and value field. nonHiredAttendanceLabel and nonHiredAttendenceValue
   * belong to the second set; the spellings of attendence and attendance differ between fields and
   * must be used exactly as written.
   */
  @NonNull
  public final CardView attendanceLayout;

  @NonNull
  public final CardView attendanceLayoutNonHired;

  @NonNull
  public final ConstraintLayout attendanceSubLayout;

  @NonNull
  public final ConstraintLayout attendanceSubLayoutNonHired;

  @NonNull
  public final AppCompatImageView attendenceImage;

  @NonNull
  public final AppCompatImageView attendenceImageNonHired;

  @NonNull
  public final AppCompatTextView attendenceValue;

  @NonNull
  public final AppCompatImageView blankStar;

  /**
   * A binding of another layout, passed in whole by the caller. Its children are reached through
   * it rather than through fields here, and the constructor neither rebinds nor checks it.
   */
  @NonNull
  public final LayoutEditProfileBottomBinding bottomSheetLayout;

  @NonNull
  public final AppCompatImageView callImage;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppCompatTextView contactContainerTv;

  /**
   * container, containerNested and customContainer are three separate containers. The binding
   * holds only the container references, so views the screen adds to them at runtime have no field
   * here.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final NestedScrollView containerNested;

  @NonNull
  public final AppCompatImageView covidIcon;

  @NonNull
  public final LinearLayout customContainer;

  @NonNull
  public final Toolbar dailyHelpToolbar;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatImageView editFreeSlotIcon;

  @NonNull
  public final ConstraintLayout editRatingReviewLayout;

  /**
   * emptyRateBar and userRatingValue are both AppCompatRatingBar. The binding does not link them;
   * each is set and read on its own.
   */
  @NonNull
  public final AppCompatRatingBar emptyRateBar;

  @NonNull
  public final AppCompatTextView emptyRateDesc;

  @NonNull
  public final ConstraintLayout emptyRateLayout;

  @NonNull
  public final ConstraintLayout freeSlotContainer;

  @NonNull
  public final AppCompatImageView freeSlotIcon;

  @NonNull
  public final AppCompatTextView freeSlotText;

  @NonNull
  public final CardView freeTimeSlotLayout;

  @NonNull
  public final AppCompatImageView gatePassImage;

  @NonNull
  public final AppCompatTextView healthMeterLabel;

  @NonNull
  public final CardView healthMeterLayout;

  @NonNull
  public final ConstraintLayout healthMeterSubLayout;

  @NonNull
  public final AppCompatTextView helperContactNo;

  @NonNull
  public final AppCompatImageView homeIcon;

  /**
   * The only plain TextView among the text fields; every other text field is an AppCompatTextView.
   */
  @NonNull
  public final TextView inviteTitle;

  @NonNull
  public final AppCompatTextView lastCheckedIn;

  /**
   * Passed separately from rootView although it has the same type; the constructor does not check
   * whether the two are different objects.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final AppCompatTextView noFreeTimeSlot;

  @NonNull
  public final AppCompatTextView noRatingDesc;

  @NonNull
  public final ConstraintLayout noRatingLayout;

  @NonNull
  public final AppCompatImageView nonHiredArrowIcon;

  @NonNull
  public final AppCompatTextView nonHiredAttendanceLabel;

  @NonNull
  public final AppCompatTextView nonHiredAttendenceValue;

  @NonNull
  public final AppCompatImageView notifBtn;

  @NonNull
  public final LinearLayout notifyOnEntry;

  @NonNull
  public final CardView profileCardView;

  /**
   * CircularImageView is the app's own class from its common.ui package, not an AppCompat widget.
   */
  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final AppCompatImageView punctualImage;

  @NonNull
  public final ConstraintLayout punctualLayout;

  @NonNull
  public final ArcProgress punctualProgress;

  @NonNull
  public final AppCompatTextView punctualTv;

  @NonNull
  public final AppCompatTextView punctualValue;

  /**
   * Despite its name this is an AppCompatTextView, so any tap handling is set on the text view
   * itself.
   */
  @NonNull
  public final AppCompatTextView rateNowBtn;

  @NonNull
  public final AppCompatTextView rateReviewLabel;

  @NonNull
  public final ConstraintLayout ratedLayout;

  @NonNull
  public final AppCompatTextView ratingAction;

  /**
   * A ConstraintLayout Group: changing its visibility applies to every view it references. Setting
   * one of those views' visibility directly can therefore be overridden by the group.
   */
  @NonNull
  public final Group ratingGroup;

  @NonNull
  public final CardView ratingLayout;

  @NonNull
  public final AppCompatTextView ratingValueTv;

  @NonNull
  public final AppCompatTextView recordPayment;

  /**
   * One of two RecyclerViews, with reviewList. The binding only holds them; adapters and layout
   * managers must be attached by whoever uses it.
   */
  @NonNull
  public final RecyclerView recyclerWI;

  @NonNull
  public final AppCompatImageView regularImage;

  @NonNull
  public final ConstraintLayout regularLayout;

  @NonNull
  public final ArcProgress regularProgress;

  @NonNull
  public final AppCompatTextView regularTv;

  @NonNull
  public final AppCompatTextView regularValue;

  /**
   * A LinearLayout, unlike deleteBtn, which is an image view; both are plain views that take click
   * listeners directly.
   */
  @NonNull
  public final LinearLayout removeBtn;

  @NonNull
  public final AppCompatTextView review;

  @NonNull
  public final RecyclerView reviewList;

  @NonNull
  public final AppCompatImageView serviceImage;

  @NonNull
  public final ConstraintLayout serviceLayout;

  @NonNull
  public final ArcProgress serviceProgress;

  @NonNull
  public final AppCompatTextView serviceTv;

  @NonNull
  public final AppCompatTextView serviceValue;

  @NonNull
  public final AppCompatImageView shareImage;

  /**
   * Morning, afternoon and evening each have a layout, a text and an icon field, nine fields in
   * all, each passed as a separate parameter.
   */
  @NonNull
  public final LinearLayout slotAfternoonLayout;

  @NonNull
  public final AppCompatTextView slotAfternoonText;

  @NonNull
  public final LinearLayout slotEveningLayout;

  @NonNull
  public final AppCompatTextView slotEveningText;

  @NonNull
  public final LinearLayout slotMorningLayout;

  @NonNull
  public final AppCompatTextView slotMorningText;

  @NonNull
  public final AppCompatImageView timeAfternoonIcon;

  @NonNull
  public final AppCompatImageView timeEveningIcon;

  @NonNull
  public final AppCompatImageView timeMorningIcon;

  @NonNull
  public final AppCompatTextView userName;

  @NonNull
  public final AppCompatTextView userRatingSmry;

  @NonNull
  public final AppCompatRatingBar userRatingValue;

  /**
   * A FrameLayout kept beside userRatingValue, so the container and the rating bar inside the same
   * naming group can be shown, hidden or sized separately.
   */
  @NonNull
  public final FrameLayout userRatingValueLayout;

  @NonNull
  public final AppCompatTextView userStatus;

  @NonNull
  public final AppCompatImageView verifiedImage;

  @NonNull
  public final AppCompatTextView verifiedText;

  @NonNull
  public final AppCompatImageView workExpandCollapseIcon;

  @NonNull
  public final AppCompatTextView workingTenure;

  @NonNull
  public final CardView worksInLayout;

  @NonNull
  public final AppCompatTextView worksInText;

  /**
   * After rootView, the parameters run in the fields' alphabetical order. With 106 positional
   * parameters, many of the same type, two neighbours of one type can be swapped without a compile
   * error, so a new field must go in the same position in this list, in the assignments and in the
   * call that builds the binding.
   */
  public ActivityDailyHelpProfileRevampBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addHousehold,
      @NonNull AppCompatImageView addIcon,
      @NonNull AppCompatTextView addedByText,
      @NonNull AppCompatImageView arrowIcon,
      @NonNull AppCompatImageView arrowIconHealthMeter,
      @NonNull AppCompatImageView atitudeImage,
      @NonNull ConstraintLayout atitudeLayout,
      @NonNull ArcProgress atitudeProgress,
      @NonNull AppCompatTextView atitudeTv,
      @NonNull AppCompatTextView atitudeValue,
      @NonNull AppCompatTextView attendanceLabel,
      @NonNull CardView attendanceLayout,
      @NonNull CardView attendanceLayoutNonHired,
      @NonNull ConstraintLayout attendanceSubLayout,
      @NonNull ConstraintLayout attendanceSubLayoutNonHired,
      @NonNull AppCompatImageView attendenceImage,
      @NonNull AppCompatImageView attendenceImageNonHired,
      @NonNull AppCompatTextView attendenceValue,
      @NonNull AppCompatImageView blankStar,
      @NonNull LayoutEditProfileBottomBinding bottomSheetLayout,
      @NonNull AppCompatImageView callImage,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull AppCompatTextView contactContainerTv,
      @NonNull LinearLayout container,
      @NonNull NestedScrollView containerNested,
      @NonNull AppCompatImageView covidIcon,
      @NonNull LinearLayout customContainer,
      @NonNull Toolbar dailyHelpToolbar,
      @NonNull AppCompatImageView deleteBtn,
      @NonNull AppCompatImageView editFreeSlotIcon,
      @NonNull ConstraintLayout editRatingReviewLayout,
      @NonNull AppCompatRatingBar emptyRateBar,
      @NonNull AppCompatTextView emptyRateDesc,
      @NonNull ConstraintLayout emptyRateLayout,
      @NonNull ConstraintLayout freeSlotContainer,
      @NonNull AppCompatImageView freeSlotIcon,
      @NonNull AppCompatTextView freeSlotText,
      @NonNull CardView freeTimeSlotLayout,
      @NonNull AppCompatImageView gatePassImage,
      @NonNull AppCompatTextView healthMeterLabel,
      @NonNull CardView healthMeterLayout,
      @NonNull ConstraintLayout healthMeterSubLayout,
      @NonNull AppCompatTextView helperContactNo,
      @NonNull AppCompatImageView homeIcon,
      @NonNull TextView inviteTitle,
      @NonNull AppCompatTextView lastCheckedIn,
      @NonNull CoordinatorLayout mainContent,
      @NonNull AppCompatTextView noFreeTimeSlot,
      @NonNull AppCompatTextView noRatingDesc,
      @NonNull ConstraintLayout noRatingLayout,
      @NonNull AppCompatImageView nonHiredArrowIcon,
      @NonNull AppCompatTextView nonHiredAttendanceLabel,
      @NonNull AppCompatTextView nonHiredAttendenceValue,
      @NonNull AppCompatImageView notifBtn,
      @NonNull LinearLayout notifyOnEntry,
      @NonNull CardView profileCardView,
      @NonNull CircularImageView profileImage,
      @NonNull AppCompatImageView punctualImage,
      @NonNull ConstraintLayout punctualLayout,
      @NonNull ArcProgress punctualProgress,
      @NonNull AppCompatTextView punctualTv,
      @NonNull AppCompatTextView punctualValue,
      @NonNull AppCompatTextView rateNowBtn,
      @NonNull AppCompatTextView rateReviewLabel,
      @NonNull ConstraintLayout ratedLayout,
      @NonNull AppCompatTextView ratingAction,
      @NonNull Group ratingGroup,
      @NonNull CardView ratingLayout,
      @NonNull AppCompatTextView ratingValueTv,
      @NonNull AppCompatTextView recordPayment,
      @NonNull RecyclerView recyclerWI,
      @NonNull AppCompatImageView regularImage,
      @NonNull ConstraintLayout regularLayout,
      @NonNull ArcProgress regularProgress,
      @NonNull AppCompatTextView regularTv,
      @NonNull AppCompatTextView regularValue,
      @NonNull LinearLayout removeBtn,
      @NonNull AppCompatTextView review,
      @NonNull RecyclerView reviewList,
      @NonNull AppCompatImageView serviceImage,
      @NonNull ConstraintLayout serviceLayout,
      @NonNull ArcProgress serviceProgress,
      @NonNull AppCompatTextView serviceTv,
      @NonNull AppCompatTextView serviceValue,
      @NonNull AppCompatImageView shareImage,
      @NonNull LinearLayout slotAfternoonLayout,
      @NonNull AppCompatTextView slotAfternoonText,
      @NonNull LinearLayout slotEveningLayout,
      @NonNull AppCompatTextView slotEveningText,
      @NonNull LinearLayout slotMorningLayout,
      @NonNull AppCompatTextView slotMorningText,
      @NonNull AppCompatImageView timeAfternoonIcon,
      @NonNull AppCompatImageView timeEveningIcon,
      @NonNull AppCompatImageView timeMorningIcon,
      @NonNull AppCompatTextView userName,
      @NonNull AppCompatTextView userRatingSmry,
      @NonNull AppCompatRatingBar userRatingValue,
      @NonNull FrameLayout userRatingValueLayout,
      @NonNull AppCompatTextView userStatus,
      @NonNull AppCompatImageView verifiedImage,
      @NonNull AppCompatTextView verifiedText,
      @NonNull AppCompatImageView workExpandCollapseIcon,
      @NonNull AppCompatTextView workingTenure,
      @NonNull CardView worksInLayout,
      @NonNull AppCompatTextView worksInText) {
    // Assigned first, though the lookup below uses the rootView parameter, which shadows the
    // field, so it does not depend on this assignment.
    this.rootView = rootView;
    // R is written with its full package name because this file does not import it. findViewById
    // searches rootView and its descendants; what happens when the id is not found is decided by
    // LayoutAddNumberBinding.bind.
    this.addNumberLayout = LayoutAddNumberBinding.bind(rootView.findViewById(com.selrivo.user.bah.R.id.add_number_layout));
    this.addHousehold = addHousehold;
    this.addIcon = addIcon;
    this.addedByText = addedByText;
    this.arrowIcon = arrowIcon;
    this.arrowIconHealthMeter = arrowIconHealthMeter;
    this.atitudeImage = atitudeImage;
    this.atitudeLayout = atitudeLayout;
    this.atitudeProgress = atitudeProgress;
    this.atitudeTv = atitudeTv;
    this.atitudeValue = atitudeValue;
    this.attendanceLabel = attendanceLabel;
    this.attendanceLayout = attendanceLayout;
    this.attendanceLayoutNonHired = attendanceLayoutNonHired;
    this.attendanceSubLayout = attendanceSubLayout;
    this.attendanceSubLayoutNonHired = attendanceSubLayoutNonHired;
    this.attendenceImage = attendenceImage;
    this.attendenceImageNonHired = attendenceImageNonHired;
    this.attendenceValue = attendenceValue;
    this.blankStar = blankStar;
    // Stored as given, like every other parameter; no view here is copied or looked up again.
    this.bottomSheetLayout = bottomSheetLayout;
    this.callImage = callImage;
    this.collapsingToolbar = collapsingToolbar;
    this.contactContainerTv = contactContainerTv;
    this.container = container;
    this.containerNested = containerNested;
    this.covidIcon = covidIcon;
    this.customContainer = customContainer;
    this.dailyHelpToolbar = dailyHelpToolbar;
    this.deleteBtn = deleteBtn;
    this.editFreeSlotIcon = editFreeSlotIcon;
    this.editRatingReviewLayout = editRatingReviewLayout;
    this.emptyRateBar = emptyRateBar;
    this.emptyRateDesc = emptyRateDesc;
    this.emptyRateLayout = emptyRateLayout;
    this.freeSlotContainer = freeSlotContainer;
    this.freeSlotIcon = freeSlotIcon;
    this.freeSlotText = freeSlotText;
    this.freeTimeSlotLayout = freeTimeSlotLayout;
    this.gatePassImage = gatePassImage;
    this.healthMeterLabel = healthMeterLabel;
    this.healthMeterLayout = healthMeterLayout;
    this.healthMeterSubLayout = healthMeterSubLayout;
    this.helperContactNo = helperContactNo;
    this.homeIcon = homeIcon;
    this.inviteTitle = inviteTitle;
    this.lastCheckedIn = lastCheckedIn;
    this.mainContent = mainContent;
    this.noFreeTimeSlot = noFreeTimeSlot;
    this.noRatingDesc = noRatingDesc;
    this.noRatingLayout = noRatingLayout;
    this.nonHiredArrowIcon = nonHiredArrowIcon;
    this.nonHiredAttendanceLabel = nonHiredAttendanceLabel;
    this.nonHiredAttendenceValue = nonHiredAttendenceValue;
    this.notifBtn = notifBtn;
    this.notifyOnEntry = notifyOnEntry;
    this.profileCardView = profileCardView;
    this.profileImage = profileImage;
    this.punctualImage = punctualImage;
    this.punctualLayout = punctualLayout;
    this.punctualProgress = punctualProgress;
    this.punctualTv = punctualTv;
    this.punctualValue = punctualValue;
    this.rateNowBtn = rateNowBtn;
    this.rateReviewLabel = rateReviewLabel;
    this.ratedLayout = ratedLayout;
    this.ratingAction = ratingAction;
    this.ratingGroup = ratingGroup;
    this.ratingLayout = ratingLayout;
    this.ratingValueTv = ratingValueTv;
    this.recordPayment = recordPayment;
    this.recyclerWI = recyclerWI;
    this.regularImage = regularImage;
    this.regularLayout = regularLayout;
    this.regularProgress = regularProgress;
    this.regularTv = regularTv;
    this.regularValue = regularValue;
    this.removeBtn = removeBtn;
    this.review = review;
    this.reviewList = reviewList;
    this.serviceImage = serviceImage;
    this.serviceLayout = serviceLayout;
    this.serviceProgress = serviceProgress;
    this.serviceTv = serviceTv;
    this.serviceValue = serviceValue;
    this.shareImage = shareImage;
    this.slotAfternoonLayout = slotAfternoonLayout;
    this.slotAfternoonText = slotAfternoonText;
    this.slotEveningLayout = slotEveningLayout;
    this.slotEveningText = slotEveningText;
    this.slotMorningLayout = slotMorningLayout;
    this.slotMorningText = slotMorningText;
    this.timeAfternoonIcon = timeAfternoonIcon;
    this.timeEveningIcon = timeEveningIcon;
    this.timeMorningIcon = timeMorningIcon;
    this.userName = userName;
    this.userRatingSmry = userRatingSmry;
    this.userRatingValue = userRatingValue;
    this.userRatingValueLayout = userRatingValueLayout;
    this.userStatus = userStatus;
    this.verifiedImage = verifiedImage;
    this.verifiedText = verifiedText;
    this.workExpandCollapseIcon = workExpandCollapseIcon;
    this.workingTenure = workingTenure;
    this.worksInLayout = worksInLayout;
    this.worksInText = worksInText;
  }

  /**
   * Returns the same object as the public rootView field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
