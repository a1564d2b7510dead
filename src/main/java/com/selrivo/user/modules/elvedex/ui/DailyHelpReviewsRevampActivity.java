/*
 * Runs the same reviews screen as the non-revamp activity, but with the revamp adapter, details
 * screen and rating dialog. onCreate loads the profile from saved state or the intent, wires the
 * list and subscribes to the view model. Each loaded profile rebuilds the adapter's ratings with
 * the user's rating first and re-evaluates the review button. A saved rating sets ratingsUpdated
 * and refetches the profile, and finish returns the flag with result code 1100. Unlike the other
 * activity, adding a review here records no metrics event.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.elvedex.entity.Dhrating;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.interfaces.IEditRatingListener;
import com.selrivo.user.modules.elvedex.ui.viewmodel.HelpProfileViewModel;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

public class DailyHelpReviewsRevampActivity extends MgBaseActivity {
    public HelpProfileViewModel viewModel;
    public ReviewsAdapterRevamp adapter;
    /**
     * The profile is set in onCreate, replaced by every non-null load, and read by the handlers
     * for its id, name, image, hired date and user rating.
     */
    public HelpProfilePojo profile;
    @BindView(R.id.reviews_list)
    public RecyclerView recyclerView;

    @BindView(R.id.review_a_review_button)
    public AppCompatTextView reviewAReviewButton;

    /**
     * Becomes true on the first saved rating and stays true; finish sends it back as
     * IsRatingsUpdated.
     */
    public boolean ratingsUpdated = false;

    static {
        // Lets vector drawables be inflated from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public DailyHelpReviewsRevampActivity() {
    }

    @Override
    public void onRetry() {
        // The refetched profile comes back through profileObserver, which hides the progress view.
        showProgress(true, null);
        viewModel.getHelpProfileFromPassport(profile.getDhelpid());
    }

    public final Observer<HelpProfilePojo> profileObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object profile) {
            HelpProfilePojo helpProfilePojo = (HelpProfilePojo) profile;
            // Progress is hidden for every emission, a null one included.
            showProgress(false, null);
            if (helpProfilePojo != null) {
                DailyHelpReviewsRevampActivity.this.profile = helpProfilePojo;
                updateReviewButton();
                if (adapter != null) {
                    HelpProfilePojo current = DailyHelpReviewsRevampActivity.this.profile;
                    // The revamp adapter holds the profile in helpProfile. Its ratings are cleared
                    // and refilled, so repeated loads never duplicate rows.
                    adapter.helpProfile = current;
                    adapter.ratings.clear();
                    if (current.getDhratings() != null && current.getDhratings().size() > 0) {
                        adapter.ratings.addAll(current.getDhratings());
                    }
                    // The user's own rating is listed first
                    if (current.getDhratinguser() != null) {
                        // The copy is flagged "1" when the hired date is non-empty, else "0", and
                        // is inserted at index 0 after the others so it is listed first.
                        Dhrating userRating = new Dhrating(current.getDhratinguser());
                        if (!TextUtils.isEmpty(current.getHiredDate())) {
                            userRating.setRatingGivenByYou("1");
                        } else {
                            userRating.setRatingGivenByYou("0");
                        }
                        adapter.ratings.add(0, userRating);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    public final Observer<String> errorObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object response) {
            String message = (String) response;
            if (message != null) {
                // A non-null error message is handed to showProgress; a null one is ignored.
                showProgress(true, message);
            }
        }
    };


    public final IEditRatingListener editRatingListener = new IEditRatingListener() {
        @Override
        public void onEditRating(Dhrating rating, View clickedRatingBar) {

            // The details screen gets the profile and every field of the tapped rating.
            // KEY_REVIEW_BY_USER is true only for a ratingGivenByYou of "1" ignoring case.
            Intent movingToEditRating = new Intent(AppController.getAppContext(), DetailsReviewRevampActivity.class);
            movingToEditRating.putExtra("preApprove", profile);
            movingToEditRating.putExtra("review", rating.getDhrcomment());
            movingToEditRating.putExtra("review_date", rating.getDhrdate());
            movingToEditRating.putExtra("KEY_RATING_NUM", rating.getDhrrate());
            movingToEditRating.putExtra("KEY_IS_REGULAR", rating.isIsdhrRegularRating());
            movingToEditRating.putExtra("KEY_IS_ATITUDE", rating.isIsdhrAtitudeRating());
            movingToEditRating.putExtra("KEY_IS_SERVICE", rating.isIsdhrServiceRating());
            movingToEditRating.putExtra("KEY_IS_PUNCTUAL", rating.isIsdhrPunctualRating());
            movingToEditRating.putExtra("KEY_REVIEW_BY_USER", "1".equalsIgnoreCase(rating.getRatingGivenByYou()));

            // The tapped rating bar is shared under the rating_bar transition name, and the screen
            // starts with request code 1104.
            Pair[] pairs = new Pair[1];
            String transitionName = getString(R.string.rating_bar);
            pairs[0] = new Pair<View, String>(clickedRatingBar, transitionName);
            final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DailyHelpReviewsRevampActivity.this, pairs);
            startActivityForResult(movingToEditRating,1104, options.toBundle());

        }

        @Override
        public void onEditCancelled() {
            openRateAndReview();
        }
    };

    /**
     * Shows RateAndReviewRevampFragment under the tag "RateAndReviewFragment" with the user's
     * rating or null. An IllegalStateException from showing it is only logged.
     */
    public final void openRateAndReview() {
        try {
            showDialogFragment(
                    profile.getDhratinguser() == null ? RateAndReviewRevampFragment.newInstance(null, profile.getDhelpid(),
                                    profile.getDhelpname(),
                                    profile.getDimage(), false) :
                            RateAndReviewRevampFragment.newInstance(profile.getDhratinguser(), profile.getDhelpid(),
                                    profile.getDhelpname(), profile.getDimage(), false), "RateAndReviewFragment");
        } catch (IllegalStateException e) {
            Log.instance.d("DailyHelpReviewsRevampActivity", e.getMessage(), e);
        }
    }

    /**
     * VISIBLE only when a profile exists, its hired date is non-null and it has no user rating;
     * every other case hides the button.
     */
    public final void updateReviewButton() {
        if(profile == null) {
            reviewAReviewButton.setVisibility(View.GONE);
        } else if(profile.getHiredDate() == null) {
            reviewAReviewButton.setVisibility(View.GONE);
        } else if(profile.getDhratinguser() == null) {
            reviewAReviewButton.setVisibility(View.VISIBLE);
        } else {
            reviewAReviewButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void finish() {
        // setResult has to precede super.finish for the caller to receive code 1100 and the flag.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("IsRatingsUpdated", ratingsUpdated);
        setResult(1100, returnIntent);
        super.finish();
    }

    /**
     * Only a true argument marks the update and starts a reload.
     */
    public void onRatingUpdated(boolean clicked) {
        if(clicked) {
            ratingsUpdated = true;
            showProgress(true, null);
            viewModel.getHelpProfileFromPassport(profile.getDhelpid());
        }
    }

    /** The rating sheet asks its screen to refresh once a rating is saved: the reviews load again. */
    @Override
    public void reloadState() {
        onRatingUpdated(true);
    }

    /**
     * Opens the rate-and-review dialog directly, without saving a metrics event.
     */
    public void onClickAddReviews(View view) {

        TextUtils.isEmpty(profile.getHiredDate());
        openRateAndReview();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_daily_help_reviews_revamp);
        ButterKnife.bind(this);

        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        // The view model is activity-scoped through the shared factory and also observes this
        // activity's lifecycle.
        viewModel = new ViewModelProvider(this, factory).get(HelpProfileViewModel.class);
        getLifecycle().addObserver(viewModel);

        viewModel.helpProfile.observe(this, profileObserver);

        viewModel.helpProfileError.observe(this, errorObserver);

        // Saved state takes precedence over the intent, keyed preApprove, which matches
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            profile = savedInstanceState.getParcelable("preApprove");
        } else {
            profile = getIntent().getParcelableExtra("preApprove");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Reviews");
        }

        // The button is set from the passed-in profile before any load completes.
        updateReviewButton();

        // Taps and cancelled edits from the adapter's rows come back through editRatingListener.
        adapter = new ReviewsAdapterRevamp(this, profile, editRatingListener);
        RecyclerView.LayoutManager viewManagerForHelps = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(viewManagerForHelps);
        recyclerView.setAdapter(adapter);

        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_enter_anim_from_bottom);
        recyclerView.setLayoutAnimation(controller);

        adapter.mode = 301;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", profile);
    }
}
