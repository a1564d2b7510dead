package com.selrivo.user.databinding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.selrivo.user.common.ui.CircularImageView;

/**
 * Holds eleven of the seventeen views passed to its constructor. There is no inflate or bind here,
 * so callers must look the views up and construct it themselves.
 */
public final class ActivityCovidSafetyMeterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvProvsionalScore;

  /**
   * Arguments are positional and several share a type, so swapping two ConstraintLayouts or
   * AppCompatImageViews still compiles. imageView13, imageView14, clScoreStatus, textView22 and
   * both label layouts are not kept.
   */
  public ActivityCovidSafetyMeterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout cl1, @NonNull AppCompatImageView imageView13,
      @NonNull AppCompatImageView imageView14, @NonNull CircularImageView profileImage,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout scoreCl,
      @NonNull RecyclerView scoreRV, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ConstraintLayout clScoreStatus, @NonNull AppCompatTextView textView22,
      @NonNull Toolbar toolbar1, @NonNull ConstraintLayout tvCurrentScoreLabel,
      @NonNull ConstraintLayout tvProvisionalScoreLabel, @NonNull AppCompatTextView tvProvsionalScore) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.summaryLayout = cl1;
    this.profileImage = profileImage;
    this.progressBar = progressBar;
    this.scoreLayout = scoreCl;
    this.recyclerView = scoreRV;
    this.refreshLayout = swipeRefresh;
    this.toolbar = toolbar1;
    this.tvProvsionalScore = tvProvsionalScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
