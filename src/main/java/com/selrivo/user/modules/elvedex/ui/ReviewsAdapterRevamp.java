/*
 * Backs a RecyclerView list of reviews for one helper profile. A header shows the profile summary
 * and a five-row count breakdown, and each item shows either one review or a "+N more" tile. The
 * BaseRecyclerAdapter base calls the layout-id getters, the create*Holder factories and the
 * onBind* methods; this class only supplies layouts, holder types and binding. Data lives in the
 * public ratings list and in helpProfile. The profile constructor fills both, while the
 * listener-only constructor starts with an empty list and no profile, so header binding leaves the
 * header views untouched until helpProfile is assigned.
 */
package com.selrivo.user.modules.elvedex.ui;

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

public class ReviewsAdapterRevamp extends BaseRecyclerAdapter {

    /**
     * The edit-link and main-row click handlers call each listener only when it is non-null. The
     * first constructor sets only this listener and the second sets only editRatingListener.
     */
    public IRatingClickListener ratingClickListener;
    public IEditRatingListener editRatingListener;
    /**
     * Rows in display order. onBindItemHolder indexes this list directly by position, and
     * getDataCount reports its size. A row whose dhrid is "-1" is drawn as a "more" tile instead
     * of a review.
     */
    public List<Dhrating> ratings;
    public Context context;
    /**
     * Picks the horizontal item layout in getItemLayoutId. In onBindItemHolder it also keeps the
     * comment view visible when a review has no comment.
     */
    public boolean horizontal = false;
    /**
     * Supplies every header value. When it is null, onBindHeaderHolder leaves each header view as
     * it was inflated.
     */
    public HelpProfilePojo helpProfile;

    /**
     * Starts with an empty list and no profile. Callers fill ratings, and optionally helpProfile,
     * through the public fields afterwards.
     */
    public ReviewsAdapterRevamp(Context context, IRatingClickListener ratingClickListener) {
        super(context);
        this.context = context;
        this.ratings = new ArrayList<>();
        this.ratingClickListener = ratingClickListener;
    }

    /**
     * Copies the profile's review list, then inserts the current user's own review, if there is
     * one, in front at index 0. Example: a profile with 3 reviews plus a user review gives 4 rows,
     * with the user's review as row 0. helpProfilePojo must be non-null because its getters are
     * called at once.
     */
    public ReviewsAdapterRevamp(Context context, HelpProfilePojo helpProfilePojo, IEditRatingListener listener) {
        super(context);
        this.context = context;
        this.ratings = new ArrayList<>();
        this.helpProfile = helpProfilePojo;
        if (helpProfilePojo.getDhratings() != null)
            this.ratings.addAll(helpProfilePojo.getDhratings());
        this.editRatingListener = listener;
        if (helpProfilePojo.getDhratinguser() != null) {
            Dhrating ratingUser = new Dhrating(helpProfilePojo.getDhratinguser());
            // The user's entry is marked "1" only when a hired date is present, otherwise "0".
            // onBindItemHolder shows the edit link and the spaced date only for "1".
            if (!TextUtils.isEmpty(helpProfilePojo.getHiredDate())) {
                ratingUser.setRatingGivenByYou("1");
            } else {
                ratingUser.setRatingGivenByYou("0");
            }
            this.ratings.add(0, ratingUser);
        }
    }

    @Override
    public int getHeaderLayoutId() {
        return R.layout.card_dailyhelp_reviews_header_revamp;
    }

    @Override
    public int getItemLayoutId() {
        // Chosen from the horizontal flag at the moment the base class asks for the item layout.
        return horizontal ? R.layout.card_daliyhelp_hori_reviews_revamp : R.layout.card_daliyhelp_reviews_revamp;
    }

    @Override
    public int getFooterLayoutId() {
        // Returns 0, which pairs with the null footer holder and the empty footer bind: this
        // adapter supplies no footer view of its own.
        return 0;
    }

