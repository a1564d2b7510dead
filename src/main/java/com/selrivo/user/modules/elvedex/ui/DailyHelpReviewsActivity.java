/*
 * Shows a help profile's reviews in a vertical list and lets the user add or edit their own
 * rating. onCreate takes the profile from saved state or the launching intent, binds the views,
 * builds the adapter and subscribes to the view model's profile and error streams. Each loaded
 * profile replaces the adapter's ratings, puts the user's rating first and re-evaluates the review
 * button. A saved rating sets ratingsUpdated and refetches the profile; finish returns that flag
 * to the caller. Tapping a rating opens a details screen with a shared rating-bar transition, and
 * cancelling an edit opens the rate-and-review dialog.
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
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

import java.util.Map;

public class DailyHelpReviewsActivity extends MgBaseActivity {
    public HelpProfileViewModel viewModel;
    public ReviewsAdapter adapter;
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
     * Becomes true on the first saved rating and never goes back to false; finish sends it to the
     * caller as IsRatingsUpdated.
     */
    public boolean ratingsUpdated = false;

    static {
        // Lets vector drawables be inflated from resources on older platforms
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public DailyHelpReviewsActivity() {
    }

    @Override
    public void onRetry() {
        // The result arrives through profileObserver, which hides the progress view again;
        // retrying does not touch ratingsUpdated.
        showProgress(true, null);
        viewModel.getHelpProfileFromPassport(profile.getDhelpid());
    }

    public final Observer<HelpProfilePojo> profileObserver = new Observer() {
        @Override
        public void onChanged(@Nullable Object profile) {
            HelpProfilePojo helpProfilePojo = (HelpProfilePojo) profile;
            // Progress is hidden for every emission, a null one included, before the null check.
            showProgress(false, null);
            if (helpProfilePojo != null) {
                DailyHelpReviewsActivity.this.profile = helpProfilePojo;
                updateReviewButton();
                // Without an adapter the list is left alone, but the profile and the button still
                // update.
                if (adapter != null) {
                    HelpProfilePojo current = DailyHelpReviewsActivity.this.profile;
                    adapter.profile = current;
                    // The list is cleared and then refilled, so repeated loads never stack
                    // duplicate rows.
                    adapter.ratings.clear();
                    if (current.getDhratings() != null && current.getDhratings().size() > 0) {
                        adapter.ratings.addAll(current.getDhratings());
                    }
                    // The user's own rating is listed first
                    if (current.getDhratinguser() != null) {
                        // The user's rating is copied into a new Dhrating and flagged "1" when the
                        // hired date is non-empty, else "0"; onEditRating later turns this flag
                        // into KEY_REVIEW_BY_USER.
                        Dhrating userRating = new Dhrating(current.getDhratinguser());
                        if (!TextUtils.isEmpty(current.getHiredDate())) {
                            userRating.setRatingGivenByYou("1");
                        } else {
                            userRating.setRatingGivenByYou("0");
                        }
                        // It is inserted last at index 0, so two ratings from others plus one from
                        // the user read user, other, other.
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
                // An error reuses showProgress with the message as its second argument; a null
                // message leaves the screen unchanged.
                showProgress(true, message);
            }
        }
    };


    public final IEditRatingListener editRatingListener = new IEditRatingListener() {
        @Override
        public void onEditRating(Dhrating rating, View clickedRatingBar) {

            // The profile goes under preApprove along with every field of the tapped rating.
            // KEY_REVIEW_BY_USER is true only when ratingGivenByYou equals "1" ignoring case, so a
            // null flag gives false.
            Intent movingToEditRating = new Intent(AppController.getAppContext(), DetailsReviewActivity.class);
            movingToEditRating.putExtra("preApprove", profile);
            movingToEditRating.putExtra("review", rating.getDhrcomment());
            movingToEditRating.putExtra("review_date", rating.getDhrdate());
            movingToEditRating.putExtra("KEY_RATING_NUM", rating.getDhrrate());
            movingToEditRating.putExtra("KEY_IS_REGULAR", rating.isIsdhrRegularRating());
            movingToEditRating.putExtra("KEY_IS_ATITUDE", rating.isIsdhrAtitudeRating());
            movingToEditRating.putExtra("KEY_IS_SERVICE", rating.isIsdhrServiceRating());
            movingToEditRating.putExtra("KEY_IS_PUNCTUAL", rating.isIsdhrPunctualRating());
            movingToEditRating.putExtra("KEY_REVIEW_BY_USER", "1".equalsIgnoreCase(rating.getRatingGivenByYou()));

            // The tapped rating bar is paired with the rating_bar transition name so the scene
            // transition carries it into the details screen, which is started with request code
            // 1104.
            Pair[] pairs = new Pair[1];
            String transitionName = getString(R.string.rating_bar);
            pairs[0] = new Pair<View, String>(clickedRatingBar, transitionName);
            final ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(DailyHelpReviewsActivity.this, pairs);
            startActivityForResult(movingToEditRating,1104, options.toBundle());

        }

        @Override
        public void onEditCancelled() {
            openRateAndReview();
        }
    };

    /**
     * Shows RateAndReviewFragment under the tag "RateAndReviewFragment" with the user's rating, or
     * null when there is none, plus the profile's id, name and image. An IllegalStateException
     * from showing it is logged and not rethrown.
     */
    public final void openRateAndReview() {
        try {
            showDialogFragment(
                    profile.getDhratinguser() == null ? RateAndReviewFragment.newInstance(null, profile.getDhelpid(),
                                    profile.getDhelpname(),
                                    profile.getDimage(), false) :
                            RateAndReviewFragment.newInstance(profile.getDhratinguser(), profile.getDhelpid(),
                                    profile.getDhelpname(), profile.getDimage(), false), "RateAndReviewFragment");
        } catch (IllegalStateException e) {
            Log.instance.d("DailyHelpReviewsActivity", e.getMessage(), e);
        }
    }

    /**
     * The button shows only for a profile with a non-null hired date and no user rating. Example:
     * hired date set and no user rating gives VISIBLE; adding a rating then hides it on the next
     * load.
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
        // Each close through finish returns result code 1100. setResult must come before
        // super.finish for the result to reach the caller.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("IsRatingsUpdated", ratingsUpdated);
        setResult(1100, returnIntent);
        super.finish();
    }

    /**
     * A false argument does nothing. True marks the ratings as updated and refetches the profile,
     * and the result flows through profileObserver.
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

    public void onClickAddReviews(View view) {

        String clickTitle = "my daily help";
        String status = "rate help";
        String hiredInfo = "reviews screen";
        String rating = null;
        // view_type records "hired" for a non-empty hired date and "unhired" otherwise, while
        // rating stays null in the metrics map.
        String view_type = TextUtils.isEmpty(profile.getHiredDate()) ? "unhired" : "hired";

        // The help type name is lower-cased before going into the map. The event is saved under
        // "my daily help" before the dialog opens.
        Map<String, String> dailyHelpMap = CommonUtility.buildDailyHelpMap(status, profile.getDhelptypename().toLowerCase(), hiredInfo, rating, view_type);
        savePropertyForMetrics(clickTitle, dailyHelpMap);
        openRateAndReview();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_daily_help_reviews);
        ButterKnife.bind(this);

        // The view model comes from the shared factory and is scoped to this activity, so it
        // outlives configuration changes. As a lifecycle observer it receives this activity's
        // lifecycle events.
        ElveDexViewModelFactory factory = ElveDexViewModelFactory.instance;
        viewModel = new ViewModelProvider(this, factory).get(HelpProfileViewModel.class);
        getLifecycle().addObserver(viewModel);

        // Both observers are bound to this activity's lifecycle, so they get values only while it
        // is started and are dropped when it is destroyed.
        viewModel.helpProfile.observe(this, profileObserver);

        viewModel.helpProfileError.observe(this, errorObserver);

        // Saved state takes precedence over the intent, so a profile refreshed by a load survives
        // recreation; onSaveInstanceState writes it under the same preApprove key.
        if (savedInstanceState != null) {
            profile = savedInstanceState.getParcelable("preApprove");
        } else {
            profile = getIntent().getParcelableExtra("preApprove");
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Reviews");
        }

        // Runs before any load, so the button first reflects the profile that was passed in.
        updateReviewButton();

        // The adapter gets editRatingListener, through which a tap on a rating reaches
        // onEditRating and a cancelled edit reaches onEditCancelled.
        adapter = new ReviewsAdapter(this, profile, editRatingListener);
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
