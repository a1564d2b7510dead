/*
 * Drives a list of reviews: a header that sums up a HelpProfilePojo, followed by one card for each
 * Dhrating in ratings. The first constructor starts with an empty list and a click listener. The
 * second copies the profile's ratings, puts a rating built from the profile's rating-user entry in
 * front, and takes an edit listener. BaseRecyclerAdapter calls the overridden hooks to get layouts
 * and holders, then calls onBindHeaderHolder and onBindItemHolder, which hand off to the inner
 * holders' bind methods. The holders read the adapter's fields (context, ratings, profile,
 * horizontal and the listeners) directly, so these must be set before binding, and a change to
 * horizontal changes both the card layout and how empty comments are shown.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.adapter.BaseRecyclerAdapter;
import com.selrivo.user.modules.elvedex.entity.Dhrating;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.interfaces.IEditRatingListener;
import com.selrivo.user.modules.elvedex.interfaces.IRatingClickListener;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviews adapter with a header view
 * and no footer view.
 */
public class ReviewsAdapter extends BaseRecyclerAdapter {
    /**
     * Used by both holders for Glide, resources, plural strings and dp conversion.
     */
    public Context context;

    /**
     * Backing list for the item cards; getDataCount reports its size, so the header is not counted
     * here. It is never null, as both constructors create it.
     */
    public List<Dhrating> ratings;

    /**
     * Source for the header; it stays null with the first constructor, and
     * ReviewHeaderViewHolder.bind then returns without touching its views.
     */
    public HelpProfilePojo profile;

    /**
     * Set only by the profile constructor; each card's click handlers check it for null before
     * calling it.
     */
    public IEditRatingListener editListener;

    /**
     * Set only by the first constructor; card and edit clicks check it for null, while the "more"
     * card's click calls it directly.
     */
    public IRatingClickListener clickListener;

    /**
     * Chooses between the horizontal and vertical card layouts in getItemLayoutId, and keeps an
     * empty review text visible in horizontal mode.
     */
    public boolean horizontal = false;
    /** Width in dp that a review card takes in the horizontal list. */
    public int itemWidth;

