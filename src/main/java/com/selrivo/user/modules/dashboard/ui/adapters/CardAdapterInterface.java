package com.selrivo.user.modules.dashboard.ui.adapters;

import androidx.cardview.widget.CardView;

/** A pager adapter of cards whose elevation ShadowTransformer raises for the page in front. */
public interface CardAdapterInterface {
    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
