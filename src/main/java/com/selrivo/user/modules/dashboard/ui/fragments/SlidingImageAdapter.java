/*
 * Feeds a ViewPager carousel of ImageSlide pages. For each slide it inflates one of two card
 * layouts, chosen by the slide's carousel type, and fills in the title, the description and either
 * an image or an action button. cardViews lines up with the slide list index for index. It holds
 * the CardView of each page that is currently instantiated and null for the others, so
 * getCardViewAt can serve cards through CardAdapterInterface. Button clicks go back to the host
 * through CarouselButtonClickCallback, picked by the slide's button action.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.dashboard.ui.adapters.CardAdapterInterface;

import java.util.ArrayList;
import java.util.List;

public class SlidingImageAdapter extends PagerAdapter implements CardAdapterInterface {

    /**
     * Held as passed, so its size sets getCount and has to match cardViews, which the constructor
     * pads to that size only once.
     */
    public ArrayList<ImageSlide> slides;
    public LayoutInflater inflater;
    public CarouselButtonClickCallback callback;

    /**
     * Stays zero until the first page is instantiated. After that it holds that card's layout
     * elevation, which all later cards use as their base.
     */
    public float baseElevation;

    public SlidingImageAdapter(Context context, ArrayList<ImageSlide> slides, CarouselButtonClickCallback callback) {
        this.slides = slides;
        this.callback = callback;
        inflater = LayoutInflater.from(context);

        // Adds one null per slide so that set(position, ...) in instantiateItem has a slot to
        // fill; three slides give [null, null, null]. Field initializers run before this body, so
        // the list already exists here.
        for (int checkCount = 0; checkCount < slides.size(); checkCount++) {
            cardViews.add(null);
        }
    }

    public List<CardView> cardViews = new ArrayList<>();

    @Override
    public float getBaseElevation() {
        return baseElevation;
    }

    @Override
    public CardView getCardViewAt(int position) {
        // Returns null for a position whose page is not instantiated right now, and throws
        // IndexOutOfBoundsException beyond the padded size.
        return cardViews.get(position);
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as the key object, so equality with
        // the view is the match.
        return view.equals(object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
        // Clearing the slot stops getCardViewAt from returning a card that has left the pager.
        cardViews.set(position, null);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        final ImageSlide slide = slides.get(position);

        View imageLayout = null;
        // IMAGE slides get a picture layout and BUTTON slides get an action-button layout; both
        // branches record their CardView at this position.
        switch(slide.getCarouselType()) {
            case IMAGE:
                imageLayout = inflater.inflate(R.layout.layout_carousel_sliding, view, false);

                view.addView(imageLayout);

                ImageView imageView = (ImageView)imageLayout.findViewById(R.id.image);
                CardView cardView = (CardView) imageLayout.findViewById(R.id.cardview);
                TextView titleview = (TextView) imageLayout.findViewById(R.id.title);

                TextView descriptionView = (TextView) imageLayout.findViewById(R.id.descriptionView);
                titleview.setText(slide.getTitle());
                descriptionView.setText(slide.getDescription());

                // A resource id of zero means no image, so the layout keeps its own.
                if (slide.getImageResourceId() != 0) {
                    imageView.setImageResource(slide.getImageResourceId());
                }

                // Only the first card inflated sets the base. With a layout elevation of 2, each
                // later card gets a maximum elevation of 12.
                if (baseElevation == 0) {
                    baseElevation = cardView.getCardElevation();
                }
                cardView.setMaxCardElevation(baseElevation * 6.0F);
                cardViews.set(position, cardView);
                break;
            case BUTTON:
                imageLayout = inflater.inflate(R.layout.layout_carousel_sliding_action, view, false);

                view.addView(imageLayout);

                CardView cardView1 = (CardView) imageLayout.findViewById(R.id.cardview);
                TextView titleView1 = (TextView) imageLayout.findViewById(R.id.title);
                TextView descriptionView1 = (TextView) imageLayout.findViewById(R.id.descriptionView);
                Button actionButton = (Button) imageLayout.findViewById(R.id.action_button);
                titleView1.setText(slide.getTitle());
                descriptionView1.setText(slide.getDescription());
                actionButton.setText(slide.getActionButtonText());

                // The slide is stored on the button's tag and read back in onClick, so the click
                // acts on the slide bound to this particular button.
                actionButton.setTag(slide);
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImageSlide slide = (ImageSlide) view.getTag();
                        // A slide with no button action does nothing when clicked. The opt-in and
                        // opt-out calls take no slide; every other action passes the slide along.
                        if (slide.getButtonAction() != null) {
                            switch (slide.getButtonAction()) {
                                case OPT_IN:
                                    callback.onOptIn();
                                    break;
                                case OPT_OUT:
                                    callback.onOptOut();
                                    break;
                                case DELEGATE_DELIVERY:
                                    callback.onDelegateDelivery(slide);
                                    break;
                                case INVITE_GUEST:
                                    callback.onInviteGuest(slide);
                                    break;
                                case PRE_APPROVE_CAB:
                                    callback.onPreApproveCab(slide);
                                    break;
                                case PRE_APPROVE_DELIVERY:
                                    callback.onPreApproveDelivery(slide);
                                    break;
                                case VALIDATED_PARTNER:
                                    callback.onValidatedPartner(slide);
                                    break;
                                case KID_CHECKOUT:
                                    callback.onKidCheckout(slide);
                                    break;
                            }
                        }
                    }
                });

                if (baseElevation == 0) {
                    baseElevation = cardView1.getCardElevation();
                }
                cardView1.setMaxCardElevation(baseElevation * 6.0F);
                cardViews.set(position, cardView1);
                break;

        }


        return imageLayout;
    }

    /**
     * The host implements this to react to carousel buttons; each method matches one button action
     * handled in instantiateItem.
     */
    public interface CarouselButtonClickCallback {

        void onOptOut();

        void onOptIn();

        void onDelegateDelivery(ImageSlide slide);

        void onInviteGuest(ImageSlide slide);

        void onPreApproveCab(ImageSlide slide);

        void onPreApproveDelivery(ImageSlide slide);

        void onKidCheckout(ImageSlide slide);

        void onValidatedPartner(ImageSlide slide);
    }
}
