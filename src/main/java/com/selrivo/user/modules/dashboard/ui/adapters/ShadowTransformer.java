/*
 * Raises the elevation, and optionally the scale, of the two CardViews taking part in a ViewPager
 * swipe, in proportion to how far the swipe has gone. The constructor registers the instance as a
 * page change listener. onPageScrolled compares each offset with the previous one to tell which
 * page is leaving and which is arriving, then asks the CardAdapterInterface for those two cards.
 */
package com.selrivo.user.modules.dashboard.ui.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Used to manage CardView elevation offset as the ViewPager is scrolled
 */
public class ShadowTransformer
        implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    public ViewPager viewPager;
    public CardAdapterInterface adapter;
    /**
     * Holds the positionOffset from the previous scroll event; if it is larger than the current
     * offset, the swipe is moving back toward the lower page.
     */
    public float lastOffset;
    /**
     * This is false unless set; when true, cards also scale between 1.0 and 1.1.
     */
    public boolean scaleEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapterInterface adapter) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        float realOffset = positionOffset;
        float baseElevation = adapter.getBaseElevation();
        int realCurrentPosition;
        int nextPosition;
        // For example, with position 2, lastOffset 0.3 and positionOffset 0.2, the offset fell, so
        // page 3 is the current card, page 2 is the next, and realOffset is 0.8. With a base
        // elevation of 2, the current card gets 2 + 2·5·0.2 = 4 and the next card gets 2 + 2·5·0.8
        // = 10.
        if (lastOffset > positionOffset) {
            realCurrentPosition = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrentPosition = position;
        }

        // Returns early for events that would touch a page past the last card, such as a swipe
        // from the final page.
        if (nextPosition > adapter.getCount() - 1
                || realCurrentPosition > adapter.getCount() - 1) {
            return;
        }

        CardView currentCard = adapter.getCardViewAt(realCurrentPosition);


        // A null card is left unchanged, and the other card is still updated.
        if (currentCard != null) {

            if (scaleEnabled) {
                currentCard.setScaleX((float) (1 + 0.1 * (1 - realOffset)));
                currentCard.setScaleY((float) (1 + 0.1 * (1 - realOffset)));
            }
            currentCard.setCardElevation((baseElevation + baseElevation * (5 * (1 - realOffset))));
        }

        CardView nextCard = adapter.getCardViewAt(nextPosition);

        if (nextCard != null) {

            if (scaleEnabled) {
                nextCard.setScaleX((float) (1 + 0.1 * (realOffset)));
                nextCard.setScaleY((float) (1 + 0.1 * (realOffset)));
            }
            nextCard.setCardElevation((baseElevation + baseElevation * (5 * (realOffset))));
        }

        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void transformPage(@NonNull View view, float v) {

    }
}