    /**
     * Constructor for reviews adapter
     * with a rating click listener.
     * @param context context
     */
    public ReviewsAdapter(Context context, IRatingClickListener clickListener) {
        // The base adapter receives the same context; this class also keeps its own copy for the
        // holders.
        super(context);
        this.context = context;
        this.ratings = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * Constructor for reviews adapter
     * filled from a help profile.
     * @param context context
     * @param pojo HelpProfilePojo
     */
    public ReviewsAdapter(Context context, HelpProfilePojo pojo, IEditRatingListener listener) {
        // Builds the list from the profile: its ratings first, then a rating made from
        // getDhratinguser() inserted at index 0, so that entry becomes the first card.
        super(context);
        this.context = context;
        this.ratings = new ArrayList<>();
        this.profile = pojo;
        // A null rating list leaves ratings empty, with no exception, so the adapter shows only
        // the header and possibly the prepended entry.
        if (pojo.getDhratings()!=null)
            this.ratings.addAll(pojo.getDhratings());
        this.editListener = listener;
        // The prepended entry is flagged "1" when the profile has a non-empty hired date and "0"
        // otherwise; ReviewsViewHolder.bind shows the edit link and user icon only for "1".
        if (pojo.getDhratinguser()!=null) {
            Dhrating rating = new Dhrating(pojo.getDhratinguser());
            if (!TextUtils.isEmpty(pojo.getHiredDate())) {
                rating.setRatingGivenByYou("1");
            } else {
                rating.setRatingGivenByYou("0");
            }
            // Inserting at 0 shifts every copied rating down by one position, so position 0 of the
            // item cards is always this entry when it exists.
            this.ratings.add(0, rating);
        }
    }



    /**
     * Layout inflated for the single header row, bound by ReviewHeaderViewHolder.
     */
    @Override
    public int getHeaderLayoutId() {
        return R.layout.card_dailyhelp_reviews_header;
    }

    /**
     * Returns 0, together with a null footer holder and an empty footer bind, so no footer is
     * produced.
     */
    @Override
    public int getFooterLayoutId() {
        return 0;
    }

    @Override
    public HeaderHolder createHeaderHolder(View headerView) {
        return new ReviewHeaderViewHolder(headerView);
    }

    @Override
    public FooterHolder createFooterHolder(View footerView) {
        return null;
    }

    @Override
    public ItemHolder createItemHolder(View itemView) {
        return new ReviewsViewHolder(itemView);
    }

    /**
     * Only item cards are counted; the header is handled separately by the base adapter through
     * the header hooks.
     */
    @Override
    public int getDataCount() {
        return ratings.size();
    }

    /**
     * Read when item views are created, so horizontal should be chosen before the list is first
     * laid out.
     */
    @Override
    public int getItemLayoutId() {
        return horizontal ? R.layout.card_daliyhelp_hori_reviews : R.layout.card_daliyhelp_reviews;
    }




    /**
     * Always binds from the profile field, ignoring position; with the first constructor that
     * field is null and bind returns early.
     */
    @Override
    public void onBindHeaderHolder(HeaderHolder headerViewHolder, int position) {

        ((ReviewHeaderViewHolder) headerViewHolder).bind(this.profile);

    }

    /**
     * Passes position straight through; ReviewsViewHolder.bind uses it as an index into ratings.
     */
    @Override
    public void onBindItemHolder(ItemHolder itemViewHolder, int position) {
        ((ReviewsViewHolder) itemViewHolder).bind(position);
    }

    @Override
    public void onBindFooterHolder(FooterHolder footerViewHolder, int position) {
    }




    /**
     * Caches the header's views once in the constructor and fills them from a HelpProfilePojo in
     * bind, including the animated category arcs and the star-distribution bars.
     */
    public class ReviewHeaderViewHolder extends HeaderHolder {

        public ImageView profileImage;

        public TextView userName;

        public ImageView errorIcon;

        public TextView helperDetails;

        public TextView ratingValue;

        public TextView ratingCountText;

        public TextView reviewsCountText;

        /**
         * One arc per category; each is animated from 0 to that category's share of the total
         * rating count.
         */
        public ArcProgress punctualArc, regularArc, serviceArc, attitudeArc;

        /**
         * Text labels for the five star counts; rateGivenPerson1 takes index 0 of getRatingList(),
         * up to rateGivenPerson5 at index 4.
         */
        public TextView rateGivenPerson5, rateGivenPerson4, rateGivenPerson3,rateGivenPerson2,rateGivenPerson1;

        public AppCompatTextView punctualValue, regularValue, serviceValue, attitudeValue;

        /**
         * Horizontal bars matching the star counts, in the same index order as the labels.
         */
        public ProgressBar oneStarProgress, twoStarProgress,threeStarProgress,fourStarProgress,fiveStarProgress;

        /**
         * Looks up every view once so bind can reuse them; the ids must exist in the header layout
         * or the fields are null.
         */
        public ReviewHeaderViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            errorIcon = itemView.findViewById(R.id.icon_error);
            userName = itemView.findViewById(R.id.user_name);
            helperDetails = itemView.findViewById(R.id.helper_details);
            ratingValue = itemView.findViewById(R.id.rating_value);
            ratingCountText = itemView.findViewById(R.id.rating_count_text);
            reviewsCountText = itemView.findViewById(R.id.reviews_count_text);

            fiveStarProgress = itemView.findViewById(R.id.progress5);
            fourStarProgress = itemView.findViewById(R.id.progress4);
            threeStarProgress = itemView.findViewById(R.id.progress3);
            twoStarProgress = itemView.findViewById(R.id.progress2);
            oneStarProgress = itemView.findViewById(R.id.progress1);

            rateGivenPerson5 = itemView.findViewById(R.id.rate_given_person_5);
            rateGivenPerson4 = itemView.findViewById(R.id.rate_given_person_4);
            rateGivenPerson3 = itemView.findViewById(R.id.rate_given_person_3);
            rateGivenPerson2 = itemView.findViewById(R.id.rate_given_person_2);
            rateGivenPerson1 = itemView.findViewById(R.id.rate_given_person_1);

            punctualArc = itemView.findViewById(R.id.punctual_progress);
            regularArc = itemView.findViewById(R.id.regular_Progress);
            serviceArc = itemView.findViewById(R.id.service_Progress);
            attitudeArc = itemView.findViewById(R.id.atitude_Progress);

            punctualValue = itemView.findViewById(R.id.punctual_value);
            regularValue = itemView.findViewById(R.id.regular_value);
            serviceValue = itemView.findViewById(R.id.service_value);
            attitudeValue = itemView.findViewById(R.id.atitude_value);
        }

        /**
         * Fills the header in a fixed order: name and photo, entry/exit icon and type text,
         * overall rating, count strings, category arcs and values, and finally the star-count
         * bars.
         */
        public void bind(HelpProfilePojo profile) {
            if (profile==null) {
                return;
            }
            // An empty name leaves the previous text in place rather than clearing it.
            if (!TextUtils.isEmpty(profile.getDhelpname())) {
                userName.setText(CommonUtility.toTitleCase(profile.getDhelpname()));
            }
            // Loads the profile image into profileImage with Glide, using the adapter's context.
            GlideApp.with(context)
                    .load(profile.getDimage())
                    .v(2131232240)
                    .l(2131232240)
                    .into(profileImage);


            // The details text is built from the help type name alone; when that is null the
            // builder stays empty and the view is hidden.
            StringBuilder details = new StringBuilder("");
            // An inout value of 1 shows the entry icon; any other value shows the exit icon.
            if (profile.getInout() == 1) {
                errorIcon.setImageResource(R.drawable.ic_entry_grey);
            } else {
                errorIcon.setImageResource(R.drawable.ic_exit_grey);
            }

            if (profile.getDhelptypename() != null) {
                details.append(profile.getDhelptypename());
            }
            if (details.toString().length() == 0) {
                helperDetails.setVisibility(View.GONE);
            } else {
                helperDetails.setVisibility(View.VISIBLE);
                helperDetails.setText(details.toString());
            }

            // Keeps at most the first three characters of the rating string; for example, "4.567"
            // becomes "4.5", while "4.5" is shown unchanged.
            if (!TextUtils.isEmpty(profile.getRating())) {
                String ratVal = profile.getRating();
                if (ratVal.length() > 2) {
                    ratVal = ratVal.substring(0, 3);
                }
                ratingValue.setText(ratVal);
            }

            // getQuantityString picks the plural form for the count, so a count of 1 and a count
            // of 5 can read differently in the chosen language.
            StringBuilder ratingCountString = new StringBuilder(profile.getTotalRatingCount() + " ");
            ratingCountString.append(context.getResources().getQuantityString(R.plurals.ratings, profile.getTotalRatingCount()));
            ratingCountText.setText(ratingCountString.toString());
            StringBuilder reviewCountString = new StringBuilder(profile.getTotalReviewCount() + " ");
            reviewCountString.append(context.getResources().getQuantityString(R.plurals.reviews, profile.getTotalReviewCount()));
            reviewsCountText.setText(reviewCountString.toString());



            // Counts are held as floats so that the divisions below are not integer divisions; 12
            // / 20 gives 0.6 rather than 0.
            float totalRatings = profile.getTotalRatingCount();
            float totalReviews = profile.getTotalReviewCount();
            float punctualRating = profile.getDhrPunctualRating();
            float regularRating = profile.getDhrRegularRating();
            float serviceRating = profile.getDhrServiceRating();
            float atitudeRating = profile.getDhrAtitudeRating();



            // The percentages stay 0 when there are no ratings, which avoids dividing by a zero
            // total.
            float punPer = 0;
            float regPer = 0;
            float serPer = 0;
            float atiPer = 0;

            if (totalRatings>0) {
                // Each percentage is that category's rating divided by the total rating count; for
                // example, 12 of 20 ratings gives 60.
                punPer = (punctualRating/totalRatings)*100;
                regPer = (regularRating/totalRatings)*100;
                serPer = (serviceRating/totalRatings)*100;
                atiPer = (atitudeRating/totalRatings)*100;
            }


            // Animates from 0 to the truncated percentage over 1000 ms, with any negative value
            // clamped to 0; each update writes the current integer to the arc.
            AppHelpers.animateInts(new int[]{0, punPer>=0 ? (int) punPer:0}, 1000L)
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            // The null check guards against a layout that lacks this arc id.
                            if (punctualArc != null) {
                                punctualArc.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                                punctualArc.requestLayout();
                            }
                        }
                    });
            AppHelpers.animateInts(new int[]{0, regPer>=0 ? (int) regPer:0}, 1000L)
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (regularArc != null) {
                                regularArc.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                                regularArc.requestLayout();
                            }
                        }
                    });
            AppHelpers.animateInts(new int[]{0, serPer>=0 ? (int) serPer:0}, 1000L)
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (serviceArc != null) {
                                serviceArc.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                                serviceArc.requestLayout();
                            }
                        }
                    });
            AppHelpers.animateInts(new int[]{0, atiPer>=0 ? (int) atiPer:0}, 1000L)
                    .addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (attitudeArc != null) {
                                attitudeArc.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
                                attitudeArc.requestLayout();
                            }
                        }
                    });

            // The text values show the raw category numbers from the profile, not the percentages
            // drawn on the arcs.
            punctualValue.setText(String.valueOf(profile.getDhrPunctualRating()));
            regularValue.setText(String.valueOf(profile.getDhrRegularRating()));
            serviceValue.setText(String.valueOf(profile.getDhrServiceRating()));
            attitudeValue.setText(String.valueOf(profile.getDhrAtitudeRating()));


            // The five labels read indices 0 to 4, so a non-empty list is expected to hold five
            // numeric counts.
            if (profile.getRatingList()!=null&&profile.getRatingList().size()>0) {
                rateGivenPerson1.setText(profile.getRatingList().get(0));
                rateGivenPerson2.setText(profile.getRatingList().get(1));
                rateGivenPerson3.setText(profile.getRatingList().get(2));
                rateGivenPerson4.setText(profile.getRatingList().get(3));
                rateGivenPerson5.setText(profile.getRatingList().get(4));


                // max stays 0 when every count is 0, and then all bars are cleared instead of
                // being scaled against a zero maximum.
                int max = 0;

                ArrayList<Integer> progress = new ArrayList<>();
                int index = 0;
                int maxIndex = 0;
                // Every entry is parsed with Integer.parseInt, so the counts must be plain integer
                // strings.
                int maxRating = Integer.parseInt(profile.getRatingList().get(0));
                for(String s : profile.getRatingList()){
                    int value = Integer.parseInt(s);
                    progress.add(value);
                    // The >= comparison lets a later equal count take over; for counts
                    // [3,7,2,7,0], maxIndex ends at 3, so the four-star bar is the one drawn full.
                    if(value>=maxRating){
                        maxRating = value;
                        max = maxRating;
                        maxIndex = index;
                    }
                    index++;
                }
                // The largest count fills its bar; the other bars are scaled against it.
                if (max==0) {
                    oneStarProgress.setProgress(0);
                    twoStarProgress.setProgress(0);
                    threeStarProgress.setProgress(0);
                    fourStarProgress.setProgress(0);
                    fiveStarProgress.setProgress(0);
                } else {
                    // maxIndex picks which bar is set to 100, and the other four are passed with
                    // their counts and maxRating to the AppHelpers scaling helpers.
                    switch (maxIndex) {
                        case 0: {
                            // ProgressBar.setProgress(int, boolean) is available only from API 24
                            // (N), so older devices take the non-animated branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                oneStarProgress.setProgress(100, true);
                                AppHelpers.setScaledProgressAnimated(progress.get(1),100,maxRating,twoStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(2),100,maxRating,threeStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(3),100,maxRating,fourStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(4),100,maxRating,fiveStarProgress,true);
                            } else {
                                oneStarProgress.setProgress(100);
                                AppHelpers.setScaledProgress(progress.get(1),100,maxRating,twoStarProgress);
                                AppHelpers.setScaledProgress(progress.get(2),100,maxRating,threeStarProgress);
                                AppHelpers.setScaledProgress(progress.get(3),100,maxRating,fourStarProgress);
                                AppHelpers.setScaledProgress(progress.get(4),100,maxRating,fiveStarProgress);
                            }
                            break;
                        }
                        case 1: {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                AppHelpers.setScaledProgressAnimated(progress.get(0),100,maxRating,oneStarProgress,true);
                                twoStarProgress.setProgress(100, true);
                                AppHelpers.setScaledProgressAnimated(progress.get(2),100,maxRating,threeStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(3),100,maxRating,fourStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(4),100,maxRating,fiveStarProgress,true);
                            } else {
                                AppHelpers.setScaledProgress(progress.get(0),100,maxRating,oneStarProgress);
                                twoStarProgress.setProgress(100);
                                AppHelpers.setScaledProgress(progress.get(2),100,maxRating,threeStarProgress);
                                AppHelpers.setScaledProgress(progress.get(3),100,maxRating,fourStarProgress);
                                AppHelpers.setScaledProgress(progress.get(4),100,maxRating,fiveStarProgress);
                            }
                            break;
                        }
                        case 2: {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                AppHelpers.setScaledProgressAnimated(progress.get(0),100,maxRating,oneStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(1),100,maxRating,twoStarProgress,true);
                                threeStarProgress.setProgress(100, true);
                                AppHelpers.setScaledProgressAnimated(progress.get(3),100,maxRating,fourStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(4),100,maxRating,fiveStarProgress,true);
                            } else {
                                AppHelpers.setScaledProgress(progress.get(0),100,maxRating,oneStarProgress);
                                AppHelpers.setScaledProgress(progress.get(1),100,maxRating,twoStarProgress);
                                threeStarProgress.setProgress(100);
                                AppHelpers.setScaledProgress(progress.get(3),100,maxRating,fourStarProgress);
                                AppHelpers.setScaledProgress(progress.get(4),100,maxRating,fiveStarProgress);
                            }
                            break;
                        }
                        case 3: {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                AppHelpers.setScaledProgressAnimated(progress.get(0),100,maxRating,oneStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(1),100,maxRating,twoStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(2),100,maxRating,threeStarProgress,true);
                                fourStarProgress.setProgress(100, true);
                                AppHelpers.setScaledProgressAnimated(progress.get(4),100,maxRating,fiveStarProgress,true);
                            } else {
                                AppHelpers.setScaledProgress(progress.get(0),100,maxRating,oneStarProgress);
                                AppHelpers.setScaledProgress(progress.get(1),100,maxRating,twoStarProgress);
                                AppHelpers.setScaledProgress(progress.get(2),100,maxRating,threeStarProgress);
                                fourStarProgress.setProgress(100);
                                AppHelpers.setScaledProgress(progress.get(4),100,maxRating,fiveStarProgress);
                            }
                            break;
                        }
                        case 4: {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                AppHelpers.setScaledProgressAnimated(progress.get(0),100,maxRating,oneStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(1),100,maxRating,twoStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(2),100,maxRating,threeStarProgress,true);
                                AppHelpers.setScaledProgressAnimated(progress.get(3),100,maxRating,fourStarProgress,true);
                                fiveStarProgress.setProgress(100, true);
                            } else {
                                AppHelpers.setScaledProgress(progress.get(0),100,maxRating,oneStarProgress);
                                AppHelpers.setScaledProgress(progress.get(1),100,maxRating,twoStarProgress);
                                AppHelpers.setScaledProgress(progress.get(2),100,maxRating,threeStarProgress);
                                AppHelpers.setScaledProgress(progress.get(3),100,maxRating,fourStarProgress);
                                fiveStarProgress.setProgress(100);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * Binds one Dhrating card: a normal review, or a "more" card when the id is "-1". It also
     * wires the edit, card and "more" clicks to the adapter's listeners.
     */
    public class ReviewsViewHolder extends ItemHolder {


        public TextView dateText;
        public RatingBar ratingBar;
        public TextView reviewText, editText, moreText;
        public ConstraintLayout mainLayout, editReviewLayout, moreLayout;
        public CardView baseCardView;
        /**
         * Shown only next to an entry whose ratingGivenByYou is "1".
         */
        public final View userIcon;
        public AppCompatImageView punctualImage, regularImage, serviceImage, attitudeImage;

        /**
         * Caches the card's views once; the same holder is later rebound to different positions.
         */
        public ReviewsViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.date_text);
            ratingBar = itemView.findViewById(R.id.rating_bar);
            reviewText = itemView.findViewById(R.id.review);
            editText = itemView.findViewById(R.id.edit_text);
            editReviewLayout = itemView.findViewById(R.id.edit_review_layout);
            mainLayout = itemView.findViewById(R.id.mainCL);
            moreLayout = itemView.findViewById(R.id.moreCL);
            baseCardView = itemView.findViewById(R.id.baseCardView) ;
            moreText = itemView.findViewById(R.id.tv_more);

            punctualImage = itemView.findViewById(R.id.punctual_image);
            regularImage = itemView.findViewById(R.id.regular_image);
            serviceImage = itemView.findViewById(R.id.service_image);
            attitudeImage = itemView.findViewById(R.id.atitude_image);

            userIcon = itemView.findViewById(R.id.user_icon);
        }

        /**
         * Rebinding sets every view's visibility in both branches, so a reused holder does not
         * keep state from an earlier rating.
         */
        public void bind(int position) {

            Dhrating rating = ratings.get(position);
            // The card click handler reads the rating back from this tag, so a recycled holder
            // reports the rating bound most recently rather than one captured earlier.
            mainLayout.setTag(rating);
            // An id of "-1" marks the trailing "more" card.
            if ("-1".equalsIgnoreCase(rating.getDhrid())) {
                // For the "more" card the review layout is hidden and elevation removed, but the
                // fields below are still written to the hidden views.
                mainLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);
                baseCardView.setCardElevation(0f);
                // For getMore() of 12 the label reads "+12" above "more".
                String more = "+" + rating.getMore() + "\nmore";
                moreText.setText(more);
            } else {
                // Normal cards get a 3 dp elevation converted to pixels, restoring what a
                // previously bound "more" card set to zero.
                baseCardView.setCardElevation(CommonUtility.dpToPx(3f,context));
                mainLayout.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
            }


            // The builder stays empty when there is no date, and that empty value is also reused
            // in the "1" branch below.
            StringBuilder date = new StringBuilder("");

            if (!TextUtils.isEmpty(rating.getDhrdate())) {
                date.append(rating.getDhrdate());
            }

            if (date.length() > 0) {
                dateText.setText(date.toString());
                dateText.setVisibility(View.VISIBLE);
            } else {
                dateText.setVisibility(View.GONE);
            }
            // The rate string is parsed as a float; a value of -1 or below hides the bar, as does
            // an empty string.
            if (!TextUtils.isEmpty(rating.getDhrrate())) {
                float r = Float.parseFloat(rating.getDhrrate());
                if (r > -1) {
                    ratingBar.setRating(r);
                    ratingBar.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            // A missing punctual flag uses INVISIBLE, which keeps its space, while the other three
            // category images use GONE and collapse.
            if (!rating.isIsdhrPunctualRating()) {
                punctualImage.setVisibility(View.INVISIBLE);
            } else {
                punctualImage.setVisibility(View.VISIBLE);
            }

            if (rating.isIsdhrServiceRating()) {
                serviceImage.setVisibility(View.VISIBLE);
            } else {
                serviceImage.setVisibility(View.GONE);
            }

            if (rating.isIsdhrRegularRating()) {
                regularImage.setVisibility(View.VISIBLE);
            } else {
                regularImage.setVisibility(View.GONE);
            }

            if (rating.isIsdhrAtitudeRating()) {
                attitudeImage.setVisibility(View.VISIBLE);
            } else {
                attitudeImage.setVisibility(View.GONE);
            }

            // An empty comment is hidden in the vertical layout but left visible in the horizontal
            // one.
            if (!TextUtils.isEmpty(rating.getDhrcomment())) {
                reviewText.setText(rating.getDhrcomment());
                reviewText.setVisibility(View.VISIBLE);
            } else {
                if (!horizontal) {
                    reviewText.setVisibility(View.GONE);
                } else {
                    reviewText.setVisibility(View.VISIBLE);
                }
            }


            // Only "1" shows the edit link and user icon; empty, "0" or any other value hides
            // both.
            if (TextUtils.isEmpty(rating.getRatingGivenByYou())) {
                editReviewLayout.setVisibility(View.GONE);
                userIcon.setVisibility(View.GONE);
            } else if ("1".equals(rating.getRatingGivenByYou())) {
                // The edit label is read from a string resource and passed through Html.fromHtml.
                editText.setText(Html.fromHtml(context.getResources().getString(R.string.edit_underline)));
                editReviewLayout.setVisibility(View.VISIBLE);
                userIcon.setVisibility(View.VISIBLE);
                // Prefixes two spaces to the date text next to the user icon; with no date the
                // text becomes just the two spaces.
                dateText.setText(AppHelpers.newBuilderFromString("  ").append(date.toString()).toString());
            } else {
                editReviewLayout.setVisibility(View.GONE);
                userIcon.setVisibility(View.GONE);
            }
            // Tapping the edit area notifies whichever listeners are set; both are called when
            // both exist.
            editReviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener!=null) {
                        clickListener.onRatingDismissed();
                    }
                    if (editListener!=null) {
                        editListener.onEditCancelled();
                    }
                }
            });
            // Tapping a card passes the tagged rating and this holder's RatingBar to every
            // listener that is set.
            mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Dhrating rating1 = (Dhrating) v.getTag();
                    if (rating1!=null&&clickListener!=null) {
                        clickListener.onRatingClicked(rating1, ratingBar);
                    }
                    if (rating1!=null&&editListener!=null) {
                        editListener.onEditRating(rating1, ratingBar);
                    }
                }
            });

            // The "more" card reports through clickListener only.
            moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onRatingCancelled();
                }
            });


        }
    }


}
