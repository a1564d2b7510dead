/*
 * Displays a single review: rating bar, optional text, date, four tag rows shown by flag, and an
 * edit row that appears only for the user's own review. The nine values come from the saved Bundle
 * after recreation and from the starting Intent otherwise, and onSaveInstanceState stores them
 * under the same keys. The edit row adds a RateAndReviewRevampFragment built from the parcelled
 * profile. When onFragmentResult receives true, the activity sets RESULT_OK with an "EditReview"
 * extra and then goes back.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.utilities.logging.Log;

public class DetailsReviewRevampActivity extends MgBaseActivity {
    @BindView(R.id.rating_bar)
    public AppCompatRatingBar ratingBar;
    @BindView(R.id.punctual_layout)
    public ConstraintLayout punctualLayout;
    @BindView(R.id.service_layout)
    public ConstraintLayout serviceLayout;
    @BindView(R.id.atitude_layout)
    public ConstraintLayout atitudeLayout;
    @BindView(R.id.regular_layout)
    public ConstraintLayout regularLayout;
    @BindView(R.id.review)
    public TextView reviewTv;
    @BindView(R.id.date_text)
    public AppCompatTextView dateText;
    @BindView(R.id.edit_text)
    public AppCompatTextView edit_text;
    @BindView(R.id.user_icon)
    public View userIcon;
    @BindView(R.id.edit_review_layout)
    public ConstraintLayout editReviewLayout;
    @BindView(R.id.container)
    public ConstraintLayout container;


    /**
     * Values that drive the screen; they are kept across recreation through the instance-state
     * Bundle.
     */
    public String review;
    public String reviewDate;
    public String rating;
    public boolean regular, atitude, service, punctual, reviewedByUser;
    public HelpProfilePojo helpProfile;

    static {
        // Enables AppCompat vector drawables from resources once, when the class is first loaded,
        // for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public void setupHeader() {
        // Shows the action bar only when the activity has one.
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_deatils_review_revamp);
        // Must follow the layout call, because binding looks up every field by id and fails when
        // any view is missing.
        ButterKnife.bind(this);

        final Intent intent = getIntent();
        // A non-null Bundle means the activity is being recreated, so the stored values are used
        // instead of the Intent extras.
        if(null!=savedInstanceState){
            review = savedInstanceState.getString("review");
            reviewDate = savedInstanceState.getString("review_date");
            helpProfile = savedInstanceState.getParcelable("preApprove");
            rating = savedInstanceState.getString("KEY_RATING_NUM");
            regular = savedInstanceState.getBoolean("KEY_IS_REGULAR", false);
            atitude = savedInstanceState.getBoolean("KEY_IS_ATITUDE", false);
            service = savedInstanceState.getBoolean("KEY_IS_SERVICE", false);
            punctual = savedInstanceState.getBoolean("KEY_IS_PUNCTUAL", false);
            reviewedByUser = savedInstanceState.getBoolean("KEY_REVIEW_BY_USER", false);
        }else{
            // Absent extras leave the strings null and the flags false.
            review = intent.getStringExtra("review");
            reviewDate = intent.getStringExtra("review_date");
            rating = intent.getStringExtra("KEY_RATING_NUM");
            regular = intent.getBooleanExtra("KEY_IS_REGULAR", false);
            atitude = intent.getBooleanExtra("KEY_IS_ATITUDE", false);
            service = intent.getBooleanExtra("KEY_IS_SERVICE", false);
            punctual = intent.getBooleanExtra("KEY_IS_PUNCTUAL", false);
            reviewedByUser = intent.getBooleanExtra("KEY_REVIEW_BY_USER", false);

            helpProfile = intent.getParcelableExtra("preApprove");
        }
        if(reviewedByUser){
            editReviewLayout.setVisibility(View.VISIBLE);
            userIcon.setVisibility(View.VISIBLE);
            // Two spaces are put before the date when the icon is visible, so "12 Mar" is
            // displayed as "  12 Mar".
            dateText.setText(new StringBuilder("  ").append(reviewDate).toString());
        }else {
            editReviewLayout.setVisibility(View.GONE);
            userIcon.setVisibility(View.GONE);
            dateText.setText(reviewDate);
        }
        // The text view is hidden for a null or empty review and filled otherwise.
        if(TextUtils.isEmpty(review))reviewTv.setVisibility(View.GONE);
        else reviewTv.setText(review);
        // The rating stays 0 when no rating was given; "3" becomes 3.0f.
        float rate=0;
        if(null!=rating)rate = Float.valueOf(rating);

        ratingBar.setRating(rate);
        // Each of the four flags shows or hides its own tag row, and both cases are set
        // explicitly.
        if(regular)regularLayout.setVisibility(View.VISIBLE);
        else regularLayout.setVisibility(View.GONE);

        if(atitude)atitudeLayout.setVisibility(View.VISIBLE);
        else atitudeLayout.setVisibility(View.GONE);

        if(service)serviceLayout.setVisibility(View.VISIBLE);
        else serviceLayout.setVisibility(View.GONE);

        if(punctual)punctualLayout.setVisibility(View.VISIBLE);
        else punctualLayout.setVisibility(View.GONE);

        // Set even when the row is GONE; a gone view receives no clicks, so the editor opens only
        // for the user's own review.
        editReviewLayout.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DetailsReviewRevampActivity.this.openAnyFragment();
                    }
                }
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys here mirror those read in onCreate, so every field is restored under the name it
        // was saved with.
        outState.putString("review", review);
        outState.putString("review_date", reviewDate);
        outState.putParcelable("preApprove", helpProfile);
        outState.putString("KEY_RATING_NUM", rating);
        outState.putBoolean("KEY_IS_REGULAR", regular);
        outState.putBoolean("KEY_IS_ATITUDE", atitude);
        outState.putBoolean("KEY_IS_SERVICE", service);
        outState.putBoolean("KEY_IS_PUNCTUAL", punctual);
        outState.putBoolean("KEY_REVIEW_BY_USER", reviewedByUser);
    }

    /**
     * Builds the editor fragment from the profile's rating-user value, or null when it has none,
     * plus its id, name and image, with false as the last argument, then adds it under a fixed
     * tag.
     */
    private void openAnyFragment() {
        try {
            RateAndReviewRevampFragment fragment;
            if (helpProfile.getDhratinguser() == null) {
                fragment = RateAndReviewRevampFragment.newInstance(null, helpProfile.getDhelpid(),helpProfile.getDhelpname() , helpProfile.getDimage(), false);
            } else {
                fragment = RateAndReviewRevampFragment.newInstance(helpProfile.getDhratinguser(), helpProfile.getDhelpid(),helpProfile.getDhelpname() , helpProfile.getDimage(), false);
            }
            addFragment(fragment, "RateAndReviewRevampFragment");
        } catch (IllegalStateException e) {
            Log.INSTANCE.d("DetailsReviewActivity", e.getMessage(), e);
        }
    }

    /**
     * True sets RESULT_OK with an "EditReview" extra before onBackPressed, so the result is ready
     * if the back press finishes the activity; false is ignored.
     */
    public void onFragmentResult(boolean b) {
        if(b){
            Intent intent = new Intent();
            intent.putExtra("EditReview", "EditReview");
            setResult(RESULT_OK, intent);
            onBackPressed();
        }
    }
}
