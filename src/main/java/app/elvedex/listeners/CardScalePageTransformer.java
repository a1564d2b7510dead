/*
 * Shrinks ViewPager2 pages vertically as they slide away from the centre.
 */
package app.elvedex.listeners;

import android.view.View;

public final class CardScalePageTransformer implements androidx.viewpager2.widget.ViewPager2.PageTransformer {
    public static final CardScalePageTransformer INSTANCE = new CardScalePageTransformer();

        @Override
        public final void transformPage(View page, float position) {
            // Position 0 gives 1.0, ±1 gives 0.95, and ±2 gives 0.90.
            float min = 0.95f + (0.05f * (1f - Math.abs(position)));
            page.setScaleY(min);
        }
}