    @Override
    public int getDataCount() {
        // Counts only review rows; the header is not part of this number.
        return ratings.size();
    }

    @Override
    public HeaderHolder createHeaderHolder(final View itemView) {
        return new ReviewsAdapterRevamp.ReviewHeaderViewHolder(itemView);
    }

    @Override
    public ItemHolder createItemHolder(final View itemView) {
        return new ReviewsViewHolder(itemView);
    }

    @Override
    public FooterHolder createFooterHolder(View itemView) {
        return null;
    }

    /**
     * Fills the header from helpProfile in this order: name and photo, inside or outside status
     * with a time, overall rating, rating and review counts, four category scores, and the
     * five-row count breakdown.
     */
    @Override
    public void onBindHeaderHolder(HeaderHolder holder, int position) {
        ReviewHeaderViewHolder reviewHeaderViewHolder = (ReviewHeaderViewHolder) holder;
        HelpProfilePojo helpProfile = this.helpProfile;
        if (helpProfile != null) {
            if (!TextUtils.isEmpty(helpProfile.getDhelpname())) {
                reviewHeaderViewHolder.userName.setText(CommonUtility.toTitleCase(helpProfile.getDhelpname()));
            }
            GlideApp.with(context).load(helpProfile.getDimage()).v(2131232240).l(2131232240).into(reviewHeaderViewHolder.profileImage);
            // sb collects the details line: an optional formatted time followed by " . ", then the
            // type name.
            StringBuilder sb = new StringBuilder("");
            // An inout of 1 shows the INSIDE label, the entry icon and the last-in time. Any other
            // value hides the icon and shows NOT INSIDE with the last-out time.
            if (helpProfile.getInout() == 1) {
                reviewHeaderViewHolder.errorIcon.setImageResource(R.drawable.ic_entry_grey);
                reviewHeaderViewHolder.errorIcon.setVisibility(View.VISIBLE);
                reviewHeaderViewHolder.insideBox.setVisibility(View.VISIBLE);
                reviewHeaderViewHolder.insideBox.setText("INSIDE");
                reviewHeaderViewHolder.insideBox.setBackground(context.getResources().getDrawable(R.drawable.round_pale_teal));
                if (!TextUtils.isEmpty(helpProfile.getLastin())) {
                    // lastin is parsed as a long before formatting. A non-numeric value throws
                    // NumberFormatException and ends the bind there.
                    sb.append(CommonUtility.formatTimeFromSeconds(Long.parseLong(helpProfile.getLastin())));
                    sb.append(" . ");
                }
            } else {
                reviewHeaderViewHolder.errorIcon.setVisibility(View.GONE);
                reviewHeaderViewHolder.insideBox.setVisibility(View.VISIBLE);
                reviewHeaderViewHolder.insideBox.setText("NOT INSIDE");
                if (!TextUtils.isEmpty(helpProfile.getLastout())) {
                    // lastout follows the same rule: it is parsed as a long, and non-numeric text
                    // throws.
                    sb.append(CommonUtility.formatTimeFromSeconds(Long.parseLong(helpProfile.getLastout())));
                    sb.append(" . ");
                }
                reviewHeaderViewHolder.insideBox.setBackground(context.getResources().getDrawable(R.drawable.round_grey));
            }
            // The type name is appended when there is one. The details line hides only when no time
            // was added and the type name adds no characters.
            if (helpProfile.getDhelptypename() != null) {
                sb.append(helpProfile.getDhelptypename());
            }
            if (sb.toString().length() == 0) {
                reviewHeaderViewHolder.helperDetails.setVisibility(View.GONE);
            } else {
                reviewHeaderViewHolder.helperDetails.setVisibility(View.VISIBLE);
                reviewHeaderViewHolder.helperDetails.setText(sb.toString());
            }
            if (!TextUtils.isEmpty(helpProfile.getRating())) {
                String rating = helpProfile.getRating();
                // Keeps at most three characters, so "4.666" shows as "4.6" while "4.5" or "4"
                // stay as they are. The value is cut, not rounded.
                if (rating.length() > 2) {
                    rating = rating.substring(0, 3);
                }
                reviewHeaderViewHolder.ratingValue.setText(rating);
            }
            // Each label is the count, a space, and the upper-cased plural form that
            // getQuantityString picks for that count. Example: a count of 1 gives "1 " followed by
            // the "one" form of the ratings plural.
            sb = new StringBuilder(helpProfile.getTotalRatingCount() + " ");
            sb.append(context.getResources().getQuantityString(R.plurals.ratings, helpProfile.getTotalRatingCount()).toUpperCase());
            reviewHeaderViewHolder.ratingCountText.setText(sb.toString());
            sb = new StringBuilder(helpProfile.getTotalReviewCount() + " ");
            sb.append(context.getResources().getQuantityString(R.plurals.reviews, helpProfile.getTotalReviewCount()).toUpperCase());
            reviewHeaderViewHolder.reviewsCountText.setText(sb.toString());
            helpProfile.getTotalRatingCount();
            helpProfile.getTotalReviewCount();
            helpProfile.getDhrPunctualRating();
            helpProfile.getDhrRegularRating();
            helpProfile.getDhrServiceRating();
            helpProfile.getDhrAtitudeRating();
            // Category scores go through String.valueOf, so they appear exactly as the getters
            // return them, with no rounding or formatting.
            reviewHeaderViewHolder.textPunctual.setText(String.valueOf(helpProfile.getDhrPunctualRating()));
            reviewHeaderViewHolder.textRegular.setText(String.valueOf(helpProfile.getDhrRegularRating()));
            reviewHeaderViewHolder.textWorkQuality.setText(String.valueOf(helpProfile.getDhrServiceRating()));
            reviewHeaderViewHolder.textBehaviour.setText(String.valueOf(helpProfile.getDhrAtitudeRating()));
            // A non-empty list must hold at least five entries, because indexes 0 to 4 are read
            // without further checks, and each entry must parse as an int. Entry i feeds
            // rateGivenPerson(i+1) and progressBar(i+1).
            if (helpProfile.getRatingList() != null && helpProfile.getRatingList().size() > 0) {
                reviewHeaderViewHolder.rateGivenPerson1.setText(helpProfile.getRatingList().get(0));
                reviewHeaderViewHolder.rateGivenPerson2.setText(helpProfile.getRatingList().get(1));
                reviewHeaderViewHolder.rateGivenPerson3.setText(helpProfile.getRatingList().get(2));
                reviewHeaderViewHolder.rateGivenPerson4.setText(helpProfile.getRatingList().get(3));
                reviewHeaderViewHolder.rateGivenPerson5.setText(helpProfile.getRatingList().get(4));
                List<Integer> rateGivenPersonList = new ArrayList<>();

                // largest count and the position it was last found at
                int maxIndex = 0;
                int largest = Integer.parseInt(helpProfile.getRatingList().get(0));
                int pos = 0;

                // The >= test lets ties go to the later entry. Example: with counts 3,5,5,1,0,
                // largest ends at 5 and maxIndex ends at 2.
                for(String s : helpProfile.getRatingList()){
                    int value = Integer.parseInt(s);
                    rateGivenPersonList.add(value);
                    if(value >= largest){
                        maxIndex = pos;
                        largest = value;
                    }
                    pos++;
                }

                if(largest == 0){//If all are zero. no need to perform progress.
                    reviewHeaderViewHolder.progressBar1.setProgress(0);
                    reviewHeaderViewHolder.progressBar2.setProgress(0);
                    reviewHeaderViewHolder.progressBar3.setProgress(0);
                    reviewHeaderViewHolder.progressBar4.setProgress(0);
                    reviewHeaderViewHolder.progressBar5.setProgress(0);
                }else{
                    // The bar at maxIndex is set straight to 100. Each of the other four gets its
                    // count, 100 and largest passed to AppHelpers. Example: counts 3,5,5,1,0 fill
                    // progressBar3 and hand 3, 5, 1 and 0 with largest 5 to the helper. The five
                    // branches differ only in which bar is filled directly.
                    if(maxIndex == 0){
                        // ProgressBar.setProgress(int, boolean) exists only from API 24 (Nougat),
                        // so older devices take the non-animated calls in the else branch.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            reviewHeaderViewHolder.progressBar1.setProgress(100, true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5,true);
                        } else {
                            reviewHeaderViewHolder.progressBar1.setProgress(100);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5);
                        }
                    }else if(maxIndex == 1){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1,true);
                            reviewHeaderViewHolder.progressBar2.setProgress(100, true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5,true);
                        } else {
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1);
                            reviewHeaderViewHolder.progressBar2.setProgress(100);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5);
                        }
                    }else if(maxIndex == 2){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2,true);
                            reviewHeaderViewHolder.progressBar3.setProgress(100, true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5,true);
                        } else {
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2);
                            reviewHeaderViewHolder.progressBar3.setProgress(100);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5);
                        }
                    }else if(maxIndex == 3){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3,true);
                            reviewHeaderViewHolder.progressBar4.setProgress(100, true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5,true);
                        } else {
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3);
                            reviewHeaderViewHolder.progressBar4.setProgress(100);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(4), 100, largest, reviewHeaderViewHolder.progressBar5);
                        }
                    }else if(maxIndex == 4){
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3,true);
                            AppHelpers.setScaledProgressAnimated(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4,true);
                            reviewHeaderViewHolder.progressBar5.setProgress(100, true);
                        } else {
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(0), 100, largest, reviewHeaderViewHolder.progressBar1);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(1), 100, largest, reviewHeaderViewHolder.progressBar2);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(2), 100, largest, reviewHeaderViewHolder.progressBar3);
                            AppHelpers.setScaledProgress(rateGivenPersonList.get(3), 100, largest, reviewHeaderViewHolder.progressBar4);
                            reviewHeaderViewHolder.progressBar5.setProgress(100);
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds one row. It picks between the review card and the "more" tile, fills date, stars, the
     * four category icons, comment and edit link, then installs click handlers. The visibility of
     * each of these views is set on every path, which matters because holders are reused for
     * different rows.
     */
    @Override
    public void onBindItemHolder(final ItemHolder holder, int position) {
        final ReviewsViewHolder itemHolder = (ReviewsViewHolder) holder;
        final Dhrating ratings = this.ratings.get(position);
        // The row is stored as the tag, so the main click handler reads whatever item was bound
        // last rather than a position captured now.
        itemHolder.mainLayout.setTag(ratings);
        // "-1" in dhrid marks a placeholder tile: the review content is hidden, the card drops its
        // elevation, and the tile shows "+" and getMore() above "more". Example: a more value of 7
        // gives "+7" on one line and "more" below.
        if ("-1".equalsIgnoreCase(ratings.getDhrid())) {
            itemHolder.mainLayout.setVisibility(View.GONE);
            itemHolder.moreLayout.setVisibility(View.VISIBLE);
            itemHolder.baseCardView.setCardElevation(0);
            String more = "+" + ratings.getMore() + "\n" + "more";
            itemHolder.moreText.setText(more);
        } else {
            // Real reviews get a 3dp elevation converted to pixels. This restores the elevation a
            // reused placeholder tile had set to 0.
            itemHolder.baseCardView.setCardElevation(CommonUtility.dpToPx(3, context));
            itemHolder.mainLayout.setVisibility(View.VISIBLE);
            itemHolder.moreLayout.setVisibility(View.GONE);
        }
        // builder keeps the plain date so it can be reused below when the row is the user's own
        // review.
        final StringBuilder builder = new StringBuilder("");
        if (!TextUtils.isEmpty(ratings.getDhrdate())) {
            builder.append(ratings.getDhrdate());
        }
        if (builder.length() > 0) {
            itemHolder.dateText.setText(builder.toString());
            itemHolder.dateText.setVisibility(View.VISIBLE);
        } else {
            itemHolder.dateText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(ratings.getDhrrate())) {
            float rate = Float.parseFloat(ratings.getDhrrate());
            // A rate of -1 or lower hides the stars: "-1" hides the bar, while "3.5" shows it with
            // rating 3.5. Non-numeric text throws NumberFormatException.
            if (rate >-1) {
                itemHolder.ratingBar.setRating(rate);
                itemHolder.ratingBar.setVisibility(View.VISIBLE);
            } else
                itemHolder.ratingBar.setVisibility(View.GONE);
        } else {
            itemHolder.ratingBar.setVisibility(View.GONE);
        }

        // Punctual uses INVISIBLE, which keeps its space in the layout. The other three icons use
        // GONE and collapse.
        if (ratings.isIsdhrPunctualRating()) {
            itemHolder.punctualImage.setVisibility(View.VISIBLE);
        } else itemHolder.punctualImage.setVisibility(View.INVISIBLE);
        if (ratings.isIsdhrServiceRating()) {
            itemHolder.serviceImage.setVisibility(View.VISIBLE);
        } else itemHolder.serviceImage.setVisibility(View.GONE);
        if (ratings.isIsdhrRegularRating()) {
            itemHolder.regularImage.setVisibility(View.VISIBLE);
        } else itemHolder.regularImage.setVisibility(View.GONE);
        if (ratings.isIsdhrAtitudeRating()) {
            itemHolder.attitudeImage.setVisibility(View.VISIBLE);
        } else itemHolder.attitudeImage.setVisibility(View.GONE);
        // With no comment, the vertical layout collapses the review view. The horizontal layout
        // keeps it visible without setting new text.
        if (!TextUtils.isEmpty(ratings.getDhrcomment())) {
            itemHolder.reviewText.setText(ratings.getDhrcomment());
            itemHolder.reviewText.setVisibility(View.VISIBLE);
        } else {
            if (!horizontal)
                itemHolder.reviewText.setVisibility(View.GONE);
            else
                itemHolder.reviewText.setVisibility(View.VISIBLE);
        }
        // Only "1" shows the edit link and rewrites the date as two spaces followed by the plain
        // date. An empty value or any other value hides the link.
        if (TextUtils.isEmpty(ratings.getRatingGivenByYou())) {
            itemHolder.editReviewLayout.setVisibility(View.GONE);
        } else {
            if ("1".equals(ratings.getRatingGivenByYou())) {
                itemHolder.editText.setText(Html.fromHtml(context.getResources().getString(R.string.edit_underline)));
                itemHolder.editReviewLayout.setVisibility(View.VISIBLE);
                itemHolder.dateText.setText(AppHelpers.newBuilderFromString("  ").append(builder.toString()).toString());
            } else {
                itemHolder.editReviewLayout.setVisibility(View.GONE);
            }
        }
            // Installed on every bind, even when the edit link is hidden. A tap calls
            // onRatingDismissed and onEditCancelled on whichever listeners are set.
            itemHolder.editReviewLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ratingClickListener != null)
                        ratingClickListener.onRatingDismissed();

                    if (editRatingListener != null)
                        editRatingListener.onEditCancelled();
                }
            });

        // Both listeners receive the tagged row and this holder's rating bar. A null tag calls
        // neither.
        itemHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dhrating ratings = (Dhrating) v.getTag();
                if (ratings != null) {
                    if (ratingClickListener != null)
                        ratingClickListener.onRatingClicked(ratings, itemHolder.ratingBar);
                }
                if (ratings != null) {
                    if (editRatingListener != null)
                        editRatingListener.onEditRating(ratings, itemHolder.ratingBar);
                }
            }
        });

        // The more tile reports onRatingCancelled to ratingClickListener, so that listener must be
        // set whenever a "-1" row is shown.
        itemHolder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ratingClickListener.onRatingCancelled();
            }
        });

    }

    /**
     * Caches the header views once per inflation. progress1 to progress5 and rate_given_person_1
     * to 5 line up with positions 0 to 4 of the profile's rating list.
     */
    public class ReviewHeaderViewHolder extends HeaderHolder {

        public ImageView profileImage, errorIcon;
        public TextView userName, helperDetails, ratingValue, ratingCountText, reviewsCountText;
        public TextView insideBox;
        public ProgressBar progressBar5, progressBar4, progressBar3, progressBar2, progressBar1;
        public TextView rateGivenPerson5, rateGivenPerson4, rateGivenPerson3, rateGivenPerson2, rateGivenPerson1;
        public AppCompatTextView textPunctual, textRegular, textWorkQuality, textBehaviour;

        public ReviewHeaderViewHolder(View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image);
            errorIcon = itemView.findViewById(R.id.icon_error);
            insideBox = itemView.findViewById(R.id.insideBox);
            userName = itemView.findViewById(R.id.user_name);
            helperDetails = itemView.findViewById(R.id.helper_details);
            ratingValue = itemView.findViewById(R.id.rating_value);
            ratingCountText = itemView.findViewById(R.id.rating_count_text);
            reviewsCountText = itemView.findViewById(R.id.reviews_count_text);
            progressBar5 = itemView.findViewById(R.id.progress5);
            progressBar4 = itemView.findViewById(R.id.progress4);
            progressBar3 = itemView.findViewById(R.id.progress3);
            progressBar2 = itemView.findViewById(R.id.progress2);
            progressBar1 = itemView.findViewById(R.id.progress1);
            rateGivenPerson5 = itemView.findViewById(R.id.rate_given_person_5);
            rateGivenPerson4 = itemView.findViewById(R.id.rate_given_person_4);
            rateGivenPerson3 = itemView.findViewById(R.id.rate_given_person_3);
            rateGivenPerson2 = itemView.findViewById(R.id.rate_given_person_2);
            rateGivenPerson1 = itemView.findViewById(R.id.rate_given_person_1);
            textPunctual = itemView.findViewById(R.id.textView_punctual);
            textRegular = itemView.findViewById(R.id.textView_regular);
            textWorkQuality = itemView.findViewById(R.id.textView_workquality);
            textBehaviour = itemView.findViewById(R.id.textView_behaviour);

        }
    }

    /**
     * Caches the item views. mainLayout and moreLayout are alternatives that onBindItemHolder
     * toggles, and baseCardView carries the elevation that differs between them.
     */
    public class ReviewsViewHolder extends ItemHolder {

        public TextView dateText, reviewText, moreText, editText;
        public RatingBar ratingBar;
        public ConstraintLayout mainLayout, moreLayout, editReviewLayout;
        public AppCompatImageView punctualImage, serviceImage, regularImage, attitudeImage;
        public CardView baseCardView;

        public ReviewsViewHolder(View baseView) {
            super(baseView);
            dateText = baseView.findViewById(R.id.date_text);
            ratingBar = baseView.findViewById(R.id.rating_bar);
            reviewText = baseView.findViewById(R.id.review);
            editText = baseView.findViewById(R.id.edit_text);
            editReviewLayout = baseView.findViewById(R.id.edit_review_layout);
            mainLayout = baseView.findViewById(R.id.mainCL);
            moreLayout = baseView.findViewById(R.id.moreCL);
            baseCardView = baseView.findViewById(R.id.baseCardView);
            moreText = baseView.findViewById(R.id.tv_more);
            punctualImage = baseView.findViewById(R.id.punctual_image);
            serviceImage = baseView.findViewById(R.id.service_image);
            regularImage = baseView.findViewById(R.id.regular_image);
            attitudeImage = baseView.findViewById(R.id.atitude_image);
        }
    }

    /**
     * Left empty because getFooterLayoutId returns 0 and createFooterHolder returns null, so there
     * is no footer content to bind.
     */
    @Override
    public void onBindFooterHolder(FooterHolder holder, int position) {

    }
}
